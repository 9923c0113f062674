/*
 * Shows a map that the user pans to choose an area, hands download and abort requests to an
 * OfflineAreaDownloadPresenter and reflects its callbacks on screen. The download button first
 * checks that the inherited mapboxMap is ready and then calls updateSetting. setCacheEnabled opens
 * either a no-internet notice or a naming dialog, and confirming that dialog sends the visible
 * bounds, style URI and name to setRegion. While a download runs, showProgress updates the bar and
 * button text and reveals the abort menu item; showSaved, showError and showFinished make the
 * button clickable again.
 */
package de.miritra.sks.offlinemap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.UiSettings;

import de.miritra.sks.R;
import de.miritra.sks.map.LocationMapFragment;

import java.util.Locale;

public class OfflineMapFragment extends LocationMapFragment<OfflineAreaDownloadPresenter> implements
    OfflineAreaDownloadView, OnMapReadyCallback {
  @BindView(R.id.offline_map_slant)
  ImageView slant;

  @BindView(R.id.action_download)
  Button startDownloadMap;

  @BindView(R.id.offline_progress)
  ProgressBar progressBar;

  /**
   * Set in onCreateOptionsMenu and null until the menu exists, hence the null checks wherever it
   * is toggled.
   */
  private MenuItem abortMenuItem;

  @Override
  public void hideProgress() {
    if (abortMenuItem != null) {
      abortMenuItem.setVisible(false);
    }
    // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift.
    progressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  protected int getMapViewId() {
    return R.id.offline_map;
  }

  @Override
  protected int getZoomLevel() {
    return 12;
  }

  @Override
  public void showProgress(int progress) {
    if (abortMenuItem != null) {
      abortMenuItem.setVisible(true);
    }
    progressBar.setVisibility(View.VISIBLE);
    progressBar.setProgress(progress);

    // The button stays unclickable until showError, showFinished or showSaved restores it.
    startDownloadMap.setClickable(false);
    // Locale.US keeps the digits ASCII on any device locale; for example, progress 42 becomes the
    // text 42%.
    startDownloadMap.setText(String.format(Locale.US, "%d%%", progress));
  }

  @Override
  public void showError() {
    Toast.makeText(Mapbox.getApplicationContext(), R.string.error_message_downloading_offline_map,
        Toast.LENGTH_LONG).show();
    progressBar.setVisibility(View.INVISIBLE);

    startDownloadMap.setClickable(true);
    startDownloadMap.setText(getString(R.string.start_download_map));
  }

  @Override
  public void setCacheEnabled(boolean enabled) {
    if (!enabled) {
      showNoInternetDialog();
    } else {
      // Passes the inherited mapboxMap, whose projection and style the dialog reads when it is
      // confirmed.
      showDownloadDialog(mapboxMap);
    }
  }

  @Override
  public void showFinished() {
    Toast.makeText(Mapbox.getApplicationContext(), R.string.download_map_aborted,
        Toast.LENGTH_SHORT).show();
    startDownloadMap.setClickable(true);
    startDownloadMap.setText(getText(R.string.start_download_map));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call the fragment's onCreateOptionsMenu is never invoked, and no abort item
    // exists.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.fragment_download_map, menu);

    abortMenuItem = menu.findItem(R.id.menu_abort_download_map);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_offline_map, container, false);
  }

  @Override
  public void onMapReady(MapboxMap mapboxMap) {
    super.onMapReady(mapboxMap);
    UiSettings uiSettings = mapboxMap.getUiSettings();
    // Takes the larger horizontal margin as the side inset and the top margin as the inset for the
    // other edges; with left 8, right 16 and top 4 these are 16 and 4.
    int marginRight = Math.max(uiSettings.getAttributionMarginRight(),
        uiSettings.getAttributionMarginLeft());
    int marginBottom = uiSettings.getAttributionMarginTop();

    // setAttributionMargins takes left, top, right, bottom, so portrait puts the side inset on the
    // left next to the top-start placement, and landscape puts it on the right next to the
    // bottom-end placement; in the example, portrait gets 16, 4, 4, 4.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
      uiSettings.setAttributionGravity(Gravity.START | Gravity.TOP);
      uiSettings.setLogoGravity(Gravity.START | Gravity.TOP);
      uiSettings.setAttributionMargins(marginRight, marginBottom, marginBottom, marginBottom);
    } else {
      uiSettings.setAttributionGravity(Gravity.END | Gravity.BOTTOM);
      uiSettings.setLogoGravity(Gravity.END | Gravity.BOTTOM);
      uiSettings.setAttributionMargins(marginBottom, marginBottom, marginRight, marginBottom);
    }
  }

  @OnClick(R.id.action_download)
  void onStartDownloadMapClicked() {
    // A click before the map has loaded only changes the button text and never reaches the
    // presenter.
    if (mapboxMap == null) {
      startDownloadMap.setText(getText(R.string.map_is_not_ready));
      return;
    }

    getPresenter().updateSetting();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The drawable is wrapped so that DrawableCompat can tint it with colorPrimary on every API
    // level.
    Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getActivity(), R.drawable.slant));
    DrawableCompat.setTint(drawable, ContextCompat.getColor(getActivity(), R.color.colorPrimary));
    slant.setImageDrawable(drawable);
  }

  @Override
  public void showSaved() {
    Toast.makeText(Mapbox.getApplicationContext(), R.string.download_map_finished,
        Toast.LENGTH_SHORT).show();
    startDownloadMap.setClickable(true);
    startDownloadMap.setText(getText(R.string.start_download_map));
  }

  private void onAbortConfirmed(AlertDialog dialog, View view) {
    getPresenter().refreshSummary();
    dialog.dismiss();
  }

  private void onDownloadConfirmed(EditText editMapName, MapboxMap mapboxMap, AlertDialog dialog,
      View view) {
    // A blank or whitespace-only name sets an error on the field and returns without dismissing,
    // so the dialog stays open for correction.
    if (editMapName.getText().toString().trim().length() == 0) {
      editMapName.setError(getString(R.string.empty_field_not_allowed));
      return;
    }
    // The region to save is exactly what the map currently shows; when no style is loaded, the
    // outdoors style URL is used instead.
    LatLngBounds latLngBounds = mapboxMap.getProjection().getVisibleRegion().latLngBounds;
    String styleUrl = mapboxMap.getStyle() != null ? mapboxMap.getStyle().getUri()
        : "mapbox://styles/mapbox/outdoors-v11";
    // The trimmed name is sent, which is the same value the empty check tested.
    String mapName = editMapName.getText().toString().trim();
    getPresenter().setRegion(latLngBounds, styleUrl, mapName);
    dialog.dismiss();
  }

  private void setupAbortDialog(AlertDialog dialog, DialogInterface dialogInterface) {
    AlertDialog shownDialog = (AlertDialog) dialogInterface;
    // AlertDialog hands out its buttons only once it is shown, which is why this runs from the
    // show listener.
    Button btnPositive = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE);
    Button btnNegative = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    btnPositive.setOnClickListener((v) -> onAbortConfirmed(dialog, v));
    btnNegative.setOnClickListener((v) -> dialog.dismiss());
  }

  private void setupDownloadDialog(EditText editMapName, MapboxMap mapboxMap, AlertDialog dialog,
      DialogInterface dialogInterface) {
    AlertDialog shownDialog = (AlertDialog) dialogInterface;
    Button btnPositive = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE);
    Button btnNegative = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    // Replacing the buttons' own listeners stops AlertDialog from dismissing on every tap, so
    // onDownloadConfirmed decides when to close.
    btnPositive.setOnClickListener((v) -> onDownloadConfirmed(editMapName, mapboxMap, dialog, v));
    btnNegative.setOnClickListener((v) -> dialog.dismiss());
  }

  private void showAbortDialog() {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    // Reuses the naming dialog's layout, swaps in the abort question and hides the name field.
    View layout = inflater.inflate(R.layout.dialog_offline_map, null);
    ((TextView) layout.findViewById(R.id.textViewMapNameHint))
        .setText(R.string.question_abort_download_map);
    layout.findViewById(R.id.map_name).setVisibility(View.GONE);
    // The button listeners are null here; the real ones are attached in setupAbortDialog once the
    // dialog is shown.
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setView(layout)
        .setPositiveButton(R.string.next, null)
        .setNegativeButton(R.string.cancel, null)
        .create();

    dialog.setOnShowListener(
        (dialogInterface) -> setupAbortDialog(dialog, dialogInterface)
    );

    dialog.show();
  }

  private void showDownloadDialog(MapboxMap mapboxMap) {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View layout = inflater.inflate(R.layout.dialog_offline_map, null);
    EditText editMapName = layout.findViewById(R.id.map_name);
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setView(layout)
        .setPositiveButton(R.string.next, null)
        .setNegativeButton(R.string.cancel, null)
        .create();

    dialog.setOnShowListener(
        (dialogInterface) -> setupDownloadDialog(editMapName, mapboxMap, dialog, dialogInterface)
    );

    dialog.show();
  }

  private void showNoInternetDialog() {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View layout = inflater.inflate(R.layout.dialog_user_confirmation, null);
    ((TextView) layout.findViewById(R.id.textViewQuestion)).setText(R.string.warning_no_internet_connection);
    // The single accept button keeps AlertDialog's default behaviour of dismissing the dialog.
    new AlertDialog.Builder(getContext())
        .setView(layout)
        .setPositiveButton(R.string.accept, null)
        .show();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning true marks the abort item as handled; all other items go to the superclass.
    if (item.getItemId() == R.id.menu_abort_download_map) {
      showAbortDialog();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}

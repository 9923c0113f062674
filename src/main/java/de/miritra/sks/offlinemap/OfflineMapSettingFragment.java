/*
 * Lists stored offline maps and lets the user delete or open them through an
 * OfflineRegionDeletePresenter. A PlaceholderAdapter fills the list until showRegions delivers the
 * first list, which creates the MapItemAdapter; later lists are diffed into it. Tapping a row's
 * delete icon opens a confirmation dialog whose positive button passes the id to setRegionId and
 * shows an indeterminate progress dialog, which onDeleteSuccess or showError dismisses. Tapping
 * the row itself calls renameRegion with its id and name.
 */
package de.miritra.sks.offlinemap;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.mapbox.mapboxsdk.Mapbox;

import de.miritra.sks.R;

import app.ui.adapter.PlaceholderAdapter;
import ui.presenter.PresenterFragment;

import java.util.List;

public class OfflineMapSettingFragment extends PresenterFragment<OfflineRegionDeletePresenter>
    implements OfflineRegionDeleteView, MapItemAdapter.ItemActionListener {
  @BindView(R.id.listMaps)
  RecyclerView listMaps;

  private MapItemAdapter mapAdapter;
  /**
   * Created on first use in showProgress and reused afterwards.
   */
  private ProgressDialog progressDialog;

  private void dismissProgress() {
    // Does nothing when no dialog exists yet or when it is already closed.
    if (null != progressDialog && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  private void onDeleteConfirmed(long mapId, AlertDialog dialog, View v) {
    getPresenter().setRegionId(mapId);
    dialog.dismiss();
    showProgress();
  }

  private void setupDeleteDialog(long mapId, AlertDialog dialog,
      DialogInterface di) {
    AlertDialog shownDialog = (AlertDialog) di;
    // The buttons are wired once the dialog is shown, the only point at which AlertDialog returns
    // them, and this also stops taps from dismissing the dialog by default.
    Button btnPositive = shownDialog.getButton(AlertDialog.BUTTON_POSITIVE);
    Button btnNegative = shownDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
    btnPositive.setOnClickListener((v) -> onDeleteConfirmed(mapId, dialog, v));
    btnNegative.setOnClickListener((v) -> dialog.dismiss());
  }

  private void showDeleteDialog(long mapId) {
    LayoutInflater inflater = LayoutInflater.from(getActivity());
    View layout = inflater.inflate(R.layout.dialog_offline_map, null);
    ((TextView) layout.findViewById(R.id.textViewMapNameHint)).setText(R.string.question_delete_file);
    layout.findViewById(R.id.map_name).setVisibility(View.GONE);
    AlertDialog dialog = new AlertDialog.Builder(getActivity())
        .setView(layout)
        .setPositiveButton(R.string.next, null)
        .setNegativeButton(R.string.cancel, null)
        .create();

    dialog.setOnShowListener(di -> setupDeleteDialog(mapId, dialog, di));
    dialog.show();
  }

  private void showProgress() {
    // Title, message and indeterminate mode are set only at creation; later calls just show the
    // same dialog again.
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(getActivity());
      progressDialog.setTitle(R.string.start_deleting_file);
      progressDialog.setMessage(getString(R.string.please_wait));
      progressDialog.setIndeterminate(true);
    }
    progressDialog.show();
  }

  @Override
  public void onDeleteMap(long mapId) {
    showDeleteDialog(mapId);
  }

  @Override
  public void showError() {
    dismissProgress();
    Toast.makeText(Mapbox.getApplicationContext(), R.string.error_message_deleting_file,
        Toast.LENGTH_LONG).show();
  }

  @Override
  public void onOpenMap(long mapId, String mapName) {
    getPresenter().renameRegion(mapId, mapName);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_map_setting, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Tells RecyclerView that its own size does not depend on the adapter contents, so content
    // changes need no relayout of the list itself.
    listMaps.setHasFixedSize(true);
    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
    listMaps.setLayoutManager(llm);

    DividerItemDecoration itemDecoration = new DividerItemDecoration(
        requireActivity(),
        llm.getOrientation()
    );

    listMaps.addItemDecoration(itemDecoration);

    listMaps.setAdapter(new PlaceholderAdapter());
  }

  @Override
  public void onDeleteSuccess() {
    dismissProgress();
  }

  @Override
  public void showRegions(List<OfflineRegionInfo> mapInfos) {
    if (mapAdapter == null) {
      // The adapter keeps this list as its backing list, and updateMaps later clears and refills
      // it.
      mapAdapter = new MapItemAdapter(getContext(), mapInfos, this);
      listMaps.setAdapter(mapAdapter);
    } else {
      mapAdapter.updateMaps(mapInfos);
    }
  }
}

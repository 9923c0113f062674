/*
 * Shows bike passports as pages in a ViewPager, with actions to add, edit, delete and share a
 * passport or view its maintenance report. The presenter drives the screen through the
 * BikePassportView methods. showPassports or showEmptyState switch between the list and empty
 * layouts, and showProgress, hideProgress and showError cover loading. Each action button takes
 * the current page index, turns it into a passport id through the pager adapter and hands that id
 * to the presenter. The current page and four view visibilities survive recreation through the
 * saved instance state.
 */
package de.miritra.sks.bikepassport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.squareup.picasso.Picasso;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.List;

public class BikePassportFragment extends PresenterFragment<BikePassportPresenter> implements BikePassportView, BikePassportPagerAdapter.PagerClickListener {

  @BindView(R.id.action_delete_passport)
  Button actionDeletePassport;
  @BindView(R.id.action_edit_passport)
  Button actionEditPassport;
  @BindView(R.id.action_share_passport)
  Button actionSharePassport;
  @BindView(R.id.add_new_bike_passport)
  FloatingActionButton floatingActionButtonAddNewPassport;
  @BindView(R.id.hint_create_bike_pass)
  TextView hintCreateBikePass;
  @BindView(R.id.action_add_new_bike_passport)
  ImageButton imageButtonAddNewPassport;
  @BindView(R.id.action_show_maintenance_report)
  Button maintenanceJobs;
  @BindView(R.id.no_data_information)
  TextView noDataInfo;
  @BindView(R.id.page_indicator)
  PageIndicatorView pageIndicator;
  @BindView(R.id.bike_passport_pager)
  ViewPager pager;

  /**
   * Created by the first showPassports call for each view and reused after that. While it is null, the action
   * clicks do nothing.
   */
  private BikePassportPagerAdapter pagerAdapter;
  /**
   * This is the page to open when an adapter is first attached. onViewCreated restores it from
   * saved state; otherwise it is 0.
   */
  private int currentPage = 0;
  /**
   * Created by the first showProgress call and reused after that; null means no progress dialog
   * has been shown yet.
   */
  ProgressDialog progressDialog;

  /**
   * Positive-button handler of the delete dialog. It reads the current page at the moment of
   * confirming, not when the dialog opened.
   */
  private void confirmDelete(DialogInterface dialog, int i) {
    getPresenter().deletePassport(pagerAdapter.getPassportId(pager.getCurrentItem()));
    dialog.dismiss();
  }

  /**
   * Reuses the confirmation dialog layout with the passport information text and a single accept
   * button that only dismisses it. Because the dialog is cancelable, back also closes it.
   */
  private void showInformationDialog() {
    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
    TextView textView = dialogView.findViewById(R.id.textViewQuestion);
    textView.setText(R.string.text_information_bike_passport);

    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext())
      .setView(dialogView)
      .setCancelable(true)
      .setPositiveButton(R.string.accept, (dialog, id) ->
        dialog.dismiss()
      );

    AlertDialog alert11 = builder1.create();
    alert11.show();
  }

  @Override
  public void showEmptyState() {
    // Switches to the empty layout. The inline image button replaces the floating add button, and
    // the per-passport actions turn invisible so they keep their space. The indicator is removed
    // from the layout.
    imageButtonAddNewPassport.setVisibility(View.VISIBLE);
    floatingActionButtonAddNewPassport.setVisibility(View.GONE);
    actionSharePassport.setVisibility(View.INVISIBLE);
    actionEditPassport.setVisibility(View.INVISIBLE);
    actionDeletePassport.setVisibility(View.INVISIBLE);
    noDataInfo.setVisibility(View.VISIBLE);
    hintCreateBikePass.setVisibility(View.VISIBLE);
    pageIndicator.setVisibility(View.GONE);
    // Clearing the adapter instead of discarding it keeps it attached to the pager, so the next
    // showPassports reuses it through setPassports.
    if (null != pagerAdapter) {
      pagerAdapter.clear();
    }
  }

  @Override
  public void openPicture(String picture) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_picture, null);
    builder.setView(layout);
    AlertDialog alertDialog = builder.create();
    ImageView imageViewPicture = layout.findViewById(R.id.picture);
    // Picasso loads the picture from the given string into the dialog's image view; a tap on the
    // dialog_view area dismisses the dialog.
    Picasso.get().load(picture).into(imageViewPicture);
    LinearLayout linearLayoutView = (LinearLayout)layout.findViewById(R.id.dialog_view);
    linearLayoutView.setOnClickListener(v -> alertDialog.dismiss());
    alertDialog.show();
  }

  @Override
  public void openInvoice(String blobReference) {
    // Opens nothing itself; it only passes the blob reference on to the presenter's
    // setUriFileInvoice.
    getPresenter().setUriFileInvoice(blobReference);
  }

  @Override
  public void showProgress() {
    // One dialog instance is reused. The message and the non-cancelable flag are set again on
    // every call, so back cannot dismiss it.
    if (null == progressDialog) {
      progressDialog = new ProgressDialog(getActivity());
    }
    progressDialog.setMessage(getText(R.string.please_wait));
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  @Override
  public void showError() {
    // The progress dialog is always hidden first. The snackbar is skipped when the fragment
    // currently has no view.
    hideProgress();
    if (getView() != null) {
      Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_SHORT).show();
    }
  }

  @Override
  public void hideProgress() {
    // Does nothing when no dialog was ever created or it is not showing, so callers need no check
    // of their own.
    if (null != progressDialog && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void showPassports(List<BikePassportSummary> bikePassports) {
    // Switches to the list layout, the mirror image of showEmptyState, before the list is loaded
    // into the pager.
    imageButtonAddNewPassport.setVisibility(View.GONE);
    floatingActionButtonAddNewPassport.setVisibility(View.VISIBLE);
    noDataInfo.setVisibility(View.GONE);
    hintCreateBikePass.setVisibility(View.GONE);
    actionSharePassport.setVisibility(View.VISIBLE);
    actionEditPassport.setVisibility(View.VISIBLE);
    actionDeletePassport.setVisibility(View.VISIBLE);

    // The first list for the current view creates the adapter and moves to currentPage. Later lists
    // go to the existing adapter.
    if (null == pagerAdapter || pager.getAdapter() != pagerAdapter) {
      pagerAdapter = new BikePassportPagerAdapter(bikePassports, this, maintenanceJobs);
      pager.setAdapter(pagerAdapter);
      // ViewPager clamps the index to the list, so a restored page 3 with two passports opens page
      // 1.
      pager.setCurrentItem(currentPage);
    } else {
      pagerAdapter.setPassports(bikePassports);
    }

    // Example: one passport hides the indicator, and three passports show it with a count of
    // three; the count is set in both cases.
    pageIndicator.setVisibility(bikePassports.size() > 1 ? View.VISIBLE : View.GONE);
    pageIndicator.setCount(bikePassports.size());
  }

  /**
   * Click target of the empty-state image button. The floating button's handler below makes the
   * same presenter call.
   */
  @OnClick
  void onAddNewBikePassportClicked() {
    getPresenter().addNewPassport();
  }

  @OnClick
  void onAddNewPassportClicked() {
    getPresenter().addNewPassport();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this call onCreateOptionsMenu is not invoked, and the information menu entry would
    // not appear.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater);
    menuInflater.inflate(R.menu.fragment_bike_passport, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bike_passport, container, false);
  }

  @OnClick
  void onDeletePassportClicked() {
    // Before the first showPassports there is no adapter to map the page to a passport id, so the
    // click does nothing.
    if (null == pagerAdapter) {
      return;
    }
    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
    TextView textView = dialogView.findViewById(R.id.textViewQuestion);
    textView.setText(R.string.bikepass_delete);

    AlertDialog.Builder builder1 = new AlertDialog.Builder(getContext())
      .setView(dialogView)
      .setCancelable(true)
      .setPositiveButton(R.string.accept, (dialog, id) ->
        confirmDelete(dialog, id)
      )
      .setNegativeButton(R.string.cancel, (dialog, id) ->
        dialog.dismiss()
      );

    AlertDialog alert11 = builder1.create();
    alert11.show();
  }

  @OnClick
  void onEditPassportClicked() {
    if (null == pagerAdapter) {
      return;
    }
    // The id of the passport on the visible page is what the presenter's edit screen receives.
    getPresenter().openPassportEdit(pagerAdapter.getPassportId(pager.getCurrentItem()));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    // Only the information entry is handled here. Returning true consumes the click, and all other
    // items go to the superclass.
    if (menuItem.getItemId() == R.id.menu_show_information) {
      showInformationDialog();
      return true;
    }

    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // pager falls back to page 0 when no view is bound. Only the page and four visibilities are
    // stored, under keys that must match those read in onViewCreated. The delete button, both add
    // buttons and the indicator are set again only by showPassports or showEmptyState.
    outState.putInt("currentPage", null != pager ? pager.getCurrentItem() : 0);
    outState.putInt("stateNoDataInfo", noDataInfo.getVisibility());
    outState.putInt("stateHintCreateBikePass", hintCreateBikePass.getVisibility());
    outState.putInt("stateButtonSharePassport", actionSharePassport.getVisibility());
    outState.putInt("stateButtonEdiPassport", actionEditPassport.getVisibility());
  }

  @OnClick
  void onShareClicked() {
    if (null == pagerAdapter) {
      return;
    }
    // The export is keyed on the passport id of the current page; the presenter's exportPdf does
    // the rest.
    getPresenter().exportPdf(pagerAdapter.getPassportId(pager.getCurrentItem()));
  }

  @OnClick
  void onShowMaintenanceReportClicked() {
    if (null == pagerAdapter) {
      return;
    }
    // Uses the same page-to-id lookup as edit and share, for the maintenance report.
    getPresenter().showMaintenanceReport(pagerAdapter.getPassportId(pager.getCurrentItem()));
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Restores what onSaveInstanceState stored. currentPage is applied only later, when
    // showPassports first attaches an adapter to this view's pager.
    if (null != savedInstanceState) {
      currentPage = savedInstanceState.getInt("currentPage");
      noDataInfo.setVisibility(savedInstanceState.getInt("stateNoDataInfo"));
      hintCreateBikePass.setVisibility(savedInstanceState.getInt("stateHintCreateBikePass"));
      actionSharePassport.setVisibility(savedInstanceState.getInt("stateButtonSharePassport"));
      actionEditPassport.setVisibility(savedInstanceState.getInt("stateButtonEdiPassport"));
    }

    // This listener only keeps the indicator in step with settled page selections.
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing to do here
      }

      @Override
      public void onPageScrollStateChanged(int position) {
        // nothing to do here
      }

      @Override
      public void onPageSelected(int position) {
        pageIndicator.setSelection(position);
      }
    });

    pageIndicator.setAnimationType(AnimationType.THIN_WORM);
  }
}

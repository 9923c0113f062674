/*
 * Renders the settings preference list and forwards row clicks and the resync menu action to
 * SettingsPresenter. The presenter calls back through SettingsView to toggle the login-dependent
 * rows, show the version, switch resync on or off and report results in snackbars. Logout waits
 * behind a confirmation dialog whose open state is kept in dialogShowing, saved across recreation
 * and used to reopen the dialog after a pause or a rebuild. setLoggedIn uses the preference fields
 * that onCreatePreferences fills, so it must come after it.
 */
package de.miritra.sks.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.google.android.material.snackbar.Snackbar;

import ui.presenter.ViewPresenterFragment;

import de.miritra.sks.R;

public class SettingsFragment extends ViewPresenterFragment<SettingsPresenter> implements SettingsView {


  private Preference changeDataPref;
  private Preference loginPref;
  private Preference tutorialPref;
  private Preference logoutPref;
  private PreferenceScreen screen;
  private MenuItem mniResync;
  private Preference legalNoticePref;
  private Preference privacyPolicyPref;
  /**
   * Holds the most recently built logout dialog so onPause and onResume can hide and reshow it;
   * each showLogoutDialog call replaces it.
   */
  private AlertDialog confirmDialog;
  /**
   * True from the moment the logout dialog is shown until one of its buttons is pressed; pausing
   * does not clear it, which lets onResume and a recreated view bring the dialog back.
   */
  private boolean dialogShowing;

  public SettingsFragment() {
    super();
  }

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    addPreferencesFromResource(R.xml.preferences);

    screen = getPreferenceScreen();


    // Each lookup relies on the key existing in R.xml.preferences: findPreference returns null for
    // an unknown key, and the listener call that follows would then throw.
    Preference pref = screen.findPreference("offline_maps");

    pref.setOnPreferenceClickListener(preference -> {
      getPresenter().openOfflineMaps();
      // Returning false leaves the click unconsumed, so any default handling the preference
      // defines still runs after the presenter call.
      return false;
    });

    changeDataPref = screen.findPreference("changeData");
    changeDataPref.setOnPreferenceClickListener(preference -> {
      getPresenter().openChangeData();
      return false;
    });

    loginPref = screen.findPreference("login");
    loginPref.setOnPreferenceClickListener(preference -> {
      getPresenter().clearLogin();
      return false;
    });

    logoutPref = screen.findPreference("logout");
    logoutPref.setOnPreferenceClickListener(preference -> {
      showLogoutDialog();
      return false;
    });


    tutorialPref = screen.findPreference("tutorial");
    tutorialPref.setOnPreferenceClickListener(preference -> {
      getPresenter().openTutorial();
      return false;

    });

    legalNoticePref = screen.findPreference("legalNotice");
    legalNoticePref.setOnPreferenceClickListener(preference -> {
      getPresenter().openLegalNotice();
      return false;

    });

    privacyPolicyPref = screen.findPreference("privacyPolicy");
    privacyPolicyPref.setOnPreferenceClickListener(preference -> {
      getPresenter().openPrivacyPolicy();
      return false;

    });

  }

  @Override
  public void onResyncSuccess() {
    // The presenter can report after the view is gone, so the snackbar is only shown when a view
    // exists to anchor it.
    if (getView() != null) {
      Snackbar
        .make(getView(), R.string.resynchronize_success, Snackbar.LENGTH_SHORT)
        .show();
    }

  }

  @Override
  public void setLoggedIn(boolean loggedIn) {
    // Logged in shows change-data and logout and hides login; logged out is the exact inverse.
    changeDataPref.setVisible(loggedIn);
    loginPref.setVisible(!loggedIn);
    logoutPref.setVisible(loggedIn);

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this the fragment is not asked for an options menu, so the resync item would never
    // be inflated.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.fragment_settings, menu);
    // Kept so setResyncEnabled can toggle the item later; it stays null until the menu exists,
    // which is why that setter checks for null.
    mniResync = menu.findItem(R.id.menu_resync);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.menu_resync) {
      getPresenter().resync();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }


  @Override
  public void setVersion(String version) {
    Preference pref = screen.findPreference("version");
    if (pref != null) {
      pref.setSummary(version);
    }

  }

  @Override
  public void onResyncError() {
    if (getView() != null) {
      Snackbar.make(getView(), R.string.resynchronize_error, Snackbar.LENGTH_SHORT).show();
    }

  }

  @Override
  public void onLogoutError() {
    if (getView() != null) {
      // -1 equals Snackbar.LENGTH_SHORT, the same duration the other snackbars use.
      Snackbar
        .make(getView(), R.string.logout_error, -1)
        .show();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Only the window is dismissed here; dialogShowing keeps its value so onResume can show the
    // same dialog again.
    if (confirmDialog != null && confirmDialog.isShowing()) {
      confirmDialog.dismiss();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (dialogShowing && confirmDialog != null && !confirmDialog.isShowing()) {
      confirmDialog.show();
    }
  }

  @Override
  public void setResyncEnabled(boolean resyncEnabled) {
    if (mniResync != null) {
      mniResync.setEnabled(resyncEnabled);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("dialogState", dialogShowing);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Reopen the logout confirmation if it was showing before recreation
    if (savedInstanceState != null) {
      boolean shouldRestore = savedInstanceState.getBoolean("dialogState");
      if (shouldRestore) {
        showLogoutDialog();
      }
    }
  }

  private void showLogoutDialog() {

    View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
    TextView question = view.findViewById(R.id.textViewQuestion);
    question.setText(de.miritra.sks.R.string.logout_confirmation);

    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    // Not cancelable, so back or an outside tap cannot close it; only the two buttons, which also
    // reset dialogShowing, can.
    builder.setView(view)
      .setCancelable(false)
      .setNegativeButton(R.string.cancel, (dialog, which) -> onDialogCancel(dialog, which))
      .setPositiveButton(R.string.accept, (dialog, which) -> onDialogAccept(dialog, which));
    confirmDialog = builder.create();
    if (!confirmDialog.isShowing()) {
      confirmDialog.show();
      dialogShowing = true;
    }

  }

  private void onDialogCancel(DialogInterface dialog, int which) {
    dialogShowing = false;
    dialog.dismiss();

  }

  private void onDialogAccept(DialogInterface dialog, int which) {
    dialogShowing = false;
    dialog.dismiss();
    // The dialog is dismissed and the flag cleared before the logout task starts; a failure comes
    // back through onLogoutError.
    getPresenter().retryLogout();
  }


}

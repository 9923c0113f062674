/*
 * Shows the Airspy profile list and the dialogs around it, passing each user choice to its
 * presenter. The presenter calls showProfiles with the list, selected id and unit, and the
 * fragment builds a fresh adapter that reports row actions back through the ProfileListener
 * methods here. An options-menu item opens a name dialog for adding a profile, and a delete
 * request opens a confirmation dialog before the presenter deletes.
 */
package de.miritra.sks.airspyprofiles;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.miritra.sks.R;
import de.miritra.sks.settings.SettingsStore;

import ui.presenter.PresenterFragment;

import java.util.List;
import java.util.UUID;

public class AirspyProfilesFragment extends PresenterFragment<AirspyProfilesPresenter> implements ProfilesView, AirspyProfilesAdapter.ProfileListener {

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_airspy_profiles, container, false);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called and the add action never appears.
        setHasOptionsMenu(true);
        return view;
    }

    @Override public void showProfiles(List<AirspyProfile> profiles, UUID selectedId, SettingsStore.PressureUnit unit) {
        // A new adapter and layout manager replace the old ones on every call, so each new list,
        // selection or unit redraws the whole list.
        AirspyProfilesAdapter adapter = new AirspyProfilesAdapter(getContext(), profiles, selectedId, this, unit);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_airspy_profiles, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_profile) {
            showAddDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void showAddDialog() {
        // Inflated without a parent because the dialog supplies the container, and the EditText is
        // looked up in this dialog view only, although rows use the same profile_name id.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_profile_name, null);
        EditText input = dialogView.findViewById(R.id.profile_name);
        input.setHint(R.string.enter_profile_name);

        // Only the positive button saves, while cancel, back or tapping outside just close the
        // dialog, and the positive button closes it after its callback.
        AlertDialog saveDialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(true)
                .setPositiveButton(R.string.save, (dialog, which) -> onSaveConfirmed(input, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).create();

        saveDialog.show();
    }

    private void onSaveConfirmed(EditText input, DialogInterface dialog, int which) {
        AirspyProfilesPresenter presenter = F2();
        // The raw text is passed on untrimmed and unchecked, including an empty string.
        presenter.addProfile(input.getText().toString());
    }

    /**
     * Called by the adapter when a row or its check is tapped.
     */
    @Override public void saveProfile(UUID id, String deviceFront, String deviceRear, Float desiredFront, Float desiredRear) {
        AirspyProfilesPresenter presenter = F2();
        presenter.saveProfile(id, deviceFront, deviceRear, desiredFront, desiredRear);
    }

    /**
     * The lambda captures the id, so accepting the dialog deletes the profile that was tapped.
     */
    @Override public void confirmDelete(UUID id) {
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
        TextView textView = dialogView.findViewById(R.id.textViewQuestion);
        textView.setText(R.string.delete_pressure_profile);

        AlertDialog deleteDialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .setCancelable(true)
                .setPositiveButton(R.string.accept, (dialog, which) -> onDeleteConfirmed(id, dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).create();

        deleteDialog.show();
    }

    private void onDeleteConfirmed(UUID id, DialogInterface dialog, int which) {
        AirspyProfilesPresenter presenter = F2();
        presenter.deleteProfile(id);
    }
}

/*
 * Binds MenuTileSettingsFragment's RecyclerView, count label and save button, whose debounced
 * click calls saveMenuSettings. unbind clears these and throws if it is called a second time.
 */
package de.miritra.sks.menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MenuTileSettingsFragment_ViewBinding implements Unbinder {
    private MenuTileSettingsFragment target;

    private View saveButtonView;

    public MenuTileSettingsFragment_ViewBinding(final MenuTileSettingsFragment target,
                                                View source) {
        this.target = target;

        View view;
        target.menuOptions = Utils.findRequiredViewAsType(source, R.id.menu_options, "field 'menuOptions'", RecyclerView.class);
        target.itemCount = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'itemCount'", TextView.class);
        // findRequiredView throws if the fragment_menu_tile_settings layout does not contain
        // action_save_menu_settings.
        view = Utils.findRequiredView(source, R.id.action_save_menu_settings, "method 'saveMenuSettings'");
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.saveMenuSettings();
            }
        });
    }

    @Override
    public void unbind() {
        MenuTileSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields lets the null check above catch a repeated call.
        this.target = null;

        target.menuOptions = null;
        target.itemCount = null;

        // Removing the listener drops the reference to the fragment that the button holds through
        // the anonymous listener.
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
    }
}

/*
 * Binds MenuTileFragment's tile_menu table and its menu_button, whose debounced click calls
 * openSideMenu. unbind releases both and may be called only once.
 */
package de.miritra.sks.menu;

import android.view.View;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MenuTileFragment_ViewBinding implements Unbinder {
    private MenuTileFragment target;

    private View menuButtonView;

    public MenuTileFragment_ViewBinding(final MenuTileFragment target, View source) {
        this.target = target;

        View view;
        target.tileMenuLayout = Utils.findRequiredViewAsType(source, R.id.tile_menu, "field 'tileMenuLayout'", TableLayout.class);
        // findRequiredView throws if the fragment_menu_tile layout lacks menu_button, so that
        // layout must keep the ID.
        view = Utils.findRequiredView(source, R.id.menu_button, "method 'openSideMenu'");
        menuButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSideMenu();
            }
        });
    }

    @Override
    public void unbind() {
        MenuTileFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tileMenuLayout = null;

        // Detaching the listener drops the button's reference to the fragment, which it holds
        // through the anonymous listener.
        menuButtonView.setOnClickListener(null);
        menuButtonView = null;
    }
}

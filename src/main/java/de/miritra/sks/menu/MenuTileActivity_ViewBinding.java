/*
 * Extends the toolbar binding with the drawer_layout lookup that MenuTileActivity's drawer methods
 * depend on.
 */
package de.miritra.sks.menu;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity_ViewBinding;

public class MenuTileActivity_ViewBinding extends ToolbarActivity_ViewBinding {
    private MenuTileActivity target;

    public MenuTileActivity_ViewBinding(MenuTileActivity target, View source) {
        // The superclass binds the inherited views before drawerLayout is set.
        super(target, source);
        this.target = target;

        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    }

    @Override
    public void unbind() {
        MenuTileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;

        // This class's own field is cleared first, and the inherited bindings are released
        // afterwards by the superclass.
        super.unbind();
    }
}

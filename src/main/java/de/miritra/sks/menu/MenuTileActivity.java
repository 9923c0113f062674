/*
 * Hosts the tile grid as its main fragment and a MenuFragment in a start-side drawer, and serves
 * as the drawer's MenuCallbacks. closeMenu and toggleMenu let both fragments drive the drawer.
 * Back closes an open drawer before normal back handling.
 */
package de.miritra.sks.menu;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class MenuTileActivity extends ToolbarActivity implements MenuFragment.MenuCallbacks {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @Override
    public void closeMenu() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override
    public void toggleMenu() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_menu_tile;
    }

    @Override
    protected Fragment createFragment() {
        return new MenuTileFragment();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the FragmentManager has already restored the menu fragment, so a new
        // one is added only when none is found. setListener runs in both cases because the
        // listener field is not restored with the fragment.
        MenuFragment fragment = (MenuFragment) getSupportFragmentManager().findFragmentById(R.id.menu);
        if (fragment == null) {
            fragment = new MenuFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.menu, fragment);
            transaction.commit();
        }
        fragment.setListener(this);
    }
}

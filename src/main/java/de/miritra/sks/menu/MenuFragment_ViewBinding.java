/*
 * Connects a MenuFragment to its inflated view. The constructor resolves menuChatBadge and ten
 * clickable views by resource ID, and installs debounced listeners that call the matching
 * package-private handler on the fragment. Each clickable view is kept in a field only so unbind
 * can detach its listener. unbind may run once; a second call throws.
 */
package de.miritra.sks.menu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MenuFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where null marks the binding as already released.
     */
    private MenuFragment target;

    private View closeIconView;
    private View navigationView;
    private View cockpitView;
    private View bikePassportView;
    private View tripsView;
    private View pressCalcView;
    private View myDealerView;
    private View settingsView;
    private View airspyView;
    private View tileMenuSettingsView;

    /**
     * findRequiredView and findRequiredViewAsType throw when an ID is absent from source. The
     * layout MenuFragment inflates must therefore contain every ID used here; the string argument
     * only names the member in that error.
     */
    public MenuFragment_ViewBinding(final MenuFragment target, View source) {
        this.target = target;

        View view;
        target.menuChatBadge = Utils.findRequiredViewAsType(source, R.id.menu_chat_badge, "field 'menuChatBadge'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.close_icon, "method 'onMenuCloseClicked'");
        closeIconView = view;
        // DebouncingOnClickListener drops a further click that arrives before the current one has
        // been handled, so a quick double tap does not fire two presenter calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuCloseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_navigation, "method 'onNavigationClicked'");
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavigationClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_cockpit, "method 'onCockpitClicked'");
        cockpitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCockpitClicked();
            }
        });
        // The link between the view ID and the fragment method is this explicit call. Renaming the
        // handler in MenuFragment means changing it here too, and the same holds for every block
        // below.
        view = Utils.findRequiredView(source, R.id.menu_bike_passport, "method 'onBikePasswordClicked'");
        bikePassportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBikePasswordClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_trips, "method 'onTripsClicked'");
        tripsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTripsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_presscalc, "method 'onPressCalcClicked'");
        pressCalcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPressCalcClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_my_dealer, "method 'onMyDealerClicked'");
        myDealerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMyDealerClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_settings, "method 'onSettingsClicked'");
        settingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettingsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_airspy, "method 'onAirspyClicked'");
        airspyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAirspyClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_tile_menu_settings, "method 'onTileMenuSettingsClicked'");
        tileMenuSettingsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTileMenuSettingsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MenuFragment target = this.target;
        // Reading and then clearing target first makes a repeated unbind fail fast instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the injected field and detaching each listener drops the references between the
        // view tree and the fragment. That way neither keeps the other alive after the view is
        // destroyed.
        target.menuChatBadge = null;

        closeIconView.setOnClickListener(null);
        closeIconView = null;
        navigationView.setOnClickListener(null);
        navigationView = null;
        cockpitView.setOnClickListener(null);
        cockpitView = null;
        bikePassportView.setOnClickListener(null);
        bikePassportView = null;
        tripsView.setOnClickListener(null);
        tripsView = null;
        pressCalcView.setOnClickListener(null);
        pressCalcView = null;
        myDealerView.setOnClickListener(null);
        myDealerView = null;
        settingsView.setOnClickListener(null);
        settingsView = null;
        airspyView.setOnClickListener(null);
        airspyView = null;
        tileMenuSettingsView.setOnClickListener(null);
        tileMenuSettingsView = null;
    }
}

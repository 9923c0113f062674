/*
 * Builds the main tile grid. On every resume the presenter is asked for tiles and answers through
 * showItems, which turns the active tiles into a three-row TableLayout with two cells per row.
 * Each tile's icon gets a click handler that forwards to one MenuSettingsPresenter call. Empty
 * cells in the third row are filled with add tiles that open the chat. The side-menu button
 * toggles the drawer through the hosting activity's MenuCallbacks.
 */
package de.miritra.sks.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

import java.util.ArrayList;
import java.util.List;

public class MenuTileFragment extends PresenterFragment<MenuSettingsPresenter> implements SettingsTilesView {

    @BindView(R.id.tile_menu)
    TableLayout tileMenuLayout;

    /**
     * The private tile handlers take a View so they fit View.OnClickListener as method references
     * in showItems. Their names follow the tile categories, while the presenter call inside
     * decides where each tile leads.
     */
    private void onNavigationTileClicked(View v) {
        getPresenter().openNavigation();
    }

    private void onBikePassportTileClicked(View v) {
        getPresenter().selectBikePassport();
    }
    private void onExtraAddTileClicked(View v) {
        getPresenter().openChat();
    }

    private void onPressCalcTileClicked(View v) {
        getPresenter().openTrips();
    }
    private void onDealerTileClicked(View v) {
        getPresenter().selectBikeDealer();
    }

    private void onAirspyTileClicked(View v) {
        getPresenter().onLogout();
    }
    private void onTripsTileClicked(View v) {
        getPresenter().openAirspy();
    }
    private void onCockpitTileClicked(View v) {
        getPresenter().onBack();
    }
    private void onSettingsTileClicked(View v) {
        getPresenter().openPressCalc();
    }

    /**
     * All three add-tile handlers end in openChat, so which slot was tapped makes no difference.
     */
    private void onFirstAddTileClicked(View v) {
        getPresenter().openChat();
    }
    private void onSecondAddTileClicked(View v) {
        getPresenter().openChat();
    }

    @Override
    public void onCompleted() {
        // The drawer's MenuFragment asks for the confirmation; the grid only tells of the update.
        Snackbar.make(requireView(), R.string.update_description, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host to route options-menu callbacks to this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_tile, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the grid each time the fragment returns to the foreground.
        getPresenter().refreshTiles();
    }

    /**
     * The badge is looked up from the current view on each call, and requireView throws if the
     * view does not exist yet or anymore.
     */
    @Override
    public void setLoading(boolean loading) {
        // The chat badge on the side-menu button
        requireView().findViewById(R.id.menu_chat_badge).setVisibility(loading ? View.VISIBLE : View.GONE);
    }
    /**
     * The cast throws ClassCastException unless the hosting activity implements
     * MenuFragment.MenuCallbacks, as MenuTileActivity does.
     */
    @OnClick
    void openSideMenu() {
        ((MenuFragment.MenuCallbacks )requireActivity()).toggleMenu();
    }


    @Override
    public void showItems(List<MenuTile> items) {
        // Clearing first means each call replaces the previous rows instead of appending to them.
        tileMenuLayout.removeAllViews();
        // These params are shared by all three rows. The weight of 1.0 makes the rows split the
        // table's spare height equally.
        TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        List<View> tileList = new ArrayList<>();
        // Counts only active tiles, so its parity tells whether a tile sits in the left or the
        // right cell of its row.
        int counter = 0;

        //create each tile
        for (MenuTile item : items) {
            if (item.isActive()) {
                counter += 1;
                // A throwaway TableRow is passed as parent only so the inflater builds TableRow
                // layout params. With attachToRoot false, the tile stays unattached until a row
                // adds it below.
                View tileItem = getLayoutInflater().inflate(R.layout.item_tile_menu_tile, new TableRow(requireContext()), false);

                // Odd positions (the 1st, 3rd and 5th active tile) are left cells. They get a
                // right margin of tile_menu_divider, which forms the gap between the two cells of
                // a row.
                if (counter%2 == 1) {
                    CardView cardView = tileItem.findViewById(R.id.tile);
                    TableRow.LayoutParams cardParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                            TableRow.LayoutParams.MATCH_PARENT);

                    cardParams.setMargins(0,0,requireContext().getResources().getDimensionPixelSize(R.dimen.tile_menu_divider), 0);
                    cardView.setLayoutParams(cardParams);
                }

                ImageView icon = tileItem.findViewById(R.id.tile_icon);
                TextView text = tileItem.findViewById(R.id.tile_text);

                // A category with no case here leaves the tile with its layout defaults and no
                // click listener, but it still takes a grid cell.
                switch (item.getCategory()) {
                    case NAVIGATION:
                        icon.setOnClickListener(this::onNavigationTileClicked);
                        text.setText(R.string.navigation);
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_navigation_background));
                        break;
                    case BIKE_PASSPORT:
                        icon.setOnClickListener(this::onBikePassportTileClicked);
                        text.setText(R.string.bike_passport);
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_passport_background));
                        break;
                    case TRIPS:
                        icon.setOnClickListener(this::onTripsTileClicked);
                        text.setText(R.string.trips_title);
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_trips_background));
                        break;
                    case AIRSPY:
                        icon.setOnClickListener(this::onAirspyTileClicked);
                        text.setText(R.string.airspy_title);
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_airspy_background));
                        break;
                    case COCKPIT:
                        icon.setOnClickListener(this::onCockpitTileClicked);
                        text.setText(R.string.cockpit);
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_cockpit_background));
                        break;
                    case SETTINGS:
                        icon.setOnClickListener(this::onSettingsTileClicked);
                        text.setText(R.string.settings);
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_settings_background));
                        break;
                    case DEALER:
                        icon.setOnClickListener(this::onDealerTileClicked);
                        text.setText(R.string.my_dealer);
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_dealer_background));
                        break;
                    case PRESS_CALC:
                        icon.setOnClickListener(this::onPressCalcTileClicked);
                        // When the localized title is exactly that single word, the tile shows a
                        // spaced form instead. Any other translation is used unchanged.
                        if (getString(R.string.pressure_calculator_title).equals("Reifendruckkalkulator")) {
                            text.setText("Reifendruck Kalkulator");
                        } else {
                            text.setText(R.string.pressure_calculator_title);
                        }
                        icon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_menu_pressure_control_background));
                        break;
                }
                tileList.add(tileItem);
            }

        }
       //here: create each tileLayout wit each two tiles
        TableRow row1 = new TableRow(requireContext());
        TableRow row2 = new TableRow(requireContext());
        TableRow row3 = new TableRow(requireContext());

        View extraTile;
        //create first and second rows which will always have two elements
        //first tile row
        row1.setLayoutParams(params);
        // Indices 0 to 3 are read unconditionally, so at least four active tiles are needed. With
        // fewer, get throws IndexOutOfBoundsException.
        row1.addView(tileList.get(0));
        row1.addView(tileList.get(1));

        //second tile row
        row2.setLayoutParams(params);
        row2.addView(tileList.get(2));
        row2.addView(tileList.get(3));

        //third tile row
        row3.setLayoutParams(params);

        //if 4 tiles have been selected: add two 'add' tiles
        if (tileList.size() == 4){
            // Four tiles leave row3 empty, so it gets two add tiles. Only the left one receives
            // the divider margin, matching the odd-position tiles above.
            extraTile = getLayoutInflater().inflate(R.layout.item_tile_menu_add_tile, new TableRow(requireContext()), false);
            View extraTile1 = getLayoutInflater().inflate(R.layout.item_tile_menu_add_tile, new TableRow(requireContext()), false);

            CardView cardView = extraTile.findViewById(R.id.tile);
            TableRow.LayoutParams cardParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT);

            cardParams.setMargins(0,0,requireContext().getResources().getDimensionPixelSize(R.dimen.tile_menu_divider), 0);
            cardView.setLayoutParams(cardParams);

            ImageView addIcon = extraTile.findViewById(R.id.tile_add_tile_icon);
            ImageView addIcon1 = extraTile1.findViewById(R.id.tile_add_tile_icon);

            addIcon.setOnClickListener(this::onFirstAddTileClicked);
            addIcon1.setOnClickListener(this::onSecondAddTileClicked);

            row3.addView(extraTile);
            row3.addView(extraTile1);

            //if 5 tiles have been selected: add only one 'add' tile
        } else if (tileList.size() == 5) {
            // With five tiles, the fifth is a left cell (counter 5, odd) and already has its
            // margin, so the add tile on its right needs none.
            row3.addView(tileList.get(4));

            extraTile = getLayoutInflater().inflate(R.layout.item_tile_menu_add_tile, new TableRow(requireContext()), false);
            ImageView addIcon = extraTile.findViewById(R.id.tile_add_tile_icon);
            addIcon.setOnClickListener(this::onExtraAddTileClicked);
            row3.addView(extraTile);
             //if 6 tiles have been selected: dont add any extra tiles
        } else if (tileList.size() == 6) {
            // Six tiles fill row3 entirely. Any other count, such as seven, matches no branch:
            // row3 stays empty and tiles past the fourth are not shown.
            row3.addView(tileList.get(4));
            row3.addView(tileList.get(5));
        }
        //put together on screen
        tileMenuLayout.addView(row1);
        tileMenuLayout.addView(row2);
        tileMenuLayout.addView(row3);

    }

}

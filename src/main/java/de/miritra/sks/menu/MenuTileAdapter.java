/*
 * Shows each menu tile as a row with a checkbox, a title and an icon, and reports each checkbox
 * change to a TileListener as a category and checked state. Rows are matched by category, and
 * their content is compared with full equality. The items field mirrors the submitted list because
 * bind reads the tiles ranked above the bound one to choose its icon. setItems updates both the
 * field and the submitted list together.
 */
package de.miritra.sks.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;

import java.util.List;

public class MenuTileAdapter extends ListAdapter<MenuTile, RecyclerView.ViewHolder> {

    /**
     * bind indexes this list by rank, so it must be sorted by orderRank with each rank equal to
     * its position.
     */
    public List<MenuTile> items;
    private final TileListener listener;

    public MenuTileAdapter(final List<MenuTile> items, final TileListener listener) {
        super(new DiffUtil.ItemCallback<MenuTile>() {
            @Override
            public boolean areContentsTheSame(final MenuTile oldItem,
                             final MenuTile newItem) {
                // A change in active or orderRank counts as new content, so the row is bound
                // again.
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areItemsTheSame(final MenuTile oldItem,
                             final MenuTile newItem) {
                // Rows are matched by category, so a tile keeps its row identity when only its
                // rank or state changes.
                return oldItem.getCategory().equals(newItem.getCategory());
            }
        });
        this.listener = listener;
        setItems(items);
    }

    /**
     * Called with the row's category and its new state every time that row's checkbox changes.
     */
    public interface TileListener {
        void onTileChecked(MenuCategory category, boolean isChecked);
    }

    /**
     * ListAdapter ignores a submit of the same list instance, so handing back a list that was
     * changed in place does not refresh the rows.
     */
    public void setItems(final List<MenuTile> items) {
        this.items = items;
        submitList(items);
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to TileViewHolder holds.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,
                                 final int position) {
        ((TileViewHolder) holder).bind(getItem(position), listener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tile_settings, parent, false);
        return new TileViewHolder(itemView);
    }

    /**
     * Declared as an inner class rather than a static one, so bind can read the adapter's items
     * list.
     */
    class TileViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView title;
        ImageView icon;

        public TileViewHolder(final View itemView) {
            super(itemView);
        }

        public void bind(final MenuTile tile, final TileListener listener) {
            checkBox = itemView.findViewById(R.id.tile_menu_settings_checkbox);
            title = itemView.findViewById(R.id.tile_menu_settings_title);
            icon = itemView.findViewById(R.id.tile_menu_settings_icon);

            // check how many tiles were unselected in the upper ranks
            int countRemoveTiles = 0;

            // Relies on index matching rank. A tile whose rank is items.size() or more makes get
            // throw IndexOutOfBoundsException.
            for (int i=0; i<tile.getOrderRank(); i++) {
                if (!items.get(i).isActive()) {
                    countRemoveTiles++;
                }
            }

            if (tile.isActive()) {
                // get iconID depending on tile position in settings
                int rank = tile.getOrderRank() - countRemoveTiles;
                // For example, with ranks 0 to 4 where ranks 1 and 3 are unchecked, the tile at
                // rank 4 gets 4 - 2 = 2 and shows the third grid icon.
                if (rank == 0) {
                    icon.setImageResource(R.drawable.ic_menu_grid1);
                } else if (rank == 1) {
                    icon.setImageResource(R.drawable.ic_menu_grid2);
                } else if (rank == 2) {
                    icon.setImageResource(R.drawable.ic_menu_grid3);
                } else if (rank == 3) {
                    icon.setImageResource(R.drawable.ic_menu_grid4);
                } else if (rank == 4) {
                    icon.setImageResource(R.drawable.ic_menu_grid5);
                } else if (rank == 5) {
                    icon.setImageResource(R.drawable.ic_menu_grid6);
                } else {
                    // An active tile whose adjusted position is 6 or more gets the grip icon, the
                    // same as an unchecked tile.
                    icon.setImageResource(R.drawable.ic_grip_vertical_solid);
                }
            } else {
                icon.setImageResource(R.drawable.ic_grip_vertical_solid);
            }

            // Runs before this bind attaches its own listener, so restoring the state does not
            // report a change through that listener.
            checkBox.setChecked(tile.isActive());

            // Every case sets the same checkbox drawable and differs only in the title and the
            // category passed back. A category without a case would keep the title and listener
            // from the previous bind.
            switch (tile.getCategory()) {
                case NAVIGATION:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.navigation);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.NAVIGATION, b);
                    });
                    break;
                case COCKPIT:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.cockpit);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.COCKPIT, b);
                    });
                    break;
                case BIKE_PASSPORT:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.bike_passport);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.BIKE_PASSPORT, b);
                    });
                    break;
                case TRIPS:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.trips_title);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.TRIPS, b);
                    });
                    break;
                case PRESS_CALC:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.pressure_calculator_title);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.PRESS_CALC, b);
                    });
                    break;
                case DEALER:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.my_dealer);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.DEALER, b);
                    });
                    break;
                case AIRSPY:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.airspy_title);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.AIRSPY, b);
                    });
                    break;
                case SETTINGS:
                    checkBox.setButtonDrawable(R.drawable.menu_tile_settings_checkbox_background);
                    title.setText(R.string.settings);
                    checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
                        listener.onTileChecked(MenuCategory.SETTINGS, b);
                    });
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewRecycled(final RecyclerView.ViewHolder viewHolder) {
        super.onViewRecycled(viewHolder);
        // Clearing the listener stops a recycled row from reporting changes for the tile it showed
        // before.
        final CheckBox checkBox = viewHolder.itemView.findViewById(R.id.tile_menu_settings_checkbox);
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(null);
        }
        super.onViewRecycled(viewHolder);
    }

}

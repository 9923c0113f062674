/*
 * Lets the user choose and reorder the grid tiles. The presenter's list is shown in a RecyclerView
 * with an active-tile counter, checkbox changes come back through TileListener, and drags reorder
 * the list live. During a drag the adapter list and the presenter's ranks are updated step by
 * step, and the presenter sorts and publishes once the drag ends. The save button asks the
 * presenter to check the active count.
 */
package de.miritra.sks.menu;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import de.miritra.sks.R;

import ui.presenter.AdapterPresenterFragment;

import java.util.List;

public class MenuTileSettingsFragment extends AdapterPresenterFragment<TileOrderPresenter, MenuTileAdapter, List<MenuTile>> implements TileOrderView, MenuTileAdapter.TileListener {

    @BindView(R.id.menu_options)
    RecyclerView menuOptions;

    @BindView(R.id.item_count)
    TextView itemCount;

    @Override
    protected int getLayoutResId() {
        return R.id.menu_options;
    }

    @Override
    protected MenuTileAdapter createAdapter(List<MenuTile> menuTiles) {
        // The active count is recomputed from the full list here and in updateAdapter, so the
        // label matches the list just shown.
        int counter = 0;
        //count selected tiles
        for (MenuTile tile : menuTiles) {
            if (tile.isActive()) {
                counter += 1;
            }
        }
        itemCount.setText(String.valueOf(counter));
        // Kept in adapter2 because the drag callback edits adapter2.items directly. It is assigned
        // only here, so onMove relies on createAdapter having run first.
        return this.adapter2 = new MenuTileAdapter(menuTiles, this);
    }

    @Override
    protected void updateAdapter(MenuTileAdapter adapter, List<MenuTile> menuTiles) {
        int counter = 0;
        //count selected tiles
        for (MenuTile tile : menuTiles) {
            if (tile.isActive()) {
                counter += 1;
            }
        }
        itemCount.setText(String.valueOf(counter));
        // notifyDataSetChanged redraws every row, since the new list may differ in order and in
        // active flags.
        adapter.setItems(menuTiles);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaved() {
        Snackbar.make(requireView(), R.string.update_successful, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSelectionError() {
        LayoutInflater factory = LayoutInflater.from(getActivity());
        final View viewDialog = factory.inflate(R.layout.dialog_user_confirmation, null);
        TextView textViewQuestion = viewDialog.findViewById(R.id.textViewQuestion);
        textViewQuestion.setText(R.string.edit_grid_menu_alert);

        // Not cancelable. The accept button only dismisses the dialog, leaving the current
        // selection as it is.
        new AlertDialog.Builder(getContext())
                .setView(viewDialog)
                .setCancelable(false)
                .setPositiveButton(R.string.accept, (dialog, i) -> dialog.dismiss())
                .show();
    }

    /**
     * The same instance createAdapter returns; onMove reads and mutates its items list directly.
     */
    MenuTileAdapter adapter2;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_menu_tile_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers the load. Results come back through showItems, which hands them to showData.
        getPresenter().reload();

        // Only vertical dragging is enabled and the swipe flags are 0, so onSwiped is never
        // called.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { //swipe: not used
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                             RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {//moving
                int from = viewHolder.getAdapterPosition();//starting position of tile moved
                int to = target.getAdapterPosition();//position to where tile has been moved
                // Remove-then-insert moves the tile: on [A, B, C], going from 0 to 2 gives [B, C,
                // A]. For neighbouring positions, as in a step-by-step drag, this equals the swap
                // that swapRanks receives.
                MenuTile fromTile = adapter2.items.get(from);//tile being moved
                adapter2.items.remove(from);//remove it from pos
                adapter2.items.add(to, fromTile);//add to new pos
                adapter2.notifyItemMoved(from, to);//notify
                getPresenter().swapRanks(from, to);//swap ranks

                return true;
            }

            @Override
            public void clearView(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // clearView runs when the drag and its settle animation end, so sorting and
                // publishing happen once per gesture rather than on every step.
                getPresenter().sortAndPublish();

            }
        }).attachToRecyclerView(menuOptions);

    }

    @OnClick
    void saveMenuSettings() {
        getPresenter().checkActiveCount();

    }

    @Override
    public void onTileChecked(MenuCategory category, boolean isActive) {
        // The adapter received this fragment as its TileListener in createAdapter, so checkbox
        // toggles from the adapter arrive here.
        getPresenter().setCategoryActive(category, isActive);
    }

    @Override
    public void showItems(List<MenuTile> items) {
        showData(items);
    }


}

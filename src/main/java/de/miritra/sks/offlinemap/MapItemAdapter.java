/*
 * Adapts a list of OfflineRegionInfo entries to RecyclerView rows that show each region's name,
 * download date, completed size and a delete icon. Taps go to the ItemActionListener: the delete
 * icon calls onDeleteMap with the region id, and the rest of the row calls onOpenMap with id and
 * name. The list passed to the constructor becomes the backing list, and updateMaps rewrites it in
 * place, so the caller shares it with the adapter.
 */
package de.miritra.sks.offlinemap;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import java.util.Date;
import java.util.List;

public class MapItemAdapter extends RecyclerView.Adapter<MapItemAdapter.MapInfoViewHolder> {
  private final List<OfflineRegionInfo> items;
  private final ItemActionListener listener;
  private Context context;

  MapItemAdapter(Context context, List<OfflineRegionInfo> offlineRegionInfoList,
                 ItemActionListener listener) {
    this.context = context;
    items = offlineRegionInfoList;
    this.listener = listener;
  }

  /**
   * The timestamp is read as milliseconds since the epoch and shown in the device's medium date
   * style.
   */
  private String formatDate(long timestamp) {
    return DateFormat.getMediumDateFormat(context).format(new Date(timestamp));
  }

  private void onDeleteClicked(OfflineRegionInfo mapInfo, View view) {
    listener.onDeleteMap(mapInfo.getId());
  }

  private void onItemClicked(OfflineRegionInfo mapInfo, View view) {
    listener.onOpenMap(mapInfo.getId(), mapInfo.getName());
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(MapInfoViewHolder holder, int position) {
    OfflineRegionInfo mapInfo = items.get(position);
    holder.textViewMapName.setText(mapInfo.getName());
    holder.textViewDownloadTimestamp.setText(formatDate(mapInfo.getDownloadTimestamp()));
    String fileSize = Formatter.formatShortFileSize(context, mapInfo.getCompletedSize());
    holder.textViewFileSize.setText(fileSize);
    // A new listener is set on every bind and captures this position's mapInfo, so a recycled
    // holder never acts on the item it showed before.
    holder.imageViewDeleteMap.setOnClickListener(
        (view) -> onDeleteClicked(mapInfo, view)
    );
    holder.itemView.setOnClickListener(
        (view) -> onItemClicked(mapInfo, view)
    );
  }

  @Override
  public MapInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the row itself; parent is still passed
    // so the layout's params apply.
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(
                R.layout.row_map_item,
                parent,
                false
            );
    return new MapInfoViewHolder(view);
  }

  public void updateMaps(final List<OfflineRegionInfo> maps) {
    // The diff must be computed before items is replaced, because the callback reads the old
    // entries from it.
    final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
      @Override
      public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows that keep their id are treated as unchanged, so the diff sends no change
        // notification for them.
        return true;
      }

      @Override
      public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return items.get(oldItemPosition).getId() == maps.get(newItemPosition).getId();
      }

      @Override
      public int getNewListSize() {
        return maps.size();
      }

      @Override
      public int getOldListSize() {
        return items.size();
      }
    });

    // After the in-place replacement, dispatching brings the RecyclerView in line with the new
    // contents through insert, remove and move notifications.
    items.clear();
    items.addAll(maps);
    diffResult.dispatchUpdatesTo(this);
  }

  public interface ItemActionListener {
    void onDeleteMap(long mapId);

    void onOpenMap(long mapId, String mapName);
  }

  static class ButterKnifeViewHolder extends RecyclerView.ViewHolder {
    ButterKnifeViewHolder(View view) {
      super(view);
      // Fills the @BindView fields of the subclass from the row view; the returned Unbinder is not
      // kept.
      ButterKnife.bind(this, view);
    }
  }

  static class MapInfoViewHolder extends ButterKnifeViewHolder {
    @BindView(R.id.map_name)
    TextView textViewMapName;

    @BindView(R.id.textViewDownloadTimestamp)
    TextView textViewDownloadTimestamp;

    @BindView(R.id.textViewFileSize)
    TextView textViewFileSize;

    @BindView(R.id.imageViewDeleteMap)
    ImageView imageViewDeleteMap;

    MapInfoViewHolder(View view) {
      super(view);
    }
  }
}

/*
 * Fills the four view fields of a MapItemAdapter.MapInfoViewHolder from its row layout and clears
 * them again on unbind. The constructor must run before the holder's fields are read, and unbind
 * works only once per instance.
 */
package de.miritra.sks.offlinemap;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class MapItemAdapter$MapInfoViewHolder_ViewBinding implements Unbinder {
  private MapItemAdapter.MapInfoViewHolder target;

  public MapItemAdapter$MapInfoViewHolder_ViewBinding(MapItemAdapter.MapInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a row layout without these ids fails at bind time.
    target.textViewMapName = Utils.findRequiredViewAsType(source, R.id.map_name, "field 'textViewMapName'", TextView.class);
    target.textViewDownloadTimestamp = Utils.findRequiredViewAsType(source, R.id.textViewDownloadTimestamp, "field 'textViewDownloadTimestamp'", TextView.class);
    target.textViewFileSize = Utils.findRequiredViewAsType(source, R.id.textViewFileSize, "field 'textViewFileSize'", TextView.class);
    target.imageViewDeleteMap = Utils.findRequiredViewAsType(source, R.id.imageViewDeleteMap, "field 'imageViewDeleteMap'", ImageView.class);
  }

  @Override
  public void unbind() {
    MapItemAdapter.MapInfoViewHolder target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMapName = null;
    target.textViewDownloadTimestamp = null;
    target.textViewFileSize = null;
    target.imageViewDeleteMap = null;
  }
}

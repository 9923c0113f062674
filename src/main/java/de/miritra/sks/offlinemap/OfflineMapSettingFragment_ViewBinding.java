/*
 * Binds OfflineMapSettingFragment's listMaps field to the RecyclerView with id listMaps in source
 * and clears it on unbind.
 */
package de.miritra.sks.offlinemap;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class OfflineMapSettingFragment_ViewBinding implements Unbinder {
  private OfflineMapSettingFragment target;

  public OfflineMapSettingFragment_ViewBinding(OfflineMapSettingFragment target, View source) {
    this.target = target;

    target.listMaps = Utils.findRequiredViewAsType(source, R.id.listMaps, "field 'listMaps'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OfflineMapSettingFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listMaps = null;
  }
}

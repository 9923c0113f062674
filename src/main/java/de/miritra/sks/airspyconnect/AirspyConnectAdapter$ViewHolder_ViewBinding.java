/*
 * Binds the three views of a device list row into an AirspyConnectAdapter.ViewHolder, and clears
 * them again on unbind, using ButterKnife's required-view lookups.
 */
package de.miritra.sks.airspyconnect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyConnectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirspyConnectAdapter.ViewHolder target;

  public AirspyConnectAdapter$ViewHolder_ViewBinding(AirspyConnectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row layout or the view has a
    // different type, so the layout must hold all three views.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceAddress = Utils.findRequiredViewAsType(source, R.id.device_address, "field 'deviceAddress'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    AirspyConnectAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.deviceAddress = null;
    target.selected = null;
  }
}

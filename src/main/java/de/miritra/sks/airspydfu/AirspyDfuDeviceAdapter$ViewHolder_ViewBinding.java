/*
 * Binds a firmware list row's name, address, info button and selection mark into an
 * AirspyDfuDeviceAdapter.ViewHolder, and nulls them on unbind.
 */
package de.miritra.sks.airspydfu;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyDfuDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirspyDfuDeviceAdapter.ViewHolder target;

  public AirspyDfuDeviceAdapter$ViewHolder_ViewBinding(AirspyDfuDeviceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type. The ViewHolder constructor reads deviceName right after binding, so that field must be
    // set here.
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceName'", TextView.class);
    target.deviceAddress = Utils.findRequiredViewAsType(source, R.id.device_address, "field 'deviceAddress'", TextView.class);
    target.infoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'infoButton'", ImageButton.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    AirspyDfuDeviceAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceName = null;
    target.deviceAddress = null;
    target.infoButton = null;
    target.selected = null;
  }
}

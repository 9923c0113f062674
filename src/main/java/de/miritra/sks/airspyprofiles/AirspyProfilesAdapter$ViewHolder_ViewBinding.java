/*
 * Fills the seven view fields of a profile row holder from its item view with ButterKnife, each
 * looked up by id and cast to the declared widget type, and clears them again on unbind.
 */
package de.miritra.sks.airspyprofiles;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class AirspyProfilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AirspyProfilesAdapter.ViewHolder target;

  public AirspyProfilesAdapter$ViewHolder_ViewBinding(AirspyProfilesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // is not of the given class, so layout and field types must match.
    target.favCheck = Utils.findRequiredViewAsType(source, R.id.fav_check, "field 'favCheck'", ImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.desiredFront = Utils.findRequiredViewAsType(source, R.id.desired_front, "field 'desiredFront'", TextView.class);
    target.desiredRear = Utils.findRequiredViewAsType(source, R.id.desired_rear, "field 'desiredRear'", TextView.class);
    target.deleteProfile = Utils.findRequiredViewAsType(source, R.id.delete_profile, "field 'deleteProfile'", ImageView.class);
    target.airspyNameFront = Utils.findRequiredViewAsType(source, R.id.airspy_name_front, "field 'airspyNameFront'", TextView.class);
    target.airspyNameRear = Utils.findRequiredViewAsType(source, R.id.airspy_name_rear, "field 'airspyNameRear'", TextView.class);
  }

  @Override
  public void unbind() {
    AirspyProfilesAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, and the fields are nulled so the holder no longer references the row
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favCheck = null;
    target.profileName = null;
    target.desiredFront = null;
    target.desiredRear = null;
    target.deleteProfile = null;
    target.airspyNameFront = null;
    target.airspyNameRear = null;
  }
}

/*
 * Binds the form page's holder to its header text, its form container and its two action buttons,
 * and clears them on unbind. The form container found here is the LinearLayout into which
 * ListItemViewHolder.bind inserts the field views it builds for each field.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class BikePassportPageSelectorAdapter$ListItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private BikePassportPageSelectorAdapter.ListItemViewHolder target;

  public BikePassportPageSelectorAdapter$ListItemViewHolder_ViewBinding(BikePassportPageSelectorAdapter.ListItemViewHolder target, View source) {
    this.target = target;

    target.textAddBikeInformation = Utils.findRequiredViewAsType(source, R.id.text_add_bike_information, "field 'textAddBikeInformation'", TextView.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.bike_passport_form, "field 'form'", LinearLayout.class);
    target.actionContinue = Utils.findRequiredViewAsType(source, R.id.action_continue, "field 'actionContinue'", Button.class);
    target.actionSkip = Utils.findRequiredViewAsType(source, R.id.action_skip, "field 'actionSkip'", Button.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before nulling the fields makes a second unbind throw instead of
    // running again.
    BikePassportPageSelectorAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textAddBikeInformation = null;
    target.form = null;
    target.actionContinue = null;
    target.actionSkip = null;
  }
}

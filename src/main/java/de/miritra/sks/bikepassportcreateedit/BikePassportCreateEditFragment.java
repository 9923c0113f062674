/*
 * Base fragment for the create and edit forms. It holds the ButterKnife-bound views its subclasses
 * use: the form container, the picture slot, three invoice slots, the dealer spinner, the scroll
 * view and the progress view.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.BindViews;

import de.miritra.sks.R;
import de.miritra.sks.core.AbstractPresenterBase;

import java.util.List;

public abstract class BikePassportCreateEditFragment<P extends BikePassportCreateEditPresenter> extends AbstractPresenterBase<P> implements CreateEditView {
  @BindView(R.id.bike_passport_form)
  LinearLayout form;

  /**
   * List order follows the id order, from invoice1 to invoice3.
   */
  @BindViews({R.id.bike_passport_invoice1, R.id.bike_passport_invoice2, R.id.bike_passport_invoice3})
  List<BikePassportImageLayout> invoice;

  @BindView(R.id.bike_passport_picture)
  BikePassportImageLayout picture;

  @BindView(R.id.progress)
  View progress;

  @BindView(R.id.bike_passport_scroll)
  View scroll;

  @BindView(R.id.spinner_bike_dealers)
  Spinner spinnerDealers;
}

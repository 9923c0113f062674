package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.BindViews;

import de.miritra.sks.core.AbstractPresenterBase;

import java.util.List;

/**
 * Shared base for the create and edit screens. Its fields are filled by
 * BikePassportCreateEditFragment_ViewBinding.
 */
public abstract class BikePassportCreateEditFragment<P extends BikePassportCreateEditPresenter> extends AbstractPresenterBase<P> implements CreateEditView {
  @BindView
  LinearLayout form;

  /**
   * Holds exactly three layouts, one per invoice slot.
   */
  @BindViews
  List<BikePassportImageLayout> invoice;

  @BindView
  BikePassportImageLayout picture;

  @BindView
  View progress;

  @BindView
  View scroll;

  @BindView
  Spinner spinnerDealers;
}

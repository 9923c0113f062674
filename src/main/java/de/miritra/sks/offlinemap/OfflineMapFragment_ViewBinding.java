/*
 * Connects OfflineMapFragment's slant image, download button and progress bar to views in source,
 * and routes clicks on the button to onStartDownloadMapClicked. unbind reverses both steps, and a
 * second unbind throws.
 */
package de.miritra.sks.offlinemap;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class OfflineMapFragment_ViewBinding implements Unbinder {
  private OfflineMapFragment target;

  /**
   * Kept only so that unbind can remove the click listener after the fragment's fields are
   * cleared.
   */
  private View startDownloadView;

  public OfflineMapFragment_ViewBinding(final OfflineMapFragment target, View source) {
    this.target = target;

    target.slant = Utils.findRequiredViewAsType(source, R.id.offline_map_slant, "field 'slant'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.action_download, "field 'startDownloadMap' and method 'onStartDownloadMapClicked'");
    target.startDownloadMap = Utils.castView(view, R.id.action_download, "field 'startDownloadMap'", Button.class);
    startDownloadView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables, so
    // rapid taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartDownloadMapClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.offline_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    OfflineMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slant = null;
    target.startDownloadMap = null;
    target.progressBar = null;

    startDownloadView.setOnClickListener(null);
    startDownloadView = null;
  }
}

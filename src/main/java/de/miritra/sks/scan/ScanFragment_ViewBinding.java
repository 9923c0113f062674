/*
 * Butterknife binding for ScanFragment: the constructor finds the preview in the inflated layout
 * and stores it in the fragment, and unbind clears it again. The target is dropped on unbind, so a
 * second unbind fails.
 */
package de.miritra.sks.scan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails here rather than leaving preview
    // null.
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", CameraSourcePreview.class);
  }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preview = null;
  }
}

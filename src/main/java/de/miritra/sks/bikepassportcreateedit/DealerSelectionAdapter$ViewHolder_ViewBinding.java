/*
 * Assigns the row's text view, found by the platform's text1 id, to
 * DealerSelectionAdapter.ViewHolder, and clears it on unbind. A second unbind throws because the
 * target reference is already null.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealerSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
	private DealerSelectionAdapter.ViewHolder target;

	public DealerSelectionAdapter$ViewHolder_ViewBinding(DealerSelectionAdapter.ViewHolder target, View view) {
		this.target = target;
		target.text = Utils.findRequiredViewAsType(view, android.R.id.text1, "field 'text'", TextView.class);
	}

	@Override
	public void unbind() {
		DealerSelectionAdapter.ViewHolder target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.text = null;
	}
}

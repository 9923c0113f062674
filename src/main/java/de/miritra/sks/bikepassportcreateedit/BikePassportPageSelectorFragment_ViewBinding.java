/*
 * Finds the three views of BikePassportPageSelectorFragment in an inflated layout by id and
 * assigns them to its fields. Utils fails with the given field description if a required view is
 * missing or of the wrong type. unbind clears the fields again and works only once per binding; a
 * second call throws because the target reference is already gone.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import de.miritra.sks.R;

public class BikePassportPageSelectorFragment_ViewBinding implements Unbinder {
	private BikePassportPageSelectorFragment target;

	public BikePassportPageSelectorFragment_ViewBinding(BikePassportPageSelectorFragment target, View view) {
		this.target = target;
		target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
		target.pageIndicatorView = Utils.findRequiredViewAsType(view, R.id.page_indicator, "field 'pageIndicatorView'", PageIndicatorView.class);
		target.progress = Utils.findRequiredView(view, R.id.progress, "field 'progress'");
	}

	@Override
	public void unbind() {
		BikePassportPageSelectorFragment target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Clearing the reference first is what lets a repeated unbind be detected.
		this.target = null;
		target.viewPager = null;
		target.pageIndicatorView = null;
		target.progress = null;
	}
}

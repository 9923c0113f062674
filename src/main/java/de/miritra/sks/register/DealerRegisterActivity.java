/*
 * Hosts the dealer registration screen and gives its fragment a URL. The URL comes from the
 * intent's data when that is a hierarchical URI, and otherwise from the "url" extra built by
 * createArguments.
 */
package de.miritra.sks.register;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class DealerRegisterActivity extends ToolbarActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_no_toolbar;
	}

	public static Bundle createArguments(String url) {
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		return bundle;
	}

	@Override
	protected Fragment createFragment() {
		return DealerRegisterFragment.newInstance(getUrlExtra());
	}

	private String getUrlExtra() {
		Uri data = getIntent().getData();
		// An opaque URI such as "mailto:x" fails isHierarchical and falls through to the "url"
		// extra.
		if (data != null && data.isHierarchical()) {
			return data.toString();
		}
		return getIntent().getStringExtra("url");
	}
}

/*
 * Hosts the self-registration screen: callers build its "email" extra with createArguments, and
 * createFragment reads that extra back from the intent and hands it to AppRegisterFragment.
 */
package de.miritra.sks.register;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class AppRegisterActivity extends ToolbarActivity {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_no_toolbar;
	}

	public static Bundle createArguments(String email) {
		Bundle bundle = new Bundle();
		bundle.putString("email", email);
		return bundle;
	}

	@Override
	protected Fragment createFragment() {
		return AppRegisterFragment.newInstance(getEmailExtra());
	}

	private String getEmailExtra() {
		return getIntent().getStringExtra("email");
	}
}

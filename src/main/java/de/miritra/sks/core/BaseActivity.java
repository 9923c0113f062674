/*
 * Base for activities that applies the theme via the injected NightModeHelper, inflates the
 * subclass layout, and forwards lifecycle events to App. The connection is acquired only on fresh
 * creation and released only when finishing; resume and non-configuration pauses drive App's
 * foreground and background calls.
 */
package de.miritra.sks.core;

import android.os.Bundle;

public abstract class BaseActivity extends app.base.activity.BaseActivity {

    /**
     * Assigned by BaseActivityMembersInjector; it must be set before onCreate runs, because
     * applyTheme is called on it there.
     */
    NightModeHelper lifecycleHelper;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleHelper.applyTheme(savedInstanceState);

        setContentView(getLayoutId());

        // A non-null bundle means the activity is being recreated, so acquiring is skipped to
        // avoid a second acquire.
        if (savedInstanceState == null) {
            final var application = (App) getApplication();
            application.acquireConnection();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // only do something if we pause because we stop to appear in the foreground
        if (!isChangingConfigurations()) {
            final var application = (App) getApplication();
            application.onBackground();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        final var application = (App) getApplication();
        application.onForeground();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Release happens only when the activity is finishing, so stops caused by backgrounding or
        // recreation keep the connection held.
        if (isFinishing()) {
            final var application = (App) getApplication();
            application.releaseConnection();
        }
    }

    protected abstract int getLayoutId();
}

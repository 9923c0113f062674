/*
 * Base activity that shows a content fragment under an optional toolbar. onCreate first sets up
 * the toolbar if the layout has one. It then reuses the fragment already in R.id.container, or
 * asks the subclass through createFragment for a new one and adds it.
 */
package de.miritra.sks.core;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import de.miritra.sks.R;

public abstract class ToolbarActivity extends BaseActivity {

    /**
     * Bound as optional, so it is null when the layout has no view with this id.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private Fragment contentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_toolbar;
    }

    /**
     * Called only when the container is empty, which means on first creation and not after a
     * restore.
     */
    protected abstract Fragment createFragment();

    protected Fragment getContentFragment() {
        return contentFragment;
    }

    /**
     * Subclasses may override this to change the up button; it runs only when a toolbar exists.
     */
    protected void configureActionBar(ActionBar actionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_up);
    }

    /**
     * Hook that runs after the toolbar has become the action bar.
     */
    protected void onToolbarReady(Toolbar toolbar) {}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a toolbar the action bar setup and onToolbarReady are skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            configureActionBar(getSupportActionBar());
            onToolbarReady(toolbar);
        }

        // After re-creation the fragment manager has already restored the fragment, so this lookup
        // stops a second copy from being added.
        contentFragment = getSupportFragmentManager().findFragmentById(R.id.container);

        if (contentFragment == null) {
            contentFragment = createFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container, contentFragment);
            transaction.commit();
        }
    }
}

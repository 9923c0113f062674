/*
 * Base activity that gets its dependencies from Dagger's Android injection before the framework's
 * onCreate runs. It runs a navigation controller only while the activity is resumed, and binds
 * ButterKnife views whenever content is set. A subclass that implements ExitConfirmable gets
 * special back-press handling. With no unsaved changes the back press completes at once after
 * prepareExit. Otherwise confirmation is requested, and the back press completes only from
 * onConfirmed.
 */
package app.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import app.base.fragment.ExitConfirmable;
import app.navigation.NavigationController;

public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Package-private so BaseActivityBinder can assign it; androidInjector hands it out unchanged.
     */
    DispatchingAndroidInjector<Object> dispatchingInjector;
    NavigationController navigationController;

    /** {@inheritDoc} */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingInjector;
    }

    @Override
    public void onBackPressed() {
        if (this instanceof ExitConfirmable) {
            ExitConfirmable confirmable = (ExitConfirmable) this;
            if (!confirmable.hasUnsavedChanges()) {
                confirmable.prepareExit();
                super.onBackPressed();
            }
            else {
                confirmable.requestExitConfirmation(new ExitConfirmable.ExitCallback() {
                    @Override
                    public void onConfirmed() {
                        confirmable.prepareExit();
                        // BaseActivity.super is required because a bare super here would refer to
                        // the anonymous callback's superclass rather than the activity's.
                        BaseActivity.super.onBackPressed();
                    }

                    // Dismissal leaves the activity where it is, so the back press is simply
                    // dropped.
                    @Override
                    public void onDismissed() {}
                });
            }
        }
        else super.onBackPressed();
    }

    /** {@inheritDoc} **/
    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so fields are set before the framework restores
        // fragments, which may ask this activity for their injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops navigation controller.
     */
    @Override protected void onPause() {
        // Stop the navigation controller.
        navigationController.stop();
        super.onPause();
    }

    /**
     * Starts navigation controller to observe and execute incoming navigation requests.
     */
    @Override
    protected void onResume() {
        // Navigation actions run only between onResume and onPause, so they always act on a
        // foreground activity.
        super.onResume();
        // Start the navigation controller.
        navigationController.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (this instanceof ExitConfirmable) {
            ((ExitConfirmable) this).prepareExit();
        }
        return super.onSupportNavigateUp();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Binding after the content is set lets ButterKnife find views in the new hierarchy; each
        // overload repeats this.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }
}

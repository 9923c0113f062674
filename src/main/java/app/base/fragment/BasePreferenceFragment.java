/*
 * Preference fragment base that runs Dagger injection in onAttach, before super.onAttach, and
 * serves the injected DispatchingAndroidInjector to child fragments. It binds ButterKnife views in
 * onViewCreated and releases them in onDestroyView.
 */
package app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

public abstract class BasePreferenceFragment extends androidx.preference.PreferenceFragmentCompat implements HasAndroidInjector {
    private Unbinder unbinder;
    /**
     * Package-private so PreferenceFragmentBinder can assign it.
     */
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // There is no null check here, so onViewCreated must have bound the views first.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }
}

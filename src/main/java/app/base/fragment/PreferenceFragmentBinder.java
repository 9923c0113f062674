/*
 * Static helpers that assign BasePreferenceFragment's package-private androidInjector field from
 * within its package; the inject variant just delegates to the setter.
 */
package app.base.fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Internal binder for base preference fragment implementation.
 */
final public class PreferenceFragmentBinder {
    public static void setAndroidInjector(BasePreferenceFragment fragment, DispatchingAndroidInjector<Object> androidInjector) {
        fragment.androidInjector = androidInjector;
    }

    public static void injectDispatchingInjector(BasePreferenceFragment fragment, DispatchingAndroidInjector<Object> androidInjector) {
        setAndroidInjector(fragment, androidInjector);
    }
}

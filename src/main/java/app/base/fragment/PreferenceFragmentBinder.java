package app.base.fragment;

import f.b.g_2;

/**
 * Internal binder for base preference fragment implementation.
 */
final public class PreferenceFragmentBinder {
    /**
     * Writes the field returned by the fragment's K().
     */
    public static void setAndroidInjector(BasePreferenceFragment fragment, g_2<Object> androidInjector) {
        fragment.androidInjector = androidInjector;
    }
}

package de.miritra.sks.core;

/**
 * The name part of the component uses for {@link BaseActivityMembersInjector}.
 */
public final class CoreActivityBinder {
    public static void injectNightModeHelper(BaseActivity instance, NightModeHelper nightModeHelper) {
        BaseActivityMembersInjector.injectLifecycle(instance, nightModeHelper);
    }
}

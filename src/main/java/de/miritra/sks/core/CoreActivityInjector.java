package de.miritra.sks.core;

/**
 * The name part of the component uses for {@link BaseActivityMembersInjector}.
 */
public final class CoreActivityInjector {
    public static void setActivityPreferences(BaseActivity instance, NightModeHelper preferences) {
        BaseActivityMembersInjector.injectLifecycle(instance, preferences);
    }
}

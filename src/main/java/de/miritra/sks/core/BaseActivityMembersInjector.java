/*
 * Assigns the NightModeHelper to BaseActivity's package-private field, which onCreate reads.
 */
package de.miritra.sks.core;

public final class BaseActivityMembersInjector {
    public static void injectLifecycle(BaseActivity instance, NightModeHelper lifecycle) {
        instance.lifecycleHelper = lifecycle;
    }
}

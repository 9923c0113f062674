/*
 * Single shared factory whose get() builds a new AppNavigator on every call, so it holds no
 * navigator state itself.
 */
package de.miritra.sks.core;

import dagger.internal.Factory;

public final class NavigatorFactory implements Factory<AppNavigator> {
    private static final NavigatorFactory INSTANCE = new NavigatorFactory();

    public static NavigatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public AppNavigator get() {
        return new AppNavigator();
    }
}

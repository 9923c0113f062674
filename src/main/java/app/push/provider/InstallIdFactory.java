/*
 * Dagger factory for the preferences key of the install id, taken from PushModule and
 * null-checked; it holds no state, so create() always returns one shared instance.
 */
package app.push.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallIdFactory implements Factory<String> {
	private static final InstallIdFactory INSTANCE = new InstallIdFactory();

	@Override
	public String get() {
		return provideInstallId();
	}

	public static InstallIdFactory create() {
		return INSTANCE;
	}

	public static String provideInstallId() {
		String installIdKey = PushModule.installIdKey();
		Preconditions.checkNotNull(installIdKey, "Cannot return null from a non-@Nullable @Provides method");
		return installIdKey;
	}
}

package app.push.provider;

import f.c.e_2;
import f.c.i_2;

public final class InstallIdFactory implements e_2<String> {
	/**
	 * Holds no state, so one shared instance serves every caller.
	 */
	private static final InstallIdFactory INSTANCE = new InstallIdFactory();

	@Override
	public String get() {
		return provideInstallId();
	}

	public static InstallIdFactory create() {
		return INSTANCE;
	}

	/**
	 * Provides the preferences key, not the install id itself, which PushPreferences.getInstallId
	 * creates.
	 */
	public static String provideInstallId() {
		String installIdKey = PushModule.installIdKey();
		i_2.c(installIdKey, "Cannot return null from a non-@Nullable @Provides method");
		return installIdKey;
	}
}

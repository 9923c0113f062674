/*
 * Persists push state in SharedPreferences: the token under "push_token", the registered and
 * activated flags, and an install id under a key given at construction. Missing flags read as
 * registered false and activated true. Writes use apply(), which updates memory at once and writes
 * to disk in the background.
 */
package app.push.prefs;

import android.content.SharedPreferences;

import java.util.UUID;

public class SharedPreferencesPushStore implements PushPreferences
{
	private final SharedPreferences prefs;
	private final String installIdKey;

	public SharedPreferencesPushStore(SharedPreferences prefs, String installIdKey) {
		this.prefs = prefs;
		this.installIdKey = installIdKey;
	}

	private boolean readBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}

	private String readString(String key) {
		return prefs.getString(key, null);
	}

	private void writeBoolean(String key, Boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		if (value != null) {
			editor.putBoolean(key, value);
		} else {
			editor.remove(key);
		}
		editor.apply();
	}

	private void writeString(String key, String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.apply();
	}

	@Override
	public String getPushToken() {
		// Null when no token has been stored, which makes the registrar ask Firebase.
		return readString("push_token");
	}

	@Override
	public void setPushActivated(boolean status) {
		writeBoolean("push_activated", status);
	}

	@Override
	public void setPushToken(String token) {
		writeString("push_token", token);
	}

	@Override
	public void setPushRegistered(boolean status) {
		writeBoolean("push_registered", status);
	}

	@Override
	public boolean isPushRegistered() {
		return readBoolean("push_registered", false);
	}

	@Override
	public String getInstallId() {
		String installId = readString(installIdKey);
		// The first read of a missing id creates a random UUID and saves it, so later calls return
		// that same value.
		if (installId == null) {
			installId = UUID.randomUUID().toString();
			writeString(installIdKey, installId);
		}
		return installId;
	}

	@Override
	public boolean isPushActivated() {
		// Defaults to true, so before any write a registered install skips the activation call.
		return readBoolean("push_activated", true);
	}


}

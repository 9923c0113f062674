/*
 * Holds the push token, the install id, and the registered and activated flags that drive
 * registration.
 */
package app.push.prefs;

public interface PushPreferences {

	String getPushToken();

	void setPushActivated(boolean status);

	void setPushToken(String token);

	void setPushRegistered(boolean status);

	boolean isPushRegistered();

	String getInstallId();

	boolean isPushActivated();
}

/*
 * Callbacks the settings presenter invokes on its screen: state setters plus resync and logout
 * result notices.
 */
package de.miritra.sks.settings;

public interface SettingsView {

  void onResyncSuccess();

  void setLoggedIn(boolean isLoggedIn);
  void setVersion(String version);

  void onResyncError();

  void onLogoutError();

  void setResyncEnabled(boolean enabled);
}

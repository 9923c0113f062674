/*
 * Callbacks through which DealerRegisterPresenter drives the dealer registration screen.
 */
package de.miritra.sks.register;

public interface DealerRegisterView {
	void showLoading(boolean loading);
	void showConnectionError();
	void showScanQrError();
	void showGreeting(String firstName);
	void showPasswordError();
}

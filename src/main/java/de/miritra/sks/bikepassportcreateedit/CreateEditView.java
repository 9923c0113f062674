/*
 * Rendering callbacks that the create/edit presenter calls through its loaders and runOnView: form
 * fields, attachment names, dealers, pickers, progress and errors.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.content.Intent;

import de.miritra.sks.dealer.Dealer;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface CreateEditView {

	void showPassportFields(Map<BikePassportField, String> map);

	/**
	 * Receives the size reported by the rejected file and the fixed limit the presenter passes,
	 * 307200.
	 */
	void showFileTooLarge(long fileSize, long maxSize);

	void showMissingFields(List<String> missing);

	void requestStoragePermission();

	void showCameraRationale();

	/**
	 * photoFile is the camera's output file, or null when no camera intent was added.
	 */
	void showPicturePicker(List<Intent> intentList, File photoFile);

	void showInvoicePicker(List<Intent> intentList, File photoFile);

	void showReadError();

	void showUnsupportedFile();

	void showNoFiles();

	void showLoading();

	void showLoadingStarted();

	void hideLoading();

	void showSuccess();

	void showSubmitting();

	/**
	 * preselect is the id from the presenter's dealerIdSource, and this is called only when one
	 * exists.
	 */
	void showDealers(Map<UUID, String> dealers, UUID preselect);

	void showDealer(Dealer dealer);

	void showInvalidFields();

	void setRefreshing(boolean b);

	void showPictureName(String displayedPicture);

	void showInvoices(List<String> invoices);
}

/*
 * Shared screen for creating and editing a bike passport, shown as pages in a ViewPager backed by
 * BikePassportPageSelectorAdapter. The presenter pushes field values, invoices, picture and dealer
 * into the adapter. The fragment keeps the field holders and the current dealer id, so finishing
 * collects every holder's value and hands it, with the dealer, to the presenter for validation.
 * Picker and dealer results return through onActivityResult, are routed by request code to the
 * presenter, and set the unsaved-changes flag. Page position, picker state, field values and
 * dealer id are kept across recreation in the saved-instance bundle.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;

import de.miritra.sks.R;
import de.miritra.sks.core.AbstractPresenterBase;
import de.miritra.sks.dealer.Dealer;

import app.util.SerializableHolder;
import app.base.fragment.ExitConfirmable;
import app.util2.PermissionRequester;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public abstract class BikePassportPageSelectorFragment<P extends BikePassportCreateEditPresenter>
		extends AbstractPresenterBase<P>
		implements CreateEditView, BikePassportPageSelectorAdapter.PageListener {

	@BindView(R.id.view_pager) ViewPager viewPager;
	@BindView(R.id.page_indicator) PageIndicatorView pageIndicatorView;
	@BindView(R.id.progress) View progress;
	/**
	 * Created on first use by showSuccess and reused afterwards; showLoading dismisses it if it is
	 * showing.
	 */
	ProgressDialog progressDialog;
	/**
	 * Tracks the page while scrolling and is restored from the bundle; onContinue moves to the
	 * page after it.
	 */
	private int currentPage = 0;
	private PermissionRequester storagePermission;
	private PermissionRequester cameraPermission;
	/**
	 * Position recorded by openInvoice, -1 when none; reset to -1 once an invoice result is
	 * accepted.
	 */
	private int invoiceIndex = -1;

	private BikePassportPageSelectorAdapter adapter;
	/**
	 * Holders whose values submitProperties and onSaveInstanceState read. showPassportFields
	 * rebuilds the list, and onInvoicesChanged replaces it whole.
	 */
	private List<BikePassportPageSelectorAdapter.FieldHolder> fieldItems;
	/**
	 * Id of the last dealer shown; sent with the values on submit and saved so the dealer can be
	 * reselected after recreation.
	 */
	private UUID dealerId;
	/**
	 * This is the only thing hasUnsavedChanges looks at. It becomes true once a picker or dealer
	 * result is accepted, or when markChanged is called.
	 */
	private boolean userInput = false;
	/**
	 * Target file of a camera capture, kept across recreation so that a result with no data URI
	 * can still be used.
	 */
	private File cameraFile = null;

	P presenter() {
		return getPresenter();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		// Only a recreated fragment restores these; a new one keeps the field defaults, such as
		// invoiceIndex -1.
		if (savedInstanceState != null) {
			currentPage = savedInstanceState.getInt("currentPagePosition");
			invoiceIndex = savedInstanceState.getInt("invoiceIdx");
			userInput = savedInstanceState.getBoolean("userInput");
			cameraFile = (File) savedInstanceState.getSerializable("cameraFile");
		}
	}

	@Override
	public void addInvoice() {
		presenter().pickInvoice();
	}

	@Override
	public void showInvoices(List<String> invoices) {
		adapter.setInvoicePaths(invoices);
	}

	@Override
	public void deleteInvoice(int index) {
		presenter().removeInvoice(index);
	}

	@Override
	public void markChanged(boolean userInput) {
		this.userInput = userInput;
	}

	@Override
	public void requestExitConfirmation(ExitConfirmable.ExitCallback callback) {
		// With nothing changed, no dialog is shown and exit is confirmed at once.
		if (!hasUnsavedChanges()) {
			callback.onConfirmed();
			return;
		}
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation, null);
		((TextView) view.findViewById(R.id.textViewQuestion)).setText(R.string.user_input_discard);
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
		builder.setView(view);
		// Discard first has the presenter drop its pending attachments, then confirms the exit.
		builder.setPositiveButton(R.string.discard, (dialog, which) -> onDiscardConfirmed(callback, dialog, which));
		// Cancel leaves the screen open and tells the caller the exit was dismissed.
		builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onDismissed());
		builder.create().show();
	}

	private void onDiscardConfirmed(ExitConfirmable.ExitCallback callback, DialogInterface dialog, int which) {
		prepareExit();
		callback.onConfirmed();
	}

	@Override
	public boolean hasUnsavedChanges() { return userInput; }

	@Override
	public void prepareExit() { presenter().discardAttachments(); }

	@Override
	public void showDealers(Map<UUID, String> dealerList, UUID currentMyDealerId) {
		presenter().selectDealer(currentMyDealerId);
	}

	@Override
	public void onDealerNameClicked() {
		presenter().startCameraRequest(5);
	}

	@Override
	public void showInvalidFields() {
		if (getView() != null) {
			Snackbar.make(getView(), R.string.error_validation, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFinish() {
		submitProperties();
	}

	@Override
	public void onContinue() {
		viewPager.setCurrentItem(currentPage + 1);
	}

	@Override
	public void onPostalCodeClicked() {
		presenter().startGalleryRequest(6);
	}

	/**
	 * Takes each holder's current value, keyed by its field, and passes the map with the current
	 * dealer id to the presenter, which decides validity. A null dealerId is passed as is.
	 */
	private void submitProperties() {
		Map<BikePassportField, String> editedValues = new HashMap<>();
		for (BikePassportPageSelectorAdapter.FieldHolder item : fieldItems) {
			String value = item.getValue();
			editedValues.put(item.field, value);
		}
		presenter().validateAndSetProperties(editedValues, dealerId);
	}

	@Override
	public void hideLoading() {
		if (getView() != null) {
			Snackbar.make(getView(), R.string.connection_error, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void setRefreshing(boolean active) {
		// While active, the adapter shows mandatory fields only; INVISIBLE hides the progress view
		// but keeps its space in the layout.
		adapter.setMandatoryOnly(active);
		progress.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void addImage() {
		presenter().pickPicture();
	}

	@Override
	public void deleteImage() {
		presenter().removePicture();
	}

	@Override
	public void showSubmitting() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_user_confirmation_scrollable, null);
		((TextView) view.findViewById(R.id.textViewQuestion)).setText(R.string.privacy_policy_my_dealer);
		AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
			.setView(view)
			.setPositiveButton(R.string.accept, null)
			.setNegativeButton(R.string.cancel, null)
			.create();
		// The buttons are rebound only once the dialog shows, because getButton returns null
		// before that. Own listeners replace the default ones, so the dialog closes only when this
		// code dismisses it.
		alertDialog.setOnShowListener(dialog -> bindPolicyDialogButtons(alertDialog, dialog));
		alertDialog.show();
	}

	private void bindPolicyDialogButtons(AlertDialog alertDialog, DialogInterface dialog) {
		AlertDialog privacyPolicyDialog = (AlertDialog) dialog;
		privacyPolicyDialog.getButton(AlertDialog.BUTTON_POSITIVE)
			.setOnClickListener(v -> onPrivacyAccepted(alertDialog, v));
		privacyPolicyDialog.getButton(AlertDialog.BUTTON_NEGATIVE)
			.setOnClickListener(v -> alertDialog.dismiss());
	}

	private void onPrivacyAccepted(AlertDialog alertDialog, View v) {
		alertDialog.dismiss();
		// Only acceptance reaches the presenter; the negative button just dismisses the dialog.
		presenter().onSaveComplete();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Both requesters get every result; they were created with request codes 3 (storage) and 4
		// (camera).
		storagePermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
		cameraPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void showCameraRationale() {
		cameraPermission.request(R.string.camera_rationale);
	}

	@Override
	public void openInvoice(int position) {
		// Stored position is saved across recreation and cleared when an invoice result is
		// accepted.
		invoiceIndex = position;
		presenter().pickInvoice();
	}

	@Override
	public void requestStoragePermission() {
		storagePermission.request(R.string.read_storage_rationale);
	}

	@Override
	public void showNoFiles() {
		if (getView() != null) {
			Snackbar.make(getView(), R.string.error_no_file_source, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showSuccess() {
		// The single dialog is reused; it is made non-cancelable and is shown again only when it
		// is not already visible.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(getActivity());
		}
		progressDialog.setMessage(getText(R.string.please_wait));
		progressDialog.setCancelable(false);
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	@Override
	public void showLoading() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void showUnsupportedFile() {
		if (getView() != null) {
			Snackbar.make(getView(), R.string.error_file_type_not_supported, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showReadError() {
		if (getView() != null) {
			Snackbar.make(getView(), R.string.error_storage, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showLoadingStarted() {
		if (getView() != null) {
			Snackbar.make(getView(), R.string.error_camera, Snackbar.LENGTH_SHORT).show();
		}
	}

	@Override
	public void showPicturePicker(List<Intent> options, File cameraFile) {
		startFileChooser(options, cameraFile, 1);
	}

	@Override
	public void showFileTooLarge(long weight, long maxSize) {
		String fileSize = Formatter.formatShortFileSize(getActivity(), weight);
		String maxFileSize = Formatter.formatShortFileSize(getActivity(), maxSize);
		if (getView() != null) {
			Snackbar.make(getView(), getString(R.string.error_file_too_big, fileSize, maxFileSize), Snackbar.LENGTH_SHORT).show();
		}
	}

	/**
	 * The last option becomes the chooser's main intent and the others become initial intents, so
	 * options must not be empty and loses its last element. Example: [A, B, C] gives C as main
	 * with A and B listed first. A null cameraFile keeps the file stored earlier.
	 */
	private void startFileChooser(List<Intent> options, File cameraFile, int requestCode) {
		if (cameraFile != null) {
			this.cameraFile = cameraFile;
		}
		Intent intent = options.get(options.size() - 1);
		options.remove(intent);
		Intent chooser = Intent.createChooser(intent, getString(R.string.select_file_source));
		chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, options.toArray(new Parcelable[0]));
		startActivityForResult(chooser, requestCode);
	}

	@Override
	public void openImage(String picturePath) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_picture, null);
		dialogBuilder.setView(dialogView);

		AlertDialog alertDialog = dialogBuilder.create();
		ImageView pictureView = dialogView.findViewById(R.id.picture);
		// Picasso loads the image asynchronously, so the dialog may show before the picture
		// appears.
		Picasso.get().load(picturePath).into(pictureView);
		LinearLayout dialog = dialogView.findViewById(R.id.dialog_view);
		// A tap anywhere on the dialog layout closes it.
		dialog.setOnClickListener(v -> alertDialog.dismiss());
		alertDialog.show();
	}

	@Override
	public void showInvoicePicker(List<Intent> options, File cameraFile) {
		startFileChooser(options, cameraFile, 2);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created here with codes 3 and 4; a granted storage permission resumes the imports
		// waiting on it, and a denied one reports a file error.
		storagePermission = new PermissionRequester(this, Manifest.permission.READ_EXTERNAL_STORAGE, 3, new PermissionRequester.Callback() {

			@Override
			public void onGranted() {
				presenter().resumePendingImports();
			}

			@Override
			public void onDenied() {
				presenter().showFileError();
			}
		});
		cameraPermission = new PermissionRequester(this, Manifest.permission.CAMERA, 4, new PermissionRequester.Callback() {

			@Override
			public void onGranted() {
				presenter().onResume();
			}

			@Override
			public void onDenied() {
				presenter().onStart();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Cancelled or failed results change nothing, including the unsaved-changes flag.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {

			case 1:
				// A data URI means a file was picked; without one, the file the camera was told to
				// write is used if there is one.
				if (data != null && data.getData() != null) {
					presenter().importPictureUri(data.getData());
					userInput = true;
				} else if (cameraFile != null) {
					presenter().setPictureFile(cameraFile);
					userInput = true;
				}
				break;

			case 2:
				if (data != null && data.getData() != null) {
					presenter().importInvoiceUri(data.getData());
					userInput = true;
					invoiceIndex = -1;
					// Returning here has the same effect as break, since nothing follows the
					// switch.
					return;
				}
				if (cameraFile != null) {
					presenter().addInvoiceFile(cameraFile);
					userInput = true;
					invoiceIndex = -1;
				}
				break;

			case 5:
				// Codes 5 and 6 are handled alike: the dealer's string id is parsed to a UUID, and
				// UUID.fromString throws IllegalArgumentException on a malformed id. A result
				// without a dealer leaves all state unchanged.
				DealerSummary dealer = data.getParcelableExtra("dealer");
				if (dealer == null) {
					return;
				}
				presenter().selectDealer(UUID.fromString(dealer.getId()));
				userInput = true;
				break;

			case 6:
				dealer = data.getParcelableExtra("dealer");
				if (dealer == null) {
					return;
				}
				presenter().selectDealer(UUID.fromString(dealer.getId()));
				userInput = true;
				break;

			default:
				break;
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter = new BikePassportPageSelectorAdapter(getContext(), this);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Records the page that scrolling starts from; positions above 3 leave currentPage
				// unchanged.
				switch (position) {

					case 0:
						currentPage = 0;
						break;

					case 1:
						currentPage = 1;
						break;

					case 2:
						currentPage = 2;
						break;

					case 3:
						currentPage = 3;
						break;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) { }

			@Override
			public void onPageSelected(int position) {
				pageIndicatorView.setSelection(position);
			}
		});
		pageIndicatorView.setAnimationType(com.rd.animation.type.AnimationType.THIN_WORM);

		// A new fragment waits for the presenter to push fields; a recreated one rebuilds them
		// from the bundle. onSaveInstanceState always stores "properties", so requireNonNull fails
		// only if that key is missing.
		if (savedInstanceState == null) {
			return;
		}
		Serializable properties = savedInstanceState.getSerializable("properties");
		Objects.requireNonNull(properties);
		showPassportFields((LinkedHashMap) ((SerializableHolder) properties).getValue());
		dealerId = (UUID) savedInstanceState.getSerializable("myDealerId");
		if (dealerId != null) {
			// Reselecting through the presenter has it show the dealer again, which sets dealerId
			// once more.
			presenter().selectDealer(dealerId);
		}
	}

	@Override
	public void showPassportFields(Map<BikePassportField, String> properties) {
		// Asks the adapter for one holder per entry and marks the last entry. A null holder is
		// skipped, so fieldItems can be shorter than properties, and those fields are neither
		// submitted nor saved.
		fieldItems = new ArrayList<>();
		Iterator<Map.Entry<BikePassportField, String>> iterator = properties.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<BikePassportField, String> entry = iterator.next();
			BikePassportPageSelectorAdapter.FieldHolder holder = adapter.createFieldView(entry.getKey(), !iterator.hasNext());
			if (holder != null) {
				holder.setValue(entry.getValue());
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				if (iterator.hasNext()) {
					layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.large));
				}
				fieldItems.add(holder);
			}
		}

		// The adapter receives the full map, including entries that got no holder.
		adapter.setFieldValues(properties);
	}

	@Override
	public void showMissingFields(List<String> missingFields) {
		for (BikePassportPageSelectorAdapter.FieldHolder fieldHolder : fieldItems) {
			// Matches by field name, so a missing name with no holder is not shown here.
			if (missingFields.contains(fieldHolder.field.getName())) {
				fieldHolder.setError2(getString(R.string.error_field_mandatory));
			}
		}
	}

	@Override
	public void onInvoicesChanged(List<BikePassportPageSelectorAdapter.FieldHolder> invoiceListItems) {
		this.fieldItems = invoiceListItems;
	}

	@Override
	public void showDealer(Dealer dealer) {
		dealerId = dealer.getId();
		adapter.setDealer(dealer);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// A LinkedHashMap inside SerializableHolder keeps the field order, which
		// showPassportFields depends on when it is restored in onViewCreated.
		LinkedHashMap<BikePassportField, String> fieldValues = new LinkedHashMap<>();
		if (fieldItems != null) {
			for (BikePassportPageSelectorAdapter.FieldHolder item : fieldItems) {
				fieldValues.put(item.field, item.getValue());
			}
		}
		outState.putSerializable("properties", new SerializableHolder<>(fieldValues));
		outState.putInt("invoiceIdx", invoiceIndex);
		outState.putSerializable("myDealerId", dealerId);
		// viewPager can be null once the views are unbound, and the page then falls back to 0.
		outState.putInt("currentPagePosition", viewPager != null ? viewPager.getCurrentItem() : 0);
		outState.putBoolean("userInput",userInput);
		outState.putSerializable("cameraFile",cameraFile);
	}

	@Override
	public void showPictureName(String imagePath) {
		adapter.setImagePath(imagePath);
	}

}

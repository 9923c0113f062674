/*
 * Drives a bike passport form: it holds one picture attachment, a list of invoice attachments, the
 * chosen dealer id and the validated properties, and feeds the view through numbered loaders bound
 * in onCreate (1 fields, 2 picture name, 3 invoice names, 4 save, 5 dealer names, 6 dealer
 * details, 7 add dealer). Subclasses supply submission, the field-to-value mapping and an optional
 * preselected dealer. Picker requests may be deferred behind a camera rationale and replayed from
 * onStart or onResume, and URI imports that lack storage permission are parked until
 * resumePendingImports retries them. All of this state is written to the Bundle in
 * onSaveInstanceState and read back in onCreate, which must run before any other method because it
 * creates the subjects and the invoice list.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.util.Pair;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import app.image.CameraIntentHelper;
import app.file.FilePermissionException;
import ui.binding.ViewResultBinder;
import app.constants.Constants;
import app.util.ImageSelector;
import app.util.OptionalValue;
import app.permission.PermissionRequester;

import de.miritra.sks.bikepassport.BikePassportProperty;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.core.FileAttachment;
import de.miritra.sks.dealer.Dealer;
import de.miritra.sks.dealer.DealerRepository;
import de.miritra.sks.dealer.MyDealer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class BikePassportCreateEditPresenter<V extends CreateEditView> extends ViewResultBinder<V> {

	/**
	 * Wraps the shown name so that "no picture" (a null name) can still be emitted, since RxJava 2
	 * subjects reject null items.
	 */
	static class DisplayedPicture {
		final String displayedName;

		DisplayedPicture(String displayedName) {
			this.displayedName = displayedName;
		}

	}

	private final BikePassportFieldSource dataSource;
	private final Lazy<CameraIntentHelper> cameraPermissionProvider;
	private final Lazy<AppNavigator> navigatorProvider;
	private final Lazy<ImageSelector> filePickerProvider;
	private final Lazy<PermissionRequester> photoCaptureProvider;
	private final DealerRepository dealerRepository;
	/**
	 * Null when no picture is attached; setPicture and removePicture replace it.
	 */
	private FileAttachment picture;
	/**
	 * Kept in the same order as the displayed invoice list, and matched to it by file URI in
	 * removeInvoice.
	 */
	private ArrayList<FileAttachment> invoices;
	/**
	 * A picture URI whose import failed for lack of storage permission; resumePendingImports
	 * retries it, and a successful import sets it back to null.
	 */
	private Uri importPicture = null;
	private Uri importInvoice = null;
	BehaviorSubject<DisplayedPicture> displayedPictureSubject;
	BehaviorSubject<ArrayList<String>> displayedInvoiceSubject;
	/**
	 * Three states: null means no pick is pending, true means a picture pick and false means an
	 * invoice pick is waiting behind the camera rationale.
	 */
	private Boolean cameraPermissionForPicture = null;
	/**
	 * Read by loader 4 as the submitted dealer, by loader 6 to look up the dealer, and by loader 7
	 * to add it to the user's dealers.
	 */
	private UUID myDealerId;
	/**
	 * Id to name map set by loader 5; it stays null until that loader delivers, and containsDealer
	 * treats null as "unknown".
	 */
	private Map<UUID, String> dealers;
	private BehaviorSubject<DealerSummary> dealerSubject;
	private ArrayList<BikePassportProperty> properties;

	protected abstract Completable submitPassport(FileAttachment picture,
											List<FileAttachment> invoices,
											UUID dealerId,
											List<BikePassportProperty> properties);

	protected abstract Maybe<UUID> dealerIdSource();

	BikePassportCreateEditPresenter(BikePassportFieldSource dataSource,
									Lazy<AppNavigator> navigatorProvider,
									Lazy<ImageSelector> filePickerProvider,
									Lazy<CameraIntentHelper> cameraPermissionProvider, Lazy<PermissionRequester> photoCaptureProvider,
									DealerRepository dealerRepository) {
		this.dataSource = dataSource;
		this.navigatorProvider = navigatorProvider;
		this.filePickerProvider = filePickerProvider;
		this.cameraPermissionProvider = cameraPermissionProvider;
		this.photoCaptureProvider = photoCaptureProvider;
		this.dealerRepository = dealerRepository;
	}

	protected abstract Single<Map<BikePassportField, String>> mapFieldsToValues(Single<List<BikePassportField>> fields);

	/**
	 * Shows loading, then replays a pick deferred by the rationale. Because the flag is now
	 * non-null, the replayed pick skips the rationale and opens the picker whether or not the
	 * camera was granted.
	 */
	public void onStart() {
		runOnView(CreateEditView::showLoadingStarted);

		if (cameraPermissionForPicture == null) {
			return;
		}

		if (cameraPermissionForPicture) {
			pickPicture();
		} else {
			pickInvoice();
		}
	}

	/**
	 * Asks for camera permission on every resume. If onStart already replayed the pick, the flag
	 * is null again and this returns early.
	 */
	public void onResume() {
		photoCaptureProvider.get().requestCamera();

		if (cameraPermissionForPicture == null) {
			return;
		}
		if (cameraPermissionForPicture) {
			pickPicture();
		} else {
			pickInvoice();
		}
	}

	/**
	 * Opens the navigator's dealer selection with true and the given request code.
	 */
	public void startCameraRequest(int requestCode) {
		navigatorProvider.get().openDealerSelection(true, requestCode);
	}

	public void startGalleryRequest(int requestCode) {
		navigatorProvider.get().openDealerSelection(false, requestCode);
	}

	/**
	 * Shows the chosen dealer (loader 6 reads myDealerId) and submits it with the passport.
	 */
	public void selectDealer(UUID dealerId) {
		myDealerId = dealerId;
		start(6);
	}

	public void pickInvoice() {
		// blockingFirst blocks the calling thread until the permission stream emits its first
		// value.
		boolean cameraGranted = photoCaptureProvider.get().observeCameraGranted().blockingFirst();

		// Camera not granted yet: remember the requested picker and show the rationale first.
		if (cameraPermissionForPicture == null && cameraGranted != true) {
			cameraPermissionForPicture = false;
			runOnView(CreateEditView::showCameraRationale);
			return;
		}
		// Clearing the flag here stops onStart and onResume from opening the picker again.
		cameraPermissionForPicture = null;

		List<Intent> intents = filePickerProvider.get().getPickIntentsForTypes(Constants.mimeTypesDocument);

		// Add camera intents if able
		File photoFile = cameraGranted ? addCameraIntents(intents) : null;

		// If there were no intents for getting data (like no file manager app + no camera), notify the user
		if (intents.size() == 0) {
			runOnView(CreateEditView::showNoFiles);
		} else {
			runOnView(x -> x.showInvoicePicker(intents, photoFile));
		}
	}

	public void pickPicture() {
		boolean cameraGranted = photoCaptureProvider.get().observeCameraGranted().blockingFirst();

		// Camera not granted yet: remember the requested picker and show the rationale first.
		if (cameraPermissionForPicture == null && cameraGranted != true) {
			cameraPermissionForPicture = true;
			runOnView(CreateEditView::showCameraRationale);
			return;
		}
		cameraPermissionForPicture = null;

		// Only images are offered here, while pickInvoice uses the document MIME types.
		List<Intent> intents = filePickerProvider.get().getPickIntents("image/*");

		// Add camera intents if able
		File photoFile = cameraGranted ? addCameraIntents(intents) : null;

		// If there were no intents for getting data (like no file manager app + no camera), notify the user
		if (intents.size() == 0) {
			runOnView(CreateEditView::showNoFiles);
		} else {
			runOnView(x -> x.showPicturePicker(intents, photoFile));
		}
	}

	/**
	 * Serves as the result handler of loader 4. saveBikePassport emits false first, which sets
	 * refreshing, then true once submission completes, which opens the cockpit.
	 */
	private void onCameraPermissionResult(CreateEditView view, Boolean granted) {
		if (granted) {
			navigatorProvider.get().openCockpit();
		} else {
			view.setRefreshing(true);
		}
	}

	/**
	 * Pairs the first emission of the user's dealers, turned into an id-to-name map, with the
	 * optional preselected id; an empty dealerIdSource becomes OptionalValue.empty(). If ids
	 * repeat, the later name wins in the HashMap.
	 */
	private Single<Pair<Map<UUID, String>, OptionalValue<UUID>>> loadDealers() {
		return Single.zip(
				dealerRepository.getMyDealers()
						.firstOrError()
						.map(myDealers -> {
							Map<UUID, String> dealers = new HashMap<>();
							for (MyDealer dealer : myDealers) {
								dealers.put(dealer.getId(), dealer.getName());
							}
							return dealers;
						}),
				dealerIdSource().map(OptionalValue::of).toSingle(OptionalValue.empty()),
				Pair::new
		).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The map is always stored for containsDealer, but showDealers runs only when a preselected id
	 * is present.
	 */
	private void applyDealers(CreateEditView view, Pair<Map<UUID, String>, OptionalValue<UUID>> s) {
		dealers = s.first;

		if (s.second.isPresent()) {
			view.showDealers(s.first, s.second.orElse(null));
		}
	}

	/**
	 * Returns the file the camera should write to, or null when no camera is available or the file
	 * can't be created, in which case a read error is shown and the list is left unchanged. Camera
	 * intents go in at index 0, so they come before the file pickers.
	 */
	private File addCameraIntents(final List<Intent> ret) {
		if (cameraPermissionProvider.get().isCameraAvailable()) {
			File ii = filePickerProvider.get().createCameraFile();
			if (ii != null) {
				// Insert the camera intents
				ret.addAll(0, filePickerProvider.get().getCameraIntents(ii));
			} else {
				runOnView(CreateEditView::showReadError);
				return null;
			}
			return ii;
		}
		return null;
	}

	private void setPicture(FileAttachment file) {
		picture = file;
		if (file != null) {
			displayedPictureSubject.onNext(new DisplayedPicture(file.getFileUri()));
		} else {
			displayedPictureSubject.onNext(new DisplayedPicture(null));
		}
	}

	/**
	 * Copies the current list before adding, so the list already emitted to the view is never
	 * mutated. The displayed entry is the attachment's file URI.
	 */
	private void addInvoice(FileAttachment file) {
		invoices.add(file);

		ArrayList<String> displayed = new ArrayList<>(displayedInvoiceSubject.getValue());
		displayed.add(file.getFileUri());
		displayedInvoiceSubject.onNext(displayed);
	}

	/**
	 * Null or empty values are skipped, and required ones are collected by name. Example: {frame
	 * number: "", colour: "red"} with frame number required gives missing ["frame number"], so
	 * showMissingFields then showInvalidFields run and the stored properties stay unchanged. With
	 * no missing values, the properties and dealer id are stored, and the save loader starts when
	 * there is no dealer or the dealer is known; otherwise only showSubmitting is called.
	 */
	public void validateAndSetProperties(Map<BikePassportField, String> values, UUID selectedDealerId) {
		List<String> missingDetails = new ArrayList<String>();
		ArrayList<BikePassportProperty> properties = new ArrayList<BikePassportProperty>();
		for (Map.Entry<BikePassportField, String> fieldAndValue : values.entrySet()) {
			final BikePassportField detail = fieldAndValue.getKey();
			final String value = fieldAndValue.getValue();
			if (value == null || value.isEmpty()) {
				if (detail.isRequired()) {
					missingDetails.add(detail.getName());
				}
				continue;
			}
			properties.add(BikePassportProperty.create(detail, value));
		}

		boolean valid = true;
		if (missingDetails.size() > 0) {
			valid = false;
			runOnView(x -> x.showMissingFields(missingDetails));
		}
		if (valid) {
			this.properties = properties;
			myDealerId = selectedDealerId;

			if (selectedDealerId == null || containsDealer(selectedDealerId)) {
				start(4);
				return;
			}
			runOnView(CreateEditView::showSubmitting);
		} else {
			runOnView(CreateEditView::showInvalidFields);
		}
	}

	/**
	 * Linear scan using UUID.compareTo; it returns false before loader 5 has filled the map.
	 */
	private boolean containsDealer(UUID dealerId) {
		if (dealers != null) {
			for (Map.Entry<UUID, String> dealerEntry : dealers.entrySet()) {
				if (dealerEntry.getKey().compareTo(dealerId) == 0) {
					return true;
				}
			}
		}
		return false;
	}

	public void showFileError() {
		runOnView(CreateEditView::showReadError);
	}

	/**
	 * Requests storage permission, then retries each parked URI. A success clears it, and another
	 * permission failure parks it again.
	 */
	public void resumePendingImports() {
		photoCaptureProvider.get().requestStorage();

		if (importPicture != null) {
			importPictureUri(importPicture);
		}

		if (importInvoice != null) {
			importInvoiceUri(importInvoice);
		}

	}

	/**
	 * Loader 7 adds the chosen dealer to the user's dealers; on completion restartDealerStep shows
	 * loading and starts the save loader again.
	 */
	private Completable prepareDealer() {
		return dealerRepository.addMyDealer(myDealerId).observeOn(AndroidSchedulers.mainThread());
	}

	private void restartDealerStep(CreateEditView view) {
		view.showLoading();
		start(4);
	}

	/**
	 * Shows success, then starts loader 7, whose completion starts loader 4 again.
	 */
	public void onSaveComplete() {
		runOnView(CreateEditView::showSuccess);
		start(7);
	}

	private Observable<DisplayedPicture> pictureStream() {
		return displayedPictureSubject.observeOn(AndroidSchedulers.mainThread());
	}

	private Observable<ArrayList<String>> invoiceStream() {
		return displayedInvoiceSubject.observeOn(AndroidSchedulers.mainThread());
	}

	private Flowable<Dealer> observeDealerSubject() {
		return dealerRepository.getDealer(myDealerId).observeOn(AndroidSchedulers.mainThread());
	}

	private Single<Map<BikePassportField, String>> loadFields() {
		return mapFieldsToValues(dataSource.observeFields().firstOrError()).observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * Emits false immediately and true when the subclass's submission completes; an error goes to
	 * loader 4's error handler, which clears refreshing and loading. The current invoice list is
	 * passed as is.
	 */
	private Observable<Boolean> saveBikePassport() {
		return submitPassport(this.picture, this.invoices, this.myDealerId, properties)
				.toSingleDefault(true)
				.toObservable()
				.startWith(false)
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * The position indexes the displayed list. An out-of-range value makes ArrayList.remove throw
	 * before any state changes. Only the first attachment with the same URI is removed and its
	 * file deleted, and the break is needed because removing from the list and then iterating on
	 * would throw ConcurrentModificationException.
	 */
	public void removeInvoice(int position) {
		ArrayList<String> displayed = new ArrayList<>(displayedInvoiceSubject.getValue());

		String fileUri = displayed.remove(position);
		displayedInvoiceSubject.onNext(displayed);

		for (FileAttachment invoice : invoices) {
			if (invoice.getFileUri().equals(fileUri)) {
				invoices.remove(invoice);
				filePickerProvider.get().deleteAttachment(invoice);
				break;
			}
		}

	}

	/**
	 * Deletes the stored file before dropping the reference, then shows an empty picture name.
	 */
	public void removePicture() {
		if (picture != null) {
			filePickerProvider.get().deleteAttachment(picture);
		}

		picture = null;
		displayedPictureSubject.onNext(new DisplayedPicture(null));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		BehaviorSubject<DealerSummary> dealerSubject;

		if (savedInstanceState != null) {
			invoices = (ArrayList<FileAttachment>) savedInstanceState.getSerializable("invoice");
			picture = (FileAttachment) savedInstanceState.getSerializable("picture");
			properties = (ArrayList<BikePassportProperty>) savedInstanceState.getSerializable("properties");

			String displayedPicture = savedInstanceState.getString("displayedPicture");

			displayedPictureSubject = BehaviorSubject.createDefault(new DisplayedPicture(displayedPicture));

			ArrayList<String> s = savedInstanceState.getStringArrayList("displayedInvoice");
			displayedInvoiceSubject = BehaviorSubject.createDefault(s);

			importPicture = savedInstanceState.getParcelable("importPicture");
			importInvoice = savedInstanceState.getParcelable("importInvoice");
			cameraPermissionForPicture = savedInstanceState.containsKey("cameraPermissionForPicture") ? savedInstanceState.getBoolean("cameraPermissionForPicture") : null;

			myDealerId = (UUID) savedInstanceState.getSerializable("myDealerId");
			dealers = (Map<UUID, String>) savedInstanceState.getSerializable("dealers");

			DealerSummary dealerSavedInstanceState = savedInstanceState.getParcelable("dealerSubject");
			if (dealerSavedInstanceState != null) {
				dealerSubject = BehaviorSubject.createDefault(dealerSavedInstanceState);
			} else {
				dealerSubject = BehaviorSubject.create();
			}
		} else {
			invoices = new ArrayList<>();

			displayedPictureSubject = BehaviorSubject.createDefault(new DisplayedPicture(null));
			displayedInvoiceSubject = BehaviorSubject.createDefault(new ArrayList<String>());

			dealerSubject = BehaviorSubject.create();
		}

		this.dealerSubject = dealerSubject;

		// Loaders

		bindSingle(1, this::loadFields, CreateEditView::showPassportFields);

		// Loader 2 pushes each picture name change, including null for "none".
		bindObservable(2, this::pictureStream, (v, d) -> v.showPictureName(d.displayedName));

		bindObservable(3, this::invoiceStream, CreateEditView::showInvoices);

		// Loader 4 submits the passport; on error it turns off refreshing and hides loading.
		bindObservableWithError(4, this::saveBikePassport, this::onCameraPermissionResult, (view, t) -> {
					view.setRefreshing(false);
					view.hideLoading();
				}
		);

		bindSingle(5, this::loadDealers, this::applyDealers);

		bindFlowable(6, this::observeDealerSubject, CreateEditView::showDealer);

		bindCompletable(7, this::prepareDealer, this::restartDealerStep, (n, e) -> {
			n.showLoading();
			n.hideLoading();
		});

		// Picture and invoice streams are started here only on a fresh creation.
		if (savedInstanceState == null) {
			start(2);
			start(3);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// The keys must match the ones read in onCreate. The camera flag is written only when
		// non-null, so a missing key restores as null.
		outState.putSerializable("picture", this.picture);
		outState.putSerializable("myDealerId", this.myDealerId);
		outState.putSerializable("invoice", this.invoices);
		outState.putSerializable("properties", this.properties);
		outState.putString("displayedPicture", displayedPictureSubject.hasValue() ? displayedPictureSubject.getValue().displayedName : null);
		outState.putStringArrayList("displayedInvoice", displayedInvoiceSubject.getValue());
		if (cameraPermissionForPicture != null) {
			outState.putBoolean("cameraPermissionForPicture", cameraPermissionForPicture);
		}
		// The cast relies on dealers being the HashMap built in loadDealers, or null.
		outState.putSerializable("dealers", (Serializable) dealers);
		if (dealerSubject.hasValue()) {
			outState.putParcelable("dealerSubject", dealerSubject.getValue());
		}
	}

	/**
	 * Prepares a camera-captured file as the picture. On a size error the view gets the reported
	 * size and the fixed limit 307200.
	 */
	public void setPictureFile(File file) {
		try {
			this.setPicture(filePickerProvider.get().prepareImage(file));
		} catch (ImageSelector.StorageException e) {
			runOnView(CreateEditView::showReadError);
		} catch (ImageSelector.FileTooLargeException ex) {
			runOnView(c -> c.showFileTooLarge(ex.getSize(), 307200L));
		}
	}

	public void addInvoiceFile(File file) {
		try {
			this.addInvoice(filePickerProvider.get().prepareImage(file));
		} catch (ImageSelector.StorageException e) {
			runOnView(CreateEditView::showReadError);
		} catch (ImageSelector.FileTooLargeException ex) {
			runOnView(c -> c.showFileTooLarge(ex.getSize(), 307200L));
		}
	}

	/**
	 * Starts the field and dealer-name loaders; callers run it after onCreate has bound them.
	 */
	void initLoad() {
		start(1); // Init field titles
		start(5); // Init dealer names
	}

	/**
	 * Imports a picked picture URI restricted to image MIME types. On a permission failure from
	 * API 23 (M) on, the URI is parked and runtime storage permission is requested; older versions
	 * have no runtime permission, so a read error is shown instead.
	 */
	public void importPictureUri(Uri uri) {
		try {
			this.setPicture(filePickerProvider.get().prepareFromUri(uri, Constants.mimeTypesImage));
			importPicture = null;
		} catch (ImageSelector.MimeTypeNotAllowedException e) {
			runOnView(CreateEditView::showUnsupportedFile);
		} catch (FilePermissionException fpe) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				importPicture = uri;
				runOnView(CreateEditView::requestStoragePermission);
			} else {
				runOnView(CreateEditView::showReadError);
			}
		} catch (ImageSelector.StorageException | ImageSelector.UnsupportedTypeException ex) {
			runOnView(CreateEditView::showReadError);
		} catch (ImageSelector.FileTooLargeException ex) {
			runOnView(c -> c.showFileTooLarge(ex.getSize(), 307200L));
		}
	}

	/**
	 * Same flow as importPictureUri for document types, except that the result is appended as an
	 * invoice and a denied URI is parked in importInvoice.
	 */
	public void importInvoiceUri(Uri uri) {
		try {
			this.addInvoice(filePickerProvider.get().prepareFromUri(uri, Constants.mimeTypesDocument));
			importInvoice = null;
		} catch (ImageSelector.MimeTypeNotAllowedException e) {
			runOnView(CreateEditView::showUnsupportedFile);
		} catch (FilePermissionException fpe) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				importInvoice = uri;
				runOnView(CreateEditView::requestStoragePermission);
			} else {
				runOnView(CreateEditView::showReadError);
			}
		} catch (ImageSelector.StorageException | ImageSelector.UnsupportedTypeException ex) {
			runOnView(CreateEditView::showReadError);
		} catch (ImageSelector.FileTooLargeException e) {
			runOnView(c -> c.showFileTooLarge(e.getSize(), 307200L));
		}
	}

	/**
	 * Deletes the files of the picture and of every invoice; the fields themselves keep their
	 * references.
	 */
	public void discardAttachments() {
		if (picture != null) {
			filePickerProvider.get().deleteAttachment(picture);
		}

		for (FileAttachment invoice : invoices) {
			filePickerProvider.get().deleteAttachment(invoice);
		}
	}
}

/*
 * Loads an existing passport for editing and submits the changes, on top of the shared create/edit
 * presenter. initPassport must run with the id before anything loads. mapFieldsToValues then pairs
 * the stored passport with the field definitions, seeds the displayed picture and invoice streams,
 * and keeps a snapshot of the original invoice names. removeInvoice maps each removal back to an
 * index into that snapshot, and submitPassport sends those indices and the edited properties to
 * the repository. The id, snapshot and deleted indices survive recreation through the
 * saved-instance bundle.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;

import de.miritra.sks.bikepassport.BikePassport;
import de.miritra.sks.bikepassport.BikePassportProperty;
import de.miritra.sks.bikepassport.BikePassportRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.core.FileAttachment;
import de.miritra.sks.dealer.DealerRepository;

import app.permission.PermissionRequester;
import app.util.ImageSelector;
import app.image.CameraIntentHelper;

import dagger.Lazy;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BikePassportEditPresenter extends BikePassportCreateEditPresenter<CreateEditView> {

	private final BikePassportRepository passportRepository;
	private UUID passportId;
	/**
	 * Invoice names as loaded from the passport; every entry of deletedInvoiceIndices is a
	 * position in this list.
	 */
	private ArrayList<String> originalInvoices;
	private ArrayList<Integer> deletedInvoiceIndices;

	public BikePassportEditPresenter(BikePassportRepository passportRepository, BikePassportFieldSource fieldRepository,
									 Lazy<AppNavigator> navigator, Lazy<ImageSelector> filePicker,
									 Lazy<CameraIntentHelper> cameraIntentHelper, Lazy<PermissionRequester> permissionChecker,
									 DealerRepository dealerRepository) {
		super(fieldRepository, navigator, filePicker, cameraIntentHelper, permissionChecker, dealerRepository);
		this.passportRepository = passportRepository;
	}

	/**
	 * Pairs each field, in the given field order, with the raw value of the passport property of
	 * the same name. A field with no matching property maps to null. If two properties share a
	 * name, the later one wins.
	 */
	private Map<BikePassportField, String> buildFieldValues(BikePassport passport, List<BikePassportField> fields) {
		Map<String, String> activeProperties = new LinkedHashMap<>();
		for (BikePassportProperty property : passport.getProperties()) {
			activeProperties.put(property.getName(), property.getRawValue());
		}

		Map<BikePassportField, String> fieldValues = new LinkedHashMap<>();
		for (BikePassportField field : fields) {
			fieldValues.put(field, activeProperties.get(field.getName()));
		}

		return fieldValues;
	}

	/**
	 * Runs once both the passport and the field list have arrived; its side effects seed the
	 * displayed streams before the values are returned.
	 */
	private Map onPassportLoaded(BikePassport passport, List fields) {
		displayedPictureSubject.onNext(new DisplayedPicture(passport.getPicture()));
		displayedInvoiceSubject.onNext(new ArrayList<>(passport.getInvoice()));
		// A separate copy from the displayed list, so later edits to the displayed invoices leave
		// this snapshot as loaded.
		originalInvoices = new ArrayList<>(passport.getInvoice());
		return buildFieldValues(passport, (List<BikePassportField>) fields);
	}

	@Override
	public void removeInvoice(int index) {
		// Read before the base class handles the removal, so the name is the one at the requested
		// position.
		String invoiceName = displayedInvoiceSubject.getValue().get(index);
		super.removeInvoice(index);
		// Only the original at the same position among those not yet deleted is recorded.
		// Removing an invoice added during this edit records nothing.
		int remaining = index;
		for (int i = 0; i < originalInvoices.size(); i++) {
			if (deletedInvoiceIndices.contains(i)) {
				continue;
			}
			if (remaining == 0) {
				if (originalInvoices.get(i).equals(invoiceName)) {
					deletedInvoiceIndices.add(i);
				}
				break;
			}
			remaining--;
		}
	}

	@Override
	protected Completable submitPassport(FileAttachment pictureData, List<FileAttachment> invoiceData,
							   UUID dealerId, List<BikePassportProperty> editedProperties) {
		// Removed originals travel as indices into the loaded invoice list, not as names.
		return passportRepository.updatePassport(passportId,pictureData,invoiceData,dealerId,deletedInvoiceIndices,editedProperties);
	}

	@Override
	protected Single<Map<BikePassportField, String>> mapFieldsToValues(Single<List<BikePassportField>> fields) {
		// firstOrError takes only the first passport emission, so later repository updates do not
		// refill the form; an empty stream makes the Single fail.
		return Single.zip(passportRepository.getPassport(passportId).firstOrError(), fields, (passport, list) -> onPassportLoaded(passport, list));
	}

	@Override
	protected Maybe<UUID> dealerIdSource() {
		// Emits the stored dealer id, or completes empty when the passport has none, so callers
		// can tell "no dealer" from a value.
		return passportRepository.getPassport(passportId).firstElement().flatMap(passport -> passport.getMyDealerId() != null ? Maybe.just(passport.getMyDealerId()) : Maybe.empty());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A fresh start begins with no deletions; a restore takes the id, deletion indices and
		// snapshot from the bundle. Both branches finish before the base onCreate runs.
		if (savedInstanceState == null) {
			deletedInvoiceIndices = new ArrayList<>();
		} else {
			passportId =(UUID) savedInstanceState.getSerializable("id");
			deletedInvoiceIndices = savedInstanceState.getIntegerArrayList("invoiceDelete");
			originalInvoices = savedInstanceState.getStringArrayList("originalInvoice");
		}
		super.onCreate(savedInstanceState);
	}

	public void initPassport(UUID passportId) {
		// Returns at once if an id is already set, for example one restored from the bundle.
		if (this.passportId != null) {
			return;
		}
		this.passportId = passportId;
		initLoad();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("id", passportId);
		outState.putIntegerArrayList("invoiceDelete", deletedInvoiceIndices);
		outState.putSerializable("originalInvoice", originalInvoices);
	}

}

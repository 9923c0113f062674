/*
 * Creation variant of the passport presenter: it submits through the repository's createPassport,
 * starts every field with a null value and preselects no dealer.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;

import dagger.Lazy;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import app.image.CameraIntentHelper;
import app.util.ImageSelector;
import app.permission.PermissionRequester;

import de.miritra.sks.bikepassport.BikePassportProperty;
import de.miritra.sks.bikepassport.BikePassportRepository;
import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.core.FileAttachment;
import de.miritra.sks.dealer.DealerRepository;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DefaultCreateEditPresenter extends BikePassportCreateEditPresenter<CreateEditView> {
	private final BikePassportRepository passportService;

	public DefaultCreateEditPresenter(BikePassportRepository passportService,
									  BikePassportFieldSource dataSource,
									  Lazy<AppNavigator> navigatorProvider,
									  Lazy<ImageSelector> filePickerProvider,
									  Lazy<CameraIntentHelper> cameraPermissionProvider, Lazy<PermissionRequester> photoCaptureProvider,
									  DealerRepository dealerRepository) {
		super(dataSource, navigatorProvider, filePickerProvider, cameraPermissionProvider, photoCaptureProvider, dealerRepository);
		this.passportService = passportService;
	}

	@Override
	protected Completable submitPassport(FileAttachment picture, List<FileAttachment> invoices, UUID dealerId, List<BikePassportProperty> properties) {
		return passportService.createPassport(picture, invoices, dealerId, properties);
	}

	@Override
	protected Single<Map<BikePassportField, String>> mapFieldsToValues(Single<List<BikePassportField>> fields) {
		// A LinkedHashMap keeps the fields in the order the source lists them, so the form shows
		// them in that order; null marks a field as not yet filled.
		return fields.map(bikePassportFields -> {
			Map<BikePassportField, String> map = new LinkedHashMap<>();
			for (BikePassportField field : bikePassportFields) {
				map.put(field, null);
			}
			return map;
		});
	}

	@Override
	protected Maybe<UUID> dealerIdSource() {
		// An empty Maybe makes loadDealers yield OptionalValue.empty(), so applyDealers stores the
		// names without calling showDealers.
		return Maybe.empty();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate binds loaders 1 and 5 before initLoad starts them, and they are started
		// only on a fresh creation.
		super.onCreate(savedInstanceState);

		if (savedInstanceState == null) {
			initLoad();
		}
	}
}

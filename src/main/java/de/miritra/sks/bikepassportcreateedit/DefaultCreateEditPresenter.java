package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;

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

/**
 * Presenter that creates a new passport. It submits through the passport repository and starts
 * every field empty.
 */
public class DefaultCreateEditPresenter extends BikePassportCreateEditPresenter<CreateEditView> {
	private final BikePassportRepository passportService;

	public DefaultCreateEditPresenter(BikePassportRepository passportService,
									  BikePassportFieldSource dataSource,
									  f.a<AppNavigator> navigatorProvider,
									  f.a<ImageSelector> filePickerProvider,
									  f.a<CameraIntentHelper> cameraPermissionProvider, f.a<PermissionRequester> photoCaptureProvider,
									  DealerRepository dealerRepository) {
		super(dataSource, navigatorProvider, filePickerProvider, cameraPermissionProvider, photoCaptureProvider, dealerRepository);
		this.passportService = passportService;
	}

	@Override
	protected h.a.b submitPassport(FileAttachment picture, List<FileAttachment> invoices, UUID dealerId, List<BikePassportProperty> properties) {
		return passportService.createPassport(picture, invoices, dealerId, properties);
	}

	@Override
	protected h.a.a0<Map<BikePassportField, String>> mapFieldsToValues(h.a.a0<List<BikePassportField>> fields) {
		return fields.y(bikePassportFields -> {
			Map<BikePassportField, String> map = new LinkedHashMap<>();
			for (BikePassportField field : bikePassportFields) {
				map.put(field, null);
			}
			return map;
		});
	}

	@Override
	protected h.a.n_2<UUID> dealerIdSource() {
		return h.a.n_2.f();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Initial loading runs only on a fresh create, not when restoring from saved state.
		if (savedInstanceState == null) {
			initLoad();
		}
	}
}

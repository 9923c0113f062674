/*
 * Shared constants: MIME types accepted for images, a document set that also admits PDF, and one
 * fixed UUID. The lists are fixed-size, so add or remove throws.
 */
package app.constants;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Constants {

	public static final List<String> mimeTypesImage = Arrays.asList("image/jpeg", "image/png");
	public static final List<String> mimeTypesDocument = Arrays.asList("image/jpeg", "image/png", "application/pdf");

	public static final UUID batteryLevelUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
}

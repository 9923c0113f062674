/*
 * Makes File objects in the app's private files directory, named by a prefix and the current local
 * time. It only builds the path and creates nothing on disk.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileCreator {

	private final Context context;

	public ImageFileCreator(Context context) {
		this.context = context;
	}

	public File createTimestampedFile(String prefix, String extension) {
		SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
		String timestamp = timestampFormat.format(new Date());
		// For prefix camera and extension jpg the name is camera-yyyyMMdd_HHmmss.jpg, so two calls
		// within one second give the same file.
		String filename = prefix + '-' + timestamp + '.' + extension;
		return new File(context.getFilesDir(), filename);
	}
}

/*
 * Turns camera captures and content picked from other apps into FileAttachment objects in the
 * cache directory, and builds the intents for both. getCameraIntents shares a file, such as one
 * from createCameraFile, with camera apps, and prepareImage later scales that file and moves it
 * into the cache. The pick intents lead to prepareFromUri, which checks the type, then scales or
 * copies the content. Every prepared file gets a random UUID name from FileHelper, images are
 * scaled to fit 1280 by 960 and saved as JPEG, and files over 307200 bytes go through
 * compressImage.
 */
package app.util;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.file.FileHelper;
import app.file.FilePermissionException;
import app.image.CameraIntentHelper;
import app.image.ImageProcessor;

import de.miritra.sks.core.FileAttachment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

public class ImageSelector {

	private final Context context;

	private final ImageProcessor imageResizer;

	private final FileHelper fileStorage;

	private final CameraIntentHelper intentProvider;

	ImageSelector(
			Context context,
			ImageProcessor imageResizer,
			FileHelper fileStorage,
			CameraIntentHelper intentProvider) {
		this.context = context;
		this.imageResizer = imageResizer;
		this.fileStorage = fileStorage;
		this.intentProvider = intentProvider;
	}

	private void deleteFile(File file) {
		if (file.exists()) {
			//noinspection ResultOfMethodCallIgnored
			file.delete();
		}
	}

	/**
	 * Rewrites the file in place as a downsampled JPEG and returns it. It returns null on any
	 * failure, which the prepare methods turn into FileTooLargeException.
	 */
	private File compressImage(File file) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the image bounds, so no pixel memory is allocated before
			// the scale is chosen.
			options.inJustDecodeBounds = true;
			options.inSampleSize = 6;
			InputStream inputStream = new FileInputStream(file);
			BitmapFactory.decodeStream(inputStream, null, options);
			inputStream.close();

			final int REQUIRED_SIZE = 75;
			int width_temp = options.outWidth, height_temp = options.outHeight;
			int scale = 1;
			// Doubles the sample size while both halved sides stay at least 75 pixels. For bounds
			// of 1280 by 960 this goes to 640x480, 320x240 and 160x120, after which the height 60
			// would fall below 75, so scale ends at 8.
			while (true) {
				if (width_temp / 2 < REQUIRED_SIZE || height_temp / 2 < REQUIRED_SIZE)
					break;
				width_temp /= 2;
				height_temp /= 2;
				scale *= 2;
			}

			BitmapFactory.Options options2 = new BitmapFactory.Options();
			options2.inSampleSize = scale;
			inputStream = new FileInputStream(file);
			final Bitmap selectedBitmap = BitmapFactory.decodeStream(inputStream, null, options2);
			inputStream.close();

			file.createNewFile();
			FileOutputStream outputStream = new FileOutputStream(file);
			if (selectedBitmap != null) {
				selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
			}
			outputStream.close();
			return file;
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns one explicit intent for each activity that can handle the template, each bound to
	 * that activity's component and package. An empty list means no app matched.
	 */
	private List<Intent> queryActivityIntents(Intent template) {
		PackageManager packageManager = context.getPackageManager();
		List<Intent> intents = new ArrayList<>();
		for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(template, 0)) {
			Intent intent = new Intent(template);
			intent.setComponent(
					new ComponentName(
							resolveInfo.activityInfo.packageName,
							resolveInfo.activityInfo.name
					)
			);

			intent.setPackage(resolveInfo.activityInfo.packageName);
			intents.add(intent);
		}
		return intents;
	}

	/**
	 * Copies the URI's bytes unchanged into a UUID-named cache file. A missing cache file or a
	 * failed copy throws StorageException.
	 */
	private File copyToFile(UUID uuid, Uri uri) throws StorageException, FilePermissionException {
		File target = fileStorage.getFileInCache(uuid.toString());
		if (target == null) {
			throw new StorageException();
		}

		boolean result = fileStorage.copyUriToFile(uri, target);
		if (!result) {
			throw new StorageException();
		}
		return target;
	}

	private File resizeToFile(UUID uuid, Uri uri) throws StorageException, FilePermissionException {
		File target = fileStorage.getFileInCache(uuid.toString());
		if (target == null) {
			throw new StorageException();
		}

		boolean result = imageResizer.scaleUriToFile(uri, target, 1280, 960, true);
		if (!result) {
			throw new StorageException();
		}
		return target;
	}

	/**
	 * Content URIs take their type from the ContentResolver and file URIs take theirs from
	 * FileHelper by path. Any other scheme yields null, which prepareFromUri reports as
	 * UnsupportedTypeException.
	 */
	private String getMimeType(Uri uri) {
		if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			return context.getContentResolver().getType(uri);
		}
		else if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return fileStorage.getMimeType(new File(uri.getPath()));
		}
		return null;
	}

	public void deleteAttachment(FileAttachment attachment) {
		if (attachment == null) {
			return;
		}
		deleteFile(attachment.getFile());
	}

	/**
	 * Scales the given file over itself, then renames it to a UUID-named cache file, so the
	 * original path no longer exists after success. If scaling fails, the source file is deleted
	 * before StorageException is thrown.
	 */
	public FileAttachment prepareImage(File file) throws FileTooLargeException, StorageException {
		UUID uuid = UUID.randomUUID();
		File target = fileStorage.getFileInCache(uuid.toString());
		if (target == null) {
			throw new StorageException();
		}

		boolean result = imageResizer.scaleFileToFile(file, file, 1280, 960, true);
		if (!result) {
			if (file.exists()) {
				// noinspection ResultOfMethodCallIgnored
				file.delete();
			}
			throw new StorageException();
		}

		result = file.renameTo(target);
		if (!result) {
			throw new StorageException();
		}

		long size = target.length();
		// 1024 * 300 is 307200 bytes. A larger file is compressed, and if that fails the exception
		// carries the size measured before compression.
		if (size > 1024 * 300) {
			target = compressImage(target);
			if (target == null)
				throw new FileTooLargeException(size);
		}
		return new FileAttachment(target, "image/jpeg");
	}

	/**
	 * A null mimeTypes allows every type; otherwise the resolved type must be in the collection.
	 * Images are scaled and stored as JPEG, and other types are copied as they are.
	 */
	public FileAttachment prepareFromUri(Uri uri, Collection<String> mimeTypes)
			throws UnsupportedTypeException, FileTooLargeException, MimeTypeNotAllowedException, StorageException, FilePermissionException {

		UUID uuid = UUID.randomUUID();
		File target;
		String mimeType = getMimeType(uri);
		if (mimeType == null) {
			throw new UnsupportedTypeException();
		}

		if (mimeTypes != null && !mimeTypes.contains(mimeType)) {
			throw new MimeTypeNotAllowedException();
		}

		if (mimeType.startsWith("image/")) {
			target = resizeToFile(uuid, uri);
			mimeType = "image/jpeg";

			long size = target.length();
			if (size > 1024 * 300) {
				target = compressImage(target);
				if (target == null)
					throw new FileTooLargeException(size);
			}
		}
		else {
			target = copyToFile(uuid, uri);
		}

		// This check covers images after compression too. For example, a 500 KB PDF is copied,
		// found to be over 307200 bytes, deleted, and reported as FileTooLargeException with size
		// 512000.
		long size = target.length();
		if (size > 1024 * 300) {
			//noinspection ResultOfMethodCallIgnored
			target.delete();
			throw new FileTooLargeException(size);
		}
		return new FileAttachment(target, mimeType);
	}

	public List<Intent> getCameraIntents(File file) {
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
		}
		else {
			uri = Uri.fromFile(file);
		}

		return intentProvider.createCameraIntents(uri);
	}

	public List<Intent> getPickIntents(String mimeType) {
		Intent template = new Intent(Intent.ACTION_GET_CONTENT);
		template.setTypeAndNormalize(mimeType);

		return queryActivityIntents(template);
	}

	public List<Intent> getPickIntentsForTypes(Collection<String> mimeTypes) {
		Intent template = new Intent(Intent.ACTION_GET_CONTENT);
		template.setTypeAndNormalize("*/*");
		template.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));

		return queryActivityIntents(template);
	}

	public File createCameraFile() {
		return intentProvider.createImageFile("camera");
	}

	public static class StorageException extends Exception {
	}

	public static class UnsupportedTypeException extends Exception {
	}

	public static class MimeTypeNotAllowedException extends Exception {
	}

	public static class FileTooLargeException extends Exception {
		private final long size;

		FileTooLargeException(long size) {
			this.size = size;
		}

		public long getSize() {
			return size;
		}
	}
}

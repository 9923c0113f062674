/*
 * Builds file locations in the app's cache, copies content-URI data into files, and works out file
 * extensions and MIME types. getCacheDir is the shared base: createTimestampedFile and
 * getFileInDir both place their File in its result, and both return null when no cache directory
 * exists. getMimeType builds on getFileExtension. copyUriToFile reads through the Context's
 * ContentResolver.
 */
package app.file;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileHelper {

  private Context context;

  public FileHelper(Context context) {
    this.context = context;
  }

  /**
   * Only builds the File object and creates nothing on disk. The name is the local time to the
   * second plus the extension for the MIME type. Two calls in the same second with the same subDir
   * therefore give the same path. An unknown type leaves the name without an extension.
   */
  public File createTimestampedFile(String mimeType, String subDir) {
    File dir = getCacheDir(subDir);
    if (dir == null) return null;

    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    String name = timeStamp + (extension != null ? "." + extension : "");
    return new File(dir, name);
  }

  /**
   * A null subdirectory puts the file directly in the cache root.
   */
  public File getFileInCache(String fileName) {
    return getFileInDir(fileName, null);
  }

  public File getFileInDir(String fileName, String cacheSubDir) {
    File dir = getCacheDir(cacheSubDir);
    if (dir == null) return null;
    return new File(dir, fileName);
  }

  /**
   * Streams the URI's content into targetFile in 1 KB chunks and returns true after a full copy.
   * Any other failure returns false. Errors whose message reports denied permission are rethrown
   * as FilePermissionException once the finally block has closed both streams.
   */
  public boolean copyUriToFile(Uri uri, File targetFile) throws FilePermissionException {
    boolean copySucceeded;
    InputStream inputStream = null;
    FileOutputStream outputStream = null;
    try {
      inputStream = context.getContentResolver().openInputStream(uri);
      outputStream = new FileOutputStream(targetFile);
      int length;
      byte[] buffer = new byte[1024];

      while ((length = inputStream.read(buffer)) > 0) {
        outputStream.write(buffer, 0, length);
      }
      copySucceeded = true;
    } catch (Exception e) {
      if (e.getMessage() != null
        && (e.getMessage().endsWith("(Permission denied)")
        || e.getMessage().contains("requires android.permission.READ_EXTERNAL_STORAGE"))) {
        throw new FilePermissionException(e);
      }
      e.printStackTrace();
      copySucceeded = false;
    } finally {
      try {
        if (outputStream != null)
          outputStream.close();
        if (inputStream != null)
          inputStream.close();
      } catch (IOException e2) {
        e2.printStackTrace();
      }
    }

    return copySucceeded;
  }

  /**
   * Prefers the external cache and falls back to internal storage, so the result can still be
   * null. mkdir creates a single level and its result is ignored, so an existing subdirectory is
   * simply reused.
   */
  public File getCacheDir(String cacheSubDir) {
    File cacheDir = context.getExternalCacheDir();
    if (cacheDir == null)
      cacheDir = context.getCacheDir();

    if (cacheDir != null && cacheSubDir != null) {
      cacheDir = new File(cacheDir, cacheSubDir);
      cacheDir.mkdir();
    }

    return cacheDir;
  }
  
  /**
   * Goes through a file URL because MimeTypeMap extracts extensions only from URL strings. Returns
   * null only when the URL cannot be built.
   */
  public String getFileExtension(File file) {
    String name = null;
    try {
      URL url = file.toURI().toURL();
      name = MimeTypeMap.getFileExtensionFromUrl(url.toString());
    } catch (MalformedURLException e) {
      // ignore
    }
    return name;
  }

  public String getMimeType(File file) {
    String extension = getFileExtension(file);

    if (extension != null) {
      // Lower-casing lets "PHOTO.JPG" resolve like "photo.jpg", and an empty type is reported as
      // null.
      String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
      return "".equals(mimeType) ? null : mimeType;
    }
    return null;
  }
}

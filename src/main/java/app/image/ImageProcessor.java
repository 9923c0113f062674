/*
 * Decodes images from files or content URIs at reduced size, turns them upright by EXIF
 * orientation, downscales them into a box and saves them as JPEG. Each decode runs twice: a
 * bounds-only pass feeds calculateInSampleSize, then a pixel pass uses the result. scaleUriToFile
 * and scaleFileToFile chain rotated decoding, scaleBitmap and saveAsJpeg.
 */
package app.image;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.system.ErrnoException;
import android.system.OsConstants;

import app.file.FilePermissionException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageProcessor {

  private Context context;

  public ImageProcessor(Context context) {
    this.context = context;
  }

  /**
   * Takes the smaller rounded ratio so that both sides stay near or above the request. Example:
   * 4000x3000 against 1000x1000 gives min(3, 4) = 3. The decoder rounds this down to the power of
   * two 2, giving 2000x1500.
   */
  private int calculateInSampleSize(
    BitmapFactory.Options options, int reqWidth, int reqHeight) {
    // Raw height and width of image
    final int height = options.outHeight;
    final int width = options.outWidth;
    int inSampleSize = 1;

    if (height > reqHeight || width > reqWidth) {
      inSampleSize = Math.min(Math.round((float)height / (float)reqHeight), Math.round((float)width / (float)reqWidth));
    }

    return inSampleSize;
  }

  private void closeQuietly(InputStream stream) {
    try {
      if (stream != null)
        stream.close();
    } catch (IOException ignore) {
    }
  }

  /**
   * Uses its own stream, which is closed before decoding reopens the URI. Any failure yields 0.
   */
  private int getExifRotation(Uri imageUri) {
    int rotation = 0;
    ContentResolver cr = context.getContentResolver();
    InputStream in = null;
    try {
      in = cr.openInputStream(imageUri);
      if (in != null) {
        rotation = getRotationFromExif(new androidx.exifinterface.media.ExifInterface(in));
      }
    } catch (Exception ignored) {
    } finally {
      closeQuietly(in);
    }
    return rotation;
  }

  /**
   * An absent tag defaults to 1; that value and the mirrored orientations all map to 0.
   */
  private int getRotationFromExif(androidx.exifinterface.media.ExifInterface exif) {
    int rotation = 0;
    // EXIF orientation values: 6 = rotated 90°, 3 = rotated 180°, 8 = rotated 270°
    switch (exif.getAttributeInt("Orientation", 1)) {
      case 6:
        rotation = 90;
        break;

      case 3:
        rotation = 180;
        break;

      case 8:
        rotation = 270;
        break;
    }
    return rotation;
  }

  private int getFileRotation(File file) {
    int rotation = 0;
    try {
      androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(file.getAbsolutePath());
      rotation = getRotationFromExif(exif);
    } catch (Exception ignored) {
    }
    return rotation;
  }

  /**
   * The first decode fills only outWidth and outHeight. The second decodes the pixels, or returns
   * null if the file cannot be decoded.
   */
  public Bitmap decodeSampledBitmap(String fileName, int reqWidth, int reqHeight) {
    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(fileName, options);

    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(fileName, options);
  }

  public Bitmap decodeRotatedBitmap(File file, int reqWidth, int reqHeight) {
    int rotation = getFileRotation(file);

    Bitmap bmRes;
    // Quarter-turn images are stored sideways, so the box is swapped before sampling. Example: a
    // 4000x3000 file tagged 90 with request 1080x1920 is sampled against 1920x1080. That gives
    // min(round(2.78), round(2.08)) = 2, so it decodes at 2000x1500 and rotates to 1500x2000.
    if (rotation == 90 || rotation == 270) {
      bmRes = decodeSampledBitmap(file.getAbsolutePath(), reqHeight, reqWidth);
    } else {
      bmRes = decodeSampledBitmap(file.getAbsolutePath(), reqWidth, reqHeight);
    }
    if (bmRes != null && rotation != 0) {
      Matrix matrix = new Matrix();
      // Rotating about the centre with filtering yields the upright copy.
      matrix.postRotate(rotation, bmRes.getWidth() / 2, bmRes.getHeight() / 2);
      return Bitmap.createBitmap(bmRes, 0, 0, bmRes.getWidth(), bmRes.getHeight(), matrix, true);
    }
    return bmRes;
  }

  public Bitmap decodeSampledUri(Uri imageUri, int reqWidth, int reqHeight) throws FilePermissionException {
    InputStream in = null;
    try {
      ContentResolver cr = context.getContentResolver();
      in = cr.openInputStream(imageUri);
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options);

      options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

      options.inJustDecodeBounds = false;
      // The bounds pass consumes the stream, which cannot be rewound, so the URI is reopened for
      // the pixel decode.
      closeQuietly(in);
      in = cr.openInputStream(imageUri);
      Bitmap result = BitmapFactory.decodeStream(in, new Rect(0, 0, 0, 0), options);
      closeQuietly(in);
      return result;
    } catch (FileNotFoundException e) {

      closeQuietly(in);

      // ErrnoException exists from Lollipop on. An EACCES cause becomes FilePermissionException,
      // and every other failure returns null.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
          && e.getCause() instanceof ErrnoException
          && ((ErrnoException) e.getCause()).errno == OsConstants.EACCES) {
        throw new FilePermissionException(e.getCause());
      }

    } catch (Exception ignored) {
      closeQuietly(in);
    }
    return null;
  }

  public Bitmap decodeRotatedUri(Uri imageUri, int reqWidth, int reqHeight) throws FilePermissionException {
    int rotation = getExifRotation(imageUri);

    Bitmap bmRes;
    if (rotation == 90 || rotation == 270) {
      // Same quarter-turn swap as decodeRotatedBitmap, applied to a content URI.
      bmRes = decodeSampledUri(imageUri, reqHeight, reqWidth);
    } else {
      bmRes = decodeSampledUri(imageUri, reqWidth, reqHeight);
    }
    if (bmRes != null && rotation != 0) {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotation, bmRes.getWidth() / 2, bmRes.getHeight() / 2);
      return Bitmap.createBitmap(bmRes, 0, 0, bmRes.getWidth(), bmRes.getHeight(), matrix, true);
    }
    return bmRes;
  }

  /**
   * Keeps the aspect ratio. With scaleByLongerSide, a portrait bitmap fits the transposed box.
   * Example: 1500x2000 into 1920x1080 scales by min(1080/1500, 1920/2000) = 0.72 to 1080x1440,
   * instead of 0.54 to 810x1080.
   */
  public Bitmap scaleBitmap(Bitmap effectBitmap, int maxWidth, int maxHeight, boolean scaleByLongerSide) {
    float scale;

    boolean portrait = effectBitmap.getHeight() > effectBitmap.getWidth();
    if (portrait && scaleByLongerSide) {
      scale = Math.min(((float)maxHeight / effectBitmap.getWidth()), ((float) maxWidth / effectBitmap.getHeight()));
    } else {
      scale = Math.min(((float) maxWidth / effectBitmap.getWidth()), ((float)maxHeight / effectBitmap.getHeight()));
    }
    // Only allow downscaling
    if (scale > 1.0f) return effectBitmap;

    final Bitmap scaledBitmap = Bitmap.createScaledBitmap(effectBitmap,
      (int) (effectBitmap.getWidth() * scale),
      (int) (effectBitmap.getHeight() * scale),
      true);

    // Recycles the source only when a distinct bitmap was made; a bitmap returned unchanged stays
    // with the caller.
    if (effectBitmap != scaledBitmap) effectBitmap.recycle();
    return scaledBitmap;
  }

  public boolean scaleAndSave(Bitmap bitmap, File targetFile, int maxWidth, int maxHeight, boolean scaleByLongerSide) {
    final Bitmap scaledBitmap = scaleBitmap(bitmap, maxWidth, maxHeight, scaleByLongerSide);
    return saveAsJpeg(scaledBitmap, targetFile);
  }

  public boolean scaleUriToFile(Uri sourceUri, File targetFile, int maxWidth, int maxHeight, boolean scaleByLongerSide) throws FilePermissionException {
    Bitmap bitmap = decodeRotatedUri(sourceUri, maxWidth, maxHeight);
    // A null decode returns false without writing anything.
    return (bitmap != null) && scaleAndSave(bitmap, targetFile, maxWidth, maxHeight, scaleByLongerSide);
  }

  public boolean scaleFileToFile(File sourceFile, File targetFile, int maxWidth, int maxHeight, boolean scaleByLongerSide) {
    Bitmap bitmap = decodeRotatedBitmap(sourceFile, maxWidth, maxHeight);
    return (bitmap != null) && scaleAndSave(bitmap, targetFile, maxWidth, maxHeight, scaleByLongerSide);
  }

  /**
   * Writes JPEG at quality 90 and recycles the bitmap only after a successful write. Any exception
   * returns false.
   */
  public boolean saveAsJpeg(Bitmap bitmap, File file) {
    boolean savedSuccessfully = false;
    FileOutputStream outStream = null;

    try {
      outStream = new FileOutputStream(file);
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
      outStream.flush();
      outStream.close();
      bitmap.recycle();
      savedSuccessfully = true;
    } catch (Exception ignored) {
    } finally {
      // A second close does nothing here and covers exceptions thrown before the first close.
      try {
        if (outStream != null)
          outStream.close();
      } catch (IOException ignore) {
      }
    }

    return savedSuccessfully;
  }
}

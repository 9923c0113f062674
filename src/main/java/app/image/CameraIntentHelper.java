/*
 * Finds camera apps and prepares capture intents that write a photo to a given URI. It also
 * creates the timestamped JPEG target file through a lazily built FileHelper.
 */
package app.image;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import app.file.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraIntentHelper {

  private Context context;
  /**
   * The FileHelper is built only on the first createImageFile call.
   */
  private dagger.Lazy<FileHelper> fileHelperProvider;

  public CameraIntentHelper(Context context, dagger.Lazy<FileHelper> fileHelperProvider) {
    this.context = context;
    this.fileHelperProvider = fileHelperProvider;
  }

  /**
   * True when at least one activity accepts an image-capture intent under default-category
   * matching.
   */
  public boolean isCameraAvailable() {
    final PackageManager pm = context.getPackageManager();
    return pm.queryIntentActivities(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
        PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
  }

  /**
   * Makes one explicit copy of the capture intent for each matching camera activity. Each copy
   * points at imageUri and is granted write access to it. The list is empty when no camera app
   * exists.
   */
  public List<Intent> createCameraIntents(Uri imageUri) {

    List<Intent> cameraIntents = new ArrayList<>();
    final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
    final PackageManager packageManager = context.getPackageManager();
    final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
    for (ResolveInfo res : listCam) {
      final Intent intent = new Intent(captureIntent);
      intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
      intent.setPackage(res.activityInfo.packageName);
      intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      cameraIntents.add(intent);
    }
    return cameraIntents;
  }


  /**
   * Returns a File with a JPEG extension in the given cache subdirectory, or null without a cache
   * directory. The file itself is not created.
   */
  public File createImageFile(String subDir) {
    return fileHelperProvider.get().createTimestampedFile("image/jpeg", subDir);
  }
}

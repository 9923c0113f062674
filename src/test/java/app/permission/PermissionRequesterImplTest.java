package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PermissionRequesterImplTest {

    @Test
    public void missingCameraPermissionIsAskedOnceAndTheAnswerPublished() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.denyPermissions(Manifest.permission.CAMERA);
        PermissionRequesterImpl requester = new PermissionRequesterImpl(app);
        assertFalse(requester.observeCameraGranted().blockingFirst());

        requester.requestCamera();
        Intent ask = shadowApp.getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(Manifest.permission.CAMERA, ask.getStringExtra(PermissionActivity.EXTRA_PERMISSION));

        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        shadowApp.grantPermissions(Manifest.permission.CAMERA);
        prompt.onRequestPermissionsResult(1, new String[] { Manifest.permission.CAMERA },
                new int[] { PackageManager.PERMISSION_GRANTED });

        assertTrue(prompt.isFinishing());
        assertTrue(requester.observeCameraGranted().blockingFirst());
    }

    @Test
    public void aDeniedPermissionIsNotAskedAgainOnTheNextRequest() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        shadowApp.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionRequesterImpl requester = new PermissionRequesterImpl(app);

        requester.requestStorage();
        Intent ask = shadowApp.getNextStartedActivity();
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        prompt.onRequestPermissionsResult(1, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                new int[] { PackageManager.PERMISSION_DENIED });
        shadowApp.clearNextStartedActivities();

        requester.requestStorage();
        assertNull(shadowApp.getNextStartedActivity());
    }
}

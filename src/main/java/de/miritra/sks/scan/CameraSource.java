package de.miritra.sks.scan;

import android.content.Context;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;

import java.io.IOException;

/**
 * The camera feeding a barcode detector, built with CameraSourceBuilder and shown by
 * CameraSourcePreview. It runs on the Mobile Vision camera source.
 */
public class CameraSource {

    private final com.google.android.gms.vision.CameraSource source;

    private CameraSource(com.google.android.gms.vision.CameraSource source) {
        this.source = source;
    }

    /**
     * Opens the camera and draws its frames into the holder; frames go to the detector.
     */
    void start(SurfaceHolder holder) throws IOException {
        source.start(holder);
    }

    void stop() {
        source.stop();
    }

    /**
     * Null until the camera has been started.
     */
    Size getPreviewSize() {
        return source.getPreviewSize();
    }

    public void release() {
        source.release();
    }

    public static class CameraSourceBuilder {

        private final com.google.android.gms.vision.CameraSource.Builder builder;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            builder = new com.google.android.gms.vision.CameraSource.Builder(context, detector);
        }

        /**
         * 0 is the back camera, 1 the front camera.
         */
        public CameraSourceBuilder setFacing(int facing) {
            builder.setFacing(facing);
            return this;
        }

        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            builder.setRequestedPreviewSize(width, height);
            return this;
        }

        public CameraSourceBuilder setRequestedFps(float fps) {
            builder.setRequestedFps(fps);
            return this;
        }

        /**
         * One of the android.hardware.Camera.Parameters FOCUS_MODE_* values, e.g.
         * "continuous-picture".
         */
        public CameraSourceBuilder setFocusMode(String focusMode) {
            builder.setFocusMode(focusMode);
            return this;
        }

        public CameraSource build() {
            return new CameraSource(builder.build());
        }
    }
}

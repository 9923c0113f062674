/*
 * Hosts one SurfaceView and starts the camera only after start() has supplied a source and the
 * surface has been created. Whichever of the two comes second runs startIfReady, which starts the
 * camera once, clears the request and asks for a new layout so that onLayout can size the surface
 * to the preview. Losing the surface only clears its flag.
 */
package de.miritra.sks.scan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.google.android.gms.common.images.Size;

import java.io.IOException;

/**
 * Shows a CameraSource's frames in a SurfaceView. The camera starts once both a source has been
 * given and the surface exists, whichever comes last.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView surfaceView;
    private boolean surfaceAvailable;
    /**
     * The request waits until the surface exists and is cleared only after a successful start, so
     * a recreated surface does not restart the camera by itself.
     */
    private boolean startRequested;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                surfaceAvailable = true;
                try {
                    startIfReady();
                } catch (IOException e) {
                    // The callback cannot throw, so a failed start is only logged, and
                    // startRequested stays true because the line that clears it is never reached.
                    timber.log.Timber.e(e, "Could not start camera source.");
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                surfaceAvailable = false;
            }
        });
        addView(surfaceView);
    }

    public void start(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            // A null source stops the old source before it is dropped, but the old source is not
            // released.
            stop();
        }
        this.cameraSource = cameraSource;
        if (cameraSource != null) {
            startRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
            requestLayout();
        }
    }

    /**
     * Fills the height and keeps the camera's aspect ratio (landscape sizes are turned to portrait).
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        int width = viewWidth;
        int height = viewHeight;
        Size size = cameraSource != null ? cameraSource.getPreviewSize() : null;
        if (size != null) {
            // The preview size is given in landscape; the screen is portrait.
            width = size.getHeight() * viewHeight / size.getWidth();
        }
        // Centres the surface horizontally; if the width comes out wider than the view, the offset
        // is negative and both sides are cropped equally.
        int offset = (viewWidth - width) / 2;
        surfaceView.layout(offset, 0, offset + width, height);
    }
}

/*
 * Lets map screens run in a JVM test by shadowing the Maps SDK's native side. When a map view
 * starts, Surface reports a created surface. From then on, every native call of that view's map
 * lands in one Peer, which holds all of that view's state. Camera, projection and fitted-camera
 * answers come from the Peer's center and zoom, the size last given to resizeView and the real
 * peer's pixel ratio, so they make sense only after a resize. Style loads and camera moves take
 * effect at once, but their SDK callbacks are posted to the main looper and fire only when a test
 * idles it. Layer and source shadows keep the ids passed to their native initialize, so the Peer's
 * lookups by id can read them back.
 */
package de.miritra.sks;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.Image;
import com.mapbox.mapboxsdk.maps.renderer.glsurfaceview.GLSurfaceViewMapRenderer;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * A plain stand-in for the Maps SDK's native renderer on the host (robolectric.properties names its two shadows):
 * the drawing surface is created when the map view starts, so the SDK's own MapView, MapboxMap, Style and Projection
 * become ready; the native map peer keeps the camera the app sets or moves to, the style's URI, sources, layers
 * and images, numbers the markers, and answers the camera, projection and fitted cameras by Web Mercator (512-dp tiles, no
 * bearing or tilt) from that camera and the view's size; each layer and source keeps its id, a layer its source and the
 * properties set on it, and the style finds and removes them by id. Nothing is drawn.
 */
public final class HostMapRenderer {
    private HostMapRenderer() {
    }

    /** The GL surface: created as soon as the map view starts (the SDK then builds its MapboxMap). */
    @Implements(GLSurfaceViewMapRenderer.class)
    public static class Surface {
        @RealObject GLSurfaceViewMapRenderer renderer;

        @Implementation
        protected void onStart() {
            // There is no GL context or config on the host, so both arguments are null.
            renderer.onSurfaceCreated(null, null);
        }
    }

    /** The native map peer of one MapView. */
    @Implements(className = "com.mapbox.mapboxsdk.maps.NativeMapView")
    public static class Peer {
        /**
         * At zoom z the whole world is 512·2^z wide before the pixel ratio is applied; zoom is
         * capped at 25.5 wherever it is set or fitted.
         */
        private static final double TILE = 512, MAX_ZOOM = 25.5;
        @RealObject Object peer;
        /**
         * The camera starts at 0,0 with zoom 0 until the app jumps or moves it.
         */
        private LatLng center = new LatLng(0, 0);
        private double zoom;
        /**
         * Both are zero until resizeView runs; fit then returns null and projections are centred
         * on pixel 0,0.
         */
        private int width, height;
        private String styleUri;
        private final List<Source> sources = new ArrayList<>();
        private final List<Layer> layers = new ArrayList<>();
        private final HashMap<String, Image> images = new HashMap<>();
        /**
         * Last marker id handed out, shared by addMarker and addMarkers, so ids count up from 1
         * across both and are never handed out twice by one peer.
         */
        private long lastMarker;

        @Implementation
        protected void resizeView(int width, int height) {
            this.width = width;
            this.height = height;
        }

        /** The style loads at once (it holds only what the app adds). */
        @Implementation
        protected void setStyleUri(String uri) {
            styleUri = uri;
            // A new style starts empty: the previous sources, layers and images all go.
            sources.clear();
            layers.clear();
            images.clear();
            // Posted rather than called, so the SDK's style-loaded callback runs only when the
            // main looper is idled, after setStyleUri has returned.
            new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(peer, "onDidFinishLoadingStyle"));
        }

        @Implementation
        protected String getStyleUri() {
            return styleUri;
        }

        @Implementation
        protected void jumpTo(LatLng target, double zoom, double pitch, double bearing, double[] padding) {
            // A null target keeps the current center and a negative zoom keeps the current zoom;
            // pitch, bearing and padding are ignored.
            if (target != null) center = new LatLng(target.getLatitude(), target.getLongitude());
            // Example: a requested zoom of 30 is stored as 25.5.
            if (zoom >= 0) this.zoom = Math.min(zoom, MAX_ZOOM);
        }

        /** An animation ends at its camera on the next turn of the main loop. */
        @Implementation
        protected void easeTo(LatLng target, double zoom, double bearing, double pitch, double[] padding, long duration, boolean easing) {
            flyTo(target, zoom, bearing, pitch, padding, duration);
        }

        @Implementation
        protected void flyTo(LatLng target, double zoom, double bearing, double pitch, double[] padding, long duration) {
            jumpTo(target, zoom, pitch, bearing, padding);
            // The camera is already at its end when flyTo returns; only the change callback,
            // called with true, waits for the looper.
            new Handler(Looper.getMainLooper()).post(() -> ReflectionHelpers.callInstanceMethod(peer, "onCameraDidChange",
                    ReflectionHelpers.ClassParameter.from(boolean.class, true)));
        }

        @Implementation
        protected CameraPosition getCameraPosition() {
            return camera(center, zoom);
        }

        @Implementation
        protected LatLng getLatLng() {
            return center;
        }

        @Implementation
        protected double getZoom() {
            return zoom;
        }

        @Implementation
        protected CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding, double bearing, double pitch) {
            return fit(bounds.getLatNorth(), bounds.getLonEast(), bounds.getLatSouth(), bounds.getLonWest(), padding);
        }

        @Implementation
        protected CameraPosition getCameraForGeometry(Geometry geometry, int[] padding, double bearing, double pitch) {
            double[] box = bbox(geometry);
            // bbox gives west, south, east, north; fit takes north, east, south, west.
            return fit(box[3], box[2], box[1], box[0], padding);
        }

        @Implementation
        protected PointF pixelForLatLng(LatLng latLng) {
            // Example: zoom 0, ratio 1, center 0,0, view 1080 by 1920. Longitude 90 has x 0.75,
            // which is 0.25 right of the center; times 512 that is 128, plus 540 gives pixel x
            // 668.
            double scale = TILE * Math.pow(2, zoom) * ratio();
            return new PointF((float) ((x(latLng.getLongitude()) - x(center.getLongitude())) * scale + width / 2.0),
                    (float) ((y(latLng.getLatitude()) - y(center.getLatitude())) * scale + height / 2.0));
        }

        @Implementation
        protected LatLng latLngForPixel(PointF pixel) {
            double scale = TILE * Math.pow(2, zoom) * ratio();
            // The inverse of pixelForLatLng: pixels go back to world fractions around the center,
            // then y turns into latitude by the inverse Mercator formula and x into longitude.
            double x = x(center.getLongitude()) + (pixel.x - width / 2.0) / scale;
            double y = y(center.getLatitude()) + (pixel.y - height / 2.0) / scale;
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
        }

        @Implementation
        protected void addSource(Source source) {
            sources.add(source);
        }

        @Implementation
        protected List<Source> getSources() {
            // A copy, so changing the returned list leaves the style's own list as it is.
            return new ArrayList<>(sources);
        }

        @Implementation
        protected Source getSource(String id) {
            // If two sources share an id, the first one added is returned; an unknown id gives
            // null.
            for (Source source : sources) if (id.equals(source.getId())) return source;
            return null;
        }

        @Implementation
        protected boolean removeSource(Source source) {
            return sources.remove(source);
        }

        @Implementation
        protected void addLayer(Layer layer) {
            layers.add(layer);
        }

        @Implementation
        protected void addLayerBelow(Layer layer, String below) {
            // Placement relative to the named layer is not modelled; the layer goes to the end, as
            // with addLayer.
            layers.add(layer);
        }

        @Implementation
        protected void addLayerAbove(Layer layer, String above) {
            layers.add(layer);
        }

        @Implementation
        protected void addLayerAt(Layer layer, int index) {
            // An index past the end appends the layer.
            layers.add(Math.min(index, layers.size()), layer);
        }

        @Implementation
        protected List<Layer> getLayers() {
            return new ArrayList<>(layers);
        }

        @Implementation
        protected Layer getLayer(String id) {
            for (Layer layer : layers) if (id.equals(layer.getId())) return layer;
            return null;
        }

        @Implementation
        protected boolean removeLayer(Layer layer) {
            return layers.remove(layer);
        }

        @Implementation
        protected void addImages(Image[] added) {
            // Images are keyed by their name field, so an image added again under the same name
            // replaces the earlier one.
            for (Image image : added) images.put(ReflectionHelpers.getField(image, "name"), image);
        }

        @Implementation
        protected Bitmap getImage(String name) {
            Image image = images.get(name);
            if (image == null) return null;
            // Each call builds a new bitmap from the stored bytes; the buffer must hold 4 bytes
            // per pixel for ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(ReflectionHelpers.<Integer>getField(image, "width"),
                    ReflectionHelpers.<Integer>getField(image, "height"), Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(ReflectionHelpers.<byte[]>getField(image, "buffer")));
            return bitmap;
        }

        @Implementation
        protected void removeImage(String name) {
            images.remove(name);
        }

        @Implementation
        protected long addMarker(Marker marker) {
            return ++lastMarker;
        }

        @Implementation
        protected long[] addMarkers(List<Marker> markers) {
            long[] ids = new long[markers.size()];
            for (int i = 0; i < ids.length; i++) ids[i] = ++lastMarker;
            return ids;
        }

        /**
         * The camera that shows the box (north, east, south, west) inside the view less the padding (left, top, right,
         * bottom); none while the view has no room.
         */
        private CameraPosition fit(double north, double east, double south, double west, int[] padding) {
            double ratio = ratio();
            // Mercator y grows southward, hence south minus north.
            double spanX = x(east) - x(west), spanY = y(south) - y(north);
            double freeX = width - padding[0] - padding[2], freeY = height - padding[1] - padding[3];
            // Before any resize, width and height are 0, so this returns null.
            if (freeX <= 0 || freeY <= 0) return null;
            // The zoom at which the box fills the tighter free axis. Example: longitudes -90 to 90
            // span x 0.5; with 1024 free and ratio 1, 1024 / (0.5·512) = 4 and log2 4 = 2. A
            // single point spans 0, both quotients are infinite and the zoom caps at 25.5.
            double zoom = Math.min(MAX_ZOOM, Math.log(Math.min(freeX / (spanX * TILE * ratio), freeY / (spanY * TILE * ratio))) / Math.log(2));
            double scale = TILE * Math.pow(2, zoom) * ratio;
            // The center shifts by half the padding imbalance, so the box sits in the middle of
            // the free area. Example: left padding 200 and right padding 0 move the center 100
            // units of view width west.
            double x = (x(east) + x(west)) / 2 - (padding[0] - padding[2]) / 2.0 / scale;
            double y = (y(north) + y(south)) / 2 - (padding[1] - padding[3]) / 2.0 / scale;
            return camera(new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180), zoom);
        }

        private static CameraPosition camera(LatLng target, double zoom) {
            // Padding is always reported as four zeros, whatever padding the move asked for.
            return new CameraPosition.Builder().target(target).zoom(zoom).padding(new double[4]).build();
        }

        private float ratio() {
            // The real peer's pixel ratio; every projection and fit multiplies the tile size by
            // it.
            return ReflectionHelpers.getField(peer, "pixelRatio");
        }

        /** West, south, east, north of a point or a line. */
        private static double[] bbox(Geometry geometry) {
            // Only a Point or a LineString is accepted; any other geometry fails the cast.
            List<Point> points = geometry instanceof Point ? java.util.Collections.singletonList((Point) geometry)
                    : ((com.mapbox.geojson.LineString) geometry).coordinates();
            // Starts inverted, so the first point sets all four edges.
            double[] box = {180, 90, -180, -90};
            for (Point point : points) {
                box[0] = Math.min(box[0], point.longitude());
                box[1] = Math.min(box[1], point.latitude());
                box[2] = Math.max(box[2], point.longitude());
                box[3] = Math.max(box[3], point.latitude());
            }
            return box;
        }

        /** Web Mercator: the world's width and height are 1. */
        private static double x(double longitude) {
            return (longitude + 180) / 360;
        }

        private static double y(double latitude) {
            // Example: latitude 0 gives 0.5, and about 85.05 north gives 0.
            return (1 - Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2)) / Math.PI) / 2;
        }
    }

    /** A style layer's native side: the id and source it was made with and the properties set on it. */
    @Implements(Layer.class)
    public static class StyleLayer {
        /**
         * Set only through initialize, which each of the three layer shadows below registers with
         * Robolectric and passes on to here.
         */
        private String id, sourceId;
        private final HashMap<String, Object> properties = new HashMap<>();

        protected void initialize(String id, String sourceId) {
            this.id = id;
            this.sourceId = sourceId;
        }

        @Implementation
        protected String nativeGetId() {
            return id;
        }

        @Implementation
        protected String nativeGetSourceId() {
            return sourceId;
        }

        @Implementation
        protected Object nativeGetVisibility() {
            // A layer reads as visible until a visibility property is set.
            return properties.getOrDefault("visibility", "visible");
        }

        @Implementation
        protected void nativeSetLayoutProperty(String name, Object value) {
            // Layout and paint properties share one map, so a name set as both keeps whichever
            // value came last.
            properties.put(name, value);
        }

        @Implementation
        protected void nativeSetPaintProperty(String name, Object value) {
            properties.put(name, value);
        }
    }

    @Implements(SymbolLayer.class)
    public static class Symbols extends StyleLayer {
        /**
         * Registered for this layer type, so Robolectric routes its native initialize here.
         */
        @Implementation
        protected void initialize(String id, String sourceId) {
            super.initialize(id, sourceId);
        }
    }

    @Implements(LineLayer.class)
    public static class Lines extends StyleLayer {
        @Implementation
        protected void initialize(String id, String sourceId) {
            super.initialize(id, sourceId);
        }
    }

    @Implements(CircleLayer.class)
    public static class Circles extends StyleLayer {
        @Implementation
        protected void initialize(String id, String sourceId) {
            super.initialize(id, sourceId);
        }
    }

    /** A style source's native side: the id it was made with. */
    @Implements(Source.class)
    public static class StyleSource {
        /**
         * Set by the GeoJson shadow's initialize.
         */
        private String id;

        @Implementation
        protected String nativeGetId() {
            return id;
        }
    }

    @Implements(GeoJsonSource.class)
    public static class GeoJson extends StyleSource {
        @Implementation
        protected void initialize(String id, Object options) {
            // The options are not kept; only the id is needed for the style's lookups by id.
            super.id = id;
        }
    }
}

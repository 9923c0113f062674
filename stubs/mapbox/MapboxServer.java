// Stand-in for Mapbox's geocoding and directions web APIs (not reachable here): a small working server on okhttp's
// MockWebServer. Geocoding (`/geocoding/v5/{mode}/{query}.json`) searches the seed places in stubs/mapbox/places.json
// by the words of the query, honouring `types`, `proximity` (nearest first) and `limit`; a query "lon,lat" is a
// reverse lookup and gives the nearest place. Directions (`/directions/v5/{user}/{profile}/{coordinates}`) are
// computed from the coordinates in their order: one leg per pair, a straight segment each, great-circle distance,
// the duration at a fixed cycling speed, the geometry encoded as `geometries` asks (polyline6 or polyline), and a
// depart and an arrive step per leg.
package mapbox;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.utils.PolylineUtils;
import com.mapbox.turf.TurfMeasurement;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class MapboxServer extends Dispatcher {
    /** Cycling speed in metres per second (about 16 km/h). */
    static final double SPEED = 4.5;

    private final MockWebServer server = new MockWebServer();
    private final List<JsonObject> places = new ArrayList<>();

    public MapboxServer(String placesFile) throws IOException {
        for (JsonElement place : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(placesFile)), StandardCharsets.UTF_8)).getAsJsonArray()) {
            places.add(place.getAsJsonObject());
        }
        server.setDispatcher(this);
    }

    /** Starts on the loopback address; port 0 picks a free one. */
    public MapboxServer start(int port) throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /** The base URL to hand the app (its `sks.mapbox` setting). */
    public String baseUrl() {
        return server.url("/").toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        List<String> seg = url.pathSegments();
        if (url.queryParameter("access_token") == null) {
            return new MockResponse().setResponseCode(401).setBody("{\"message\":\"Not Authorized - No Token\"}");
        }
        if (seg.size() == 4 && seg.get(0).equals("geocoding") && seg.get(3).endsWith(".json")) {
            String query = seg.get(3).substring(0, seg.get(3).length() - 5);
            return json(geocode(query, url.queryParameter("types"), url.queryParameter("proximity"), url.queryParameter("limit")));
        }
        if (seg.size() == 5 && seg.get(0).equals("directions")) {
            List<Point> points = new ArrayList<>();
            for (String pair : seg.get(4).split(";")) {
                points.add(point(pair));
            }
            if (points.size() < 2) {
                return new MockResponse().setResponseCode(422).setBody("{\"code\":\"InvalidInput\",\"message\":\"Too few coordinates\"}");
            }
            // An absent geometries parameter gives polyline6 here, while the Directions API
            // defaults to polyline with five digits; geojson also gets a polyline6 string, and no
            // other parameter such as steps or overview is read, so steps always come back,
            // although Mapbox sends them only with steps=true.
            return json(directions(points, seg.get(3), "polyline".equals(url.queryParameter("geometries")) ? 5 : 6));
        }
        return new MockResponse().setResponseCode(404).setBody("{\"message\":\"Not Found\"}");
    }

    private JsonObject geocode(String query, String types, String proximity, String limit) {
        List<JsonObject> found = new ArrayList<>();
        boolean reverse = query.matches("-?[0-9.]+,-?[0-9.]+");
        List<String> words = Arrays.asList(query.toLowerCase(Locale.ROOT).split("[\\s,]+"));
        for (JsonObject place : places) {
            String text = (place.get("name").getAsString() + " " + place.get("address").getAsString()).toLowerCase(Locale.ROOT);
            boolean typeOk = types == null || Arrays.asList(types.split(",")).contains(place.get("type").getAsString());
            // Only seed places whose name and address contain every query word as a substring are
            // found, each with relevance 1, unlike the Mapbox geocoder, which also returns partial
            // and fuzzy matches ranked by relevance.
            if (typeOk && (reverse || words.stream().allMatch(text::contains))) {
                found.add(place);
            }
        }
        Point near = reverse ? point(query) : proximity != null ? point(proximity) : null;
        if (near != null) {
            // Proximity sorts strictly by distance here, while Mapbox only uses it to bias
            // relevance.
            found.sort(Comparator.comparingDouble(place -> TurfMeasurement.distance(near, location(place))));
        }
        // A reverse lookup gives at most one feature here, whereas Mapbox by default returns the
        // nearest feature of each type.
        int max = reverse ? 1 : limit != null ? Integer.parseInt(limit) : 5;
        JsonArray features = new JsonArray();
        for (JsonObject place : found.subList(0, Math.min(max, found.size()))) {
            JsonObject feature = new JsonObject();
            feature.addProperty("id", place.get("type").getAsString() + "." + places.indexOf(place));
            feature.addProperty("type", "Feature");
            feature.add("place_type", array(place.get("type").getAsString()));
            feature.addProperty("relevance", 1);
            feature.add("properties", new JsonObject());
            feature.addProperty("text", place.get("name").getAsString());
            feature.addProperty("place_name", place.get("name").getAsString() + ", " + place.get("address").getAsString());
            feature.add("center", coordinates(location(place)));
            JsonObject geometry = new JsonObject();
            geometry.addProperty("type", "Point");
            geometry.add("coordinates", coordinates(location(place)));
            feature.add("geometry", geometry);
            features.add(feature);
        }
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("query", array(words.toArray(new String[0])));
        collection.add("features", features);
        collection.addProperty("attribution", "stand-in");
        return collection;
    }

    private JsonObject directions(List<Point> points, String profile, int precision) {
        JsonArray legs = new JsonArray();
        JsonArray waypoints = new JsonArray();
        double distance = 0;
        for (int i = 0; i < points.size(); i++) {
            JsonObject waypoint = new JsonObject();
            waypoint.addProperty("name", "");
            waypoint.add("location", coordinates(points.get(i)));
            waypoints.add(waypoint);
            if (i == 0) {
                continue;
            }
            Point from = points.get(i - 1);
            Point to = points.get(i);
            // Every profile moves along a straight line at SPEED, so driving and walking get the
            // same durations, unlike Mapbox, which routes on the road network at speeds per
            // profile.
            double length = TurfMeasurement.distance(from, to, "meters");
            double bearing = (TurfMeasurement.bearing(from, to) + 360) % 360;
            JsonArray steps = new JsonArray();
            steps.add(step("depart", "Head toward the next stop", from, Arrays.asList(from, to), length, 0, bearing, profile, precision));
            steps.add(step("arrive", "You have arrived", to, Arrays.asList(to, to), 0, bearing, 0, profile, precision));
            JsonObject leg = new JsonObject();
            leg.addProperty("summary", "");
            leg.addProperty("distance", length);
            leg.addProperty("duration", length / SPEED);
            leg.addProperty("weight", length / SPEED);
            leg.add("steps", steps);
            legs.add(leg);
            distance += length;
        }
        JsonObject route = new JsonObject();
        route.addProperty("distance", distance);
        route.addProperty("duration", distance / SPEED);
        route.addProperty("weight", distance / SPEED);
        route.addProperty("weight_name", "duration");
        route.addProperty("geometry", PolylineUtils.encode(points, precision));
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject response = new JsonObject();
        response.addProperty("code", "Ok");
        response.add("routes", routes);
        response.add("waypoints", waypoints);
        response.addProperty("uuid", UUID.randomUUID().toString());
        return response;
    }

    private static JsonObject step(String type, String instruction, Point at, List<Point> line, double length,
                                   double bearingBefore, double bearingAfter, String profile, int precision) {
        JsonObject maneuver = new JsonObject();
        maneuver.addProperty("type", type);
        maneuver.addProperty("instruction", instruction);
        maneuver.addProperty("bearing_before", bearingBefore);
        maneuver.addProperty("bearing_after", bearingAfter);
        maneuver.add("location", coordinates(at));
        JsonObject intersection = new JsonObject();
        intersection.add("location", coordinates(at));
        JsonArray bearings = new JsonArray();
        bearings.add(Math.round("arrive".equals(type) ? (bearingBefore + 180) % 360 : bearingAfter));
        intersection.add("bearings", bearings);
        JsonArray entry = new JsonArray();
        entry.add(true);
        intersection.add("entry", entry);
        intersection.addProperty("arrive".equals(type) ? "in" : "out", 0);
        JsonArray intersections = new JsonArray();
        intersections.add(intersection);
        JsonObject step = new JsonObject();
        step.addProperty("name", "");
        step.addProperty("mode", profile);
        // Always right here, whereas Mapbox sets the driving side from the country of the step.
        step.addProperty("driving_side", "right");
        step.addProperty("distance", length);
        step.addProperty("duration", length / SPEED);
        step.addProperty("weight", length / SPEED);
        step.addProperty("geometry", PolylineUtils.encode(line, precision));
        step.add("maneuver", maneuver);
        step.add("intersections", intersections);
        return step;
    }

    private static Point point(String lonLat) {
        String[] parts = lonLat.split(",");
        return Point.fromLngLat(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }

    private static Point location(JsonObject place) {
        return Point.fromLngLat(place.get("longitude").getAsDouble(), place.get("latitude").getAsDouble());
    }

    private static JsonArray coordinates(Point point) {
        JsonArray array = new JsonArray();
        array.add(point.longitude());
        array.add(point.latitude());
        return array;
    }

    private static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    public static void main(String[] args) throws Exception {
        MapboxServer mapbox = new MapboxServer("stubs/mapbox/places.json").start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("mapbox " + mapbox.baseUrl());
        Thread.currentThread().join();
    }
}

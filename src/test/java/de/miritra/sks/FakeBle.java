/*
 * In-memory replacement for the RxAndroidBle client, used by the app's Bluetooth code in
 * Robolectric tests. Create shadows RxBleClient.create, so the app's own wiring receives a
 * FakeBle, which is also kept in the static client field for tests to reach. Tests add Sensors,
 * and each Sensor exposes a dynamic-proxy RxBleDevice and RxBleConnection. Their connection state,
 * pressure notifications and firmware reads are driven by subjects and fields the test controls.
 * Scanning reports the current sensors once, and unsupported client calls throw.
 */
package de.miritra.sks;

import android.content.Context;

import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.RxBleConnection;
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState;
import com.polidea.rxandroidble2.RxBleDevice;
import com.polidea.rxandroidble2.RxBleScanResult;
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException;
import com.polidea.rxandroidble2.scan.BackgroundScanner;
import com.polidea.rxandroidble2.scan.ScanCallbackType;
import com.polidea.rxandroidble2.scan.ScanFilter;
import com.polidea.rxandroidble2.scan.ScanResult;
import com.polidea.rxandroidble2.scan.ScanSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * Stands in for the BLE tyre sensors: an RxAndroidBle 1.11.1 client with devices held in memory. The app's own
 * ServiceModule.provideSettingsStore gets it from RxBleClient.create (shadowed by {@link Create}), so the component
 * hands it to BluetoothService, AirspyRepositoryImpl and the connect / DFU presenters as on a device.
 */
public class FakeBle extends RxBleClient {
    /** Use with @Config(shadows = FakeBle.Create.class, instrumentedPackages = "com.polidea.rxandroidble2"). */
    @Implements(RxBleClient.class)
    public static class Create {
        @Implementation
        protected static RxBleClient create(Context context) {
            // Each create replaces the static client, so after a new App it points at that App's
            // instance.
            return client = new FakeBle();
        }
    }

    /**
     * Characteristic whose notifications carry the sensor packets; setupNotification on any other
     * UUID fails.
     */
    static final UUID PRESSURE = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    static final UUID FIRMWARE = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");

    /** The client the app's component got for the current test's App. */
    public static FakeBle client;
    /**
     * Sensors in range, in the order added; scan results follow this order.
     */
    public final List<Sensor> sensors = new ArrayList<>();

    /** A sensor in range: connection state, notifications on 0xFFF4 and the firmware revision (0x2A26). */
    public static class Sensor {
        public final String name, mac;
        /**
         * Starts as DISCONNECTED; the BehaviorSubject lets getConnectionState read the latest
         * value and gives it to new observers at once.
         */
        public final BehaviorSubject<RxBleConnectionState> state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED);
        /**
         * Packets pushed here reach only the subscribers present at that moment; packets pushed
         * with no subscriber are lost.
         */
        public final PublishSubject<byte[]> packets = PublishSubject.create();
        /**
         * Left null, it makes the firmware read fail with BleCharacteristicNotFoundException.
         */
        public byte[] firmware;
        public final RxBleDevice device;
        final RxBleConnection connection;

        Sensor(String name, String mac) {
            this.name = name;
            this.mac = mac;
            connection = proxy(RxBleConnection.class, (method, args) -> {
                switch (method) {
                    // Emits one item that is itself the packet stream; hide() stops callers from
                    // casting back to the subject and pushing into it.
                    case "setupNotification": return PRESSURE.equals(args[0]) ? Observable.just(packets.hide())
                            : Observable.error(new BleCharacteristicNotFoundException((UUID) args[0]));
                    case "readCharacteristic": return firmware == null || !FIRMWARE.equals(args[0])
                            ? Single.error(new BleCharacteristicNotFoundException((UUID) args[0])) : Single.just(firmware);
                    default: throw new UnsupportedOperationException(method);
                }
            });
            device = proxy(RxBleDevice.class, (method, args) -> {
                switch (method) {
                    case "getName": return name;
                    case "getMacAddress": return mac;
                    case "getConnectionState": return state.getValue();
                    case "observeConnectionStateChanges": return state.hide();
                    // Emits the connection once and never completes; subscribing sets CONNECTED
                    // and disposing sets DISCONNECTED, so the connection lasts as long as the
                    // subscription.
                    case "establishConnection": return Observable.just(connection).concatWith(Observable.never())
                            .doOnSubscribe(d -> state.onNext(RxBleConnectionState.CONNECTED))
                            .doOnDispose(() -> state.onNext(RxBleConnectionState.DISCONNECTED));
                    default: throw new UnsupportedOperationException(method);
                }
            });
        }
    }

    interface Handler {
        Object handle(String method, Object[] args);
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> type, Handler handler) {
        // Object methods are answered here, so proxies compare by identity and can live in sets
        // and maps; every other call goes to the handler by method name alone, without telling
        // overloads apart.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            switch (method.getName()) {
                case "equals": return self == args[0];
                case "hashCode": return System.identityHashCode(self);
                case "toString": return type.getSimpleName();
                default: return handler.handle(method.getName(), args);
            }
        });
    }

    /** Runs the main looper until the condition holds (Rx io work runs on its own threads), at most 10 s. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        Screens.await(condition);
    }

    /**
     * Mac addresses are not checked for duplicates here; getBleDevice returns the first match.
     */
    public Sensor add(String name, String mac) {
        Sensor sensor = new Sensor(name, mac);
        sensors.add(sensor);
        return sensor;
    }

    /** A stored sensor that was not added by the test is in range too, nameless and silent. */
    @Override
    public RxBleDevice getBleDevice(String mac) {
        for (Sensor sensor : sensors) {
            if (sensor.mac.equals(mac)) {
                return sensor.device;
            }
        }
        // For an unknown mac a nameless sensor is created and kept, so later lookups of that mac
        // return the same device.
        return add(null, mac).device;
    }

    /** Every sensor in range answers once; the scan runs on until disposed. */
    @Override
    public Observable<ScanResult> scanBleDevices(ScanSettings settings, ScanFilter... filters) {
        // The list is copied, so sensors added after the scan starts are not reported; RSSI -60
        // and timestamp 0 are fixed, and never() keeps the scan open like a real one.
        return Observable.fromIterable(new ArrayList<>(sensors))
                .map(s -> new ScanResult(s.device, -60, 0L, ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null))
                .concatWith(Observable.never());
    }

    @Override
    public Set<RxBleDevice> getBondedDevices() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<RxBleScanResult> scanBleDevices(UUID... filterServiceUUIDs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BackgroundScanner getBackgroundScanner() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<State> observeStateChanges() {
        throw new UnsupportedOperationException();
    }

    @Override
    public State getState() {
        // Always READY, with the scan permission granted and no permissions recommended, so the
        // app's scan preconditions pass.
        return State.READY;
    }

    @Override
    public boolean isScanRuntimePermissionGranted() {
        return true;
    }

    @Override
    public String[] getRecommendedScanRuntimePermissions() {
        return new String[0];
    }
}

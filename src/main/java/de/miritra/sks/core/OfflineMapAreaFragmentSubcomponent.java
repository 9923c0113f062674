package de.miritra.sks.core;

import de.miritra.sks.offlinemap.OfflineMapFragment2;

/**
 * The name the component's injector map uses for OfflineMapSubcomponent, which injects OfflineMapFragment2.
 */
public interface OfflineMapAreaFragmentSubcomponent extends OfflineMapSubcomponent {
    interface Factory extends OfflineMapSubcomponent.Factory {
    }
}

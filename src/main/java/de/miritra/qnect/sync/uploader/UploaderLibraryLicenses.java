/*
 * Lists the libraries used by the background uploader, keyed by Maven coordinates, for
 * LibraryInfoProvider consumers.
 */
package de.miritra.qnect.sync.uploader;

import licenses.model.LibraryInfo;
import licenses.model.LibraryInfoProvider;
import licenses.model.SimpleLibraryInfo;

import java.util.HashMap;
import java.util.Map;

public class UploaderLibraryLicenses implements LibraryInfoProvider {

    /**
     * Uses the same key and text as the Dagger entry in SyncLibraryLicenses.
     */
    private static LibraryInfo createDaggerLicense() {
        return new SimpleLibraryInfo(
                "Dagger 2",
                "Copyright 2012 The Dagger Authors");
    }

    private static LibraryInfo createRxAndroidLicense() {
        return new SimpleLibraryInfo(
                "RxAndroid",
                "Copyright 2015 The RxAndroid authors");
    }

    private static LibraryInfo createRxJavaLicense() {
        return new SimpleLibraryInfo(
                "RxJava",
                "Copyright (c) 2016-present, RxJava Contributors.");
    }

    private static LibraryInfo createRetrofitLicense() {
        return new SimpleLibraryInfo(
                "Retrofit",
                "Copyright 2013 Square, Inc.");
    }

    private static LibraryInfo createWorkManagerLicense() {
        return new SimpleLibraryInfo(
                "WorkManager",
                "Copyright 2018 The Android Open Source Project");
    }

    @Override
    public Map<String, LibraryInfo> getLibraries() {
        // Built anew on each call through an anonymous HashMap subclass, so each caller gets its
        // own mutable map of five entries.
        return new HashMap<String, LibraryInfo>() {{
            put("com.google.dagger:dagger", createDaggerLicense());
            put("io.reactivex.rxjava2:rxandroid", createRxAndroidLicense());
            put("io.reactivex.rxjava2:rxjava", createRxJavaLicense());
            put("com.squareup.retrofit2:retrofit", createRetrofitLicense());
            // WorkManager is listed because UploaderWorker and WorkUploadScheduler run on it.
            put("androidx.work:work-runtime", createWorkManagerLicense());
        }};
    }
}

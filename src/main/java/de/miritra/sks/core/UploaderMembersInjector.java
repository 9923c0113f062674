/*
 * Writes the UploaderWorkerFactory into App's uploader field directly, doing no other work.
 */
package de.miritra.sks.core;

import de.miritra.qnect.sync.uploader.UploaderWorkerFactory;

public final class UploaderMembersInjector {

    public static void injectUploader(App app, UploaderWorkerFactory uploader) {
        app.uploader = uploader;
    }
}

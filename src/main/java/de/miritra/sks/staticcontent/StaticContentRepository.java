/*
 * Data source for the static screens: the merged license list and the two texts, each as an
 * Observable.
 */
package de.miritra.sks.staticcontent;

import licenses.model.LibraryInfo;

import java.util.List;

public interface StaticContentRepository {
    io.reactivex.Observable<List<LibraryInfo>> getLicenses();
    io.reactivex.Observable<String> getPrivacyPolicy();
    io.reactivex.Observable<String> getLegalNotice();
}

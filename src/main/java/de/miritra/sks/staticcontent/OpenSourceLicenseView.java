/*
 * Callback the license presenter uses to hand over the sorted library list.
 */
package de.miritra.sks.staticcontent;

import licenses.model.LibraryInfo;

import java.util.List;

public interface OpenSourceLicenseView {
    void showLicenses(List<LibraryInfo> licenses);
}

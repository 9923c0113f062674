package de.miritra.sks.staticcontent;

import licenses.model.LibraryInfo;

import java.util.List;

/**
 * Streams the license list, the privacy policy text and the legal notice text.
 */
public interface StaticContentRepository {
    h.a.t<List<LibraryInfo>> getLicenses();
    h.a.t<String> getPrivacyPolicy();
    h.a.t<String> getLegalNotice();
}

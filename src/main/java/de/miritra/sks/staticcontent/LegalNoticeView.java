/*
 * Callback the legal notice presenter uses to hand over the loaded text.
 */
package de.miritra.sks.staticcontent;

public interface LegalNoticeView {
    void showText(String licenses);
}

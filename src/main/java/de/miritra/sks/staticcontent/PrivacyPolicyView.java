/*
 * Callback the privacy policy presenter uses to hand over the loaded text.
 */
package de.miritra.sks.staticcontent;

public interface PrivacyPolicyView {
    void showText(String licenses);
}

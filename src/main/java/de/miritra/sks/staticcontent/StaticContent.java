/*
 * Holds the two static texts, legal notice and privacy policy, as read from the model store. It
 * can only be constructed from inside this package.
 */
package de.miritra.sks.staticcontent;

public class StaticContent {
    private String legalNotice;
    private String privacyPolicy;

    StaticContent(String legalNotice, String privacyPolicy) {
        this.legalNotice = legalNotice;
        this.privacyPolicy = privacyPolicy;
    }

    public String getLegalNotice() {
        return legalNotice;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }
}

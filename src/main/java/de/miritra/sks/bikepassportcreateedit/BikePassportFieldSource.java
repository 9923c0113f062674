/*
 * Read-only source that streams the stored bike passport fields as lists.
 */
package de.miritra.sks.bikepassportcreateedit;

import io.reactivex.Flowable;

import java.util.List;

public interface BikePassportFieldSource {

    Flowable<List<BikePassportField>> observeFields();

}

package de.miritra.sks.bikepassportcreateedit;

import h.a.i_2;

import java.util.List;

public interface BikePassportFieldSource {

    /**
     * Field definitions in the DAO's order, ascending by position.
     */
    i_2<List<BikePassportField>> observeFields();

}

/*
 * Holds one Gson instance and hands out a new GsonValueAdapter bound to it for each requested
 * class.
 */
package de.miritra.qnect.sync.room;

import com.google.gson.Gson;

public class GsonValueAdapterFactory {

    private final Gson gson;

    public GsonValueAdapterFactory(Gson gson) {
        this.gson = gson;
    }

    public <T> GsonValueAdapter<T> create(Class<T> type) {
        return new GsonValueAdapter<>(gson, type);
    }
}

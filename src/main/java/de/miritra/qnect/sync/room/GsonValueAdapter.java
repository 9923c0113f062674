/*
 * Bridges rx-preferences and Gson: stored strings are parsed as JSON into the fixed class, and
 * objects are written back as JSON.
 */
package de.miritra.qnect.sync.room;

import com.f2prateek.rx.preferences2.Preference;
import com.google.gson.Gson;

public class GsonValueAdapter<T> implements Preference.Converter<T> {

    private final Gson gson;
    private final Class<T> type;

    /**
     * Package-private, so instances come from GsonValueAdapterFactory.
     */
    GsonValueAdapter(Gson gson, Class<T> type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T deserialize(String s) {
        return gson.fromJson(s, type);
    }

    @Override
    public String serialize(T object) {
        return gson.toJson(object);
    }
}

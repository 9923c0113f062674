/*
 * Stores one JSON object per class in shared preferences, using rx-preferences and Gson. Each put
 * also records the class key in a string-set index. clear walks that index to delete every stored
 * object, then deletes the index itself.
 */
package de.miritra.qnect.sync.room;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Set;

public class RxPreferenceModelStore implements ModelStore {

    private final RxSharedPreferences preferences;
    private final GsonValueAdapterFactory converterFactory;

    RxPreferenceModelStore(RxSharedPreferences preferences, GsonValueAdapterFactory factory) {
        this.preferences = preferences;
        this.converterFactory = factory;
    }

    /**
     * Lowercased full class name, for example "com.example.Profile" becomes "com.example.profile".
     */
    private String modelKey(Class<?> type) {
        return type.getName().toLowerCase();
    }

    private Preference<Set<String>> modelIndex() {
        return preferences.getStringSet("model_index");
    }

    @SuppressWarnings("unchecked")
    private <T> Preference<T> modelPreference(Class<T> type, T defaultValue) {
        String key = "model_" + modelKey(type);
        Preference.Converter<T> adapter = converterFactory.create(type);

        return preferences.getObject(key, defaultValue, adapter);
    }

    @Override
    public void clear() {
        // Removing a key does not depend on its value type, so getString serves for the delete.
        for (String clazz : modelIndex().get()) {
            String key = "model_" + clazz;
            preferences.getString(key).delete();
        }

        modelIndex().delete();
    }

    @Override
    public synchronized <T> void put(Class<T> type, T item) {
        modelPreference(type, item).set(item);

        // Copies the stored set before adding, so the set read from preferences is not changed in
        // place.
        Set<String> classes = new HashSet<>(modelIndex().get());
        classes.add(modelKey(type));
        modelIndex().set(classes);
    }

    @Override
    public <T> Observable<T> observe(Class<T> type, T item) {
        // The item is only the default, emitted while nothing is stored. Later puts for the class
        // are emitted too, with subscription on the io scheduler.
        return modelPreference(type, item)
                .asObservable()
                .subscribeOn(Schedulers.io());
    }
}

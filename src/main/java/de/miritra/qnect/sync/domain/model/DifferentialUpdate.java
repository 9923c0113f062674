package de.miritra.qnect.sync.domain.model;

/**
 * Upserts and deletions for one model class; a null diff leaves its table untouched.
 */
public class DifferentialUpdate<T> {

    private final Class<T> clazz;
    private final Diff<T> data;

    public DifferentialUpdate(Class<T> clazz, Diff<T> data) {
        this.clazz = clazz;
        this.data = data;
    }

    public Class<T> clazz() {
        return clazz;
    }

    public Diff<T> data() {
        return data;
    }
}

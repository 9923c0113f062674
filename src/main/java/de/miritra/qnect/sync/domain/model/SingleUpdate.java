package de.miritra.qnect.sync.domain.model;

/**
 * A single value of one model class (kept outside the database); null leaves it untouched.
 */
public class SingleUpdate<T> {

    private final Class<T> clazz;
    private final T data;

    public SingleUpdate(Class<T> clazz, T data) {
        this.clazz = clazz;
        this.data = data;
    }

    public Class<T> clazz() {
        return clazz;
    }

    public T data() {
        return data;
    }
}

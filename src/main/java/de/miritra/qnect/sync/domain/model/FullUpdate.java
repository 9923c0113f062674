package de.miritra.qnect.sync.domain.model;

import java.util.List;

/**
 * The complete content of one model class's table; a null list leaves the table untouched.
 */
public class FullUpdate<T> {

    private final Class<T> clazz;
    private final List<T> data;

    public FullUpdate(Class<T> clazz, List<T> data) {
        this.clazz = clazz;
        this.data = data;
    }

    public Class<T> clazz() {
        return clazz;
    }

    public List<T> data() {
        return data;
    }
}

package de.miritra.sks.core;

import android.os.Bundle;

import java.util.UUID;

/**
 * Loads an entity by its id and binds the
 * result to the view.
 *
 * @param <T> entity type
 * @param <V> view type (to bind)
 */
public abstract class EntityLoadingFragment<T, V> extends ui.binding.ViewResultBinder<V> {
    private UUID entityId;

    /**
     * Returns the id of the entity that will be loaded.
     *
     * @return entity id
     */
    public UUID getEntityId() {
        return entityId;
    }

    /**
     * Sets the id of the entity to load.
     *
     * @param entityId entity id
     */
    public void setEntityId(UUID entityId) {
        this.entityId = entityId;
        // The id is stored before v(1) is called, so anything that call starts already sees the
        // new id.
        v(1);
    }

    /**
     * Binds the loaded entity to the view.
     *
     * @param view view
     * @param result entity
     */
    protected abstract void bindResult(V view, T result);

    /**
     * Fetches the entity with the given id.
     *
     * @param uuid entity identifier
     * @return entity source
     */
    protected abstract io.reactivex.Observable<T> fetchEntity(final UUID uuid);

    /**
     * Loads the entity with the current id.
     *
     * @return entity source
     */
    private io.reactivex.Observable loadEntity() {
        // This reads entityId at call time. If no id was set or restored, fetchEntity receives
        // null.
        return fetchEntity(entityId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    protected void e(Bundle savedInstanceState) {
        super.e(savedInstanceState);
        if (savedInstanceState != null) {
            // A saved id overrides one set earlier. The key "id" must match the one written in h.
            entityId = (UUID) savedInstanceState.getSerializable("id");
        }

        s(1, this::loadEntity, this::bindResult);
    }

    @Override
    protected void h(Bundle outState) {
        super.h(outState);
        // UUID is Serializable, so it is saved as is; a null id is saved as null.
        outState.putSerializable("id", entityId);
    }
}

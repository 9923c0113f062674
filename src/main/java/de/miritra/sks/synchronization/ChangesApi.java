package de.miritra.sks.synchronization;

import h.a.a0;

import q.z.t;

public interface ChangesApi {

    /**
     * since is boxed and may be null. The full-sync flag always has a value.
     */
    @q.z.f_2("changes")
    a0<Changes> fetchChanges(@t("since") Long since, @t("force_full_personal_sync") boolean forceFullSync);
}

/*
 * Supplies license data and static texts. Licenses are gathered from every injected
 * LibraryInfoProvider, deduplicated by key and sorted by title on the computation scheduler. Both
 * texts come from one observed StaticContent record in the model store, each mapped to its own
 * field. The title sort uses case-sensitive String ordering, so "Zebra" comes before "apple".
 */
package de.miritra.sks.staticcontent;

import de.miritra.qnect.sync.room.ModelStore;

import licenses.model.LibraryInfo;
import licenses.model.LibraryInfoProvider;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StaticContentRepositoryImpl implements StaticContentRepository {

    private final ModelStore database;
    private Set<LibraryInfoProvider> sources;

    StaticContentRepositoryImpl(ModelStore database, Set<LibraryInfoProvider> sources) {
        this.database = database;
        this.sources = sources;
    }

    @Override
    public io.reactivex.Observable<List<LibraryInfo>> getLicenses() {
        // fromCallable defers collecting until subscription and emits the list once. subscribeOn
        // moves that work off the caller's thread.
        return io.reactivex.Observable
                .fromCallable(this::collectLicenses)
                .subscribeOn(Schedulers.computation());
    }

    private List<LibraryInfo> collectLicenses() {
        Set<String> licenses = new HashSet<>();
        List<LibraryInfo> data = new ArrayList<>();

        for (LibraryInfoProvider provider : sources) {
            for (Map.Entry<String, LibraryInfo> entry : provider.getLibraries().entrySet()) {
                // For a duplicate key, the provider met first in the set's iteration order wins. A
                // later entry with the same key is skipped even if its value differs.
                if (!licenses.contains(entry.getKey())) {
                    data.add(entry.getValue());
                    licenses.add(entry.getKey());
                }
            }
        }

        // sort it by title
        Collections.sort(data, (lhs, rhs) -> lhs.getTitle().compareTo(rhs.getTitle()));

        return data;
    }

    @Override
    public io.reactivex.Observable<String> getPrivacyPolicy() {
        return loadStaticContent().map(StaticContent::getPrivacyPolicy);
    }

    @Override
    public io.reactivex.Observable<String> getLegalNotice() {
        return loadStaticContent().map(StaticContent::getLegalNotice);
    }

    /**
     * Both text getters share this one observed record and differ only in which field they map
     * out.
     */
    private io.reactivex.Observable<StaticContent> loadStaticContent() {
        return database.observe(StaticContent.class, new StaticContent("", ""));
    }
}

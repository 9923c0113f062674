/*
 * Presenter for the dealer search screen. Each query change goes into a BehaviorSubject and
 * restarts request 1, which searches the DealerRepository with the current text and the select
 * option. Results are converted to DealerSummary items, kept as the current suggestions and handed
 * to the view. Picking a dealer looks it up among those suggestions, stores it through the
 * AppNavigator and navigates back. The query, suggestions and flag are saved to and restored from
 * a Bundle.
 */
package de.miritra.sks.bikepassportcreateedit;

import android.os.Bundle;

import de.miritra.sks.core.AppNavigator;
import de.miritra.sks.dealer.Dealer;
import de.miritra.sks.dealer.DealerRepository;

import io.reactivex.Flowable;

import ui.binding.ViewResultBinder;

import java.util.ArrayList;
import java.util.List;

public class DealerSelectionPresenter extends ViewResultBinder<DealerSelectionView> {

    private final DealerRepository dealerRepository;
    private final AppNavigator selectionStore;
    /**
     * Holds the latest query text; searchDealers reads its current value when the request runs.
     */
    private io.reactivex.subjects.BehaviorSubject<String> inputSubject;
    /**
     * Last loaded suggestions; selectDealer matches taps against this list by id.
     */
    private ArrayList<DealerSummary> suggestions;
    private boolean selectOption;

    public DealerSelectionPresenter(final DealerRepository dealerRepository,
                                    final AppNavigator selectionStore) {
        this.dealerRepository = dealerRepository;
        this.selectionStore = selectionStore;
    }

    /**
     * Results are moved to the Android main thread before the view is updated.
     */
    private Flowable<List<Dealer>> searchDealers() {
        return dealerRepository.searchDealers(selectOption, inputSubject.getValue()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    private void onDealersLoaded(DealerSelectionView view, final List<Dealer> dealers) {
        ArrayList<DealerSummary> summaries = new ArrayList<>();
        for (Dealer dealer : dealers) {
            DealerSummary summary = new DealerSummary(dealer.getId().toString(),
                    dealer.getName(),
                    dealer.getStreet(),
                    dealer.getPostalCode(),
                    dealer.getCity());
            summaries.add(summary);
        }
        suggestions = summaries;
        view.showSuggestions(summaries);
    }

    /**
     * The subject must hold the new text before request 1 starts, since the search reads it at
     * that point.
     */
    void onQueryChanged(String s) {
        inputSubject.onNext(s);
        startRequest(1);
    }

    /**
     * Stores the first suggestion with the same id; if none matches, nothing is stored, but the
     * screen still navigates back.
     */
    void selectDealer(DealerSummary dealer) {
        for (DealerSummary summary : suggestions) {
            if (summary.getId().equals(dealer.getId())) {
                selectionStore.setSelectedDealer(summary);
                break;
            }
        }
        selectionStore.navigateBack();
    }

    public void setSelectOption(boolean selectOption) {
        this.selectOption = selectOption;
    }

    @Override
    protected void onCreate(Bundle arguments) {
        super.onCreate(arguments);

        if (arguments != null) {
            // Restores the saved query, or uses an empty string if none was saved.
            inputSubject = io.reactivex.subjects.BehaviorSubject.createDefault(arguments.getString("input", ""));
            suggestions = arguments.getParcelableArrayList("suggestions");
            selectOption = arguments.getBoolean("selectOption");
        } else {
            inputSubject = io.reactivex.subjects.BehaviorSubject.createDefault("");
        }

        // Request 1 pairs the search with its success and error handlers; errors only show a
        // connection message.
        registerRequest(1, this::searchDealers,
                this::onDealersLoaded,
                (view, e) -> view.showConnectionError());

        // Only a fresh start runs the initial, empty-query search; after a restore the saved
        // suggestions are kept and no search starts here.
        if (arguments == null) {
            startRequest(1);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("input", this.inputSubject.getValue());
        outState.putParcelableArrayList("suggestions", suggestions);
        outState.putBoolean("selectOption", selectOption);
    }
}

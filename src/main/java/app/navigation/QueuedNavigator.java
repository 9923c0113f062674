package app.navigation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Simple navigator that adds all incoming navigation actions to the queue and performs their
 * execution when navigation controller will be ready.
 */
public class QueuedNavigator extends Navigator implements NavigationSource {
    protected static class UrlIntentAction implements NavigationAction {
        private final String url;

        public UrlIntentAction(String url) {
            this.url = url;
        }

        @Override
        public void execute(Activity activity) {
            Intent urlIntent = new Intent(Intent.ACTION_VIEW);
            urlIntent.setData(Uri.parse(url));
            activity.startActivity(urlIntent);
        }
    }

    /**
     * Actions stay queued while no controller is listening.
     */
    private Queue<NavigationAction> pendingActions = new LinkedList<>();
    private PublishSubject<Signal> actionSubject = PublishSubject.create();

    private void emitActions(Observer<? super Signal> emitter) {
        // One signal per action already queued, then completion.
        for (int i = 0; i < pendingActions.size(); i++) {
            emitter.onNext(new Signal());
        }
        emitter.onComplete();
    }

    private NavigationAction pollAction(Signal signal) {
        // The signal carries no data; each one removes the head of the queue, or null when it is
        // empty.
        return pendingActions.poll();
    }

    /**
     * Retrieves navigation action stream.
     * @return Returns navigation action stream.
     */
    @Override
    public Observable<NavigationAction> getNavigations() {
        return actionSubject.startWith(emitter -> emitActions(emitter))
                .observeOn(AndroidSchedulers.mainThread())
                .map(signal -> pollAction(signal));
    }

    /**
     * Accepts navigation action and adds it to action queue.
     * @param action Incoming navigation action.
     */
    @Override
    public void perform(NavigationAction action) {
        // Queued before signalling, so the signal's poll finds this action.
        pendingActions.add(action);
        actionSubject.onNext(new Signal());
    }

    private static class Signal {}

    /**
     * Accepts navigation request to URL and performs it.
     * @param url Requested URL.
     */
    public void navigateToUrl(String url) {
        // The URL is opened through an ACTION_VIEW intent from the activity running the action.
        perform(new UrlIntentAction(url));
    }
}

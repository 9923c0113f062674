/*
 * Pairs each upstream value or error, wrapped as a Notification, with the latest view, emitting a
 * c_2 pair whenever c_2.a accepts the combination. Unlike LatestViewTransformer it keeps running,
 * so a new view gets the last state again.
 */
package rx.transform;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Notification;
import io.reactivex.Observable;

import org.reactivestreams.Publisher;

import l.b.d.c_2;
import l.c.a;

public class ViewStateTransformer<View, T> implements FlowableTransformer<T, c_2<View, T>>
{
    private final Observable<a<View>> viewStream;

    public ViewStateTransformer(Observable<a<View>> viewStream)
    {
        this.viewStream = viewStream;
    }

    /**
     * Example: upstream emits 1 and 2 before view v arrives, so only (v, 2) is produced; a later
     * view w yields (w, 2). Errors arrive as Notification items instead of ending the stream.
     */
    @Override
    public Publisher<c_2<View, T>> apply(Flowable<T> upstream)
    {
        // Pairs the latest view with each notification that is not a completion
        return Flowable
            .combineLatest(viewStream.toFlowable(BackpressureStrategy.LATEST),
                upstream.materialize().filter(state -> !state.isOnComplete()),
                (view, state) -> new Object[]{ view, state }
            )
            .concatMap((Object[] pair) -> {
                // The combiner returns an Object array, so the view and the notification are cast
                // back here.
                final a<View> view = (a<View>)pair[0];
                final Notification<T> state = (Notification<T>)pair[1];
                return c_2.a(view, state)
                    ? Flowable.just(new c_2<>(view.a, state))
                    : Flowable.empty();
            });
    }
}

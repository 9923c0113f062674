/*
 * Turns an upstream into at most one pair: its first event, as a Notification, joined with the
 * first view from viewStream that c_2.a accepts. Views are read with LATEST backpressure.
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

public class LatestViewTransformer<View, T> implements FlowableTransformer<T, c_2<View, T>>
{
    private final Observable<a<View>> viewStream;

    public LatestViewTransformer(Observable<a<View>> viewStream)
    {
        this.viewStream = viewStream;
    }

    private Publisher latestViewFor(final Notification state)
    {
        return viewStream
            .toFlowable(BackpressureStrategy.LATEST)
            .concatMap(view ->
                c_2.a(view, state)
                    ? Flowable.just(new c_2<>(view.a, state))
                    : Flowable.empty()
            );
    }

    /**
     * Example: upstream emits 5 then 6, and take(1) keeps onNext(5). Views v1 (rejected) and v2
     * (accepted) yield one pair of v2.a with onNext(5), and the last take(1) then cancels. An
     * empty upstream passes its onComplete notification instead.
     */
    @Override
    public Publisher<c_2<View, T>> apply(Flowable<T> upstream)
    {
        return upstream
            .materialize()
            .take(1)
            .switchMap(state -> latestViewFor(state))
            .take(1);
    }
}

package ui.binding;

import h.a.k0.g_2;

import l.b.c_2;

import rx.source.CompletableFactory;
import rx.source.ObservableFactory;
import rx.source.SingleFactory;
import rx.transform.LatestViewTransformer;
import rx.transform.ViewStateTransformer;

public class ViewResultBinder<View> extends c_2<View>
{
    /**
     * A new source and a new LatestViewTransformer are created on every call.
     */
    private h.a.h0.c_2 buildLatestSubscription(ObservableFactory observableFactory,
        h.a.k0.b onSuccess, h.a.k0.b onError)
    {
        return ((h.a.i_2)observableFactory.a())
            .n(newLatestTransformer())
            .V(u(onSuccess, onError));
    }

    /**
     * Same as buildLatestSubscription, except that a ViewStateTransformer is used.
     */
    private h.a.h0.c_2 buildStateSubscription(ObservableFactory observableFactory,
        h.a.k0.b onSuccess, h.a.k0.b onError)
    {
        return ((h.a.i_2)observableFactory.a())
            .n(newStateTransformer())
            .V(u(onSuccess, onError));
    }

    protected void deliverSuccess(final g_2<View> onSuccess)
    {
        // The predicate rejects results whose field a is null.
        l(x()
            .c0(result -> result.a != null)
            .n1(1)
            .z0(result -> result.a)
            .c1(onSuccess)
        );
    }

    public void deliverLatest(int restartableId, CompletableFactory restartFactory,
        final g_2<View> onSuccess)
    {
        // Passes null as onError; every variant without an error handler does the same.
        deliverLatestWithError(restartableId, restartFactory, onSuccess, null);
    }

    /**
     * onSuccess receives only the view; the placeholder value is discarded.
     */
    public void deliverLatestWithError(int restartableId, CompletableFactory restartFactory,
        final g_2<View> onSuccess, h.a.k0.b<View, Throwable> onError)
    {
        // The completable is turned into a single carrying a placeholder value
        deliverSingleWithError(restartableId,
            () -> ((h.a.b)restartFactory.a()).I(new Object()),
            (View view, Object value) -> { onSuccess.o(view); },
            onError
        );
    }

    public <T> void deliverResult(int restartableId, ObservableFactory<T> observableFactory,
        h.a.k0.b<View, T> onSuccess)
    {
        deliverResultWithError(restartableId, observableFactory, onSuccess, null);
    }

    public <T> void deliverResultWithError(int restartableId, ObservableFactory<T> observableFactory,
        h.a.k0.b<View, T> onSuccess, h.a.k0.b<View, Throwable> onError)
    {
        // The lambda defers calling the factory until it runs, not when this method is called.
        p(restartableId,
            () -> buildLatestSubscription(observableFactory, onSuccess, onError)
        );
    }

    public <T> void deliverSingle(int restartableId, SingleFactory<T> singleFactory,
        h.a.k0.b<View, T> onSuccess)
    {
        deliverSingleWithError(restartableId, singleFactory, onSuccess, null);
    }

    public <T> void deliverSingleWithError(int restartableId, SingleFactory<T> singleFactory,
        h.a.k0.b<View, T> onSuccess, h.a.k0.b<View, Throwable> onError)
    {
        // The factory is called only when the lambda runs, so each invocation gets a new single.
        r(restartableId,
            () -> singleFactory.a().O(),
            onSuccess,
            onError
        );
    }

    public <T> void deliverStateResult(int restartableId,
        ObservableFactory<T> observableFactory, h.a.k0.b<View, T> onSuccess)
    {
        deliverStateResultWithError(restartableId, observableFactory, onSuccess, null);
    }
    public <T> void deliverStateResultWithError(int restartableId,
        ObservableFactory<T> observableFactory, h.a.k0.b<View, T> onSuccess, h.a.k0.b<View, Throwable> onError)
    {
        // Differs from deliverResultWithError only in using the state transformer.
        p(restartableId,
            () -> buildStateSubscription(observableFactory,
                onSuccess, onError)
        );
    }

    public <T> void deliverStateSingle(int restartableId, SingleFactory<T> singleFactory,
        h.a.k0.b<View, T> onSuccess)
    {
        deliverStateSingleWithError(restartableId, singleFactory, onSuccess, null);
    }

    public <T> void deliverStateSingleWithError(int restartableId,
        SingleFactory<T> singleFactory, h.a.k0.b<View, T> onSuccess, h.a.k0.b<View, Throwable> onError)
    {
        // Mirrors deliverSingleWithError but registers through t instead of r.
        t(restartableId,
            () -> singleFactory.a().O(),
            onSuccess, onError
        );
    }

    /**
     * Each call returns a new transformer built over the current x() stream.
     */
    public <T> LatestViewTransformer<View, T> newLatestTransformer()
    {
        return new LatestViewTransformer<>(x());
    }

    public <T> ViewStateTransformer<View, T> newStateTransformer()
    {
        return new ViewStateTransformer<>(x());
    }
}

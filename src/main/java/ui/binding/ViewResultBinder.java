/*
 * Gives presenters one set of calls for binding Rx sources to the current view, layered over c_2
 * from l.b. Each delivery method wraps its source in a lambda and hands it, with a restartable id,
 * to p, q, r, s or t. The Flowable paths pair results with views through LatestViewTransformer or
 * ViewStateTransformer built over x(). Many alias methods forward to these, and overloads differ
 * only by factory type, so the argument's type picks the path. Lifecycle overrides call super
 * first, then fan out to named hooks.
 */
package ui.binding;

import android.os.Bundle;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import l.b.c_2;

import rx.source.CompletableFactory;
import rx.source.ObservableFactory;
import rx.source.SingleFactory;
import rx.transform.LatestViewTransformer;
import rx.transform.ViewStateTransformer;

public class ViewResultBinder<View> extends c_2<View>
{
    /**
     * Casts the factory result to a raw Flowable and keeps one view-paired result through a new
     * LatestViewTransformer. It subscribes with the consumer from u(onSuccess, onError) and
     * returns the Disposable to the caller's lambda.
     */
    private Disposable buildLatestSubscription(ObservableFactory observableFactory,
        BiConsumer onSuccess, BiConsumer onError)
    {
        return ((Flowable)observableFactory.a())
            .compose(newLatestTransformer())
            .subscribe(u(onSuccess, onError));
    }

    /**
     * Same as buildLatestSubscription but through a ViewStateTransformer, so every later value and
     * error is also paired with the current view.
     */
    private Disposable buildStateSubscription(ObservableFactory observableFactory,
        BiConsumer onSuccess, BiConsumer onError)
    {
        return ((Flowable)observableFactory.a())
            .compose(newStateTransformer())
            .subscribe(u(onSuccess, onError));
    }

    /**
     * Takes the first item from x() whose field a is non-null and hands that a to onSuccess; items
     * with a null a are skipped. The subscription goes to l.
     */
    protected void deliverSuccess(final Consumer<View> onSuccess)
    {
        l(x()
            .filter(result -> result.a != null)
            .take(1)
            .map(result -> result.a)
            .subscribe(onSuccess)
        );
    }

    /**
     * Passes null as the error handler. This public overload takes a CompletableFactory; the
     * protected deliverLatest overloads below take other factory types and route elsewhere.
     */
    public void deliverLatest(int restartableId, CompletableFactory restartFactory,
        final Consumer<View> onSuccess)
    {
        deliverLatestWithError(restartableId, restartFactory, onSuccess, null);
    }

    /**
     * Completion reaches the same r path as a Single; onSuccess receives only the view and the
     * placeholder value is dropped.
     */
    public void deliverLatestWithError(int restartableId, CompletableFactory restartFactory,
        final Consumer<View> onSuccess, BiConsumer<View, Throwable> onError)
    {
        // The completable is turned into a single carrying a placeholder value
        deliverSingleWithError(restartableId,
            () -> ((Completable)restartFactory.a()).toSingleDefault(new Object()),
            (View view, Object value) -> { onSuccess.accept(view); },
            onError
        );
    }

    /**
     * Passes null as the error handler.
     */
    public <T> void deliverResult(int restartableId, ObservableFactory<T> observableFactory,
        BiConsumer<View, T> onSuccess)
    {
        deliverResultWithError(restartableId, observableFactory, onSuccess, null);
    }

    /**
     * The subscription is built inside the lambda, so observableFactory is not called at
     * registration; each time p invokes the lambda, a fresh Flowable and transformer are made.
     */
    public <T> void deliverResultWithError(int restartableId, ObservableFactory<T> observableFactory,
        BiConsumer<View, T> onSuccess, BiConsumer<View, Throwable> onError)
    {
        p(restartableId,
            () -> buildLatestSubscription(observableFactory, onSuccess, onError)
        );
    }

    public <T> void deliverSingle(int restartableId, SingleFactory<T> singleFactory,
        BiConsumer<View, T> onSuccess)
    {
        deliverSingleWithError(restartableId, singleFactory, onSuccess, null);
    }

    /**
     * The Single is converted to an Observable inside the lambda given to r, so singleFactory.a()
     * runs only when that lambda is invoked.
     */
    public <T> void deliverSingleWithError(int restartableId, SingleFactory<T> singleFactory,
        BiConsumer<View, T> onSuccess, BiConsumer<View, Throwable> onError)
    {
        r(restartableId,
            () -> singleFactory.a().toObservable(),
            onSuccess,
            onError
        );
    }

    public <T> void deliverStateResult(int restartableId,
        ObservableFactory<T> observableFactory, BiConsumer<View, T> onSuccess)
    {
        deliverStateResultWithError(restartableId, observableFactory, onSuccess, null);
    }
    /**
     * Like deliverResultWithError, but built with buildStateSubscription, which keeps pairing
     * later values with views.
     */
    public <T> void deliverStateResultWithError(int restartableId,
        ObservableFactory<T> observableFactory, BiConsumer<View, T> onSuccess, BiConsumer<View, Throwable> onError)
    {
        p(restartableId,
            () -> buildStateSubscription(observableFactory,
                onSuccess, onError)
        );
    }

    public <T> void deliverStateSingle(int restartableId, SingleFactory<T> singleFactory,
        BiConsumer<View, T> onSuccess)
    {
        deliverStateSingleWithError(restartableId, singleFactory, onSuccess, null);
    }

    /**
     * Same conversion as deliverSingleWithError, but handed to t instead of r.
     */
    public <T> void deliverStateSingleWithError(int restartableId,
        SingleFactory<T> singleFactory, BiConsumer<View, T> onSuccess, BiConsumer<View, Throwable> onError)
    {
        t(restartableId,
            () -> singleFactory.a().toObservable(),
            onSuccess, onError
        );
    }

    /**
     * Each call wraps the x() of that moment in a new transformer; instances are not shared
     * between subscriptions.
     */
    public <T> LatestViewTransformer<View, T> newLatestTransformer()
    {
        return new LatestViewTransformer<>(x());
    }

    public <T> ViewStateTransformer<View, T> newStateTransformer()
    {
        return new ViewStateTransformer<>(x());
    }

    // Helper names the presenters call (the obfuscated A/L/M/N/R/S/T/U and the readable ones): each one
    // is an alias of the delivery or nucleus call it forwards to.

    protected void A(Consumer<View> onView) { deliverSuccess(onView); }
    /**
     * runOnView, withView and sendToView, like A above, all call deliverSuccess.
     */
    protected void runOnView(Consumer<View> onView) { deliverSuccess(onView); }
    protected void withView(Consumer<View> onView) { deliverSuccess(onView); }
    protected void sendToView(Consumer<View> onView) { deliverSuccess(onView); }

    /**
     * L passes no error handler, while M and the three completable aliases below take one; all go
     * through deliverLatestWithError to r.
     */
    protected void L(int id, CompletableFactory factory, Consumer<View> onSuccess) { deliverLatest(id, factory, onSuccess); }
    protected void M(int id, CompletableFactory factory, Consumer<View> onSuccess, BiConsumer<View, Throwable> onError) { deliverLatestWithError(id, factory, onSuccess, onError); }
    protected void restartableCompletable(int id, CompletableFactory factory, Consumer<View> onSuccess, BiConsumer<View, Throwable> onError) { deliverLatestWithError(id, factory, onSuccess, onError); }
    protected void bindCompletable(int id, CompletableFactory factory, Consumer<View> onSuccess, BiConsumer<View, Throwable> onError) { deliverLatestWithError(id, factory, onSuccess, onError); }
    protected void registerCompletable(int id, CompletableFactory factory, Consumer<View> onSuccess, BiConsumer<View, Throwable> onError) { deliverLatestWithError(id, factory, onSuccess, onError); }

    /**
     * N is the only ObservableFactory alias on the latest path (one result per run); R, S and the
     * names through registerRequest use the state path via ViewStateTransformer.
     */
    protected <T> void N(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverResult(id, factory, onNext); }
    protected <T> void R(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateResult(id, factory, onNext); }
    protected <T> void S(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { deliverStateResultWithError(id, factory, onNext, onError); }
    protected <T> void restartableLatest(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateResult(id, factory, onNext); }
    protected <T> void bindFlowable(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateResult(id, factory, onNext); }
    protected <T> void registerStream(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateResult(id, factory, onNext); }
    protected <T> void registerViewTask(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateResult(id, factory, onNext); }
    protected <T> void bindObservable(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateResult(id, factory, onNext); }
    /**
     * This deliverLatest overload takes an ObservableFactory and goes to the state path, unlike
     * the public CompletableFactory one.
     */
    protected <T> void deliverLatest(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateResult(id, factory, onNext); }
    protected <T> void registerRequest(int id, ObservableFactory<T> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { deliverStateResultWithError(id, factory, onNext, onError); }

    /**
     * T and U hand the Single to t, while bindSingle and bindSingleToView hand it to r through
     * deliverSingle.
     */
    protected <T> void T(int id, SingleFactory<T> factory, BiConsumer<View, T> onNext) { deliverStateSingle(id, factory, onNext); }
    protected <T> void U(int id, SingleFactory<T> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { deliverStateSingleWithError(id, factory, onNext, onError); }
    protected <T> void bindSingle(int id, SingleFactory<T> factory, BiConsumer<View, T> onNext) { deliverSingle(id, factory, onNext); }
    protected <T> void bindSingle(int id, SingleFactory<T> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { deliverSingleWithError(id, factory, onNext, onError); }
    protected <T> void bindSingleToView(int id, SingleFactory<T> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { deliverSingleWithError(id, factory, onNext, onError); }

    /**
     * These three take an l.b.a of Observable and forward unchanged to q; this deliverResult
     * differs from the ObservableFactory overload only by parameter type.
     */
    protected <T> void restartableFirst(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { q(id, factory, onNext); }
    protected <T> void deliverFirst(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { q(id, factory, onNext); }
    protected <T> void deliverResult(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { q(id, factory, onNext); }

    /**
     * All eight forward to s with no error handler; passing an ObservableFactory to bindObservable
     * reaches deliverStateResult instead.
     */
    protected <T> void restartable(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }
    protected <T> void restartableObservableNoError(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }
    protected <T> void restartLatest(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }
    protected <T> void restartState(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }
    protected <T> void bindRequest(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }
    protected <T> void bindObservable(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }
    protected <T> void bindObservableResults(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }
    protected <T> void observeResult(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext) { s(id, factory, onNext); }

    /**
     * The four-argument l.b.a forms go to t, including the deliverLatest and deliverStateSingle
     * overloads whose same names elsewhere take other factory types.
     */
    protected <T> void restartableObservable(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }
    protected <T> void restartStateWithError(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }
    protected <T> void deliverState(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }
    protected <T> void bindObservable(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }
    protected <T> void bindObservableWithError(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }
    protected <T> void registerRequestWithResult(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }
    protected <T> void deliverLatest(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }
    protected <T> void deliverStateSingle(int id, l.b.a<Observable<T>> factory, BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) { t(id, factory, onNext, onError); }

    /**
     * Forms taking an l.b.a of Disposable register it directly with p, as deliverResultWithError
     * does after building its own subscription.
     */
    protected void restartable(int id, l.b.a<Disposable> factory) { p(id, factory); }
    protected void registerRequest(int id, l.b.a<Disposable> factory) { p(id, factory); }
    protected void registerTask(int id, l.b.a<Disposable> factory) { p(id, factory); }

    /**
     * Six start names forward to v and two stop names forward to w; add passes a Disposable to l.
     */
    protected void start(int id) { v(id); }
    protected void restart(int id) { v(id); }
    protected void startRequest(int id) { v(id); }
    protected void executeRequest(int id) { v(id); }
    protected void startTask(int id) { v(id); }
    protected void requestResult(int id) { v(id); }
    protected void stop(int id) { w(id); }
    protected void finishRequest(int id) { w(id); }
    protected void add(Disposable disposable) { l(disposable); }

    // Lifecycle hooks under the names the presenters override.
    protected void onCreate(Bundle savedState) { }
    /**
     * Every hook is empty, so a subclass overrides only the names it needs.
     */
    protected void onRestoreState(Bundle savedState) { }
    protected void restoreState(Bundle savedState) { }
    protected void onSave(Bundle outState) { }
    protected void onSaveInstanceState(Bundle outState) { }
    protected void onSaveState(Bundle outState) { }
    protected void saveState(Bundle outState) { }
    protected void onViewAttached(View view) { }
    protected void onViewDetached() { }

    /**
     * Calls super.e first, then onCreate, onRestoreState and restoreState in that order, all with
     * the same savedState.
     */
    @Override
    protected void e(Bundle savedState)
    {
        super.e(savedState);
        onCreate(savedState);
        onRestoreState(savedState);
        restoreState(savedState);
    }

    /**
     * All four save hooks write into the same outState after super.h; if two of them put the same
     * key, saveState, called last, wins.
     */
    @Override
    protected void h(Bundle outState)
    {
        super.h(outState);
        onSave(outState);
        onSaveInstanceState(outState);
        onSaveState(outState);
        saveState(outState);
    }

    /**
     * onViewAttached runs after super.i, so the superclass has handled the view before subclass
     * code sees it.
     */
    @Override
    protected void i(View view)
    {
        super.i(view);
        onViewAttached(view);
    }

    /**
     * onViewDetached runs only after super.g has finished.
     */
    @Override
    protected void g()
    {
        super.g();
        onViewDetached();
    }
}

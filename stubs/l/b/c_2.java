// Stand-in for nucleus5.presenter.RxPresenter (nucleus5 is not served); obfuscated names as the app calls them.
package l.b;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

public class c_2<View> extends b<View> {
    private static final String REQUESTED_KEY = "nucleus5.presenter.RxPresenter#requested";

    private final BehaviorSubject<l.c.a<View>> views = BehaviorSubject.create();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final HashMap<Integer, a<Disposable>> restartables = new HashMap<>();
    private final HashMap<Integer, Disposable> restartableDisposables = new HashMap<>();
    private final ArrayList<Integer> requested = new ArrayList<>();

    /** view(): the attached view (OptionalView with null while detached). */
    public Observable<l.c.a<View>> x() {
        return views;
    }

    /** add(Disposable): disposed when the presenter is destroyed. */
    public void l(Disposable disposable) {
        disposables.add(disposable);
    }

    /** restartable(id, factory): registers; starts at once if the id was running when the state was saved. */
    public void p(int restartableId, a<Disposable> factory) {
        restartables.put(restartableId, factory);
        if (requested.contains(restartableId)) {
            v(restartableId);
        }
    }

    /** start(id) */
    public void v(int restartableId) {
        w(restartableId);
        requested.add(restartableId);
        restartableDisposables.put(restartableId, restartables.get(restartableId).a());
    }

    /** stop(id) */
    public void w(int restartableId) {
        requested.remove((Integer) restartableId);
        Disposable disposable = restartableDisposables.get(restartableId);
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /** isDisposed(id) */
    public boolean o(int restartableId) {
        Disposable disposable = restartableDisposables.get(restartableId);
        return disposable == null || disposable.isDisposed();
    }

    /** restartableFirst(id, factory, onNext) */
    public <T> void q(int restartableId, a<Observable<T>> observableFactory, BiConsumer<View, T> onNext) {
        r(restartableId, observableFactory, onNext, null);
    }

    /** restartableFirst(id, factory, onNext, onError) */
    public <T> void r(int restartableId, final a<Observable<T>> observableFactory,
                      final BiConsumer<View, T> onNext, final BiConsumer<View, Throwable> onError) {
        p(restartableId, () -> observableFactory.a()
            .compose(this.<T>m())
            .subscribe(u(onNext, onError)));
    }

    /** restartableLatestCache(id, factory, onNext) */
    public <T> void s(int restartableId, a<Observable<T>> observableFactory, BiConsumer<View, T> onNext) {
        t(restartableId, observableFactory, onNext, null);
    }

    /** restartableLatestCache(id, factory, onNext, onError) */
    public <T> void t(int restartableId, final a<Observable<T>> observableFactory,
                      final BiConsumer<View, T> onNext, final BiConsumer<View, Throwable> onError) {
        p(restartableId, () -> observableFactory.a()
            .compose(this.<T>n())
            .subscribe(u(onNext, onError)));
    }

    /** deliverFirst(): the first result (or error), once, to the first attached view. */
    public <T> ObservableTransformer<T, l.b.d.c_2<View, T>> m() {
        return upstream -> upstream.materialize()
            .take(1)
            .switchMap(notification -> views.concatMap(view -> l.b.d.c_2.b(view, notification)))
            .take(1);
    }

    /** deliverLatestCache(): every result to the attached view; the latest again to each new view. */
    public <T> ObservableTransformer<T, l.b.d.c_2<View, T>> n() {
        return upstream -> Observable
            .combineLatest(views, upstream.materialize().filter(notification -> !notification.isOnComplete()),
                (view, notification) -> new Object[]{view, notification})
            .concatMap(pack -> l.b.d.c_2.b((l.c.a<View>) pack[0], (io.reactivex.Notification<T>) pack[1]));
    }

    /** split(onNext, onError) */
    public <T> Consumer<l.b.d.c_2<View, T>> u(final BiConsumer<View, T> onNext, final BiConsumer<View, Throwable> onError) {
        return delivery -> delivery.split(onNext, onError);
    }

    @Override
    protected void e(Bundle savedState) {
        super.e(savedState);
        if (savedState != null) {
            requested.addAll(savedState.getIntegerArrayList(REQUESTED_KEY));
        }
    }

    @Override
    protected void f() {
        super.f();
        views.onComplete();
        disposables.dispose();
        for (Disposable disposable : restartableDisposables.values()) {
            disposable.dispose();
        }
    }

    @Override
    protected void h(Bundle state) {
        super.h(state);
        for (int i = requested.size() - 1; i >= 0; i--) {
            Disposable disposable = restartableDisposables.get(requested.get(i));
            if (disposable != null && disposable.isDisposed()) {
                requested.remove(i);
            }
        }
        state.putIntegerArrayList(REQUESTED_KEY, requested);
    }

    @Override
    protected void i(View view) {
        super.i(view);
        views.onNext(new l.c.a<>(view));
    }

    @Override
    protected void g() {
        super.g();
        views.onNext(new l.c.a<>(null));
    }
}

// Stand-in for nucleus5.presenter.delivery.Delivery (nucleus5 is not served); obfuscated names as the app calls them.
package l.b.d;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;

public final class c_2<View, T> {
    private final View view;
    private final Notification<T> notification;

    public c_2(View view, Notification<T> notification) {
        this.view = view;
        this.notification = notification;
    }

    /** isValid: a view is attached and the notification carries a value or an error. */
    public static boolean a(l.c.a<?> view, Notification<?> notification) {
        return view.a != null && (notification.isOnNext() || notification.isOnError());
    }

    /** validObservable */
    public static <View, T> Observable<c_2<View, T>> b(l.c.a<View> view, Notification<T> notification) {
        return a(view, notification) ? Observable.just(new c_2<>(view.a, notification)) : Observable.<c_2<View, T>>empty();
    }

    public void split(BiConsumer<View, T> onNext, BiConsumer<View, Throwable> onError) throws Exception {
        if (notification.isOnNext()) {
            onNext.accept(view, notification.getValue());
        } else if (onError != null && notification.isOnError()) {
            onError.accept(view, notification.getError());
        }
    }
}

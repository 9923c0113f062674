/*
 * Names l.b.a over a Flowable of T, which ViewResultBinder composes with its view transformers.
 */
package rx.source;

import io.reactivex.Flowable;

public interface ObservableFactory<T> extends l.b.a<Flowable<T>>
{
}

/*
 * Names l.b.a over a Single of T; ViewResultBinder converts the result with toObservable.
 */
package rx.source;

import io.reactivex.Single;

public interface SingleFactory<T> extends l.b.a<Single<T>>
{
}

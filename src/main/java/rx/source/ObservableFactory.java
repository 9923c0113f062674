package rx.source;

import h.a.i_2;

/**
 * Named type for an l.b.a producing i_2, passed to result delivery methods.
 */
public interface ObservableFactory<T> extends l.b.a<i_2<T>>
{
}

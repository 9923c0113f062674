package rx.source;

import h.a.a0;

/**
 * Named type for an l.b.a producing a0, passed to single delivery methods.
 */
public interface SingleFactory<T> extends l.b.a<a0<T>>
{
}

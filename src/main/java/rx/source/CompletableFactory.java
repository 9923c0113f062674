/*
 * Names l.b.a over a Completable; ViewResultBinder's completable delivery methods take it.
 */
package rx.source;

public interface CompletableFactory extends l.b.a<io.reactivex.Completable>
{
}

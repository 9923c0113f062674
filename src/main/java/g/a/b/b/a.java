package g.a.b.b;

import io.reactivex.Observable;

/**
 * Location permission as the map screens see it: c() streams whether location may be used,
 * b() asks for it again (and publishes the current state).
 */
public interface a {
    Observable<Boolean> c();

    void b();
}

package rx.transform;

import h.a.i_2;
import h.a.m_2;
import h.a.s;
import h.a.t;

import l.b.d.c_2;
import l.c.a;

public class LatestViewTransformer<View, T> implements m_2<T, c_2<View, T>>
{
    private final t<a<View>> viewStream;

    public LatestViewTransformer(t<a<View>> viewStream)
    {
        this.viewStream = viewStream;
    }

    private o.a.a latestViewFor(final s state)
    {
        // A pair of view.a and state is built only when c_2.a(view, state) returns true; otherwise
        // i_2.v() is returned.
        return viewStream
            .s1(h.a.a.LATEST)
            .q(view ->
                c_2.a(view, state)
                    ? i_2.I(new c_2<>(view.a, state))
                    : i_2.v()
            );
    }

    @Override
    public o.a.a<c_2<View, T>> a(i_2<T> upstream)
    {
        return upstream
            .K()
            .g0(1)
            .c0(state -> latestViewFor(state))
            .g0(1);
    }
}

package rx.transform;

import h.a.i_2;
import h.a.m_2;
import h.a.s;
import h.a.t;

import l.b.d.c_2;
import l.c.a;

public class ViewStateTransformer<View, T> implements m_2<T, c_2<View, T>>
{
    private final t<a<View>> viewStream;

    public ViewStateTransformer(t<a<View>> viewStream)
    {
        this.viewStream = viewStream;
    }

    @Override
    public o.a.a<c_2<View, T>> a(i_2<T> upstream)
    {
        // Pairs the latest view with each notification that is not a completion
        return i_2
            .l(viewStream.s1(h.a.a.LATEST),
                upstream.K().w(state -> !state.f()),
                (view, state) -> new Object[]{ view, state }
            )
            .q((Object[] pair) -> {
                // The combiner packs both values into an Object array, so their types are
                // recovered by cast here.
                final a<View> view = (a<View>)pair[0];
                final s state = (s)pair[1];
                // As in LatestViewTransformer, a pair is built only when c_2.a(view, state)
                // returns true.
                return c_2.a(view, state)
                    ? i_2.I(new c_2<>(view.a, state))
                    : i_2.v();
            });
    }
}

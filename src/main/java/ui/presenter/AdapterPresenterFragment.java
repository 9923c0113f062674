/*
 * List fragment that hosts a presenter through a c_2 delegate and maps the list base class's hooks
 * onto two-letter methods subclasses may override. Each lifecycle callback calls super first and
 * then forwards to one delegate method; saved presenter state travels under the "presenter_state"
 * key.
 */
package ui.presenter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.ListFragment;

import l.a.a;
import l.b.b;
import l.c.c_2;

public abstract class AdapterPresenterFragment<P extends b, A extends RecyclerView.Adapter, D> extends ListFragment<A, D>
{
    private c_2 presenterDelegate;

    public AdapterPresenterFragment()
    {
        // The anonymous a reads the presenter field each time it is asked, so a setPresenter call
        // after construction is still seen.
        presenterDelegate = new c_2<>(new a()
        {
            @Override
            public b a()
            {
                return AdapterPresenterFragment.this.presenter;
            }
        });
    }

    /**
     * Null until setPresenter runs; it is typed b so the anonymous a can return it.
     */
    private b presenter;
    public void setPresenter(P presenter)
    {
        this.presenter = presenter;
    }

    public P getPresenter()
    {
        // Reads through presenterDelegate.a() rather than the field, with an unchecked cast to P.
        return (P) presenterDelegate.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // No restore on a first creation; the bundle read here is the one onSaveInstanceState
        // stored under the same key.
        if (savedInstanceState != null)
        {
            presenterDelegate.d(savedInstanceState.getBundle("presenter_state"));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Passes false while the activity is changing configurations, such as on rotation, and
        // true otherwise.
        presenterDelegate.b(!getActivity().isChangingConfigurations());
    }

    @Override
    public void onPause()
    {
        super.onPause();
        presenterDelegate.c();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        presenterDelegate.e(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putBundle("presenter_state", presenterDelegate.f());
    }

    // The obfuscated names of the list members, for subclasses that override those instead:
    // G2 getLayoutResId, H2 onRecyclerViewReady, E2 createAdapter, J2 updateAdapter, I2 showData,
    // L2 getPresenter.
    protected int G2()
    {
        // Unless a subclass overrides G2 and E2 or the hooks they back, the layout id is 0 and E2
        // gives a null adapter.
        return 0;
    }

    protected void H2(RecyclerView recyclerView, LinearLayoutManager layoutManager)
    {
    }

    protected A E2(D data)
    {
        return null;
    }

    protected void J2(A adapter, D data)
    {
    }

    /**
     * I2 runs the other way from the hooks below: it forwards to the base class's showData.
     */
    protected void I2(D data)
    {
        showData(data);
    }

    protected P L2()
    {
        return getPresenter();
    }

    /**
     * Overriding getLayoutResId or the other three hooks directly bypasses the matching two-letter
     * method.
     */
    @Override
    protected int getLayoutResId()
    {
        return G2();
    }

    @Override
    protected void onRecyclerViewReady(RecyclerView recyclerView, LinearLayoutManager layoutManager)
    {
        H2(recyclerView, layoutManager);
    }

    @Override
    protected A createAdapter(D data)
    {
        return E2(data);
    }

    @Override
    protected void updateAdapter(A adapter, D data)
    {
        J2(adapter, data);
    }
}

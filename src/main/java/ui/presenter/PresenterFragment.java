/*
 * Plain fragment hosting a presenter through a c_2 delegate, with the same lifecycle wiring as
 * AdapterPresenterFragment; the presenter field is filled by setPresenter.
 */
package ui.presenter;

import android.os.Bundle;

import app.base.fragment.BaseFragment;

import l.a.a;
import l.b.b;
import l.c.c_2;

public abstract class PresenterFragment<P extends b> extends BaseFragment
{
    private c_2 presenterDelegate;

    public PresenterFragment()
    {
        // The anonymous a reads presenter at call time, so setPresenter may run after
        // construction.
        presenterDelegate = new c_2<>(new a()
        {
            @Override
            public b a()
            {
                return PresenterFragment.this.presenter;
            }
        });
    }

    private b presenter;
    public void setPresenter(P presenter)
    {
        this.presenter = presenter;
    }

    public P getPresenter()
    {
        return (P) presenterDelegate.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has state to hand back under "presenter_state".
        if (savedInstanceState != null)
        {
            presenterDelegate.d(savedInstanceState.getBundle("presenter_state"));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // True unless the activity is being recreated for a configuration change.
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

    /** The obfuscated name callers use for getPresenter(). */
    public P F2()
    {
        return getPresenter();
    }
}

/*
 * Preference fragment hosting a presenter through a c_2 delegate, wired the same way as
 * PresenterFragment but without the F2 alias.
 */
package ui.presenter;

import android.os.Bundle;

import app.base.fragment.BasePreferenceFragment;

import l.a.a;
import l.b.b;
import l.c.c_2;

public abstract class ViewPresenterFragment<P extends b> extends BasePreferenceFragment
{
    private c_2 presenterDelegate;

    public ViewPresenterFragment()
    {
        // presenter is read at call time rather than captured, so a later setPresenter takes
        // effect.
        presenterDelegate = new c_2<>(new a()
        {
            @Override
            public b a()
            {
                return ViewPresenterFragment.this.presenter;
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
        if (savedInstanceState != null)
        {
            // The key must match the one written in onSaveInstanceState below.
            presenterDelegate.d(savedInstanceState.getBundle("presenter_state"));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The flag is false only while the activity is changing configurations.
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
}

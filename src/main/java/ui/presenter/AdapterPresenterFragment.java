package ui.presenter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.base.fragment.ListFragment;

import l.a.a;
import l.b.b;
import l.c.c_2;

public abstract class AdapterPresenterFragment<P extends b, A extends RecyclerView.g_2, D> extends ListFragment
{
    private c_2 presenterDelegate;

    public AdapterPresenterFragment()
    {
        // The callback reads the field lazily, so setPresenter may be called any time after
        // construction.
        presenterDelegate = new c_2<>(new a()
        {
            @Override
            public b a()
            {
                return AdapterPresenterFragment.this.presenter;
            }
        });
    }

    private b presenter;
    public void setPresenter(P presenter)
    {
        this.presenter = presenter;
    }

    public b getPresenter()
    {
        return presenterDelegate.a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A null bundle means a first creation, with no presenter state to restore.
        if (savedInstanceState != null)
        {
            presenterDelegate.d(savedInstanceState.getBundle("presenter_state"));
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The flag is false only when the activity is rebuilt for a configuration change.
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
        // The key "presenter_state" has to match the one read back in onCreate.
        outState.putBundle("presenter_state", presenterDelegate.f());
    }
}

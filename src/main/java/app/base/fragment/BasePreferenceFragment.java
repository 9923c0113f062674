package app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import f.b.i_2;

public abstract class BasePreferenceFragment extends androidx.preference.g_2 implements i_2 {
    private Unbinder unbinder;
    f.b.g_2<Object> androidInjector;

    @Override
    public f.b.b<Object> K() {
        // Set through PreferenceFragmentBinder.
        return androidInjector;
    }

    @Override
    public void onAttach(Context context) {
        // Runs before super.onAttach; keep this order.
        f.b.j.a.b(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding made in onViewCreated releases its view references here.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }
}

/*
 * Dagger-injected fragment base that binds ButterKnife views in onViewCreated and releases them in
 * onDestroyView.
 */
package app.base.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends dagger.android.support.DaggerFragment {
    private Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Guards against a view destroyed before onViewCreated ever bound it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }
}

/*
 * Landing screen view: inflates fragment_landing and forwards its login, scan and skip clicks to
 * LandingPresenter. The click methods are wired by LandingFragment_ViewBinding. Once the view
 * exists, the window background is switched to the login image.
 */
package de.miritra.sks.landing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;

public class LandingFragment extends PresenterFragment<LandingPresenter> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_landing, container, false);
    }

    @OnClick
    void onLoginClicked() {
        getPresenter().openLogin();
    }

    @OnClick
    void onScanClicked() {
        getPresenter().openScan();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity() is null while the fragment is detached, so the background is set only when
        // a host activity exists.
        if (getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.login_bg_image);
        }
    }

    @OnClick
    void skipLogin() {
        getPresenter().skipLanding();
    }
}

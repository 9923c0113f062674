/*
 * Displays the legal notice and sends taps on the licenses action to its presenter. The presenter
 * calls showText with the loaded string, which is rendered as HTML into the bound text view. The
 * layout is inflated in onCreateView without being attached to the container.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;
import app.util2.HtmlUtils;

public class LegalNoticeFragment extends PresenterFragment<LegalNoticePresenter> implements LegalNoticeView {

    @BindView(R.id.legal_notice_text) TextView text;

    @Override
    public void showText(String licenses) {
        text.setText(HtmlUtils.fromHtml(licenses));
    }

    @OnClick(R.id.action_licenses)
    void onNavigationClicked() {
        getPresenter().openLicenses();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_legal_notice, container, false);
    }
}

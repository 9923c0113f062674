/*
 * Displays the privacy policy: the presenter calls showText with the loaded string, which is
 * rendered as HTML into the bound text view. Unlike the legal notice screen, it has no click
 * actions. The layout is inflated without being attached to the container.
 */
package de.miritra.sks.staticcontent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import de.miritra.sks.R;

import ui.presenter.PresenterFragment;
import app.util2.HtmlUtils;

public class PrivacyPolicyFragment extends PresenterFragment<PrivacyPolicyPresenter> implements PrivacyPolicyView {

    @BindView(R.id.privacy_policy_text) TextView text;

    @Override
    public void showText(String licenses) {
        text.setText(HtmlUtils.fromHtml(licenses));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }
}

/*
 * Binds PrivacyPolicyFragment's text field to the matching view under the given root and nulls it
 * in unbind. The lookup fails if the view is missing. Unbind works only once, since the target is
 * cleared and a second call throws.
 */
package de.miritra.sks.staticcontent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class PrivacyPolicyFragment_ViewBinding implements Unbinder {
    private PrivacyPolicyFragment target;

    public PrivacyPolicyFragment_ViewBinding(PrivacyPolicyFragment target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, R.id.privacy_policy_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        PrivacyPolicyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
    }
}

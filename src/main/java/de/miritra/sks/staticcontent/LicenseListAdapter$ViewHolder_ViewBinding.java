/*
 * Fills a license row holder's title and text fields from views found under the given root, and
 * nulls them again in unbind. The lookup fails if either view is missing. Unbind works once,
 * because the holder reference is cleared and a second call throws.
 */
package de.miritra.sks.staticcontent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

public class LicenseListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LicenseListAdapter.ViewHolder holder;

    public LicenseListAdapter$ViewHolder_ViewBinding(LicenseListAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.title = Utils.findRequiredViewAsType(source, R.id.license_title, "field 'title'", TextView.class);
        holder.text = Utils.findRequiredViewAsType(source, R.id.license_text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        LicenseListAdapter.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.title = null;
        holder.text = null;
    }
}

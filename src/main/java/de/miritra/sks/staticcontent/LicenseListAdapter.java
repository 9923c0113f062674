/*
 * Shows library licenses in a RecyclerView, one row per LibraryInfo with its title and license
 * body. Rows are inflated from the license item layout, and their views are bound in the
 * ViewHolder constructor. onBindViewHolder fills each row by position from the list passed in at
 * construction; that list is final and is never replaced, so new data needs a new adapter.
 */
package de.miritra.sks.staticcontent;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import app.util.LinkifyTransformation;
import licenses.model.LibraryInfo;
import app.util2.HtmlUtils;

import java.util.List;

public class LicenseListAdapter extends RecyclerView.Adapter<LicenseListAdapter.ViewHolder> {

    private final List<LibraryInfo> licenses;

    public LicenseListAdapter(List<LibraryInfo> licenses) {
        this.licenses = licenses;
    }

    @Override
    public void onBindViewHolder(LicenseListAdapter.ViewHolder holder, int position) {
        LibraryInfo library = licenses.get(position);
        holder.title.setText(library.getTitle());
        // Newlines become <br/> before HTML parsing, because HTML rendering would otherwise fold
        // them into spaces. For example, "A\nB" shows as two lines instead of "A B".
        holder.text.setText(HtmlUtils.fromHtml(library.getLicense().replace("\n", "<br/>")));
        holder.text.setTransformationMethod(new LinkifyTransformation());
        // LinkMovementMethod makes the link spans in the rendered text respond to taps.
        holder.text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public LicenseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new LicenseListAdapter.ViewHolder(inflater.inflate(R.layout.item_license, parent, false));
    }

    @Override
    public int getItemCount() {
        return licenses.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.license_title) TextView title;
        @BindView(R.id.license_text) TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

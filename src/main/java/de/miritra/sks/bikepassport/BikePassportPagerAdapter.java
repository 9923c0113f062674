/*
 * Shows one page per bike passport summary in a ViewPager. Each page inflates page_bike_passport
 * and lists the summary's rows through a BikePassportListAdapter. Clicks in a page come back here
 * and are passed on to the PagerClickListener. The indicator view is shown while the current
 * page's passport has maintenance jobs, and replacing the list through setPassports or clear
 * rebuilds every page.
 */
package de.miritra.sks.bikepassport;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BikePassportPagerAdapter extends PagerAdapter implements BikePassportListAdapter.PassportClickListener {

    private List<BikePassportSummary> passports;
    private final PagerClickListener listener;
    /**
     * A shared view outside the pages; setPrimaryItem toggles it for whichever page is current.
     */
    private final View indicator;
    /**
     * Holders of live pages keyed by position: added in instantiateItem and removed in
     * destroyItem.
     */
    private SparseArray<ViewHolder> holders = new SparseArray<>();

    BikePassportPagerAdapter(List<BikePassportSummary> items, PagerClickListener listener, View indicator) {

        this.passports = items;
        this.listener = listener;
        this.indicator = indicator;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // object is the page view that instantiateItem returned.
        container.removeView((View) object);
        holders.remove(position);
    }

    @Override
    public int getCount() {

        return passports.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE, so all pages are recreated when the data changes
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        BikePassportSummary item = passports.get(position);

        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.page_bike_passport, container, false);
        ViewHolder holder = new ViewHolder(view);

        // Each page gets a fresh layout manager and divider, because a layout manager cannot be
        // attached to more than one RecyclerView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(container.getContext());
        holder.properties.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(container.getContext(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(container.getContext(), R.drawable.list_divider));
        holder.properties.addItemDecoration(dividerItemDecoration);

        // The adapter gets this pager as its click listener, so taps inside any page reach
        // onPictureClick or onInvoiceClick.
        BikePassportListAdapter adapter = new BikePassportListAdapter(item.getProperties(), item.getInvoices(), item.getPicture(), this, item.isVerified(), item.getDealerName());
        holder.properties.setAdapter(adapter);

        container.addView(view);
        holders.put(position, holder);

        // The page view is tagged with the passport id, so code holding the view can tell which
        // passport it shows.
        view.setTag(item.getId());
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // instantiateItem returns the page view itself as the key, so identity is enough.
        return view == object;
    }

    @Override
    public void onPictureClick(String picture) {

        listener.openPicture(picture);
    }

    @Override
    public void onInvoiceClick(String invoice) {

        listener.openInvoice(invoice);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        // The pager calls this for the current page, so the indicator follows the page in view.
        // With 0 jobs the indicator is INVISIBLE and keeps its space.
        BikePassportSummary passport = passports.get(position);

        if (passport.getMaintenanceJobCount() > 0) {

            indicator.setVisibility(View.VISIBLE); // Set maintenance indicator

        } else {

            indicator.setVisibility(View.INVISIBLE);
        }
    }

    public void clear() {

        // A new empty list is assigned rather than clearing the old one, so a list passed to
        // setPassports is left untouched. getCount then returns 0 and every page is removed.
        this.passports = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * position must be within the current list, or get throws.
     */
    public UUID getPassportId(int position) {

        return passports.get(position).getId();
    }

    public void setPassports(List<BikePassportSummary> passports) {

        this.passports = passports;
        notifyDataSetChanged();
    }

    static class ViewHolder extends BasePageHolder {

        @BindView(R.id.bike_passport_list)
        RecyclerView properties;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class BasePageHolder {

        final View itemView;

        BasePageHolder(View itemView) {

            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PagerClickListener {

        void openPicture(String picture);

        void openInvoice(String invoice);
    }

}

package de.miritra.sks.dealer;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * ViewPager adapter showing the details of the user's dealers, one page per dealer.
 */
public class MyDealerPagerAdapter extends PagerAdapter {

    /**
     * Keyed by page position. Entries are added in instantiateItem and removed in destroyItem, so
     * only attached pages are held.
     */
    private SparseArray<ViewHolder> holders = new SparseArray<>();

    /**
     * Kept by reference and replaced as a whole by setDealers.
     */
    private List<MyDealer> dealers;

    private DealerActionListener listener;

    private Context context;

    /**
     * Creates a new ViewPager adapter instance for the given dealers.
     *
     * @param dealers   the list of dealers
     * @param listener the listener which should get informed on actions
     */
    MyDealerPagerAdapter(List<MyDealer> dealers, DealerActionListener listener, Context context) {
        this.dealers = dealers;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Handles clicks on the navigation button.
     *
     * @param dealer the dealer which has been clicked
     * @param view    ignored
     */
    private void onNavigateClicked(MyDealer dealer, View view) {
        listener.onNavigateClick(dealer.getId());
    }

    /**
     * Handles clicks on the homepage button.
     *
     * @param dealer the dealer which has been clicked
     * @param view    ignored
     */
    private void onHomepageClicked(MyDealer dealer, View view) {
        listener.onHomepageClick(dealer.getId());
    }

    /**
     * Checks if there is an value present within the given value.
     *
     * @param value the value to check
     * @return true if the value is neither <code>null</code> nor empty.
     */
    private boolean isPresent(String value) {
        return value != null && !value.isEmpty();
    }

    /**
     * Handles clicks on the call button.
     *
     * @param dealer the dealer which has been clicked
     * @param v       ignored
     */
    private void onCallClicked(MyDealer dealer, View v) {
        listener.onCallClick(dealer.getId());
    }

    /**
     * Handles clicks on the chat button.
     *
     * @param dealer the dealer which has been clicked
     * @param v       ignored
     */
    private void onChatClicked(MyDealer dealer, View v) {
        listener.onChatClick(dealer.getId());
    }

    public void reset() {
    }

    public void setDealers(List<MyDealer> dealers) {
        this.dealers = dealers;
        // Because getItemPosition returns POSITION_NONE, every existing page is destroyed and
        // rebuilt from the new list.
        this.notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object viewObject) {
        container.removeView((View) viewObject);
        holders.remove(position);
    }

    @Override
    public int getCount() {
        return dealers.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every page as stale so that a data change rebuilds all pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.fragment_dealer_detail, container, false);
        ViewHolder holder = new ViewHolder(view);

        MyDealer dealer = dealers.get(position);

        holder.name.setText(dealer.getName());

        List<String> lines = new ArrayList<>();

        if (isPresent(dealer.getStreet())) {
            lines.add(dealer.getStreet());
        }
        // Postal code and city appear only together; if either is missing, the line is dropped.
        if (isPresent(dealer.getPostalCode()) && isPresent(dealer.getCity())) {
            lines.add(dealer.getPostalCode() + " " + dealer.getCity());
        }
        if (isPresent(dealer.getHours())) {
            // The blank entry plus the leading newline set the hours apart. With street "S" and
            // hours "H" the text is "S\n\n\nH"; with hours only it is "\nH".
            if (lines.size() > 0) lines.add("");
            lines.add("\n" + dealer.getHours());
        }
        holder.info.setText(TextUtils.join("\n", lines));

        // Call and homepage are disabled when their value is missing. Navigate needs both
        // coordinates.
        holder.call.setEnabled(isPresent(dealer.getPhone()));
        holder.call.setOnClickListener(v -> onCallClicked(dealer, v));

        // Only registered dealers get the chat drawable and handler. Otherwise the freshly
        // inflated layout's defaults stay.
        if (dealer.isRegistered()) {
            holder.chat.setBackground(context.getDrawable(R.drawable.button_chat));
            holder.chat.setClickable(true);
            holder.chat.setOnClickListener(v -> onChatClicked(dealer, v));
        }
        holder.navigate.setEnabled(dealer.getLatitude() != null && dealer.getLongitude() != null);
        holder.navigate.setOnClickListener(v -> onNavigateClicked(dealer, v));

        holder.homepage.setEnabled(isPresent(dealer.getHomepage()));
        holder.homepage.setOnClickListener(v -> onHomepageClicked(dealer, v));

        // INVISIBLE keeps the view's space in the layout.
        holder.changeBikeDealer.setVisibility(View.INVISIBLE);

        container.addView(view);
        holders.put(position, holder);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object viewObject) {
        // Each page object is its root view.
        return view == viewObject;
    }

    public UUID getDealerId(int position) {
        // The position must be within the current list, or List.get throws.
        return dealers.get(position).getId();
    }

    public interface DealerActionListener {
        void onCallClick(UUID dealerId);

        void onHomepageClick(UUID dealerId);

        void onNavigateClick(UUID dealerId);

        void onChatClick(UUID dealerId);
    }

    /**
     * Basic view holder for all list items.
     * <p>
     * Implements the bindings to UI elements.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.dealer_name)
        TextView name;

        @BindView(R.id.dealer_info)
        TextView info;

        @BindView(R.id.action_call)
        View call;

        @BindView(R.id.action_chat)
        View chat;

        @BindView(R.id.action_navigate)
        View navigate;

        @BindView(R.id.action_homepage)
        View homepage;

        @BindView(R.id.action_change_dealer)
        TextView changeBikeDealer;

        ViewHolder(View rootView) {
            super(rootView);
        }
    }

    /**
     * Handles the basic binding between the view and the view holder.
     */
    private static class BaseViewHolder {
        final View rootView;

        BaseViewHolder(View rootView) {
            this.rootView = rootView;
            // ViewHolder fields have no initializers, so the values bound here during the super
            // constructor are kept.
            ButterKnife.bind(this, rootView);
        }
    }
}

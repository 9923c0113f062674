/*
 * Lays out one bike passport as a vertical list of rows: the picture first, the dealer name
 * second, one row per property, then the verification status and, last, the invoices.
 * getItemViewType picks a layout from the position, onCreateViewHolder inflates that layout and
 * creates the matching holder, and onBindViewHolder fills the holder from the adapter's fields.
 * Taps on the picture or on an invoice go to the PassportClickListener passed in.
 */
package de.miritra.sks.bikepassport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.squareup.picasso.Picasso;

import core.android.common.ui.recycler.holder.BaseViewHolder;

import de.miritra.sks.R;

import java.util.List;

public class BikePassportListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<BikePassportProperty> properties;
    private List<String> invoices;
    private String picture;
    /**
     * Receives picture and invoice taps; the pager adapter passes itself here.
     */
    private final PassportClickListener listener;
    private boolean verified;
    private String dealerName;

    BikePassportListAdapter(List<BikePassportProperty> properties, List<String> invoices, String picture,
                            PassportClickListener listener, boolean verified, String dealerName) {

        this.properties = properties;
        this.invoices = invoices;
        this.picture = picture;
        this.listener = listener;
        this.verified = verified;
        this.dealerName = dealerName;
    }

    @Override
    public int getItemCount() {

        // Picture, dealer, one row per property, the verified row and the invoice row. For example,
        // 5 properties give 9 rows and the invoice row sits at position 8.
        return properties.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {

        // The view type is a layout resource id, so onCreateViewHolder can inflate it directly.
        // With no properties there are four rows: picture at 0, dealer at 1, verified at 2 and
        // invoice at 3.
        if (position == 0) {

            return R.layout.item_bike_passport_picture;

        } else if (position == 1) {

            return R.layout.item_bike_dealer_property;

        } else if (position == getItemCount() - 1) {

            return R.layout.item_bike_passport_invoice;

        } else if (position == getItemCount() - 2) {

            return R.layout.item_bike_passport_verified;

        } else {

            // Any position from 2 to the count minus 3 lands here; with 5 properties that is
            // positions 2 to 6.
            return R.layout.item_bike_passport_property;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The holder's type, fixed by the view type chosen for the position, decides what to bind,
        // and anything not matched earlier is the invoice holder. Property rows start at position
        // 2, so position minus 2 indexes properties: position 2 shows the first property.
        if (holder instanceof PictureViewHolder) {

            ((PictureViewHolder) holder).bindPicture(picture, listener);
        }
        else if (holder instanceof DealerNameViewHolder) {

            ((DealerNameViewHolder) holder).bindDealerName(dealerName);
        }
        else if (holder instanceof PropertyVerificationViewHolder) {

            ((PropertyVerificationViewHolder) holder).bindVerified(verified);
        }
        else if (holder instanceof PropertyViewHolder) {

            ((PropertyViewHolder) holder).bind(properties.get(position - 2));
        }
        else {

            ((InvoiceViewHolder) holder).bindInvoices(invoices, listener);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view type is the layout resource to inflate
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);

        // Every property row uses item_bike_passport_property, which falls through to default.
        switch (viewType) {

            case R.layout.item_bike_passport_picture:

                return new PictureViewHolder(view);

            case R.layout.item_bike_passport_verified:

                return new PropertyVerificationViewHolder(view);

            case R.layout.item_bike_dealer_property:

                return new DealerNameViewHolder(view);

            case R.layout.item_bike_passport_invoice:

                return new InvoiceViewHolder(view);

            default:

                return new PropertyViewHolder(view);
        }
    }

    /**
     * BikePassportPagerAdapter implements this and forwards both calls to its own listener.
     */
    public interface PassportClickListener {

        void onPictureClick(String picture);

        void onInvoiceClick(String invoice);
    }

    static class DealerNameViewHolder extends BaseViewHolder {

        @BindView(R.id.bike_dealer_value)
        TextView value;

        DealerNameViewHolder(View itemView) {
            super(itemView);
        }

        void bindDealerName(String dealerName) {

            // An empty name is treated like a missing one and shows the not-available text.
            if (dealerName == null || dealerName.isEmpty()) {

                value.setText(R.string.bike_dealer_not_available);

            } else {

                value.setText(dealerName);
            }
        }
    }

    static class InvoiceViewHolder extends BaseViewHolder {

        @BindViews({R.id.bike_passport_invoice1, R.id.bike_passport_invoice2, R.id.bike_passport_invoice3})
        List<ImageView> invoice;

        InvoiceViewHolder(View itemView) {
            super(itemView);
        }

        void bindInvoices(List<String> invoices, BikePassportListAdapter.PassportClickListener listener) {

            // Loops over the three bound slots, not over the invoice list, so at most three
            // invoices show. With one invoice, slot 0 is visible and slots 1 and 2 are GONE.
            for(int i = 0; i < invoice.size(); i++) {

                if (invoices.size() > i) {

                    invoice.get(i).setVisibility(View.VISIBLE);
                    // If Picasso cannot load the address as an image, the slot shows the PDF icon
                    // instead.
                    Picasso.get().load(invoices.get(i)).error(R.drawable.ic_pdf).into(invoice.get(i));
                    // Copied into a final local so the click lambda captures this slot's address.
                    final String invoiceUrl = invoices.get(i);
                    invoice.get(i).setOnClickListener(v -> listener.onInvoiceClick(invoiceUrl));

                } else {

                    invoice.get(i).setVisibility(View.GONE);
                }
            }
        }
    }

    static class PropertyVerificationViewHolder extends BaseViewHolder {

        @BindView(R.id.bike_passport_property_title)
        TextView title;
        @BindView(R.id.bike_passport_property_value)
        TextView value;
        @BindView(R.id.bike_passport_icon_not_verified)
        ImageView iconNotVerified;
        @BindView(R.id.bike_passport_icon_verified)
        ImageView iconVerified;

        PropertyVerificationViewHolder(View itemView) {
            super(itemView);
        }

        void bindVerified(boolean verified) {
            Context context = itemView.getContext();
            title.setText(context.getString(R.string.property_bike_passport_status));
            value.setText(context.getString((verified ? R.string.bike_passport_is_verified : R.string.bike_passport_is_not_verified)));
            // INVISIBLE rather than GONE keeps the space of both icons, so the row does not shift
            // between the two states.
            iconNotVerified.setVisibility((verified ? View.INVISIBLE : View.VISIBLE));
            iconVerified.setVisibility((verified ? View.VISIBLE : View.INVISIBLE));
        }
    }

    static class PictureViewHolder extends BaseViewHolder {

        @BindView(R.id.bike_passport_picture)
        ImageView picture;

        PictureViewHolder(View itemView) {
            super(itemView);
        }

        void bindPicture(String picture, BikePassportListAdapter.PassportClickListener listener) {

            // Without a picture, the grey bike drawable is shown and no click listener is set.
            if (picture != null) {

                Picasso.get().load(picture).into(this.picture);
                itemView.setOnClickListener(v -> listener.onPictureClick(picture));

            } else {

                Picasso.get().load(R.drawable.bike_grey).into(this.picture);
            }
        }
    }


    static class PropertyViewHolder extends BaseViewHolder {

        @BindView(R.id.bike_passport_property_title)
        TextView title;
        @BindView(R.id.bike_passport_property_value)
        TextView value;

        PropertyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Shows the display value, not getRawValue.
         */
        void bind(BikePassportProperty property) {

            title.setText(property.getLabel());
            value.setText(property.getValue());
        }
    }
}

/*
 * Wires the five text views of a conversation list row into the holder's fields and clears them
 * again. The constructor looks up each view by its id in the row and throws if one is missing or
 * has another type. unbind is meant to run once, after binding.
 */
package de.miritra.sks.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.miritra.sks.R;

/**
 * Descriptor of how {@code DealerInfoViewHolder} fields are bound
 */

public class ChatConversationListAdapter$DealerInfoViewHolder_ViewBinding implements Unbinder {

    private ChatConversationListAdapter.DealerInfoViewHolder target;

    public ChatConversationListAdapter$DealerInfoViewHolder_ViewBinding(ChatConversationListAdapter.DealerInfoViewHolder target, View source) {
        this.target = target;

        // The quoted text only appears in the exception raised when the id is missing from the row
        // layout.
        target.textViewDealerName = Utils.findRequiredViewAsType(source, R.id.dealer_name, "field 'textViewDealerName'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.dealer_address, "field 'textViewAddress'", TextView.class);
        target.textViewLastMessage = Utils.findRequiredViewAsType(source, R.id.dealer_last_message, "field 'textViewLastMessage'", TextView.class);
        target.textViewTimestampMessage = Utils.findRequiredViewAsType(source, R.id.timestamp_message, "field 'textViewTimestampMessage'", TextView.class);
        target.textViewSumUnreadMessage = Utils.findRequiredViewAsType(source, R.id.sum_unread_message, "field 'textViewSumUnreadMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatConversationListAdapter.DealerInfoViewHolder target = this.target;
        // A second unbind throws instead of doing nothing, because the first call has already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDealerName = null;
        target.textViewAddress = null;
        target.textViewLastMessage = null;
        target.textViewTimestampMessage = null;
        target.textViewSumUnreadMessage = null;
    }
}

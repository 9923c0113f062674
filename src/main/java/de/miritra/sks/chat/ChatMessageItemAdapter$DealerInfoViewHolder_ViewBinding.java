/*
 * Binds a message row's text and timestamp views into the holder and throws if either id is
 * missing from the inflated layout. Both fields are cleared on a single unbind. Both the incoming
 * and the outgoing row layouts must therefore contain message_message and message_timestamp.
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

public class ChatMessageItemAdapter$DealerInfoViewHolder_ViewBinding implements Unbinder {

    private ChatMessageItemAdapter.DealerInfoViewHolder target;

    public ChatMessageItemAdapter$DealerInfoViewHolder_ViewBinding(ChatMessageItemAdapter.DealerInfoViewHolder target, View source) {
        this.target = target;

        target.message = Utils.findRequiredViewAsType(source, R.id.message_message, "field 'message'", TextView.class);
        target.timestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'timestamp'", TextView.class);
    }

    @Override
    public void unbind() {
        ChatMessageItemAdapter.DealerInfoViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message = null;
        target.timestamp = null;
    }
}

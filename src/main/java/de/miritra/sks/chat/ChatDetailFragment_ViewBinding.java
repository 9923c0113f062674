/*
 * Binds ChatDetailFragment's list, input, send button and progress bar from its view, and routes
 * clicks on the send button to onSendMessageClicked. The send view is kept in a field so unbind
 * can detach its listener. unbind clears every binding and may run only once.
 */
package de.miritra.sks.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.miritra.sks.R;

/**
 * Descriptor of how {@code ChatDetailFragment} fields are bound
 */

public class ChatDetailFragment_ViewBinding implements Unbinder {

    private ChatDetailFragment target;
    private View sendActionView;

    public ChatDetailFragment_ViewBinding(final ChatDetailFragment fragment, View source) {
        target = fragment;

        fragment.listMessages = Utils.findRequiredViewAsType(source, R.id.messages, "field 'listMessages'", RecyclerView.class);
        fragment.inputMessage = Utils.findRequiredViewAsType(source, R.id.input_message, "field 'inputMessage'", EditText.class);

        // The send view is looked up once as a plain View and then cast for the field, so one
        // lookup serves both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.action_send, "field 'sendMessage' and method 'onSendMessageClicked'");
        fragment.sendMessage = Utils.castView(view, R.id.action_send, "field 'sendMessage'", ImageView.class);
        sendActionView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly on an earlier one, so a
        // quick double tap leads to a single onSendMessageClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onSendMessageClicked();
            }
        });

        fragment.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        final ChatDetailFragment fragment = target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.listMessages = null;
        fragment.inputMessage = null;
        fragment.sendMessage = null;
        fragment.progressBar = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        sendActionView.setOnClickListener(null);
        sendActionView = null;
    }
}

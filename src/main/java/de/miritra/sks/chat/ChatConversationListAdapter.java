package de.miritra.sks.chat;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.miritra.sks.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class ChatConversationListAdapter extends RecyclerView.Adapter<ChatConversationListAdapter.DealerInfoViewHolder> {
    private final List<ChatConversation> conversations;
    private final DateFormat timeFormat;
    private final DateFormat dateFormat;
    private final OnConversationClickListener listener;
    private Context context;

    /**
     * The list is copied, so later changes to the caller's list have no effect until
     * updateConversations is called.
     */
    ChatConversationListAdapter(Context context, List<ChatConversation> conversations,
                                OnConversationClickListener listener) {
        this.context = context;
        this.conversations = new ArrayList<>(conversations);
        this.listener = listener;

        // Formats are read once here, so a change to the device's time or date setting applies
        // only to adapters created afterwards.
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    /**
     * Same calendar day gives the time only. Yesterday gives the localised "yesterday" text.
     * Anything older gives the date. Days are compared by their formatted date strings.
     */
    private String formatTime(Date date) {
        String day = dateFormat.format(date);

        if (day.equals(dateFormat.format(new Date()))) {
            return timeFormat.format(date);
        } else if (DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS)) {
            return context.getString(R.string.text_yesterday);
        } else {
            return day;
        }
    }

    private void onItemClicked(ChatConversation conversation, View view) {
        listener.onConversationClicked(conversation.getId(), conversation.getName());
    }

    @Override
    public int getItemCount() {
        return conversations.size();
    }

    @Override
    public void onBindViewHolder(DealerInfoViewHolder holder, int position) {
        ChatConversation conversation = conversations.get(position);
        holder.textViewDealerName.setText(conversation.getName());
        String address = context.getString(R.string.dealer_address, conversation.getStreet(),
                conversation.getPostalCode(), conversation.getCity());
        holder.textViewAddress.setText(address);

        // The last message and its time are shown only when a time exists. Otherwise both views
        // collapse.
        if (conversation.getLastMessageTime() != null) {
            holder.textViewLastMessage.setText(conversation.getLastMessageContent());
            holder.textViewTimestampMessage.setText(formatTime(conversation.getLastMessageTime()));
            holder.textViewLastMessage.setVisibility(View.VISIBLE);
            holder.textViewTimestampMessage.setVisibility(View.VISIBLE);
        } else {
            holder.textViewLastMessage.setVisibility(View.GONE);
            holder.textViewTimestampMessage.setVisibility(View.GONE);
        }

        int unreadCount = conversation.getUnreadCount();

        // Zero uses INVISIBLE rather than GONE, so the badge keeps its space in the row.
        if (unreadCount == 0) {
            holder.textViewSumUnreadMessage.setVisibility(View.INVISIBLE);
        } else if (unreadCount > 0 && unreadCount <= 999) {
            holder.textViewSumUnreadMessage.setVisibility(View.VISIBLE);
            holder.textViewSumUnreadMessage.setText(String.valueOf(unreadCount));
        } else if (unreadCount > 999) {
            holder.textViewSumUnreadMessage.setVisibility(View.VISIBLE);
            holder.textViewSumUnreadMessage.setText(String.format(Locale.US, "%d+", 999));
        }

        // Set on every bind, so a recycled row always reports the conversation it currently shows.
        holder.itemView.setOnClickListener((view) -> onItemClicked(conversation, view));
    }

    @Override
    public DealerInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_conversation, parent, false);

        return new DealerInfoViewHolder(view);
    }

    /**
     * The diff runs against the old list before it is replaced. Updates are dispatched only after
     * the new items are in place, so the adapter reports the new size to the view.
     */
    public void updateConversations(final List<ChatConversation> conversations) {
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getNewListSize() {
                        return conversations.size();
                    }

                    @Override
                    public int getOldListSize() {
                        return ChatConversationListAdapter.this.conversations.size();
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        // Any change detected by equals causes the row to be rebound.
                        return ChatConversationListAdapter.this.conversations.get(oldItemPosition).equals(conversations.get(newItemPosition));
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        return ChatConversationListAdapter.this.conversations.get(oldItemPosition).getId()
                                == conversations.get(newItemPosition).getId();
                    }
                });
        this.conversations.clear();
        this.conversations.addAll(conversations);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Gets the conversation id and name, which the detail screen needs for its arguments and
     * title.
     */
    public interface OnConversationClickListener {
        void onConversationClicked(UUID id, String dealerName);
    }

    static class ConversationViewHolderBase extends RecyclerView.ViewHolder {
        ConversationViewHolderBase(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class DealerInfoViewHolder extends ConversationViewHolderBase {
        @BindView(R.id.dealer_name)
        TextView textViewDealerName;
        @BindView(R.id.dealer_address)
        TextView textViewAddress;
        @BindView(R.id.dealer_last_message)
        TextView textViewLastMessage;
        @BindView(R.id.timestamp_message)
        TextView textViewTimestampMessage;
        @BindView(R.id.sum_unread_message)
        TextView textViewSumUnreadMessage;

        DealerInfoViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Displays chat messages in a RecyclerView, choosing an incoming or outgoing row layout for each
 * message and showing its text with a relative timestamp. It keeps its own copy of the list.
 * updateMessages computes a DiffUtil diff against that copy before replacing it, so the
 * RecyclerView receives per-row insert, remove and move notifications.
 */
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

public class ChatMessageItemAdapter extends RecyclerView.Adapter<ChatMessageItemAdapter.DealerInfoViewHolder> {
    private final List<ChatMessage> messages;
    private final DateFormat timeFormat;
    private final DateFormat dateFormat;
    private Context context;

    public ChatMessageItemAdapter(Context context, List<ChatMessage> messages) {
        this.context = context;
        // The copy decouples the adapter from later changes to the caller's list, and
        // updateMessages is the only method that changes it.
        this.messages = new ArrayList<>(messages);

        // Both formats follow the device's locale and its 12 or 24 hour setting.
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        dateFormat = android.text.format.DateFormat.getDateFormat(context);
    }

    /**
     * Example: a message from today at 09:15 shows only the time, one from yesterday shows the
     * localized yesterday text, and one from three days ago shows its date in the short date
     * format.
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

    @Override
    public void onBindViewHolder(DealerInfoViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        // The trailing newline adds an empty line under each message's text.
        holder.message.setText(message.getContent() + "\n");
        holder.timestamp.setText(formatTime(message.getTime()));
    }

    @Override
    public DealerInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is itself a layout resource id, returned by getItemViewType, so it can be
        // inflated directly.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType, parent, false);

        return new DealerInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning layout ids as view types keeps incoming and outgoing rows in separate
        // recycling pools.
        if (messages.get(position).getDirection() == MessageDirection.OUTGOING) {
            return R.layout.row_message_item_outgoing;
        } else {
            return R.layout.row_message_item_incoming;
        }
    }

    public void updateMessages(final List<ChatMessage> messages) {
        DiffUtil.DiffResult diffResult =
                DiffUtil.calculateDiff(new DiffUtil.Callback() {
                    @Override
                    public int getNewListSize() {
                        return messages.size();
                    }

                    @Override
                    public int getOldListSize() {
                        return ChatMessageItemAdapter.this.messages.size();
                    }

                    @Override
                    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                        // Every matched pair is reported as unchanged, so messages kept across an
                        // update are not rebound even if their text or time differs.
                        return true;
                    }

                    @Override
                    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                        // The old list is read through the outer field and the new list through
                        // the parameter of the same name.
                        return ChatMessageItemAdapter.this.messages.get(oldItemPosition).getId()
                                == messages.get(newItemPosition).getId();
                    }
                });
        // The old list must still be in place while calculateDiff runs. It is therefore replaced
        // only after the diff is computed and before dispatching, so the notifications match the
        // new contents.
        this.messages.clear();
        this.messages.addAll(messages);
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Binds the holder's annotated fields to the row view as soon as the holder is constructed.
     */
    static class MessageViewHolderBase extends RecyclerView.ViewHolder {
        MessageViewHolderBase(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class DealerInfoViewHolder extends MessageViewHolderBase {
        @BindView(R.id.message_message)
        TextView message;

        @BindView(R.id.message_timestamp)
        TextView timestamp;

        DealerInfoViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Shows the chat conversations in a RecyclerView with a custom row divider, inflates
 * fragment_chat_list, and sets a background on the hosting window. New lists arrive through
 * showConversations. A tapped conversation's id and text are passed on to sendMessage, which opens
 * the chat detail.
 */
package de.miritra.sks.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.miritra.sks.R;

import ui.presenter.AdapterPresenterFragment;

import java.util.List;
import java.util.UUID;

public class ConversationListFragment extends AdapterPresenterFragment<ConversationListPresenter, ChatConversationListAdapter, List<ChatConversation>> implements ConversationListView, ChatConversationListAdapter.OnConversationClickListener {

    // Id of the list view
    @Override protected int G2() {
        return R.id.chat_conversation_list;
    }

    /**
     * The divider follows the layout manager's orientation and draws row_chat_divider between
     * rows.
     */
    @Override protected void H2(RecyclerView view, LinearLayoutManager manager) {
        final DividerItemDecoration divider = new DividerItemDecoration(
                view.getContext(),
                manager.getOrientation()
        );
        divider.setDrawable(view.getResources()
                .getDrawable(R.drawable.row_chat_divider));
        view.addItemDecoration(divider);
    }

    /**
     * The fragment itself is the click listener, so taps in the adapter come back to
     * onConversationClicked.
     */
    @Override protected ChatConversationListAdapter E2(List<ChatConversation> data) {
        return new ChatConversationListAdapter(getContext(), data, this);
    }

    /**
     * Updates the given adapter in place with the new list.
     */
    @Override protected void J2(ChatConversationListAdapter adapter, List<ChatConversation> data) {
        adapter.updateConversations(data);
    }

    @Override
    public void showConversations(List<ChatConversation> conversations) {
        I2(conversations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because Android attaches a fragment's
        // returned view itself.
        return inflater.inflate(R.layout.fragment_chat_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity returns null when the fragment is not attached, hence the check before
        // touching the window.
        if(getActivity() != null) {
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.background_bike_rider);
        }
    }

    @Override
    public void onConversationClicked(UUID conversationId, String message) {
        L2().sendMessage(conversationId, message);
    }
}

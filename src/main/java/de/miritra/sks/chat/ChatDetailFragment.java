/*
 * Shows one chat conversation and lets the user send messages, acting as the ChatView of a
 * ConversationPresenter. onCreate passes the conversation id from the arguments to the presenter.
 * onViewCreated sets up a bottom-anchored list with a placeholder adapter, which showMessages
 * replaces with a ChatMessageItemAdapter on the first update and diffs into on later ones. Sending
 * hands the text to the presenter and hides the input behind a progress bar until onSendSucceeded
 * or onSendFailed restores it.
 */
package de.miritra.sks.chat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mapbox.mapboxsdk.Mapbox;

import de.miritra.sks.R;

import app.ui.adapter.PlaceholderAdapter;

import ui.presenter.PresenterFragment;

import java.util.List;
import java.util.UUID;

public class ChatDetailFragment extends PresenterFragment<ConversationPresenter> implements ChatView {

    /**
     * These argument keys are shared with ChatDetailActivity, which uses the same names for its
     * intent extras.
     */
    static final String ARGUMENT_ID = "id";
    static final String ARGUMENT_NAME = "name";

    @BindView(R.id.messages)
    RecyclerView listMessages;
    @BindView(R.id.input_message)
    EditText inputMessage;
    @BindView(R.id.action_send)
    ImageView sendMessage;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Stays null until the first showMessages call, and the list shows the placeholder adapter
     * until then.
     */
    private ChatMessageItemAdapter messageAdapter;

    public static ChatDetailFragment newInstance(UUID id) {
        ChatDetailFragment fragment = new ChatDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGUMENT_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Undoes what onSendMessageClicked changed: empties the field, shows the input and send button
     * again and hides the progress bar.
     */
    private void resetInputState() {
        inputMessage.getText().clear();
        inputMessage.setVisibility(View.VISIBLE);
        sendMessage.setVisibility(View.VISIBLE);
        hideProgress();
    }

    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        // Calls getActivity without a null check, so this works only while the fragment is
        // attached.
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                inputMessage.getWindowToken(), 0);
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessages(List<ChatMessage> dealers) {

        // The first call creates the adapter, which copies the list. Later calls go through
        // updateMessages, so only the rows that differ are notified.
        if (messageAdapter == null) {
            messageAdapter = new ChatMessageItemAdapter(getContext(), dealers);
            listMessages.setAdapter(messageAdapter);
        } else {
            messageAdapter.updateMessages(dealers);
        }

        // Each unread message's id is passed to the presenter in list order, so when several are
        // unread the last one is the value set last.
        for (ChatMessage chatMessage : dealers) {
            if (chatMessage.isUnread()) {
                getPresenter().setDealerId(chatMessage.getId());
            }
        }

    }

    @Override
    public void onSendFailed() {
        resetInputState();
        Toast.makeText(Mapbox.getApplicationContext(), R.string.error_sending_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // Reads the id written by newInstance, so the fragment must be created with those
        // arguments.
        UUID id = (UUID) getArguments().getSerializable(ARGUMENT_ID);
        getPresenter().setConversationId(id);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_chat, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_detail, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu_info entry calls removeConversation on the presenter, and any other item falls
        // through to the default handling.
        switch (item.getItemId()) {
            case R.id.menu_info:
                getPresenter().removeConversation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The click target, action_send, is attached in ChatDetailFragment_ViewBinding rather than
     * here.
     */
    @OnClick
    void onSendMessageClicked() {
        // Empty text does nothing. Otherwise the input row is made invisible rather than gone, so
        // it keeps its space while the progress bar shows.
        if (!inputMessage.getText().toString().isEmpty()) {
            getPresenter().setMessage(inputMessage.getText().toString());
            hideKeyboard();
            inputMessage.setVisibility(View.INVISIBLE);
            sendMessage.setVisibility(View.INVISIBLE);
            showProgress();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The background is set only while the fragment is attached to an activity.
        if (getActivity() != null)
            getActivity().getWindow().setBackgroundDrawableResource(R.drawable.background_bike_rider);

        listMessages.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end fills the list from the bottom, so a short conversation is drawn
        // against the bottom edge.
        layoutManager.setStackFromEnd(true);
        listMessages.setLayoutManager(layoutManager);
        // The placeholder adapter gives the list something to lay out before any messages arrive.
        listMessages.setAdapter(new PlaceholderAdapter());
    }

    @Override
    public void onSendSucceeded() {
        resetInputState();
    }
}

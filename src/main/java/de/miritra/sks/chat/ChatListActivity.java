/*
 * Screen for the chat conversation list: it supplies a ConversationListFragment to the toolbar
 * base class and sets the chat title.
 */
package de.miritra.sks.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.R;
import de.miritra.sks.core.ToolbarActivity;

public class ChatListActivity extends ToolbarActivity {

    @Override
    protected Fragment createFragment() {
        return new ConversationListFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.chat);
    }

}

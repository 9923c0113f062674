/*
 * Hosts a single chat conversation. The chat id and dealer name come from the launching intent;
 * the id goes to a new ChatDetailFragment and the name becomes the toolbar title.
 */
package de.miritra.sks.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.miritra.sks.core.ToolbarActivity;

import java.util.UUID;

public class ChatDetailActivity extends ToolbarActivity {

    /**
     * Builds extras under the fragment's keys. getChatId and onCreate read them back from the
     * intent, so this bundle must be attached to the launching intent as extras.
     */
    public static Bundle createArguments(UUID id, String name) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChatDetailFragment.ARGUMENT_ID, id);
        bundle.putString(ChatDetailFragment.ARGUMENT_NAME, name);

        return bundle;
    }

    private UUID getChatId() {
        return (UUID) getIntent().getSerializableExtra(ChatDetailFragment.ARGUMENT_ID);
    }

    @Override
    protected Fragment createFragment() {
        // Only the id is passed on; the name stays with the activity.
        return ChatDetailFragment.newInstance(getChatId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(getIntent().getStringExtra(ChatDetailFragment.ARGUMENT_NAME));
    }

}

/*
 * Builds ChatRepositoryImpl on an in-memory Room AppDatabase and a Retrofit ChatApi aimed at a
 * MockWebServer under /app/. The setup seeds two dealers and four incoming messages: three for one
 * dealer and one for the other. Tests read the repository's observables with blockingFirst, send
 * messages against queued HTTP responses and mark a message read. They then check both the
 * recorded requests and the stored rows.
 */
package de.miritra.sks.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.room.Room;

import de.miritra.sks.dealer.MyDealer;
import de.miritra.sks.persistence.AppDatabase;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/** The chat rules on the real Room database: order, unread counts, sending, marking read. */
@RunWith(RobolectricTestRunner.class)
public class ChatRepositoryImplTest {
    /**
     * JUnit creates a new instance per test, so each test gets fresh random dealer ids and
     * messages.
     */
    private final UUID dealer = UUID.randomUUID(), other = UUID.randomUUID();
    private final ChatMessage read = message("a", false, 0, dealer), unreadB = message("b", true, 1, dealer), unreadC = message("c", true, 2, dealer);
    private final MockWebServer server = new MockWebServer();
    private AppDatabase db;
    private ChatRepositoryImpl repository;

    private static ChatMessage message(String content, boolean unread, int position, UUID myDealerId) {
        // The date is position seconds after the epoch, so date order and position order agree.
        return new ChatMessage(UUID.randomUUID(), content, new Date(position * 1000L), MessageDirection.INCOMING.getValue(), unread, position, myDealerId);
    }

    @Before
    public void setUp() throws Exception {
        // allowMainThreadQueries lets the blocking reads run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class).allowMainThreadQueries().build();
        server.start();
        ChatApi api = new Retrofit.Builder().baseUrl(server.url("/app/")).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ChatApi.class);
        repository = new ChatRepositoryImpl(db.chatMessageDao(), () -> api);
        db.myDealerDao().insertAll(List.of(new MyDealer(dealer, "Mitte", null, null, true), new MyDealer(other, "Nord", null, null, true)));
        // The messages go in out of order (c, a, x, b), so the order check shows sorting by
        // position rather than insertion.
        db.chatMessageDao().insertAll(List.of(unreadC, read, message("x", true, 0, other), unreadB));
    }

    @After
    public void tearDown() throws Exception {
        db.close();
        server.shutdown();
    }

    /**
     * blockingFirst takes the list current at subscription; unreadOnly keeps only the unread
     * contents.
     */
    private List<String> messages(UUID myDealerId, boolean unreadOnly) {
        return repository.observeMessages(myDealerId).blockingFirst().stream()
                .filter(m -> !unreadOnly || m.isUnread()).map(ChatMessage::getContent).collect(Collectors.toList());
    }

    @Test
    public void messagesComeByPositionAndConversationsCountTheirUnread() {
        assertEquals(List.of("a", "b", "c"), messages(dealer, false));
        Map<String, Integer> unread = new HashMap<>();
        for (ChatConversation conversation : repository.observeConversations().blockingFirst()) {
            unread.put(conversation.getName(), conversation.getUnreadCount());
        }
        // Conversations are named after the MyDealer rows. Mitte counts b and c, and Nord counts
        // x.
        assertEquals(Map.of("Mitte", 2, "Nord", 1), unread);
    }

    @Test
    public void sentMessageIsPostedWithANewIdAndStoredAtMaxPositionPlusOneOnlyWhenAccepted() throws Exception {
        // Queued responses are served in request order, so the first send gets 500 and the next
        // two get 201.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(201));
        server.enqueue(new MockResponse().setResponseCode(201));

        // Completable.blockingGet returns the error instead of throwing it, here an HttpException
        // carrying 500.
        assertEquals(500, ((HttpException) repository.sendMessage(dealer, "lost").blockingGet()).code());
        // The failed request is taken off the server's queue so the loop below reads the two
        // accepted ones.
        server.takeRequest();
        repository.sendMessage(dealer, "Hi there").blockingAwait();
        repository.sendMessage(dealer, "Hi again").blockingAwait();

        List<ChatMessage> stored = repository.observeMessages(dealer).blockingFirst();
        // Three seeded plus two accepted gives 5; the rejected "lost" message is never stored.
        assertEquals(5, stored.size());
        // The seeded maximum position is 2, so the accepted sends get positions 3 and 4, matching
        // their index in the sorted list.
        for (int i = 3; i < 5; i++) {
            RecordedRequest request = server.takeRequest();
            assertEquals("/app/my-dealer/" + dealer + "/chat", request.getPath());
            ChatMessage sent = stored.get(i);
            assertEquals(i, sent.getPosition());
            assertEquals(MessageDirection.OUTGOING, sent.getDirection());
            // The request body is form-encoded id and content, with spaces sent as %20.
            assertEquals("id=" + sent.getId() + "&content=" + sent.getContent().replace(" ", "%20"), request.getBody().readUtf8());
        }
        assertNotEquals(stored.get(3).getId(), stored.get(4).getId());
    }

    @Test
    public void markAsReadClearsTheConversationUpToThatMessageAfterTheServerDid() throws Exception {
        // One empty success response is queued for the PATCH.
        server.enqueue(new MockResponse());

        repository.markAsRead(unreadB.getId()).blockingAwait();

        RecordedRequest request = server.takeRequest();
        assertEquals("PATCH /app/chat-message/" + unreadB.getId() + "/read", request.getMethod() + " " + request.getPath());
        // Marking b read clears b, while c, at a later position, stays unread. The other dealer's
        // x is untouched.
        assertEquals(List.of("c"), messages(dealer, true));
        assertEquals(List.of("x"), messages(other, true));
    }
}

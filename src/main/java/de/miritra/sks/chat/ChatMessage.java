/*
 * One chat message as kept in local storage and received as JSON, with id, text, time, type
 * string, unread flag, position and dealer id. Gson fills the type field from the JSON key type,
 * and getDirection turns that string into a MessageDirection.
 */
package de.miritra.sks.chat;

import com.google.gson.annotations.SerializedName;

import de.miritra.qnect.sync.room.UuidDiffSynchronizedModel;

import java.util.Date;
import java.util.UUID;

public class ChatMessage implements UuidDiffSynchronizedModel {
    private UUID id;

    private String content;
    private Date time;
    /**
     * The raw string is kept as received, so any value the server sends is stored, not only the
     * known directions.
     */
    @SerializedName("type")
    private String stringType;
    private boolean unread;
    private int position;
    private UUID myDealerId;

    public ChatMessage(UUID id, String content, Date time, String stringType, boolean unread, int position,
                       UUID myDealerId) {
        this.id = id;
        this.content = content;
        this.time = time;
        this.stringType = stringType;
        this.unread = unread;
        this.position = position;
        this.myDealerId = myDealerId;
    }

    public String getContent() {
        return content;
    }

    public UUID getId() {
        return id;
    }

    public UUID getMyDealerId() {
        return myDealerId;
    }

    public int getPosition() {
        return position;
    }

    String getStringType() {
        return stringType;
    }

    public Date getTime() {
        return time;
    }

    public MessageDirection getDirection() {
        // Only a type string equal to the OUTGOING value counts as outgoing; every other string is
        // treated as INCOMING.
        return MessageDirection.OUTGOING.getValue().equals(stringType) ?
                MessageDirection.OUTGOING : MessageDirection.INCOMING;
    }

    public boolean isUnread() {
        return unread;
    }
}

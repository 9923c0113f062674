/*
 * Holds one dealer's chat summary: the dealer's identity and address, the text and time of its
 * latest message, and how many of its messages are unread. ChatMessageDaoImpl.observeConversations
 * builds one per result row, and the lists reach the screen through ConversationListView. Equality
 * and hashing cover all nine fields, so two summaries differ as soon as any of them changes,
 * including the unread count.
 */
package de.miritra.sks.chat;

import java.util.Date;
import java.util.UUID;

public class ChatConversation {
    private final UUID id;
    private final String name;
    private final String street;
    private final String postalCode;
    private final String city;
    private final String country;
    private final String lastMessageContent;
    /**
     * Both last-message fields are null for a dealer with no messages, because the LEFT JOIN in
     * the conversation query then supplies no chat row.
     */
    private final Date lastMessageTime;
    /**
     * Count of this dealer's messages with unread = 1, taken from a subquery; it is 0 when there
     * are none.
     */
    private final int unreadCount;

    /**
     * Arguments come in the same order as the columns of the conversation query. Nothing is
     * checked, but equals and hashCode dereference id and name directly, so those two must be
     * non-null.
     */
    public ChatConversation(UUID id, String name, String street, String postalCode, String city, String country, String lastMessageContent, Date lastMessageTime, int unreadCount) {
        this.id = id;
        this.name = name;
        this.street = street;
        this.postalCode = postalCode;
        this.city = city;
        this.country = country;
        this.lastMessageContent = lastMessageContent;
        this.lastMessageTime = lastMessageTime;
        this.unreadCount = unreadCount;
    }

    public String getCity() {
        return city;
    }

    public UUID getId() {
        return id;
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public Date getLastMessageTime() {
        return lastMessageTime;
    }

    public String getName() {
        return name;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public boolean equals(Object o) {
        // The class must match exactly, so a subclass instance is never equal. The int is compared
        // first, then id and name without null checks, and the rest with null-safe comparisons in
        // which two nulls count as equal.
        if(this == o) return true;
        if(o == null || ChatConversation.class != o.getClass()) return false;

        final ChatConversation that = (ChatConversation) o;

        if(unreadCount != that.unreadCount) return false;
        if(!id.equals(that.id)) return false;
        if(!name.equals(that.name)) return false;
        if(street != null ? !street.equals(that.street) : that.street != null) return false;
        if(postalCode != null ? !postalCode.equals(that.postalCode) : that.postalCode != null)
            return false;
        if(city != null ? !city.equals(that.city) : that.city != null) return false;
        if(country != null ? !country.equals(that.country) : that.country != null) return false;
        if(lastMessageContent != null ? !lastMessageContent.equals(that.lastMessageContent) : that.lastMessageContent != null)
            return false;
        return lastMessageTime != null ? lastMessageTime.equals(that.lastMessageTime) : that.lastMessageTime == null;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with a multiplier of 31, in the same order equals checks them. A
        // null field adds 0, which keeps the hash consistent with equals treating two nulls as
        // equal.
        int result = id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + (street != null ? street.hashCode() : 0);
        result = 31 * result + (postalCode != null ? postalCode.hashCode() : 0);
        result = 31 * result + (city != null ? city.hashCode() : 0);
        result = 31 * result + (country != null ? country.hashCode() : 0);
        result = 31 * result + (lastMessageContent != null ? lastMessageContent.hashCode() : 0);
        result = 31 * result + (lastMessageTime != null ? lastMessageTime.hashCode() : 0);
        result = 31 * result + unreadCount;
        return result;
    }
}

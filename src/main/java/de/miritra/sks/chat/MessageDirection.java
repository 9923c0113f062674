/*
 * Direction of a chat message; getValue gives the lowercase string that is stored in ChatMessage.
 */
package de.miritra.sks.chat;

public enum MessageDirection {
    INCOMING("incoming"),
    OUTGOING("outgoing");

    private final String value;

    MessageDirection(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}

/*
 * Holds the account state parsed from the user state response; SerializedName maps the lowercase
 * JSON values "new", "verification" and "registered" to the enum constants.
 */
package de.miritra.sks.emailcheck;

import com.google.gson.annotations.SerializedName;

public class UserState {
    public enum State {
        @SerializedName("new")
        NEW,

        @SerializedName("verification")
        VERIFICATION,

        @SerializedName("registered")
        REGISTERED
    }

    private State state;

    public State getState() {
        return state;
    }
}

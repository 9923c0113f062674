package de.miritra.sks.emailcheck;

import com.google.gson.t.c_2;

/**
 * state has no setter in this class; getState is its only reader.
 */
public class UserState {
    public enum State {
        @c_2("new")
        NEW,

        @c_2("verification")
        VERIFICATION,

        @c_2("registered")
        REGISTERED
    }

    private State state;

    public State getState() {
        return state;
    }
}

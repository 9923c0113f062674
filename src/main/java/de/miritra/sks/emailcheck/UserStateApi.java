package de.miritra.sks.emailcheck;

import h.a.a0;

import q.z.c_2;
import q.z.e_2;
import q.z.o_2;

public interface UserStateApi {

    /**
     * Sends the address under the key "email" to user/state.
     */
    @e_2
    @o_2("user/state")
    a0<UserState> fetchUserState(@c_2("email") String email);
}

package de.miritra.sks.core;

import de.miritra.sks.resetpassword.ResetPasswordActivity;

import f.b.b;

/**
 * Subcomponent typed to ResetPasswordActivity; its Builder uses the same type.
 */
public interface ResetPasswordActivitySubcomponent extends b<ResetPasswordActivity> {
    interface Builder extends b.a<ResetPasswordActivity> {
    }
}

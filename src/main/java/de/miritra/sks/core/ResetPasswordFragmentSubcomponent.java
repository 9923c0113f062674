package de.miritra.sks.core;

import de.miritra.sks.resetpassword.ResetPasswordFragment;

import f.b.b;

/**
 * Subcomponent typed to ResetPasswordFragment; its Builder uses the same type.
 */
public interface ResetPasswordFragmentSubcomponent extends b<ResetPasswordFragment> {
    interface Builder extends b.a<ResetPasswordFragment> {
    }
}

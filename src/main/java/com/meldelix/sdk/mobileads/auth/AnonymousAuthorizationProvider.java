/*
 * The completion block receives an AnonymousSessionResult that carries either a session or an
 * error string.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;

import com.meldelix.sdk.mobileads.execution.CompletionBlock;

/**
 * Signs a user in anonymously and hands on the session.
 */
public interface AnonymousAuthorizationProvider {

    void authenticateAnonymousUser(Context context, CompletionBlock<AnonymousSessionResult> completion);
}

/*
 * Builds a Gson-serialized login body from one set of credentials. The public constructors decide
 * which fields are filled, and the private constructor stores that single `Credentials` object in
 * both fields. Only `loginRequest` is written under "login_request", because `credentials` is
 * transient. With Gson's default of skipping null fields, the token form writes only
 * "access_token" and the email form writes only "email" and "password".
 */
package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a sessions/create login: {"login_request": {...}} holding either a Facebook access
 * token or an email and password.
 */
public class LoginRequest {
    @SerializedName("login_request")
    public final Credentials loginRequest;

    /**
     * The same credentials under the name the words2 session provider reads; transient, so the
     * body carries them once.
     */
    public final transient Credentials credentials;

    /**
     * A Facebook login.
     */
    public LoginRequest(String accessToken) {
        this(new Credentials(null, null, accessToken));
    }

    /**
     * An email and password login.
     */
    public LoginRequest(String email, String password) {
        this(new Credentials(email, password, null));
    }

    /**
     * Both fields point to the same instance, so reading either one gives identical values.
     */
    private LoginRequest(Credentials credentials) {
        this.loginRequest = credentials;
        this.credentials = credentials;
    }

    public static class Credentials {
        @SerializedName("email")
        public final String email;

        @SerializedName("password")
        public final String password;

        @SerializedName("access_token")
        public final String accessToken;

        /**
         * Package-private, so outside this package `Credentials` are made only through the
         * `LoginRequest` constructors; the field that is not used stays null.
         */
        Credentials(String email, String password, String accessToken) {
            this.email = email;
            this.password = password;
            this.accessToken = accessToken;
        }
    }
}

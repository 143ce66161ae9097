/*
 * Gson serializes the fields the constructor sets under the user key; an argument passed as null
 * is left out of the JSON, since Gson skips null fields by default.
 */
package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the request that registers a user. The email is sent twice, as the login and as the
 * email.
 */
final class RegisterUserRequestBody {

    @SerializedName("user")
    private User user = new User();

    RegisterUserRequestBody(String email, String name, String password, String phoneNumber) {
        user.login = email;
        user.email = email;
        user.password = password;
        user.name = name;
        user.phoneNumber = phoneNumber;
    }

    class User {
        @SerializedName("login")
        String login;
        @SerializedName("email")
        String email;
        @SerializedName("password")
        String password;
        @SerializedName("name")
        String name;
        /**
         * This key is hyphenated, unlike the others.
         */
        @SerializedName("phone-number")
        String phoneNumber;
    }
}

/*
 * Gson request body for registering a user, serialized as a "user" object holding login, email,
 * password, name and "phone-number".
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

final class RegisterUserRequestBody {

    public RegisterUserRequestBody(String email, String name, String password, String phoneNumber){
        // The email doubles as the login. The field initializer has already created user before
        // this body runs.
        user.login = email;
        user.email = email;
        user.password = password;
        user.name = name;
        user.phoneNumber = phoneNumber;
    }

    @SerializedName("user")
    private User user = new User();

    public class User {
        @SerializedName("login")
        String login;

        @SerializedName("email")
        String email;

        @SerializedName("password")
        String password;

        @SerializedName("name")
        String name;

        @SerializedName("phone-number")
        String phoneNumber;
    }
}

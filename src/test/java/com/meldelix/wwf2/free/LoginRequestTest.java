package com.meldelix.wwf2.free;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class LoginRequestTest {

    @Test
    public void sendsTheCredentialsOnceUnderLoginRequest() {
        String json = new Gson().toJson(new LoginRequest("ann@example.com", "secret"));

        assertEquals("{\"login_request\":{\"email\":\"ann@example.com\",\"password\":\"secret\"}}", json);
    }
}

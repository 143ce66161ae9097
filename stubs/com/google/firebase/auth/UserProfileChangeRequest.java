package com.google.firebase.auth;

public class UserProfileChangeRequest {
}

package com.google.firebase.auth;

public interface AuthResult {
}

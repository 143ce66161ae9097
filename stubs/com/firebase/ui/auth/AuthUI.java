package com.firebase.ui.auth;

public class AuthUI {
}

package com.firebase.ui.auth.viewmodel;

public class AuthViewModelBase {
}

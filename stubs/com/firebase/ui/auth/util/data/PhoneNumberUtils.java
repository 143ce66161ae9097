package com.firebase.ui.auth.util.data;

public class PhoneNumberUtils {
}

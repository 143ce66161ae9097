package com.facebook;

public class FacebookSdk {
}

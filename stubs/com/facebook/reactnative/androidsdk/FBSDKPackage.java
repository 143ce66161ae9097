package com.facebook.reactnative.androidsdk;

public class FBSDKPackage {
}

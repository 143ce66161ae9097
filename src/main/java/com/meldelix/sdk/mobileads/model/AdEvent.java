/*
 * Only holds the log tag constant shared by ad event logging.
 */
package com.meldelix.sdk.mobileads.model;

/**
 * Ad events of the ads SDK; LOG_TAG is the tag their log lines share.
 */
public class AdEvent {
    public static final String LOG_TAG = "MeldelixAdEvent";
}

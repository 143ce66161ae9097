package com.meldelix.sdk.mobileads.model;

/**
 * A reward earned by watching an ad to its end, handed to the app and confirmed back once the app
 * has granted it.
 */
public class IncentivizedCredit {
}

package com.google.android.gms.ads.identifier;

public class AdvertisingIdClient {
}

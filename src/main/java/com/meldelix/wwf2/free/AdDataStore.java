package com.meldelix.wwf2.free;

import com.meldelix.sdk.cna.CNATemplateView;
import com.mopub.nativeads.NativeAd;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the loaded parts of a custom native ad (its template view and its native ad) from the
 * interstitial that loads them to the activity that shows them, keyed by the load's request id.
 */
public final class AdDataStore {
    private static final Map<String, AdEntry> entries = new HashMap<>();

    private AdDataStore() {
    }

    /**
     * The parts loaded so far for one request.
     */
    public static class AdEntry {
        public CNATemplateView templateView;
        public NativeAd nativeAd;
    }

    /**
     * The entry of the request, or null if there is none; with remove, the entry is also taken out
     * of the store.
     */
    public static synchronized AdEntry get(String requestId, boolean remove) {
        return remove ? entries.remove(requestId) : entries.get(requestId);
    }

    public static AdEntry getEntry(String requestId, boolean remove) {
        return get(requestId, remove);
    }

    public static synchronized void put(String requestId, AdEntry entry) {
        entries.put(requestId, entry);
    }

    public static synchronized void remove(String requestId) {
        entries.remove(requestId);
    }
}

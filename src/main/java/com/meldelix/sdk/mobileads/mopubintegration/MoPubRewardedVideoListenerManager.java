/*
 * Routes the MoPub rewarded-video listener callbacks to one adapter per ad unit. The lazily
 * created singleton registers itself with MoPubRewardedVideos when it is constructed. It keeps a
 * concurrent map from ad unit id to MoPubRewardedCreativeAdapter, which adapters fill and empty
 * through the set and remove methods. Each callback looks up the adapter for its ad unit id and
 * forwards the call; ids with no registered adapter are only logged.
 */
package com.meldelix.sdk.mobileads.mopubintegration;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MoPubRewardedVideoListenerManager implements
        MoPubRewardedVideoListener {
    private static final String LOG_TAG = MoPubRewardedVideoListenerManager.class.getSimpleName();
    
    /**
     * Holds one adapter per id, and a second put for the same id replaces the first;
     * ConcurrentHashMap lets registration, removal and lookups run on different threads without
     * extra locking.
     */
    private Map<String, MoPubRewardedCreativeAdapter> mAdapterMap;

    /**
     * volatile is required for the double-checked locking in getInstance, so a thread that reads a
     * non-null reference also sees the fully built instance and its map.
     */
    private volatile static MoPubRewardedVideoListenerManager sInstance;
    
    private MoPubRewardedVideoListenerManager() {
        mAdapterMap = new ConcurrentHashMap<String, MoPubRewardedCreativeAdapter>();

        // Register self as listener right now
        MoPubRewardedVideos.setRewardedVideoListener(this);
    }

    public static MoPubRewardedVideoListenerManager getInstance() {
        // The outer check avoids locking once the instance exists; the inner check stops two
        // threads that both saw null from building two instances and registering twice.
        if (sInstance == null) {
            synchronized (com.meldelix.sdk.mobileads.mopubintegration.MoPubRewardedVideoListenerManager.class) {
                if (sInstance == null) {
                    sInstance = new MoPubRewardedVideoListenerManager();
                }
            }
        }
        
        return sInstance;
    }

    public void setCreativeAdapterForAdUnitId(String adUnitId, MoPubRewardedCreativeAdapter creativeAdapter) {
        mAdapterMap.put(adUnitId, creativeAdapter);
    }
    
    public void removeCreativeAdapterForAdUnitId(String adUnitId) {
        // Removal matches by id alone, so it drops whatever adapter is currently stored for that
        // id, even one registered after the caller; an absent id changes nothing.
        if(mAdapterMap.containsKey(adUnitId)) {
            mAdapterMap.remove(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoLoadSuccess(String adUnitId) {
        AdLog.i(LOG_TAG,"onRewardedVideoLoadSuccess");
        MoPubRewardedCreativeAdapter adapter = mAdapterMap.get(adUnitId);
        if(adapter != null) {
            adapter.onRewardedVideoLoadSuccess(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode) {
        AdLog.e(LOG_TAG,"onRewardedVideoLoadFailure, error code = " + errorCode);
        MoPubRewardedCreativeAdapter adapter = mAdapterMap.get(adUnitId);
        if(adapter != null) {
            adapter.onRewardedVideoLoadFailure(adUnitId, errorCode);
        }
    }

    @Override
    public void onRewardedVideoStarted(String adUnitId) {
        AdLog.i(LOG_TAG,"onRewardedVideoStarted");
        MoPubRewardedCreativeAdapter adapter = mAdapterMap.get(adUnitId);
        if(adapter != null) {
            adapter.onRewardedVideoStarted(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode) {
        AdLog.i(LOG_TAG,"onRewardedVideoPlaybackError");
        MoPubRewardedCreativeAdapter adapter = mAdapterMap.get(adUnitId);
        if(adapter != null) {
            adapter.onRewardedVideoPlaybackError(adUnitId, errorCode);
        }
    }

    @Override
    public void onRewardedVideoClicked(String adUnitId) {
        AdLog.d(LOG_TAG,"onRewardedVideoClicked");
        MoPubRewardedCreativeAdapter adapter = mAdapterMap.get(adUnitId);
        if(adapter != null) {
            adapter.onRewardedVideoClicked(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoClosed(String adUnitId) {
        AdLog.d(LOG_TAG,"onRewardedVideoClosed");
        MoPubRewardedCreativeAdapter adapter = mAdapterMap.get(adUnitId);
        if(adapter != null) {
            adapter.onRewardedVideoClosed(adUnitId);
        }
    }

    @Override
    public void onRewardedVideoCompleted(Set<String> currencyAdUnitIds, MoPubReward reward) {
        AdLog.d(LOG_TAG,"onRewardedVideoCompleted");
        // One completion can cover several ad unit ids, and each registered one receives the same
        // reward; for example, three ids with two of them registered yield two adapter calls.
        for(String adUnitId : currencyAdUnitIds) {
            MoPubRewardedCreativeAdapter adapter = mAdapterMap.get(adUnitId);
            if(adapter != null) {
                adapter.onRewardedVideoCompleted(adUnitId,reward);
            }
        }
    }
}

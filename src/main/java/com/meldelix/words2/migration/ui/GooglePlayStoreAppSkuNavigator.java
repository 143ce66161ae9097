/*
 * Sends the player to a store page by firing ACTION_VIEW intents from the activity, falling back
 * one step at a time when no activity can handle the link. execute tries the data's URL first,
 * then a market: link built from the fallback package name, then the https Play Store link, and
 * stops at the first one that starts. notifyNavigationComplete is called on every path past the
 * null check, even when every attempt failed or both fields are empty.
 */
package com.meldelix.words2.migration.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

/**
 * Opens the new app's store page: the prompt's URL if it has one, else (or when nothing can open
 * it) the Play Store page of the fallback package, first in the store app, then in the browser.
 */
public class GooglePlayStoreAppSkuNavigator extends BaseNavigator<GooglePlayStoreAppSkuNavigatorData> {

    @Inject
    public GooglePlayStoreAppSkuNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(GooglePlayStoreAppSkuNavigatorData data) {
        Words2UXBaseActivity activity = getActivity();
        // A missing activity or missing data returns here without calling
        // notifyNavigationComplete, so no completion is reported in that case.
        if (activity == null || data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.appSkuUrl()) && open(activity, data.appSkuUrl())) {
            notifyNavigationComplete();
            return;
        }
        String packageName = data.skuPackageNameFallback();
        if (!TextUtils.isEmpty(packageName)) {
            // The https link is tried only when the market link finds no handler, and its own
            // result is ignored.
            if (!open(activity, "market://details?id=" + packageName)) {
                open(activity, "https://play.google.com/store/apps/details?id=" + packageName);
            }
        }
        notifyNavigationComplete();
    }

    /**
     * Returns true once startActivity returns without throwing ActivityNotFoundException.
     * FLAG_ACTIVITY_NEW_TASK is added to every intent, and only that one exception is caught.
     */
    private static boolean open(Words2UXBaseActivity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}

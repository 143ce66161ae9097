/*
 * One shared set of display options, built once when the class loads. RGB_565 stores two bytes per
 * pixel with no alpha, half of ARGB_8888, and the fade-in lasts 200 ms.
 */
package com.meldelix.sdk.zlmc.core;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * How the profile screens show images.
 */
public final class ImageOptions {
    /** A profile avatar: cached in memory and on disk, faded in. */
    public static final DisplayImageOptions AVATAR = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new FadeInBitmapDisplayer(200))
            .build();

    private ImageOptions() {
    }
}

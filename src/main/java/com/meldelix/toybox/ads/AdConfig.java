/*
 * Base for provider-specific ad settings that travel between screens as Parcelables; each subclass
 * names its provider.
 */
package com.meldelix.toybox.ads;

import android.os.Parcelable;

/**
 * An ad placement's configuration; each provider has its own subclass, passed to AdActivity as a
 * Parcelable extra.
 */
public abstract class AdConfig implements Parcelable {

    public enum AdProvider {
        Meldelix,
        Rentavik
    }

    public abstract AdProvider getAdProvider();

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }
}

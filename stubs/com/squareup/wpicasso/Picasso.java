/* Stand-in for the renamed Picasso copy com.squareup.wpicasso (not served): hands on to Picasso (com.squareup.picasso). */
package com.squareup.wpicasso;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.squareup.picasso.Cache;

public class Picasso {

    private final com.squareup.picasso.Picasso delegate;

    Picasso(com.squareup.picasso.Picasso delegate) {
        this.delegate = delegate;
    }

    public static void setSingletonInstance(Picasso picasso) {
        com.squareup.picasso.Picasso.setSingletonInstance(picasso.delegate);
    }

    public RequestCreator load(String path) {
        return new RequestCreator(delegate.load(path));
    }

    public void cancelRequest(Target target) {
        delegate.cancelRequest(target);
    }

    public static class Builder {

        private final com.squareup.picasso.Picasso.Builder delegate;

        public Builder(Context context) {
            delegate = new com.squareup.picasso.Picasso.Builder(context);
        }

        public Builder downloader(OkHttp3Downloader downloader) {
            delegate.downloader(downloader.delegate);
            return this;
        }

        public Builder memoryCache(Cache memoryCache) {
            delegate.memoryCache(memoryCache);
            return this;
        }

        /** Picasso keeps no disk cache of its own (the downloader's HTTP client does): the given cache is not used. */
        public Builder diskCache(DiskCache diskCache) {
            return this;
        }

        public Builder loggingEnabled(boolean enabled) {
            delegate.loggingEnabled(enabled);
            return this;
        }

        public Picasso build() {
            return new Picasso(delegate.build());
        }
    }
}

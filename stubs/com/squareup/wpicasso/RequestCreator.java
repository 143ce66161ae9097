/* Stand-in for the renamed Picasso copy com.squareup.wpicasso (not served): hands on to Picasso (com.squareup.picasso). */
package com.squareup.wpicasso;

public class RequestCreator {

    private final com.squareup.picasso.RequestCreator delegate;

    RequestCreator(com.squareup.picasso.RequestCreator delegate) {
        this.delegate = delegate;
    }

    public RequestCreator noPlaceholder() {
        delegate.noPlaceholder();
        return this;
    }

    public RequestCreator stableKey(String stableKey) {
        delegate.stableKey(stableKey);
        return this;
    }

    public RequestCreator resize(int targetWidth, int targetHeight) {
        delegate.resize(targetWidth, targetHeight);
        return this;
    }

    public void into(Target target) {
        delegate.into(target);
    }
}

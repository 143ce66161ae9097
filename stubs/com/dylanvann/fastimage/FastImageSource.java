/* Stand-in for react-native-fast-image's FastImageSource (not served): an image source string read as a Uri, with its request headers. */
package com.dylanvann.fastimage;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;

public class FastImageSource {
    private static final String DATA_SCHEME = "data";
    private static final String LOCAL_RESOURCE_SCHEME = "res";
    private static final String ANDROID_RESOURCE_SCHEME = "android.resource";

    private final String mSource;
    private final Headers mHeaders;
    private Uri mUri;

    /**
     * A source with a scheme is taken as a Uri; one without is the name of a drawable of the app,
     * read as an android.resource Uri (Uri.EMPTY when no drawable has that name).
     */
    public FastImageSource(Context context, String source, Headers headers) {
        mSource = source;
        mHeaders = headers == null ? Headers.DEFAULT : headers;
        Uri uri = source == null ? Uri.EMPTY : Uri.parse(source);
        if (source != null && uri.getScheme() == null) {
            String name = source.toLowerCase().replace("-", "_");
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // An unknown drawable name gives Uri.EMPTY here, where the library's FastImageSource
            // throws Resources.NotFoundException.
            uri = id == 0 ? Uri.EMPTY : Uri.parse(LOCAL_RESOURCE_SCHEME + ":/" + id);
        }
        if (LOCAL_RESOURCE_SCHEME.equals(uri.getScheme())) {
            uri = Uri.parse(uri.toString().replace(LOCAL_RESOURCE_SCHEME + ":/",
                    ANDROID_RESOURCE_SCHEME + "://" + context.getPackageName() + "/"));
        }
        mUri = uri;
    }

    public String getSource() {
        return mSource;
    }

    public Uri getUri() {
        return mUri;
    }

    public boolean isBase64Resource() {
        return mUri != null && DATA_SCHEME.equals(mUri.getScheme());
    }

    public boolean isResource() {
        return mUri != null && ANDROID_RESOURCE_SCHEME.equals(mUri.getScheme());
    }

    public GlideUrl getGlideUrl() {
        return new GlideUrl(mUri.toString(), mHeaders);
    }
}

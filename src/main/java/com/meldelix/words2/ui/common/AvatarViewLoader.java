/*
 * Fills an avatar ImageView with a placeholder, asks the app's image loader for the remote picture
 * at a requested size, and shows it, rounded when a corner radius is set. An optional TextView
 * carries fallback text, typically a letter, sized to the avatar width. It stays visible until a
 * picture arrives. The constructors all chain to the last one, and the setters only change fields,
 * so changes take effect on the next load call. Each load builds a new listener, and results
 * delivered to an older listener are ignored. This means only the latest request updates the views
 * and callback.
 */
package com.meldelix.words2.ui.common;

import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.wwf2.free.R;

public class AvatarViewLoader {

    /**
     * Every method has an empty default, so implementers override only the events they need.
     * Failure and cancellation leave the placeholder and text in place.
     */
    public interface AvatarViewLoaderCallback {
        public default void onComplete() {}
        public default void onCancelled() {}
        public default void onFailed() {}
        /** Called once a load has taken the loader's width and height. */
        public default void onFinishedDimensionUpdate(int width, int height) {}
    }

    /**
     * Defaults: server path flag true, 45-size icon dimensions, the default corner radius,
     * automatic text sizing and no callback.
     */
    public AvatarViewLoader(String serverUrl, ImageView imageView, int defaultImage, TextView textView, String text) {
        this(true, serverUrl, imageView, defaultImage, textView, text, Words2UXMetrics.icon45Width, Words2UXMetrics.icon45Height);
    }

    public AvatarViewLoader(boolean gwfServerPath, String serverUrl, ImageView imageView, int defaultImage, TextView textView, String text) {
        this(gwfServerPath, serverUrl, imageView, defaultImage, textView, text, Words2UXMetrics.icon45Width, Words2UXMetrics.icon45Height);
    }

    public AvatarViewLoader(String serverUrl, ImageView imageView, int defaultImage, TextView textView, String text, int width, int height) {
        this(true, serverUrl, imageView, defaultImage, textView, text, width, height, Words2UXConstants.defaultCornerRadius, 0, null);
    }

    public AvatarViewLoader(String serverUrl, ImageView imageView, int defaultImage, TextView textView, String text, int width, int height, int corners, @DimenRes int textSize) {
        this(true, serverUrl, imageView, defaultImage, textView, text, width, height, corners, textSize, null);
    }

    public AvatarViewLoader(boolean gwfServerPath, String serverUrl, ImageView imageView, int defaultImage, TextView textView, String text, int width, int height) {
        this(gwfServerPath, serverUrl, imageView, defaultImage, textView, text, width, height, Words2UXConstants.defaultCornerRadius, 0, null);
    }

    public AvatarViewLoader(String serverUrl, ImageView imageView, int defaultImage, TextView textView, String text, int width, int height, float cornerRadius, AvatarViewLoaderCallback callback) {
        this(true, serverUrl, imageView, defaultImage, textView, text, width, height, cornerRadius, 0, callback);
    }

    /**
     * A textSize of zero or less selects automatic sizing from width in load().
     */
    public AvatarViewLoader(boolean gwfServerPath, String serverUrl, ImageView imageView, int defaultImage, TextView textView, String text, int width, int height, float cornerRadius, @DimenRes int textSize, AvatarViewLoaderCallback callback) {
        gwfServer = gwfServerPath;
        url = serverUrl;
        this.imageView = imageView;
        this.defaultImage = defaultImage;
        this.text = text;
        this.textView = textView;
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.textSizeRes = textSize;
        this.callback = callback;
    }

    public AvatarViewLoader setCallback(AvatarViewLoaderCallback callback) {
        this.callback = callback;
        return this;
    }

    public void cancel() {
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(loadingListener);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setGwfServer(boolean server) {
        this.gwfServer = server;
    }

    public String getUrl() {
        return this.url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDefaultImage(int image) {
        this.defaultImage = image;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Takes the URL, loading image and callback of the data (a null URL or callback keeps the
     * current one), then loads.
     */
    public void load(AvatarViewData avatarViewData) {
        if (avatarViewData.avatarUrl() != null) {
            setUrl(avatarViewData.avatarUrl());
        }
        setDefaultImage(avatarViewData.avatarDefaultLoadingResource());
        if (avatarViewData.callback() != null) {
            setCallback(avatarViewData.callback());
        }
        if (callback != null) {
            callback.onFinishedDimensionUpdate(width, height);
        }
        load();
    }

    public void load() {
        loadingListener = new W2ImageLoadingListener() {
            @Override
            public final void onLoadingFailed(final String imageUri, final View view, final W2ImageFailReason failReason) {
                // Identity check against the field: after a newer load() call, callbacks from the
                // earlier listener are ignored.
                if (this != loadingListener)
                    return;

                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public final void onLoadingCancelled(final String imageUri, final View view) {
                if (this != loadingListener)
                    return;

                if (callback != null) {
                    callback.onCancelled();
                }
            }

            @Override
            public final void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
                if (this != loadingListener)
                    return;

                // A successful image replaces the fallback text, so the text view is cleared and
                // removed from layout.
                if (textView != null) {
                    textView.setText("");
                    textView.setVisibility(View.GONE);
                }

                // With a radius of zero or less, the bitmap is set directly with no rounding.
                if (cornerRadius > 0) {
                    RoundedBitmapDrawable drawable =
                            RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), bitmap);
                    drawable.setCornerRadius(cornerRadius);
                    imageView.setImageDrawable(drawable);
                } else {
                    imageView.setImageBitmap(bitmap);
                }

                if (callback != null) {
                    callback.onComplete();
                }
            }
        };

        // The text view is made visible on every load, so text hidden by an earlier success
        // reappears until the new image arrives.
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            if (text != null) {
                textView.setText(text);
                // Picks a letter size from the avatar width. For example, a width equal to
                // icon70Width selects avatar_letter_size_70. Any width above icon90Width uses the
                // 180 size, and unmatched widths keep the 45 size.
                if (textSizeRes <= 0) {
                    //adjust text size based on size of avatar
                    int textSize = R.dimen.avatar_letter_size_45;
                    if (width == Words2UXMetrics.icon30Width || width == Words2UXMetrics.fabFriendsIconWidth) {
                        textSize = R.dimen.avatar_letter_size_30;
                    } else if (width == Words2UXMetrics.icon40Width) {
                        textSize = R.dimen.avatar_letter_size_40;
                    } else if (width == Words2UXMetrics.icon50Width) {
                        textSize = R.dimen.avatar_letter_size_50;
                    } else if (width == Words2UXMetrics.icon70Width) {
                        textSize = R.dimen.avatar_letter_size_70;
                    } else if (width == Words2UXMetrics.icon90Width) {
                        textSize = R.dimen.avatar_letter_size_90;
                    } else if (width > Words2UXMetrics.icon90Width) {
                        textSize = R.dimen.avatar_letter_size_180;
                    }
                    // getDimension already returns pixels, so the size is applied in
                    // COMPLEX_UNIT_PX to avoid scaling it twice.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Words2Application.getInstance().getResources().getDimension(textSize));
                }
            }
        }
        if (imageView != null) {
            // Called with the newly assigned listener before the placeholder is set and the new
            // request is made.
            Words2Application.getInstance().getImageLoader().cancelDisplayTask(loadingListener);
            imageView.setImageResource(defaultImage);
            // With a null or empty URL, only the placeholder is shown and no callback method runs.
            if (url != null && !TextUtils.isEmpty(url)) {
                Words2Application.getInstance().getImageLoader().displayImage(this.gwfServer,
                        url, defaultImage, width, height, loadingListener);
            }
        }
    }

    private int width;
    private int height;
    private float cornerRadius;
    private String url;
    private boolean gwfServer;
    private int defaultImage;
    private String text;
    TextView textView;
    ImageView imageView;
    /**
     * Replaced on every load(). Its identity is what the listener methods compare against to drop
     * stale results.
     */
    W2ImageLoadingListener loadingListener;
    AvatarViewLoaderCallback callback;

    @DimenRes
    private int textSizeRes;
}

/*
 * Shows one badge's detail page. The icon is downloaded from the presenter's URL, and the title,
 * description and identifier text fill three labels. Decoding and unknown download failures are
 * reported to the application's exception handler; other failure types are dropped silently.
 * onBecameVisible adds a glimmer animator and a touch bounce to the icon. onRecycled destroys the
 * animator and clears the icon's touch listener.
 */
package com.meldelix.words2.ui.badge.detailview;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.badge.GlimmerAnimator;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.ui.common.viewpager.ViewPagerViewHolder;

public class W2BadgeDetailViewHolder extends ViewPagerViewHolder<W2BadgeDetailViewHolder$Presenter> {
    @BindView(R.id.badge_detail_icon)
    ImageView mIcon;
    @BindView(R.id.badge_detail_title)
    TextView mTitle;
    @BindView(R.id.badge_detail_description)
    TextView mDescription;
    @BindView(R.id.badge_detail_date_awarded)
    TextView mDateAwarded;
    /**
     * Stays null until onBecameVisible runs, and each later call replaces it with a new animator.
     */
    private GlimmerAnimator mGlimmerAnimator = null;

    public W2BadgeDetailViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.badge_detail);
    }

    @Override
    public void bindPresenterData(final W2BadgeDetailViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);

        String imageUrl = presenter.getImageUrl();
        // A null or empty URL skips the download, so the icon keeps whatever the layout or an
        // earlier bind set.
        if (!TextUtils.isEmpty(imageUrl)) {
            presenter.getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR || failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
                        // The report carries the URL, failure type and cause, so the failing badge
                        // image can be found from the logged exception.
                        Exception exception = new Exception("Failed to fetch Badge image url=" + imageUri + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause());
                        Words2Application.getInstance().caughtException(exception);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A null or zero-sized bitmap leaves the icon unchanged.
                    if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
                        mIcon.setImageBitmap(loadedImage);
                    }
                }
            });
        }

        this.setText(this.mTitle, presenter.getTitle());
        this.setText(this.mDescription, presenter.getDescription());
        // The presenter's identifier string is what fills the date-awarded label.
        this.setText(this.mDateAwarded, presenter.getStringIdentifier());
    }

    private void setText(TextView textView, String text) {
        // Null or empty text leaves the label's current text as it is, rather than clearing it.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        // The animator is still null if the page never became visible.
        if (this.mGlimmerAnimator != null) {
            this.mGlimmerAnimator.destroy();
        }

        // The touch listener is cleared after the animator is destroyed, so touches on a recycled
        // icon can no longer reach it.
        this.mIcon.setOnTouchListener((View.OnTouchListener) null);
    }

    /**
     * Package-private so the detail presenter can call it, both on bind and when its page becomes
     * visible.
     */
    void onBecameVisible() {
        this.mGlimmerAnimator = new GlimmerAnimator(this.mIcon);
        W2BadgeUtils.addBounceEffectOnTouch(this.mIcon, this.mGlimmerAnimator);
    }
}

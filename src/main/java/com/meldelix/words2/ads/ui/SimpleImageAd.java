/*
 * Shows a house ad image in a fragment whose activity intent carries an image URL, a fallback
 * drawable id and a close delay in milliseconds. The image is loaded from the URL through the
 * app's image loader, or decoded from the fallback drawable when there is no URL or the load
 * fails. The close button appears at once or after the delay, and tapping it finishes the host
 * activity. Each view creation also reports the ad as shown to the house ads manager.
 */
package com.meldelix.words2.ads.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ads.domain.Words2HouseAdsManager;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.wwf2.free.R;

public class SimpleImageAd extends Words2UXBaseFragment {
    View closeButton;
    /**
     * Posted on the close button with the intent's delay; when run, it makes the button visible.
     */
    private Runnable hideCloseButtonTask = new SimpleImageAd$2(this);

    public SimpleImageAd() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_image_ad, container, false);
        String url = getActivity().getIntent().getStringExtra(Words2HouseAdsManager.adImageUrlKey);
        int fallbackId = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.adImageDrawableIdKey, 0);
        // A missing close-time extra reads as 0, which shows the close button at once; a value of
        // 3000 makes it appear after three seconds.
        int delay = getActivity().getIntent().getIntExtra(Words2HouseAdsManager.adImageCloseTimeKey, 0);

        ImageView imageView = (ImageView) view.findViewById(R.id.ad_image_view);
        // A null or empty URL skips the network load and decodes the fallback drawable directly.
        if (url != null && url.length() > 0) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(url, new SimpleImageAd$1(this, imageView, fallbackId));
        } else {
            this.loadFallbackImage(imageView, fallbackId);
        }

        this.closeButton = view.findViewById(R.id.ad_close_button);
        if (this.closeButton != null) {
            if (delay == 0) {
                this.closeButton.setVisibility(View.VISIBLE);
            } else {
                this.closeButton.postDelayed(this.hideCloseButtonTask, (long) delay);
            }

            this.closeButton.setOnClickListener(SimpleImageAd.this::onCloseClicked);
        }

        Words2Application.getInstance().getHouseAdsManager().onAdShown();
        return view;
    }

    private void onCloseClicked(View view) {
        this.getActivity().finish();
    }

    @Override
    public boolean onBackPressed() {
        return this.closeButton.getVisibility() != View.VISIBLE;
    }

    /**
     * Decodes the drawable resource fallbackId into the given view. With no view, or when decoding
     * or setting the image runs out of memory, the host activity is finished so the ad closes.
     */
    final void loadFallbackImage(ImageView imageView, int fallbackId) {
        if (imageView == null) {
            this.getActivity().finish();
        } else {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores 2 bytes per pixel instead of the 4 used by the default ARGB_8888
                // and drops alpha, which halves the memory of a large ad image.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), fallbackId, options);
                imageView.setImageBitmap(bitmap);
            } catch (OutOfMemoryError outOfMemoryError) {
                Words2Application.getInstance().caughtException(outOfMemoryError);
                this.getActivity().finish();
            }

        }
    }

}

/*
 * Fragment that shows one house ad image with a close button, and takes its settings from extras
 * on the hosting activity's intent. With a non-empty image URL it loads the remote image through
 * the app's image loader, and SimpleImageAd$1 handles the result. Otherwise it decodes the
 * drawable id straight away. The close button appears either at once or after the given delay.
 * Creating the view also tells the house ads manager that the ad was shown, which is how that
 * manager advances its queue.
 */
package com.meldelix.words2.ui.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.wwf2.free.R;

public class SimpleImageAd extends Words2UXBaseFragment {
    View closeButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_image_ad, container, false);
        String imageUrl = this.getActivity().getIntent().getStringExtra(Words2HouseAdsManager.EXTRA_IMAGE_URL);
        // A missing drawable id or close time reads as 0, and a close time of 0 shows the close
        // button immediately.
        int defaultId = this.getActivity().getIntent().getIntExtra(Words2HouseAdsManager.EXTRA_IMAGE_DRAWABLE_ID, 0);
        int closeTime = this.getActivity().getIntent().getIntExtra(Words2HouseAdsManager.EXTRA_IMAGE_CLOSE_TIME, 0);
        ImageView adImageView = (ImageView)view.findViewById(R.id.ad_image_view);
        if(imageUrl != null && imageUrl.length() > 0) {
            Words2Application.getInstance().getImageLoader().loadImage(imageUrl, new SimpleImageAd$1(this, adImageView, defaultId));
        } else {
            this.loadImageSafely(adImageView, defaultId);
        }

        this.closeButton = view.findViewById(R.id.ad_close_button);
        if(closeTime == 0) {
            this.closeButton.setVisibility(View.VISIBLE);
        } else {
            // For a non-zero close time, SimpleImageAd$2 is posted on the button to run after
            // closeTime milliseconds; for example, 3000 means three seconds.
            this.closeButton.postDelayed(new SimpleImageAd$2(this), closeTime);
        }

        this.closeButton.setOnClickListener(new SimpleImageAd$3(this));
        Words2Application.getInstance().getHouseAdsManager().onAdShown();
        return view;
    }

    @Override
    public boolean onBackPressed() {
        // The result is true exactly while the close button is not yet visible, and becomes false
        // once the button has been revealed.
        return this.closeButton.getVisibility() != View.VISIBLE;
    }

    /**
     * Decodes the bundled drawable as RGB_565, which takes two bytes per pixel instead of four. An
     * OutOfMemoryError is reported to the application and finishes the hosting activity instead of
     * propagating. It is shared by the direct path in onCreateView and by every fallback in
     * SimpleImageAd$1.
     */
    final void loadImageSafely(ImageView imageView, int imageId) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            imageView.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), imageId, options));
        } catch (OutOfMemoryError e) {
            Words2Application.getInstance().caughtException(e);
            this.getActivity().finish();
        }

    }
}

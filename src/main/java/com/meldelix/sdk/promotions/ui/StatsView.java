/*
 * Builds a frame layout in code: the asset view centred, and a text X button pinned top-right
 * whose click finishes the host activity passed in. The user and game identifiers are kept as
 * package-visible fields. The display size is static, shared by all instances, and set from
 * outside through setDisplaySize.
 */
package com.meldelix.sdk.promotions.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * The prestitial's promo view: the promo asset in an AspectRatioImageView, for the user uid of
 * social network snid, and a close button that finishes the host activity.
 */
public class StatsView extends FrameLayout {
    /** The on-screen size of the shown asset, as AspectRatioImageView last reported it. */
    private static int displayWidth;
    private static int displayHeight;

    final String uid;
    final int snid;
    final long gameId;
    final int clientId;

    private final AspectRatioImageView assetView;
    private final Button closeButton;

    public StatsView(Context context, String uid, int snid, long gameId, int clientId, final Activity host) {
        super(context);
        this.uid = uid;
        this.snid = snid;
        this.gameId = gameId;
        this.clientId = clientId;

        assetView = new AspectRatioImageView(context);
        // Added first, so the close button, added after it, draws above the asset where the two
        // overlap.
        addView(assetView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        closeButton = new Button(context);
        closeButton.setText("X");
        // The anonymous listener holds a strong reference to host for as long as this view lives.
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                host.finish();
            }
        });
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public static void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
    }

    public void disableCloseButton() {
        // Disabling leaves the button visible; it ignores taps until enableCloseButton is called.
        closeButton.setEnabled(false);
    }

    public void enableCloseButton() {
        closeButton.setEnabled(true);
    }

    /** Fades the asset in. */
    public void startAnimation() {
        // Fades from fully transparent to opaque over 300 ms; only the asset fades, not the close
        // button.
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        assetView.startAnimation(fadeIn);
    }
}

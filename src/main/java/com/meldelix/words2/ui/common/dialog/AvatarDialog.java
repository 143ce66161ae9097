/*
 * Shows a user's avatar full screen over a translucent theme. The profile letter appears at once
 * and is replaced by a rounded 512×512 profile picture once it loads. Tapping the layout, tapping
 * the X image and pressing back all go through fadeOutAndDismiss, so the picture fades out before
 * the dialog goes away. onStart fades the picture in each time the dialog starts.
 */
package com.meldelix.words2.ui.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.common.widget.TextView_Avatar_Letter;
import com.meldelix.words2.common.animations.W2AnimationUtils;

public class AvatarDialog extends Dialog {

    @BindView(R.id.layout_avatar_dialog) ViewGroup mLayout;
    @BindView(R.id.image_avatar_dialog_avatar) ImageView mImageView;
    @BindView(R.id.textview_avatar_dialog_letter) TextView_Avatar_Letter mTextViewLetter;
    @BindView(R.id.image_avatar_dialog_x) ImageView mImageDismiss;

    public AvatarDialog(Context context, User user) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(com.meldelix.wwf2.free.R.layout.dialog_avatar);
        // Fills the four @BindView fields; it must follow setContentView and come before any use
        // of those fields below.
        ButterKnife.bind(this);

        setCancelable(true);
        // Touches outside the window do not cancel the dialog, but the full-screen layout's own
        // click listener still closes it with the fade.
        setCanceledOnTouchOutside(false);

        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fadeOutAndDismiss();
            }
        });

        mImageDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fadeOutAndDismiss();
            }
        });

        mTextViewLetter.setText(user.getTileDisplayLetterForProfile());

        String url = user.getProfilePictureURL(512, 512, false, false, false);
        // On failure the callback does nothing, so the letter stays visible; on success the letter
        // is hidden behind the loaded picture.
        Words2Application.getInstance().getImageLoader().loadBitmapFromURL(url, 512, 512, new W2ImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                RoundedBitmapDrawable d = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), loadedImage);
                // The corner radius is in pixels, so the rounding looks smaller on denser screens.
                d.setCornerRadius(6);

                mImageView.setImageDrawable(d);
                mTextViewLetter.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        fadeOutAndDismiss();
    }

    @Override
    public void onStart() {
        // Fades the picture from alpha 0 to 1 over 200 ms.
        AlphaAnimation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnim.setFillEnabled(true);
        fadeInAnim.setFillAfter(true); //tells to hold the animation
        fadeInAnim.setDuration(200);
        mImageView.startAnimation(fadeInAnim);
    }

    /*package*/ final void fadeOutAndDismiss() {
        // dismiss is called only from onAnimationEnd, so the dialog stays up for the full 200 ms
        // while the picture fades out.
        AlphaAnimation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnim.setFillEnabled(true);
        fadeOutAnim.setFillAfter(true); //tells to hold the animation
        fadeOutAnim.setDuration(200);
        fadeOutAnim.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                AvatarDialog.this.dismiss();
            }
        });
        mImageView.startAnimation(fadeOutAnim);
    }
}

/*
 * Shows a bitmap in a full-screen, transparent, non-cancelable dialog and animates it from an
 * on-screen thumbnail toward the screen centre. It then fades the bitmap out and dismisses itself.
 * onStart calls popIn, which runs a scale and a translate together. When the translate ends,
 * fadeOut reports completion through the callback and starts a 300 ms fade, and the end of that
 * fade dismisses the dialog. The thumbnail view must already be laid out, because its size and
 * screen position set the starting point.
 */
package com.meldelix.words2.avatar.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.game.ui.Words2GameFragment;
import com.meldelix.wwf2.free.R;

public class ThumbnailDialog extends Dialog
{
    private Bitmap thumbnailBitmap;
    ImageView thumbnailView;
    Words2GameFragment gameFragment;

    private ImageView dialogImageView;
    private AppModelCallback appModelCallback;

    public ThumbnailDialog(Context activity, Bitmap thumbnailBitmap,
                           ImageView thumbnailView, AppModelCallback appModelCallback, Words2GameFragment gameFragment)
    {
        // requestFeature is called before setContentView, because Android requires window features
        // to be requested before content is added.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_thumbnail);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogImageView = (ImageView) findViewById(R.id.imageview_thumbnail_dialog_image);
        // With a null bitmap the image view keeps whatever the layout gives it, and the animation
        // still runs.
        if(thumbnailBitmap!=null){
            this.thumbnailBitmap = thumbnailBitmap;
            dialogImageView.setImageBitmap(this.thumbnailBitmap);
        }
        this.appModelCallback = appModelCallback;
        this.thumbnailView = thumbnailView;

        this.gameFragment = gameFragment;
    }

    @Override
    public void onStart()
    {
        popIn(thumbnailView);
    }

    public void popIn(ImageView thumbnailView){
        int imageWidth = thumbnailView.getWidth();

        // Set as thumbnail image view location
        int[] location = new int[2];
        thumbnailView.getLocationOnScreen(location);
        // need to add half image view width and height since its anchored at 0.5, 0.5 on center
        location[0] += thumbnailView.getWidth()/2;
        location[1] += thumbnailView.getHeight()/2;

        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // The starting scale is the thumbnail width over the screen width, used for both axes. A
        // 200-pixel thumbnail on a 1080-pixel screen starts at about 0.185 and grows to 1. A
        // thumbnail with width 0 makes the image start at zero size.
        float x = (imageWidth * 1.0f)/(Resources.getSystem().getDisplayMetrics().widthPixels);
        // Create scale animation to make scaled down thumbnail full screen
        ScaleAnimation scaleAnimationIn = new ScaleAnimation(x, 1f, x, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimationIn.setFillEnabled(true);
        scaleAnimationIn.setFillAfter(true);
        scaleAnimationIn.setDuration(500);

        // Create translate animation to make scaled down thumbnail slide to top...
        float startXloc = location[0] - screenWidth / 2;
        float startYloc = location[1] - screenHeight/2;
        TranslateAnimation translateAnimation = new TranslateAnimation(startXloc, 0, startYloc, -screenHeight/40);
        translateAnimation.setFillEnabled(true);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(500);
        translateAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                fadeOut();
            }
        });

        // The set shares one interpolator, and both 500 ms parts run at once. Only the translate's
        // end listener moves on to fadeOut.
        AnimationSet myAnimationSet = new AnimationSet(true);
        myAnimationSet.addAnimation(scaleAnimationIn);
        myAnimationSet.addAnimation(translateAnimation);
        dialogImageView.startAnimation(myAnimationSet);
    }

    public void fadeOut(){
        if(appModelCallback!=null){
            // The callback fires when the fade starts, before the dialog is dismissed.
            appModelCallback.onComplete(null);
        }

        // Create an alpha animation to fade out...
        AlphaAnimation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setFillEnabled(true);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setDuration(300);
        fadeAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });
        dialogImageView.startAnimation(fadeAnimation);

    }
}

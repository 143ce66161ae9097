package com.meldelix.words2.rateme.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

// The builder for creating the rate me prompt
public class RateMeDialogBuilder extends ConfirmationDialogBuilder {

    /**
     * Filled only when the star stub is inflated. With image 0 every entry stays null.
     */
    final ImageView[] starImages = new ImageView[5];

    @Override
    public Dialog getResult() {
        Context context = basicData.getContext();
        // Create dialog and set up properties
        Dialog dialog = new Dialog(context);
        // requestFeature must run before setContentView, or Android throws
        // AndroidRuntimeException.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set  up the layout
        dialog.setContentView(R.layout.dialog_themed);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Set up layout animations
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        TextView title = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title);
        View imageLayout = dialog.findViewById(R.id.layout_confirmation_dialog_image);
        imageLayout.setVisibility(View.GONE);
        // Show the title only if one is set
        if (basicData.getTitleTxt() != null) {
            title.setText(basicData.getTitleTxt());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        // Show the star rating when an image is set
        if (basicData.getImage() != 0) {
            ViewStub stub = (ViewStub) dialog.findViewById(R.id.star_rating_stub);
            // A ViewStub can be inflated only once. Building a new Dialog on every getResult()
            // keeps that true.
            stub.inflate();
            dialog.findViewById(R.id.star_rating).setVisibility(View.VISIBLE);

            starImages[0] = (ImageView) dialog.findViewById(R.id.imageview_confirmation_dialog_image_one);
            starImages[1] = (ImageView) dialog.findViewById(R.id.imageview_confirmation_dialog_image_two);
            starImages[2] = (ImageView) dialog.findViewById(R.id.imageview_confirmation_dialog_image_three);
            starImages[3] = (ImageView) dialog.findViewById(R.id.imageview_confirmation_dialog_image_four);
            starImages[4] = (ImageView) dialog.findViewById(R.id.imageview_confirmation_dialog_image_five);

            ViewGroup parent = (ViewGroup) starImages[0].getParent();

            // Highlight the stars when they are touched
            for (final ImageView starImage : starImages) {
                // The listener returns false so the touch still reaches the star's click listener
                // set below.
                starImage.setOnTouchListener((view, motionEvent) -> onStarTouch(parent, starImage, view, motionEvent));
            }
        }

        // Set the text body for message dialog types
        String message = basicData.getMessagetxt();
        // Get the titles of the buttons
        String negativeTitle = basicData.getNegativetxt();
        String positiveTitle = basicData.getPositivetxt();
        TextView messageView = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message);
        messageView.setText(message);
        Button negativeButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_negative);
        if (negativeTitle != null) {
            negativeButton.setText(negativeTitle);
            negativeButton.setVisibility(View.VISIBLE);
            negativeListener.setDialog(dialog);
            negativeButton.setOnClickListener(negativeListener);
        } else {
            negativeButton.setVisibility(View.GONE);
        }
        View negativeDivider = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if (negativeDivider != null) {
            // The divider between negative and positive shows only when both buttons are present.
            negativeDivider.setVisibility(negativeTitle == null || positiveTitle == null ? View.GONE : View.VISIBLE);
        }
        dialog.findViewById(R.id.button_confirmation_dialog_neutral).setVisibility(View.GONE);
        View neutralDivider = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if (neutralDivider != null) {
            // The neutral button is always hidden, so its divider follows the positive button
            // alone.
            neutralDivider.setVisibility(positiveTitle == null ? View.GONE : View.VISIBLE);
        }
        Button positiveButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_positive);
        if (positiveTitle != null) {
            positiveButton.setText(positiveTitle);
            positiveButton.setVisibility(View.VISIBLE);
            positiveListener.setDialog(dialog);
            positiveButton.setOnClickListener(positiveListener);
        } else {
            // With no positive text, the five stars act as the positive button. They exist only
            // when the stub was inflated, i.e. with a non-zero image.
            positiveButton.setVisibility(View.GONE);
            // For the first, popup, set the click listener on ALL five of the star images
            positiveListener.setDialog(dialog);
            for (int i = 0; basicData.getImage() != 0 && i < 5; i++) {
                starImages[i].setOnClickListener(positiveListener);
            }
        }
        this.dialog = dialog;

        return dialog;
    }

    // Listen for touch on the stars - so we can render correctly
    private boolean onStarTouch(ViewGroup parent, ImageView star, View view, MotionEvent motionEvent) {
        // indexOfChild is 0-based, so touching the third star (index 2) sets pressed on the first
        // two stars only.
        highlightStars(parent.indexOfChild(star));
        return false;
    }

    // Loop over the image stars and highlight the ones clicked
    private void highlightStars(int numClicked) {
        for (int celector = 0; celector < numClicked; celector++) {
            starImages[celector].setPressed(true);
        }
    }

}

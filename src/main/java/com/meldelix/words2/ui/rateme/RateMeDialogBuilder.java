/*
 * Builds the rate-me dialog from the inherited basicData and listeners. The result is a
 * full-screen, untitled dialog with a transparent background, an optional five-star row, a message
 * and up to three buttons. Each button and its divider appear only when the button's text is set,
 * and the matching listener is given the dialog before it is attached. When no positive text is
 * given and the star row exists, tapping any star triggers the positive listener instead. The
 * built dialog is stored in the inherited dialog field and returned.
 */
package com.meldelix.words2.ui.rateme;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;

public class RateMeDialogBuilder extends ConfirmationDialogBuilder {
    /**
     * Filled only when the star row is inflated and left null otherwise, so each use is guarded by
     * basicData.getImage() != 0.
     */
    final ImageView[] starImages = new ImageView[5];
    
	@Override
	public Dialog getResult() {
		Context c = this.basicData.getContext();

		// prepare dialog
		final Dialog confirmationDialog = new Dialog(c);
		// Window features must be requested before setContentView, because Android throws if a
		// feature is requested after content has been added.
		confirmationDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		confirmationDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		confirmationDialog.setContentView(R.layout.dialog_themed);
		WindowManager.LayoutParams params = confirmationDialog.getWindow().getAttributes();
		// def width
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		confirmationDialog.getWindow().setAttributes(params);
		// The back button can cancel the dialog, but a tap outside it cannot.
		confirmationDialog.setCancelable(true);
		confirmationDialog.setCanceledOnTouchOutside(false);
		// The transparent window background lets the layout's own shape show instead of the
		// default dialog frame.
		confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		confirmationDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		
		// title
		TextView tvTitle = (TextView)confirmationDialog.findViewById(R.id.textview_confirmation_dialog_title);
		// hide the image view
		View viewImage = confirmationDialog.findViewById(R.id.layout_confirmation_dialog_image);
		// The generic image area is always hidden; in this builder the image value only acts as a
		// switch for the star row.
		viewImage.setVisibility(View.GONE);
		if(this.basicData.getTitleTxt()!=null) {
			tvTitle.setText(this.basicData.getTitleTxt());
			tvTitle.setVisibility(View.VISIBLE);
		} else {
			tvTitle.setVisibility((View.GONE));
		}
		
		//Images
		if(this.basicData.getImage() != 0) {
		    ViewStub stub = (ViewStub)confirmationDialog.findViewById(R.id.star_rating_stub);
		    stub.inflate();
			confirmationDialog.findViewById(R.id.star_rating).setVisibility(View.VISIBLE);

		    starImages[0] = (ImageView)confirmationDialog.findViewById(R.id.imageview_confirmation_dialog_image_one);
		    starImages[1] = (ImageView)confirmationDialog.findViewById(R.id.imageview_confirmation_dialog_image_two);
		    starImages[2] = (ImageView)confirmationDialog.findViewById(R.id.imageview_confirmation_dialog_image_three);
		    starImages[3] = (ImageView)confirmationDialog.findViewById(R.id.imageview_confirmation_dialog_image_four);
		    starImages[4] = (ImageView)confirmationDialog.findViewById(R.id.imageview_confirmation_dialog_image_five);
		    
		    // touching a star mirrors its pressed state onto the stars before it
		    starImages[1].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    for (int i = 0; i < 1; i++) {
                        starImages[i].setPressed(starImages[1].isPressed());
                    }
                    // Returning false leaves the event unconsumed, so the star still gets its
                    // normal press and click handling.
                    return false;
                }
            });
		    
		    starImages[2].setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            for (int i = 0; i < 2; i++) {
		                starImages[i].setPressed(starImages[2].isPressed());
		            }
		            return false;
		        }
		    });
		    
		    starImages[3].setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            for (int i = 0; i < 3; i++) {
		                starImages[i].setPressed(starImages[3].isPressed());
		            }
		            return false;
		        }
		    });
		    
		    // The fifth star copies its state onto the four stars before it. The first star has no
		    // touch listener of its own.
		    starImages[4].setOnTouchListener(new View.OnTouchListener() {
		        @Override
		        public boolean onTouch(View v, MotionEvent event) {
		            for (int i = 0; i < 4; i++) {
		                starImages[i].setPressed(starImages[4].isPressed());
		            }
		            return false;
		        }
		    });
		}

		// message
		String message = this.basicData.getMessagetxt();
		String cancelBtnText = this.basicData.getNegativetxt();
		String dismissBtnText = this.basicData.getNeutraltxt();
		String rateBtnText = this.basicData.getPositivetxt();
		TextView tvMessage = (TextView)confirmationDialog.findViewById(R.id.textview_confirmation_dialog_message);
		// The message is set even when it is null, unlike the title and the buttons, which are
		// hidden when their text is absent.
		tvMessage.setText(message);
		
		Button btn = (Button)confirmationDialog.findViewById(R.id.button_confirmation_dialog_negative);
		if (cancelBtnText != null) {
			btn.setText(cancelBtnText);
			btn.setVisibility(View.VISIBLE);
			this.negativeListener.setDialog(confirmationDialog);
			btn.setOnClickListener(this.negativeListener);
		} else {
			btn.setVisibility(View.GONE);
		}
		
        View v = confirmationDialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if (v != null) {
            // For example, negative and positive texts without a neutral one show this divider but
            // hide the neutral divider.
            v.setVisibility(cancelBtnText != null && (dismissBtnText != null || rateBtnText != null) ? View.VISIBLE : View.GONE);
        }
		
        btn = (Button)confirmationDialog.findViewById(R.id.button_confirmation_dialog_neutral);
        if (dismissBtnText != null) {
            btn.setText(dismissBtnText);
            btn.setVisibility(View.VISIBLE);
            this.neutralListener.setDialog(confirmationDialog);
            btn.setOnClickListener(this.neutralListener);
        } else {
            btn.setVisibility(View.GONE);
        }
		
        v = confirmationDialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if (v != null) {
            // This divider is shown only when both the neutral and the positive buttons are
            // visible.
            v.setVisibility(dismissBtnText != null && rateBtnText != null ? View.VISIBLE : View.GONE);
        }
        
        btn = (Button)confirmationDialog.findViewById(R.id.button_confirmation_dialog_positive);
        if (rateBtnText != null) {
            btn.setText(rateBtnText);
            btn.setVisibility(View.VISIBLE);
            this.positiveListener.setDialog(confirmationDialog);
            btn.setOnClickListener(this.positiveListener);
        } else {
            btn.setVisibility(View.GONE);
            // Without a rate button, the positive listener still receives the dialog and the stars
            // become the way to rate: tapping any of the five fires it.
            this.positiveListener.setDialog(confirmationDialog);
            // The image check sits in the loop condition, so with no star row the loop runs zero
            // times and the unfilled array is never touched.
            for (int i = 0; this.basicData.getImage() != 0 && i < 5; i++) {
                starImages[i].setOnClickListener(this.positiveListener);
            }
        }
        
		this.dialog = confirmationDialog;
		
		return this.dialog;
	}
	
}

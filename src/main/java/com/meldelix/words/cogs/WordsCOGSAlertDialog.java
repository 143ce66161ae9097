/*
 * Builds a dialog that cannot be cancelled, from a custom layout with an optional title, an
 * optional image and a message field. The image button closes the dialog and reports the typed
 * message through onInput. The close button closes it and reports onClose. Both callbacks carry
 * the dialogId taken from the constructor's buttonTag.
 */
package com.meldelix.words.cogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.ui.dialog.InputDialogListener;
import com.meldelix.wfframework.ui.dialog.WFInputDialogFragment;
import com.meldelix.words.R;

public class WordsCOGSAlertDialog extends WFInputDialogFragment{

	final private int imageResId;
	final private String title;
	
	/**
	 * A null title hides the title view and a negative imageResId hides the image. buttonTag is
	 * stored as dialogId and returned with each callback.
	 */
	public WordsCOGSAlertDialog(int buttonTag, String title, int imageResId) {
		super();
		this.dialogId = buttonTag;
		this.title = title;
		this.imageResId = imageResId;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) 
	{
        LayoutInflater inflater = (LayoutInflater) this.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.wwf_cogs_dialog, null);

        TextView titleView = (TextView) layout.findViewById(R.id.wwf_cogs_title);
        if(null == title)
        {
        	titleView.setVisibility(View.GONE);
        }
        else
        {
        	titleView.setText(title);
        	// Lets a long title scroll inside its view. The typeface is loaded from assets each
        	// time the dialog is built.
        	titleView.setMovementMethod(new ScrollingMovementMethod());
        	titleView.setTypeface(Typeface.createFromAsset(this.getActivity().getResources().getAssets(), "HelveticaNeueBold.otf"));
        }
       
        ImageView image = (ImageView) layout.findViewById(R.id.wwf_cogs_image);
        // Only negative ids hide the image; 0 is passed on to setImageResource.
        if(imageResId < 0)
        {
        	image.setVisibility(View.GONE);
        }else{
        	image.setImageResource(imageResId);
        }
        
        
        final EditText messageText = (EditText) layout.findViewById(R.id.wwf_cogs_message);
        
        ImageButton fbButton = (ImageButton) layout.findViewById(R.id.wwf_cogs_facebook);
        fbButton.setOnClickListener(new View.OnClickListener()
        {
		 public void onClick(View v)
		 {
			 // The listener is read before close() so the callback uses the listener that was set
			 // when the button was pressed.
			 InputDialogListener listener = inputListener;
			 close();
             if (listener != null) {
            	 // The text is read after closing, from the EditText this click handler still
            	 // references.
            	 listener.onInput(dialogId, messageText.getText().toString());
             }
		 }
        });
        
        Button btnOK = (Button) layout.findViewById(R.id.default_close_button);
        btnOK.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v)
        	{
        		InputDialogListener listener = inputListener;
        		close();
	            if (listener != null) {
	           	 	listener.onClose(dialogId);
	            }
        	}
        });

        Dialog dialog = new Dialog(this.getActivity(), R.style.wffwk_alert_dialog_theme);
        dialog.setContentView(layout);
        // The back key and outside touches do not dismiss the dialog, so only the two buttons
        // close it.
        dialog.setCancelable(false);

        return dialog;
	}
}

/*
 * Builds, once per builder, a full-screen dialog from the grandfathering layout that the user
 * cannot cancel. Its single button closes it and then forwards the click to an optional listener.
 * Callers set the listener, then call getResult, and later calls return the same cached dialog.
 */
package com.meldelix.words2.grandfathering.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.wwf2.free.R;

public class GrandfatheringDialogBuilder {

    private Dialog m_dialog;
    private Context m_context;
    private View.OnClickListener m_clickListener;


    public GrandfatheringDialogBuilder(Context context)
    {
        m_context = context;
    }

    /**
     * The listener is read when the button is clicked, not when the dialog is built, so setting it
     * after getResult still takes effect. Returns this for chaining.
     */
    public GrandfatheringDialogBuilder setOnClickListener(View.OnClickListener clickListener) {
        m_clickListener = clickListener;
        return this;
    }

    public Dialog getResult() {

        // Already created
        if (m_dialog != null) {
            return m_dialog;
        }

        // Build the new dialog here
        final Dialog dialog = new Dialog(m_context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.grandfathering_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        //Set up callback
        View greatButton = dialog.findViewById(R.id.grandfathering_great_button);

        // The dialog is dismissed before the listener runs, so the listener always sees a closed
        // dialog. With no listener set, the click only closes it.
        greatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (m_clickListener != null) {
                    m_clickListener.onClick(v);
                }
            }
        });

        // Cache the result
        m_dialog = dialog;
        return m_dialog;
    }
}

/*
 * Fills the text, image and context fields inherited from ConfirmationDialogData in a single
 * constructor call.
 */
package com.meldelix.words2.ui.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;

public class BasicConfirmationDialogData extends ConfirmationDialogData {

    public BasicConfirmationDialogData(Context ctx, String titletxt, Bitmap bmp, int img, String message, String negative_btn, String positive_btn) {
        titleTxt = titletxt;
        bitmap = bmp;
        image = img;
        messagetxt = message;
        negativetxt = negative_btn;
        // Without a neutral label, the builder hides the neutral button and its divider.
        neutraltxt = null;
        positivetxt = positive_btn;
        context = ctx;
    }

    public BasicConfirmationDialogData(Context ctx, String titletxt, Bitmap bmp, int img, String message, String negative_btn, String neutral_btn, String positive_btn) {
        titleTxt = titletxt;
        bitmap = bmp;
        image = img;
        messagetxt = message;
        negativetxt = negative_btn;
        neutraltxt = neutral_btn;
        positivetxt = positive_btn;
        context = ctx;
    }

}

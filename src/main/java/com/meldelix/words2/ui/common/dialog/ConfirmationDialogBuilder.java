/*
 * Builds a themed confirmation dialog once from a ConfirmationDialogData and up to three button
 * listeners, then caches it. getResult inflates either a custom layout or the default one and
 * sizes the container. It then shows or hides the title, image, message, each button and the
 * dividers between them according to which values are null. Each button's listener receives the
 * dialog through setDialog before it is attached. Setters must be called before the first
 * getResult, since later calls return the cached dialog unchanged.
 */
package com.meldelix.words2.ui.common.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogBuilder {

    public ConfirmationDialogData basicData;
    public Dialog dialog;
    /**
     * A listener must be set for every button whose text is non-null, because getResult passes the
     * dialog to it through setDialog.
     */
    public DialogClickListener negativeListener;
    public DialogClickListener neutralListener;
    public DialogClickListener positiveListener;

    /**
     * 0 selects the default dialog_themed layout. A custom layout must hold the same view ids, and
     * only the two dividers may be missing.
     */
    private int customLayoutId = 0;
    /**
     * When true, the message is parsed as HTML and its links become clickable.
     */
    private boolean useHtml = false;

    public void setBasicData(ConfirmationDialogData listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Basic Data must not be null!");
        }
        this.basicData = listener;
    }

    public void setNegativeListener(DialogClickListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Negative Listener must not be null!");
        }
        this.negativeListener = listener;
    }

    public void setNeutralListener(DialogClickListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("NeutralListener Listener must not be null!");
        }
        this.neutralListener = listener;
    }

    public void setPositiveListener(DialogClickListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Positive Listener must not be null!");
        }
        this.positiveListener = listener;
    }

    public void setCustomLayout(int layoutId) {
        this.customLayoutId = layoutId;
    }

    public void useHtmlForMessage(boolean use) {
        useHtml = use;
    }

    /**
     * Clients should call this only after calling setBasicData method!
     */
    @SuppressLint("NewApi")
    public Dialog getResult() {
        // Later calls return the first dialog, ignoring any data or listener changes made since.
        if (this.dialog != null) {
            return this.dialog;
        }
        Context context = basicData.getContext();
        Dialog dialog = new Dialog(context);
        // Window features must be requested before setContentView adds content, so this call comes
        // first.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int width = 0;
        if (customLayoutId != 0) {
            dialog.setContentView(customLayoutId);
        } else {
            dialog.setContentView(R.layout.dialog_themed);
        }

        ViewGroup container = (ViewGroup)dialog.findViewById(R.id.confirmation_dialog_container);

        // Setup the dialog width; a width of 0 keeps the layout's own width.
        width = basicData.getDialogWidth();
        if(width != 0) {
            container.getLayoutParams().width = width;
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Set the title
        TextView title = (TextView) container.findViewById(R.id.textview_confirmation_dialog_title);
        // Only null hides the title; an empty string still leaves the view visible.
        if (basicData.getTitleTxt() != null) {
            title.setText(basicData.getTitleTxt());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }

        // Set the image
        ViewGroup subcontainer = (ViewGroup) container.findViewById(R.id.layout_confirmation_dialog_image);
        ImageView image = (ImageView) container.findViewById(R.id.imageview_confirmation_dialog_image);
        ImageView imageGlass = (ImageView) container.findViewById(R.id.imageview_confirmation_dialog_glass);
        Bitmap bitmap = basicData.getBitmap();
        int imageResID = basicData.getImage();
        // A bitmap wins over a resource id; with neither, the whole image area is hidden.
        if (bitmap != null) {
            UIUtils.setBackground(image, new BitmapDrawable(context.getResources(), bitmap));
            imageGlass.setVisibility(View.GONE);
        } else if (imageResID != 0) {
            image.setBackgroundResource(imageResID);
            imageGlass.setVisibility(View.GONE);
        } else {
            subcontainer.setVisibility(View.GONE);
            image.setVisibility(View.GONE);
            imageGlass.setVisibility(View.GONE);
        }

        // Texts for the message and the buttons
        String message = basicData.getMessagetxt();
        String negative = basicData.getNegativetxt();
        String neutral = basicData.getNeutraltxt();
        String positive = basicData.getPositivetxt();

        // Set up the message
        TextView messageTV = (TextView) container.findViewById(R.id.textview_confirmation_dialog_message);
        // TextUtils.isEmpty hides the message for both null and empty text, unlike the null checks
        // used for the title and buttons.
        messageTV.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);

        if (useHtml) {
            messageTV.setText(Html.fromHtml(message));
            messageTV.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            messageTV.setText(message);
        }

        // Set up the negative button.
        Button b = null;

        b = (Button) container.findViewById(R.id.button_confirmation_dialog_negative);
        if (negative != null) {
            b.setText(negative);
            b.setVisibility(View.VISIBLE);
            negativeListener.setDialog(dialog);
            b.setOnClickListener(negativeListener);
        } else {
            b.setVisibility(View.GONE);
        }

        View divider = container.findViewById(R.id.button_confirmation_dialog_negative_divider);
        if (divider != null) {
            // Shown only between a visible negative button and at least one later button. Example:
            // with negative and positive set and neutral null, this divider is visible and the
            // neutral divider below is hidden.
            divider.setVisibility(negative != null && (neutral != null || positive != null) ? View.VISIBLE : View.GONE);
        }

        // Set up the neutral button.
        b = (Button) container.findViewById(R.id.button_confirmation_dialog_neutral);
        if (neutral != null) {
            b.setText(neutral);
            b.setVisibility(View.VISIBLE);
            neutralListener.setDialog(dialog);
            b.setOnClickListener(neutralListener);
        } else {
            b.setVisibility(View.GONE);
        }

        divider = container.findViewById(R.id.button_confirmation_dialog_neutral_divider);
        if (divider != null) {
            divider.setVisibility(neutral != null && positive != null ? View.VISIBLE : View.GONE);
        }

        // Set up the positive button.
        b = (Button) container.findViewById(R.id.button_confirmation_dialog_positive);
        if (positive != null) {
            b.setText(positive);
            b.setVisibility(View.VISIBLE);
            positiveListener.setDialog(dialog);
            b.setOnClickListener(positiveListener);
        } else {
            b.setVisibility(View.GONE);
        }

        // Cached so the next getResult returns this same dialog.
        this.dialog = dialog;
        return dialog;
    }

}

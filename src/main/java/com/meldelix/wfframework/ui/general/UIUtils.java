/*
 * Static helpers for the framework's dialogs and themed drawables. buildAlertDialog inflates a
 * custom layout, fills the title and message, shows or hides each of two buttons, and returns a
 * dialog that cannot be cancelled and that consumes the search key; buildProgressDialog gives a
 * plain progress dialog the same two rules. The override methods ask the
 * WFFrameworkResourceManager singleton for the drawable id mapped to a key and set it as a view's
 * background or an ImageView's image. Some overloads first find a child view by id, and others
 * pass -1 as the fallback id.
 */
package com.meldelix.wfframework.ui.general;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.WFFrameworkResourceManager.CommonResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.ResourceKey;

public class UIUtils {
    public static AlertDialog buildAlertDialog(Context context, OnClickListener clickListener,
            String title, String text, boolean cancelButton, boolean okButton) {
        // Null button labels keep whatever text the layout gives the buttons.
        return buildAlertDialog(context, clickListener, title, text, cancelButton, okButton, null, null);
    }

    /**
     * The dialog is returned unshown. A given clickListener goes on both visible buttons, so it
     * must tell them apart by the clicked view, and nothing here dismisses the dialog in that
     * case; without a listener, each button just dismisses it.
     */
    public static AlertDialog buildAlertDialog(Context context, OnClickListener clickListener,
            String title, String text, boolean cancelButton, boolean okButton, String cancelButtonText, String okButtonText) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.wffwk_custom_dialog_activity, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        EditText entry = (EditText)view.findViewById(R.id.edit_text);
        TextView txtTitle = (TextView)view.findViewById(R.id.text_title);
        TextView txtMessage = (TextView)view.findViewById(R.id.text_message);
        Button btnCancel = (Button)view.findViewById(R.id.button_cancel);
        Button btnOk = (Button)view.findViewById(R.id.button_ok);

        // Both buttons are themed before their visibility is decided, so even a hidden button gets
        // its background.
        overrideBackgroundDrawable(context, btnCancel, CommonResourceKey.CancelButton);
        overrideBackgroundDrawable(context, btnOk, CommonResourceKey.OkButton);

        if (title != null) {
            txtTitle.setText(title);
        } else {
            // GONE rather than INVISIBLE, so a missing title takes up no space.
            txtTitle.setVisibility(View.GONE);
        }

        txtMessage.setText(text);
        // Without a unit argument, setTextSize takes scaled pixels, so the message is 16sp.
        txtMessage.setTextSize(16.0F);

        // A label is replaced only for a button that will be shown and only when a label was
        // given.
        if (cancelButton && cancelButtonText != null) {
            btnCancel.setText(cancelButtonText);
        }

        if (okButton && okButtonText != null) {
            btnOk.setText(okButtonText);
        }

        builder.setView(view);

        final AlertDialog customDialog = builder.create();
        // Because it cannot be cancelled, Back and outside touches do not close it; only the
        // buttons can.
        customDialog.setCancelable(false);
        customDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean handled = false;
                int searchKey = KeyEvent.KEYCODE_SEARCH;
                if (keyCode == searchKey) {
                    handled = true;
                }
                // Consume the search key; other keys get the default handling.
                return handled;
            }
        });

        if (cancelButton) {
            if (clickListener != null)
                btnCancel.setOnClickListener(clickListener);
            else {
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
            }
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        if (okButton) {
            if (clickListener != null)
                btnOk.setOnClickListener(clickListener);
            else {
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
            }
            btnOk.setVisibility(View.VISIBLE);
        } else {
            btnOk.setVisibility(View.GONE);
        }

        // The layout's text entry field is not used by this builder and is always hidden.
        entry.setVisibility(View.GONE);

        return customDialog;
    }

    public static Dialog buildProgressDialog(Context context, String message) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // Like the alert dialog, it cannot be cancelled and consumes the search key, so the caller
        // has to dismiss it when the work ends.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                boolean handled = false;
                int searchKey = KeyEvent.KEYCODE_SEARCH;
                if (keyCode == searchKey) {
                    handled = true;
                }
                // Consume the search key; other keys get the default handling.
                return handled;
            }
        });

        return progressDialog;
    }

    public static void overrideBackgroundDrawable(Context context, View view, int resourceId, ResourceKey key) {
        // A fallback id of -1 means no fallback drawable is offered to the lookup.
        overrideBackgroundDrawable(context, view, resourceId, key, -1);
    }

    public static void overrideBackgroundDrawable(Context context, View view, int resourceId, ResourceKey key, int defaultResId) {
        if (view != null) {
            // Finds the child with the given id inside view first; if none exists, findViewById
            // gives null and the next overload does nothing.
            UIUtils.overrideBackgroundDrawable(context, view.findViewById(resourceId), (key), defaultResId);
        }
    }

    public static void overrideBackgroundDrawable(Context context, View v, ResourceKey key) {
        overrideBackgroundDrawable(context, v, key, -1);
    }

    public static void overrideBackgroundDrawable(Context context, View v, ResourceKey key, int defaultResId) {
        if(v != null) {
            // When the lookup gives -1, as it can when -1 was passed as the fallback, the
            // background is cleared to null instead of loading a resource.
            int drawable = WFFrameworkResourceManager.getInstance().lookupResourceId(key, defaultResId);
            v.setBackgroundDrawable((drawable == -1) ? null : context.getResources().getDrawable(drawable));
        }
    }

    public static void overrideImageDrawable(Context context, View view, int resourceId, ResourceKey key) {
        overrideImageDrawable(context, view, resourceId, key, -1);
    }

    public static void overrideImageDrawable(Context context, View view, int resourceId, ResourceKey key, int defaultResId) {
        if (view != null) {
            // The child must be an ImageView or the cast throws ClassCastException; a missing
            // child comes back null and is ignored by the next overload.
            UIUtils.overrideImageDrawable(context, (ImageView)view.findViewById(resourceId), key, defaultResId);
        }
    }

    public static void overrideImageDrawable(Context context, ImageView imageView, ResourceKey key) {
        overrideImageDrawable(context, imageView, key, -1);
    }

    public static void overrideImageDrawable(Context context, ImageView imageView, ResourceKey key, int defaultResId) {
        if(imageView != null) {
            int drawable = WFFrameworkResourceManager.getInstance().lookupResourceId(key, defaultResId);
            // Same -1 rule as the background version, applied to the image content instead.
            imageView.setImageDrawable((drawable == -1) ? null : context.getResources().getDrawable(drawable));
        }
    }
}

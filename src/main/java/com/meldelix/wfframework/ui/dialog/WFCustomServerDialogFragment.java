/*
 * Shows a title, a message, an optional image and up to three server buttons described by a
 * CustomOffer, and reports the chosen ServerButton to the hosting activity's
 * CustomServerDialogListener. A cancel reports null instead of a server. The offer reaches the
 * fragment only through a private constructor, so newInstance and onDestroyView together keep the
 * instance and its dialog across activity recreation. One shared click listener maps the clicked
 * view id back to the matching server in the offer. It copies the callback and dismisses before it
 * notifies.
 */
package com.meldelix.wfframework.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.model.CustomOffer;
import com.meldelix.wfframework.model.ServerButton;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

/**
 * Dialog that shows up to three server choices described by its content
 * object and reports the chosen one to the attached activity.
 */
public class WFCustomServerDialogFragment extends WFDialogFragment {
  /**
   * onCreateDialog and the click listener read this without a null check, so it must be set before
   * the dialog is built.
   */
  CustomOffer content;
  private CustomServerDialogListener callback;
  /**
   * Dispatches on the clicked view's id. Buttons whose server is null get no listener and are
   * hidden, so every id that reaches this listener has a server.
   */
  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      int id = v.getId();

      CustomServerDialogListener callbackTmp = getCallback();

      dismissDialog();

      if (callbackTmp != null) {

        if (id == ViewIds.thirdButton) {
                callbackTmp.onServerSelected(WFCustomServerDialogFragment.this, getContent().getThirdServer());
              } else if (id == ViewIds.secondButton) {
                callbackTmp.onServerSelected(WFCustomServerDialogFragment.this, getContent().getSecondServer());
              } else if (id == ViewIds.firstButton) {
                callbackTmp.onServerSelected(WFCustomServerDialogFragment.this, getContent().getFirstServer());
        }
      }
    }
  };

  public final CustomServerDialogListener getCallback() {

    return callback;
  }

  /**
   * Returns a WFCustomServerDialogFragment built on the content object.
   */
  public static final WFCustomServerDialogFragment newInstance(int dialogId,
                                                               CustomOffer content) {

    // The content lives only in this field, not in the arguments, so the instance is retained:
    // a recreated activity (a turned screen) gets it back with its content and dialog id.
    WFCustomServerDialogFragment f = new WFCustomServerDialogFragment(content);
    f.setDialogId(dialogId);
    f.setRetainInstance(true);

    return f;
  }

  /**
   * The platform needs a public no-argument constructor to recreate fragments; an instance made
   * this way has no content.
   */
  public WFCustomServerDialogFragment() {}

  private WFCustomServerDialogFragment(CustomOffer content) {
    this.content = content;
  }

  // Setup our callback.
  @Override
  public void onAttach(Activity activity) {

    super.onAttach(activity);
    if (activity instanceof CustomServerDialogListener) {
      callback = (CustomServerDialogListener) activity;
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater i = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View v = i.inflate(LayoutIds.customServerDialog, null);

    String title = content.getTitle();
    String message = content.getMessage();

    ((TextView) v.findViewById(ViewIds.title)).setText(title);
    ((TextView) v.findViewById(ViewIds.message)).setText(message);

    final ImageView asset = (ImageView) v.findViewById(ViewIds.image);

    // There are three cases. A loaded bitmap is shown at once. An image that is not yet loaded is
    // requested and shown when the request completes. No image at all hides the view.
    if (content.getImage() != null) {

      if (content.getImage().getBitmap() != null) {
        Drawable drawable = new BitmapDrawable(content.getImage().getBitmap());
        asset.setBackgroundDrawable(drawable);

      } else {

        content.requestImage(new IImageRequestCompleteCallback() {

          // Shows the image once it has been loaded.
          @Override
          public void onComplete(Object obj) {

            // The bitmap is read from content again rather than from obj, and it is drawn on the
            // asset view captured from this build of the dialog.
            asset.setBackgroundDrawable(new BitmapDrawable(content.getImage().getBitmap()));
          }

        });
      }

    } else {
      asset.setVisibility(View.GONE);
    }

    // Each button is wired only when the offer has that server, and a missing server hides its
    // button; for example, an offer with only a first server shows one button.
    Button bOne = (Button) v.findViewById(ViewIds.firstButton);
    ServerButton serverOne = content.getFirstServer();
    if (serverOne != null) {

      bOne.setText(serverOne.getLabel());
      bOne.setOnClickListener(clickListener);
    } else {
      bOne.setVisibility(View.GONE);
    }

    Button bSec = (Button) v.findViewById(ViewIds.secondButton);
    ServerButton serverSec = content.getSecondServer();
    if (serverSec != null) {
      bSec.setText(serverSec.getLabel());
      bSec.setOnClickListener(clickListener);
    } else {
      bSec.setVisibility(View.GONE);
    }

    Button bThird = (Button) v.findViewById(ViewIds.thirdButton);
    ServerButton serverThird = content.getThirdServer();
    if (serverThird != null) {
      bThird.setText(serverThird.getLabel());
      bThird.setOnClickListener(clickListener);
    } else {
      bThird.setVisibility(View.GONE);
    }

    // The first two buttons get the OK look and the third gets the cancel look, after their labels
    // and listeners are set.
    AssetViewBinder.bindButton(getActivity(), bOne, DialogButtonType.OkButton, -1);
    AssetViewBinder.bindButton(getActivity(), bSec, DialogButtonType.OkButton, -1);
    AssetViewBinder.bindButton(getActivity(), bThird, DialogButtonType.CancelButton, -1);

    // Built with AlertDialog.Builder around the custom view, using the default alert theme rather
    // than the framework's dialog theme.
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

    builder.setView(v);

    AlertDialog dialog = builder.create();

    // Not cancelable, so back presses and outside touches leave it open; onCancel runs only when
    // cancel() is called on it.
    dialog.setCancelable(false);

    return dialog;
  }

  /**
   * A retained dialog is made again for the recreated activity, so the old window's dismissal
   * must not remove it.
   */
  @Override
  public void onDestroyView() {

    // Only retained instances lose the dismiss message; non-retained ones keep the normal
    // dismissal behaviour.
    if (getDialog() != null && getRetainInstance()) {
      getDialog().setDismissMessage(null);
    }
    super.onDestroyView();
  }

  /**
   * Tells the callback that no server was chosen.
   */
  @Override
  public void onCancel(DialogInterface dialog) {

    CustomServerDialogListener c = callback;
    super.onCancel(dialog);

    if (c != null) {

      c.onServerSelected(this, null);
    }
  }

  public final CustomOffer getContent() {

    return content;
  }

}

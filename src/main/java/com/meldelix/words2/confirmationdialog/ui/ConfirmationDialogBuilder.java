/*
 * Assembles a themed Android Dialog from a ConfirmationDialogData, up to three button listeners,
 * and optional layout and HTML settings, then keeps it. Callers set the data, and a listener for
 * every button whose label is non-null, before calling getResult. getResult inflates the layout,
 * fills in the title, image, message and buttons, and hands the dialog to each listener it uses.
 * After the first call the same Dialog is returned, so later setter calls have no effect on it.
 */
package com.meldelix.words2.confirmationdialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class ConfirmationDialogBuilder {

  /**
   * Cached result of the first getResult call; once it is set, getResult returns it unchanged.
   */
  protected Dialog dialog;

  protected ConfirmationDialogData basicData;

  protected ConfirmationDialogBuilder.DialogClickListener positiveListener;
  protected ConfirmationDialogBuilder.DialogClickListener negativeListener;
  protected ConfirmationDialogBuilder.DialogClickListener neutralListener;

  /**
   * 0 selects the default dialog_themed layout; a custom layout must carry the same view ids,
   * since getResult looks them up without null checks except for the dividers.
   */
  private int customLayout = 0;
  /**
   * When true, a non-empty plain message is parsed as HTML with clickable links; spannable
   * messages ignore this flag.
   */
  private boolean useHtml = false;

  public void setBasicData(ConfirmationDialogData basicData) {
    if (basicData == null)
      throw new IllegalArgumentException("Basic Data must not be null!");

    this.basicData = basicData;
  }

  public void setNegativeListener(ConfirmationDialogBuilder.DialogClickListener ncl) {
    if (ncl == null)
      throw new IllegalArgumentException("Negative Listener must not be null!");

    this.negativeListener = ncl;
  }

  public void setNeutralListener(ConfirmationDialogBuilder.DialogClickListener nlcl) {
    if (nlcl == null)
      throw new IllegalArgumentException("NeutralListener Listener must not be null!");

    this.neutralListener = nlcl;
  }

  public void setPositiveListener(ConfirmationDialogBuilder.DialogClickListener pcl) {
    if (pcl == null)
      throw new IllegalArgumentException("Positive Listener must not be null!");

    this.positiveListener = pcl;
  }

  public void setCustomLayout(int customLayout) {
    this.customLayout = customLayout;
  }

  public void useHtmlForMessage(boolean useHtml) {
    this.useHtml = useHtml;
  }

  public Dialog getResult() {
    if (this.dialog != null) {
      return this.dialog;
    } else {
      // basicData must be set first, or this call on a null basicData throws.
      Context ctx = this.basicData.getContext();

      Dialog confirmationDialog = new Dialog(ctx);

      // MUST call before anything else
      Window dialogWindow = confirmationDialog.getWindow();
      dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
      // The full-screen flag hides the status bar while the dialog is shown.
      dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

      if (customLayout != 0) {
        confirmationDialog.setContentView(customLayout);
      } else {
        confirmationDialog.setContentView(R.layout.dialog_themed);
      }
      ViewGroup container = (ViewGroup)confirmationDialog.findViewById(R.id.confirmation_dialog_container);

      // A width of 0 keeps the layout's own width; e.g. 600 sets the container to 600 pixels.
      int dw = this.basicData.getDialogWidth();
      if (dw != 0) {
        container.getLayoutParams().width = dw;
      }

      confirmationDialog.setCancelable(true);
      confirmationDialog.setCanceledOnTouchOutside(true);
      // The transparent window background lets the layout's own background show instead of the
      // default dialog background.
      confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      TextView title = (TextView)container.findViewById(R.id.textview_confirmation_dialog_title);

      // Only a null title hides the title view; an empty string still shows it.
      if (this.basicData.getTitleTxt() != null) {
        title.setText(this.basicData.getTitleTxt());
        title.setVisibility(View.VISIBLE);
      } else {
        title.setVisibility(View.GONE);
      }

      ViewGroup imageContainer = (ViewGroup)container.findViewById(R.id.layout_confirmation_dialog_image);
      ImageView image = (ImageView)container.findViewById(R.id.imageview_confirmation_dialog_image);
      ImageView glassImage = (ImageView)container.findViewById(R.id.imageview_confirmation_dialog_glass);

      Bitmap imageBmp = this.basicData.getBitmap();
      int imageRes = this.basicData.getImage();
      // A bitmap wins over a resource id; the glass overlay is hidden in every branch, and with
      // neither image the whole image area is removed.
      if (imageBmp != null) {
        BitmapDrawable bd = new BitmapDrawable(ctx.getResources(), imageBmp);
        UIUtils.setBackground(image, bd);
        glassImage.setVisibility(View.GONE);
      } else if (imageRes != 0) {
        image.setBackgroundResource(imageRes);
        glassImage.setVisibility(View.GONE);
      } else {
        imageContainer.setVisibility(View.GONE);
        image.setVisibility(View.GONE);
        glassImage.setVisibility(View.GONE);
      }

      String messagetxt = this.basicData.getMessagetxt();
      SpannableString spannableMessagetxt = this.basicData.getSpannableMessagetxt();
      String negativetxt = this.basicData.getNegativetxt();
      String neutraltxt = this.basicData.getNeutraltxt();
      String positivetxt = this.basicData.getPositivetxt();

      TextView message = (TextView)container.findViewById(R.id.textview_confirmation_dialog_message);
      // The message is hidden only when both the plain and the spannable texts are null or empty.
      message.setVisibility(TextUtils.isEmpty(messagetxt) && TextUtils.isEmpty(spannableMessagetxt) ? View.GONE : View.VISIBLE);
      if (!TextUtils.isEmpty(messagetxt)) {
        if (useHtml) {
          Spanned formattedMessageText = Html.fromHtml(messagetxt);
          message.setText(formattedMessageText);
          message.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
          message.setText(messagetxt);
        }
      } else {
        // Reached when the plain text is empty, so the spannable text is shown, possibly null,
        // with link clicks enabled.
        message.setText(spannableMessagetxt);
        message.setMovementMethod(LinkMovementMethod.getInstance());
      }

      Button negativeButton = (Button)container.findViewById(R.id.button_confirmation_dialog_negative);
      // A non-null label needs a matching listener set earlier, since the listener is dereferenced
      // here; it also receives the dialog, so its click handler can reach the dialog through
      // getDialog.
      if (negativetxt != null) {
        negativeButton.setText(negativetxt);
        negativeButton.setVisibility(View.VISIBLE);
        this.negativeListener.setDialog(confirmationDialog);
        negativeButton.setOnClickListener(this.negativeListener);
      } else {
        negativeButton.setVisibility(View.GONE);
      }
      View divider = container.findViewById(R.id.button_confirmation_dialog_negative_divider);
      // Divider views are optional in custom layouts; the negative divider shows only when another
      // button follows it, e.g. negative plus positive shows it while the neutral divider stays
      // gone.
      if (divider != null) {
        divider.setVisibility(
            negativetxt != null && (neutraltxt != null || positivetxt != null) ? View.VISIBLE : View.GONE);
      }

      Button neutralButton = (Button)container.findViewById(R.id.button_confirmation_dialog_neutral);
      if (neutraltxt != null) {
        neutralButton.setText(neutraltxt);
        neutralButton.setVisibility(View.VISIBLE);
        this.neutralListener.setDialog(confirmationDialog);
        neutralButton.setOnClickListener(this.neutralListener);
      } else {
        neutralButton.setVisibility(View.GONE);
      }
      divider = container.findViewById(R.id.button_confirmation_dialog_neutral_divider);
      if (divider != null) {
        divider.setVisibility(neutraltxt != null && positivetxt != null ? View.VISIBLE : View.GONE);
      }

      Button positiveButton = (Button)container.findViewById(R.id.button_confirmation_dialog_positive);
      if (positivetxt != null) {
        positiveButton.setText(positivetxt);
        positiveButton.setVisibility(View.VISIBLE);
        this.positiveListener.setDialog(confirmationDialog);
        positiveButton.setOnClickListener(this.positiveListener);
      } else {
        positiveButton.setVisibility(View.GONE);
      }

      // Cached so later calls return this same dialog, even after the setters change.
      this.dialog = confirmationDialog;
      return confirmationDialog;
    }
  }

  /**
   * Base for button click handlers; getResult stores the built dialog in it before attaching it,
   * so getDialog returns null until then.
   */
  public abstract static class DialogClickListener implements View.OnClickListener {
    private Dialog dialog;

    public final void setDialog(Dialog dialog) {
      this.dialog = dialog;
    }

    public final Dialog getDialog() {
      return dialog;
    }
  }

  /**
   * Adds a cancel notification to the three button callbacks of FragmentDialogOnClickListener.
   */
  public interface FragmentDialogOnClickAndOnCancelListener
      extends ConfirmationDialogBuilder.FragmentDialogOnClickListener {
    void onCancelled();
  }

  /**
   * One callback per button; ConfirmationDialogData can carry an instance of it.
   */
  public interface FragmentDialogOnClickListener {
    void onNegativeClicked();
    void onNeutralClicked();
    void onPositiveClicked();
  }
}

/*
 * Shows a themed celebrity-team dialog with OK and optional cancel buttons, either an image or a
 * rules link, and a share checkbox that is made visible when the social service is connected.
 * newInstance packs the texts into the arguments, and onCreateDialog rebuilds the views from them
 * and wires the buttons. The OK handler logs an analytics event chosen by the OK label. When the
 * box is checked and the service is connected at click time, it also posts a feed story built by
 * createShareBundle, and then it dismisses. The button labels are compared case-insensitively
 * against string resources, so they decide behaviour as well as what is displayed.
 */
package com.meldelix.wfframework.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.DialogButtonType;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.StyleIds;
import com.meldelix.wfframework.ThemeManager;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.AssetViewBinder;

public class WFCelebrityDialogFragment extends WFDialogFragment {

  /**
   * Set in onAttach when the activity implements CelebrityDialogListener, and cleared in onDetach.
   */
  CelebrityDialogListener callback;
  private boolean showCancel;
  private boolean showOk;
  private Dialog dialog;

  /**
   * Builds the parameters for a feed post. An OK label equal to Redeem, ignoring case, gives the
   * redeem name and caption with a fixed logo picture. Any other label takes the current user's
   * celeb_team attribute both into the team-name format and as the picture file name. The okText
   * argument must be non-null, because equalsIgnoreCase is called on it.
   */
  static Bundle createShareBundle(WFCelebrityDialogFragment wfCelebrityDialogFragment) {
    Bundle facebookFeedParams = new Bundle();

    if (wfCelebrityDialogFragment.getArguments().getString("okText")
        .equalsIgnoreCase("Redeem")) {
      facebookFeedParams.putString("name",
          wfCelebrityDialogFragment.getString(StringIds.celebShareRedeemName));
      facebookFeedParams
          .putString("caption", wfCelebrityDialogFragment.getString(StringIds.celebShareRedeemCaption));
      facebookFeedParams.putString("action", "Join a Celebrity Team");
      facebookFeedParams.putString("link", "http://celebrity-teams.example/feed");
      facebookFeedParams.putString("picture",
          "http://assets.example/ct/feed/" + "logo" + ".jpg");

    } else {

      String flag = (String) AppServices.getInstance().getCurrentUser().getAttributes().get("celeb_team");
      facebookFeedParams.putString("name", String.format(
          wfCelebrityDialogFragment.getString(StringIds.celebShareTeamName),
          AppServices.getInstance().getCurrentUser().getAttributes().get("celeb_team")));
      facebookFeedParams
          .putString("caption", wfCelebrityDialogFragment.getString(StringIds.celebShareTeamCaption));
      facebookFeedParams.putString("action", "Join a Celebrity Team");
      facebookFeedParams.putString("link", "http://celebrity-teams.example/feed");
      facebookFeedParams.putString("picture",
          "http://assets.example/ct/feed/" + flag + ".jpg");
    }
    return facebookFeedParams;
  }

  /**
   * Cancel is always off and OK always on, so dialogs made here show only the OK button, and
   * cancelText is stored as null.
   */
  public static WFCelebrityDialogFragment newInstance(int dialogId, String title,
                                                      String message, String okText) {

    WFCelebrityDialogFragment f = new WFCelebrityDialogFragment();
    Bundle args = new Bundle();
    args.putInt("dialogId", dialogId);
    args.putString("title", title);
    args.putString("message", message);
    args.putBoolean("showCancel", false);
    args.putBoolean("showOk", true);
    args.putString("cancelText", null);
    args.putString("okText", okText);

    f.setArguments(args);
    return f;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {

    LayoutInflater i = (LayoutInflater) getActivity()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View v = i.inflate(LayoutIds.celebrityDialog, null);

    setDialogId(getArguments().getInt("dialogId"));

    showOk = getArguments().getBoolean("showOk");
    showCancel = getArguments().getBoolean("showCancel");

    TextView tTitle = (TextView) v.findViewById(ViewIds.title);
    TextView tMessage = (TextView) v.findViewById(ViewIds.message);
    Button bOk = (Button) v.findViewById(ViewIds.okButton);
    Button bCancel = (Button) v.findViewById(ViewIds.cancelButton);
    final CheckBox checkBox = (CheckBox) v.findViewById(ViewIds.shareCheckBox);
    // The checkbox is made visible here only when the social service reports a connection at the
    // moment the dialog is built.
    if (ToyboxServices.getSocial().isConnected()) {
      checkBox.setVisibility(View.VISIBLE);
    }

    AssetViewBinder.bindButton(getActivity(), bCancel, DialogButtonType.CancelButton, -1);
    AssetViewBinder.bindButton(getActivity(), bOk, DialogButtonType.OkButton, -1);

    String title = getArguments().getString("title");
    String message = getArguments().getString("message");

    String okText = getArguments().getString("okText");
    String cancelText = getArguments().getString("cancelText");

    if (title != null) {
      tTitle.setText(title);
    } else {
      tTitle.setVisibility(View.GONE);
    }

    tMessage.setText(message);

    if (showOk && okText != null) {
      bOk.setText(okText);
    }

    if (showCancel && cancelText != null) {
      bCancel.setText(cancelText);
    }

    dialog = new Dialog(getActivity(), StyleIds.dialogTheme);
    dialog.setContentView(v);
    // Not cancelable, and there is no key listener or onCancel override, so the user closes the
    // dialog through its buttons.
    dialog.setCancelable(false);

    ImageView imageView = (ImageView) v.findViewById(ViewIds.image);
    TextView tLinkToRules = (TextView) v.findViewById(ViewIds.rulesLink);

    // The image appears only when the title matches the image-title resource, ignoring case. A
    // null title or any other title shows the rules link instead, and the LinkMovementMethod makes
    // links in its text clickable.
    if (title != null && title.equalsIgnoreCase(getString(StringIds.celebImageTitle))) {
      imageView.setVisibility(View.VISIBLE);
    } else {

      tLinkToRules.setVisibility(View.VISIBLE);
      tLinkToRules.setMovementMethod(LinkMovementMethod.getInstance());
    }

    if (showCancel) {
      bCancel.setOnClickListener(new Button.OnClickListener() {

        @Override
        public void onClick(View v) {

          // This comparison needs a non-null cancelText. Only the no-thanks label logs an event;
          // any other label just dismisses.
          if (getArguments().getString("cancelText")
              .equalsIgnoreCase(getString(StringIds.noThanks))) {

            String postAction = "1";

            ToyboxServices.getAnalytics().logEventWithData("flows", "celeb_challenge",
                "played_word", null, "no", "no_thanks", postAction, null, false);
          }

      dismissDialog();
    }
      });

      bCancel.setVisibility(View.VISIBLE);

      if(ThemeManager.getInstance().hasStyle(ButtonStyle.ButtonSecondary)) {
        ThemeManager.getInstance().applyStyle(bCancel, ButtonStyle.ButtonSecondary);
      }
    } else {
      bCancel.setVisibility(View.GONE);
        }

    if (showOk) {

      bOk.setOnClickListener(new Button.OnClickListener() {

        @Override
        public void onClick(View v) {

          String postAction = "1";

          // The checkbox state is recorded in the event as yes or no.
          String isCheckedValue = "no";

          if (checkBox.isChecked()) {
            isCheckedValue = "yes";
          }

          // The OK label picks the event: the redeem label logs played_word, the play-celebrity
          // label logs play_a_celeb, and any other label logs nothing.
          if (getArguments().getString("okText").equalsIgnoreCase(
              getString(StringIds.redeem))) {

        ToyboxServices.getAnalytics().logEvent("flows", "celeb_challenge",
            "played_word", null, isCheckedValue, "1", "redeem");

          } else if (getArguments().getString("okText").equalsIgnoreCase(
              getString(StringIds.playCelebrity))) {

        ToyboxServices.getAnalytics().logEvent("flows", "celeb_challenge",
            "play_a_celeb", null, isCheckedValue, postAction, "ok");
        }

          // The connection is checked again at click time rather than relying on the checkbox
          // having been shown when the dialog was built.
          if (checkBox.isChecked() && ToyboxServices.getSocial().isConnected()) {
            Bundle requestBundle = createShareBundle(WFCelebrityDialogFragment.this);
            ToyboxServices.getSocial().postToFeed(requestBundle);
          }

          // Dismissal comes last, after the handler has read the arguments and the checkbox state
          // for logging and posting.
          dismissDialog();
      }
      });

      bOk.setVisibility(View.VISIBLE);
      if(ThemeManager.getInstance().hasStyle(ButtonStyle.ButtonPrimary)) {
        ThemeManager.getInstance().applyStyle(bOk, ButtonStyle.ButtonPrimary);
      }
    } else {
      bOk.setVisibility(View.GONE);
      }

    return dialog;
  }

  @Override
  public void onAttach(Activity activity) {

    super.onAttach(activity);
    if (activity instanceof CelebrityDialogListener) {
      callback = (CelebrityDialogListener) activity;
    }
  }

  @Override
  public void onDetach() {

    super.onDetach();
    callback = null;
  }

}

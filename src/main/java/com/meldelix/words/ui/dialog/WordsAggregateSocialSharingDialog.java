/*
 * Lets the user switch Facebook, Twitter and Instagram on or off and then share one message to
 * every selected network with a single button. Each toggle updates selectedNetworks and re-runs
 * canShare, which needs a non-empty selection and, while Twitter is on, a non-negative count in
 * the 140-character counter that the text watcher keeps current. On share, Instagram is taken out
 * of the set and posted externally, sometimes behind a confirmation dialog, while the rest are
 * posted in the background.
 */
package com.meldelix.words.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelix.toybox.utils.AppUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.ui.dialog.ShareContent;
import com.meldelix.wfframework.ui.dialog.ShareMode;
import com.meldelix.wfframework.ui.dialog.SocialNetwork;
import com.meldelix.wfframework.ui.general.DialogUtils;
import com.meldelix.words.R;

import java.util.HashSet;
import java.util.Set;

/**
 * A social sharing dialog that provides a single "share" button that shares a message to the selected social networks at once.
 */
public class WordsAggregateSocialSharingDialog extends WordsSocialSharingDialog {

  protected TextView characterLimitView;
  protected Button shareButton;
  protected EditText messageField;

  /**
   * Networks switched on by the user; canShare requires at least one.
   */
  private Set<SocialNetwork> selectedNetworks = new HashSet<SocialNetwork>();

  /**
   * Recomputes the button state each time the dialog resumes, so it matches the current selection
   * and counter.
   */
  @Override
  public void onResume() {
    super.onResume();
    updateShareButton();
  }

  @Override
  protected final void setupViews(View v) {
    super.setupViews(v);
    // Initialize every toggle to off.
    facebookButton.setImageResource(R.drawable.switch_facebook_off);
    twitterButton.setImageResource(R.drawable.switch_twitter_off);
    instagramButton.setImageResource(R.drawable.switch_instagram_off);

    TextView description = (TextView) v.findViewById(R.id.social_share_text_description);
    description.setText(R.string.social_aggregate_sharing_description);

    // Override click listener to use a custom behavior
    shareButton = (Button) v.findViewById(R.id.social_aggregate_share_button);
    shareButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareToNetworks();
      }
    });

    // Starts hidden and is shown only while Twitter is selected; canShare parses its text.
    characterLimitView = (TextView)v.findViewById(R.id.social_sharing_twitter_character_limit);
    if(characterLimitView!=null)
    {
      characterLimitView.setVisibility(View.GONE);
    }

    messageField = (EditText)v.findViewById(R.id.social_sharing_edit_message);
    messageField.setText(getDefaultMessage());

    // On first focus the field is reset to the default message and userEdited is set, so later
    // focus changes keep what the user typed.
    messageField.setOnFocusChangeListener( new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && userEdited == false) {
          messageField.setText(getDefaultMessage());
          userEdited = true;
        }
      }
    });

    messageField.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
      @Override
      public void afterTextChanged(Editable s) {
        updateCharacterLimit();
      }
    });
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.wwf_aggregate_social_sharing;
  }

  @Override
  public final String getShareKey() {
    return "aggregate_share";
  }

  /**
   * False until the message field first gains focus.
   */
  boolean userEdited = false;

  /**
   * Remaining is 140 minus the message length, e.g. a 150-character message shows -10 with the
   * invalid style, and through canShare that disables sharing while Twitter is selected.
   */
  protected final void updateCharacterLimit()
  {
    int maxCharacters = 140;
    int remaining = maxCharacters - messageField.getText().length();
    characterLimitView.setText( String.valueOf(remaining) );
    if(remaining < 0)
    {
      characterLimitView.setTextAppearance(getActivity(), R.style.twitter_invalid_character_limit);
    } else {
      characterLimitView.setTextAppearance(getActivity(), R.style.twitter_valid_character_limit);
    }
    updateShareButton();
  }

  @Override
  public final String getMessageText() {
    // Before setupViews has created the field, the default message is used.
    return messageField!=null ? messageField.getText().toString() : getDefaultMessage();
  }

  @Override
  public final void refreshNetworks() {
    super.refreshNetworks();
    // After the base refresh, Facebook's selection is flipped: selected if the login check passes,
    // deselected if it was already on.
    toggleFacebook();
  }

  @Override
  public final void handleFailure(String errorMessage) {
    showErrorMessage(errorMessage);
  }

  @Override
  public final void onSharingComplete() {
    super.onSharingComplete();
    toggleTwitter();
  }

  @Override
  protected final void toggleFacebook() {
    boolean shouldDeselect = selectedNetworks.contains(SocialNetwork.Facebook);
    if (shouldDeselect) {
      deselectNetwork(SocialNetwork.Facebook);
      facebookButton.setImageResource(R.drawable.switch_facebook_off);
    } else {
      // Facebook is selected only if checkFacebookLogin(false) succeeds; otherwise the switch
      // stays off.
      if (checkFacebookLogin(false)) {
        selectNetwork(SocialNetwork.Facebook);
        facebookButton.setImageResource(R.drawable.switch_facebook_on);
      }
    }
  }

  @Override
  protected final void toggleTwitter() {
    boolean shouldDeselect = selectedNetworks.contains(SocialNetwork.Twitter);
    if (shouldDeselect) {
      deselectNetwork(SocialNetwork.Twitter);
      twitterButton.setImageResource(R.drawable.switch_twitter_off);
      // The counter is visible only while Twitter is selected, and it is refreshed on selection so
      // canShare sees the current count.
      characterLimitView.setVisibility(View.GONE);
    } else {
      if (checkTwitterLogin()) {
        selectNetwork(SocialNetwork.Twitter);
        twitterButton.setImageResource(R.drawable.switch_twitter_on);
        characterLimitView.setVisibility(View.VISIBLE);
        updateCharacterLimit();
      }
    }
  }

  @Override
  protected final void toggleInstagram() {
    boolean shouldDeselect = selectedNetworks.contains(SocialNetwork.Instagram);
    if (shouldDeselect) {
      deselectNetwork(SocialNetwork.Instagram);
      instagramButton.setImageResource(R.drawable.switch_instagram_off);
    } else {
      // Instagram can be selected only when its app is installed; otherwise the user is told it is
      // missing.
      if (AppUtils.isAppInstalled(SocialNetwork.Instagram.packageName, getActivity())) {
        selectNetwork(SocialNetwork.Instagram);
        instagramButton.setImageResource(R.drawable.switch_instagram_on);
      }
      else {
        showAppNotInstalled(SocialNetwork.Instagram);
      }
    }
  }

  private void deselectNetwork(SocialNetwork network) {
    selectedNetworks.remove(network);
    updateShareButton();
  }

  private void selectNetwork(SocialNetwork network) {
    selectedNetworks.add(network);
    updateShareButton();
  }

  /**
   * Example: with Facebook, Twitter and Instagram selected, Instagram is removed, Facebook and
   * Twitter are posted in the background, and a dialog names them joined with "and"; Instagram is
   * then posted externally and finishSharing runs only when its button is tapped, hence the early
   * return. With Instagram alone it is posted externally at once. Instagram stays out of
   * selectedNetworks after this call.
   */
  protected final void shareToNetworks() {

    ShareContent shareData = new ShareContent(getMessageText(), getShareImage());

    boolean shouldShowInstagramAlert = selectedNetworks.remove(SocialNetwork.Instagram);
    postToNetworks(selectedNetworks, ShareMode.InBackground, shareData);

    if (shouldShowInstagramAlert) {
      if (selectedNetworks.size() > 0) {
        // The other networks were shared in the background; offer the Instagram post separately.
        final AlertDialog.Builder builder = DialogUtils.createAlertBuilder(getActivity());
        String otherPlatforms = StringUtils.joinWithConjunction(SocialNetwork.getDisplayNames(selectedNetworks), "and");
        builder.setMessage(getActivity().getString(R.string.social_sharing_instagram_post, otherPlatforms));
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // A fresh ShareContent is built at tap time from the current message and image.
            ShareContent shareData = new ShareContent(getMessageText(), getShareImage());
            postToNetwork(SocialNetwork.Instagram, ShareMode.External, shareData);
            finishSharing();
          }
        };
        builder.setNegativeButton(SocialNetwork.Instagram.name(), listener);
        builder.create().show();
        return;
      }
      else {
        // User only wanted to post Instagram, so skip the confirmation dialog
        postToNetwork(SocialNetwork.Instagram, ShareMode.External, shareData);
      }
    }
    finishSharing();
  }

  @Override
  protected final boolean canShare() {
    boolean canPostToTwitter = false;
    try {
      // A counter that does not parse as a number leaves canPostToTwitter false; e.g. "-3" gives
      // false and "12" gives true.
      int remainingCharacters = Integer.parseInt(characterLimitView.getText().toString());
      canPostToTwitter = remainingCharacters >= 0;
    }
    catch(NumberFormatException ex) {

    }
    // Twitter needs a message within the character limit
    return super.canShare() && selectedNetworks.size() > 0 && !(selectedNetworks.contains(SocialNetwork.Twitter) && !canPostToTwitter);
  }

  /**
   * Needs shareButton to exist, so it only works after setupViews has run.
   */
  private void updateShareButton() {
    shareButton.setEnabled(canShare());
  }
}

/*
 * Shows one button per network that shares at once rather than toggling: each tap, when canShare
 * allows it, posts the message and image externally to that network if its app is installed, or
 * reports that the app is missing. Both outcomes are logged under the "choice_share" key with the
 * lowercased network name.
 */
package com.meldelix.words.ui.dialog;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.meldelix.toybox.utils.AppUtils;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.dialog.ShareContent;
import com.meldelix.wfframework.ui.dialog.ShareMode;
import com.meldelix.wfframework.ui.dialog.SocialNetwork;
import com.meldelix.words.R;

public class WordsChoiceSocialSharingDialog extends WordsSocialSharingDialog {

  @Override
  protected final void setupViews(View v) {
    super.setupViews(v);
    // custom images
    facebookButton.setImageResource(R.drawable.button_facebook);
    twitterButton.setImageResource(R.drawable.button_twitter);
    instagramButton.setImageResource(R.drawable.button_instagram);

    TextView description = (TextView) v.findViewById(R.id.social_share_text_description);
    description.setText(R.string.social_choice_sharing_description);
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.wwf_choice_social_sharing;
  }

  @Override
  protected final void toggleFacebook() {
    shareTo(SocialNetwork.Facebook);
  }

  @Override
  protected final void toggleTwitter() {
    shareTo(SocialNetwork.Twitter);
  }

  @Override
  protected final void toggleInstagram() {
    shareTo(SocialNetwork.Instagram);
  }

  @Override
  public final String getShareKey() {
    return "choice_share";
  }

  @SuppressLint("DefaultLocale")
  private void shareTo(SocialNetwork network) {
    if (canShare()) {
      String networkName = network != null ? network.name().toLowerCase() : "";

      if (AppUtils.isAppInstalled(network.packageName, getActivity())) {
        // Handle share to specific network
        AnalyticsTracker.getInstance().trackShareEvent("choice_share", "share", networkName, "success", shareSource);
        ShareContent shareData = new ShareContent(getMessageText(), getShareImage());
        postToNetwork(network, ShareMode.External, shareData);
      }
      else {
        // Unable to share to that network
        AnalyticsTracker.getInstance().trackShareEvent("choice_share", "no_app", networkName, "fail", shareSource);
        showAppNotInstalled(network);
      }
    }
  }
}

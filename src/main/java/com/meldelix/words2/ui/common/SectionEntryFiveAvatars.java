/*
 * Shows one user's avatar with a letter, a time text and a badge, built from an inflated layout.
 * The constructor inflates the layout, caches its views and hands the user to init, which loads
 * the avatar and stores the user and Facebook ids. Each setter that changes what is shown clears
 * the size cache inherited from MeasuredRelativeLayout, so the next pass measures again.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class SectionEntryFiveAvatars extends MeasuredRelativeLayout {
  private TextView timeText;
  private ImageView avatarImage;
  private TextView avatarLetter;
  private ImageView badgeImage;

  private long userId;
  /**
   * Stays -1 until init copies the user's Facebook id.
   */
  private long facebookId = -1;
  
  public SectionEntryFiveAvatars(Context context, User user, boolean showBadge) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.common_section_entry_fiveavatars, this);

    avatarImage = (ImageView) findViewById(R.id.imageview_common_section_fiveavatars);
    timeText = (TextView) findViewById(R.id.textview_common_section_fiveavatars_time);
    avatarLetter = (TextView) findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
    badgeImage = (ImageView) findViewById(R.id.imageview_common_section_fiveavatars_badge);

    init(user);
  }

  public void init(User user) {

    // A null user leaves the views as inflated and both ids at their defaults.
    if(user == null) {
      return;
    }

    userId = user.getUserId();
    facebookId = user.getFacebookId();

    if(facebookId > 0) {
      setFacebookId(facebookId);
    }

    String avatarImageUrl = user.getProfilePictureURL();

    // Set up the avatar
    avatarImage.setTag(userId);
    // The avatar view carries the user id as its tag; the loader gets the tile letter and the
    // 50-size dimensions.
    new AvatarViewLoader(
        avatarImageUrl,
        avatarImage,
        R.drawable.icon_default_50,
        avatarLetter,
        user.getTileDisplayLetter(),
        Words2UXMetrics.icon50Width,
        Words2UXMetrics.icon50Height)
    .load();

    // The content changed, so cached sizes no longer apply.
    invalidateMeasures();
  }

  public void setAvatarText(String text) {
    avatarLetter.setText(StringUtils.firstLetterUpper(text));
  }

  public void setBadgeVisibility(int visible) {
    badgeImage.setVisibility(visible);
    invalidateMeasures();
  }

  public void setAvatar(Drawable bm){
    avatarImage.setImageDrawable(bm);
    invalidateMeasures();
  }

  public void setAvatar(Bitmap bm){
    avatarImage.setImageBitmap(bm);
    invalidateMeasures();
  }

  public void setUserId(long userId) {
    // Changes only the stored id; the avatar's tag keeps the id set in init.
    this.userId = userId;
  }
  
  public long getUserId() {
    return userId;
  }

  public void setFacebookId(long facebookId) {
    this.facebookId = facebookId;
  }
  
  public long getFacebookId() {
    return facebookId;
  }

  public void setText(String text) {
    timeText.setText(text);
    invalidateMeasures();
  }

  /**
   * Clicks register on the avatar image only, not on the whole entry.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener)
  {
    avatarImage.setOnClickListener(listener);
  }
}

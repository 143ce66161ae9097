/*
 * Wires the views of a game list row into a GameViewHolder's fields and later clears them. The
 * constructor lets the parent binding run first, then looks each view up by id in the source view,
 * failing when a required view is absent and leaving the two board thumbnail fields null when
 * their ids are not in the layout. The right button is stored on the holder and also kept here, so
 * that unbind can detach its click listener. unbind runs the parent's unbind first, then nulls
 * every holder field this constructor set.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class GameViewHolder_ViewBinding<T extends GameViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * The right button as found in the constructor, kept so that unbind can remove the listener set
   * on it.
   */
  private View rightButtonView;

  @UiThread
  public GameViewHolder_ViewBinding(final T target, View source) {
    // The parent binding fills in its own fields before the row-specific views below are looked
    // up.
    super(target, source);

    target.mLayoutAvatar = Utils.findRequiredViewAsType(source, R.id.common_section_avatars, "field 'mLayoutAvatar'", ViewGroup.class);
    target.mImageViewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
    target.mTextViewAvatarLetter = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_avatar_letter, "field 'mTextViewAvatarLetter'", TextView.class);
    target.mImageViewPresence = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_entry_normal_presence, "field 'mImageViewPresence'", ImageView.class);
    target.mTextViewMain = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_main, "field 'mTextViewMain'", TextView.class);
    target.mImageViewWordTiles = Utils.findRequiredViewAsType(source, R.id.imageview_common_section_word_tiles, "field 'mImageViewWordTiles'", ImageView.class);
    target.mTextViewSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_normal_sub, "field 'mTextViewSubtitle'", TextView.class);
    target.mTextViewScore = Utils.findRequiredViewAsType(source, R.id.textview_common_section_score, "field 'mTextViewScore'", TextView.class);
    target.mTextViewTimestamp = Utils.findRequiredViewAsType(source, R.id.textview_common_section_time, "field 'mTextViewTimestamp'", TextView.class);
    target.mTextViewNudged = Utils.findRequiredViewAsType(source, R.id.textview_common_section_entry_nudged, "field 'mTextViewNudged'", TextView.class);
    target.mRightButtonContainer = Utils.findRequiredViewAsType(source, R.id.right_button_container, "field 'mRightButtonContainer'", ViewGroup.class);
    // The button is found once as a plain View and then cast, so the holder field and the click
    // listener use the same instance; the description names both the field and the method, and it
    // is used in the error raised when the view is missing.
    View view = Utils.findRequiredView(source, R.id.right_button_common_section, "field 'mRightButton' and method 'handleRightButtonClick'");
    target.mRightButton = Utils.castView(view, R.id.right_button_common_section, "field 'mRightButton'", Button.class);
    rightButtonView = view;
    view.setOnClickListener(new GameViewHolder_ViewBinding$1(this, target));
    target.mImageViewFastModeIcon = Utils.findRequiredViewAsType(source, R.id.fastmode_icon, "field 'mImageViewFastModeIcon'", ImageView.class);
    // Optional lookups return null when the layout has no view with this id, so holder code must
    // check these two fields before use.
    target.mBoardThumbnailContainer = Utils.findOptionalViewAsType(source, R.id.layout_common_section_boardthumb, "field 'mBoardThumbnailContainer'", ViewGroup.class);
    target.mBoardThumbnailImageView = Utils.findOptionalViewAsType(source, R.id.imageview_common_section_boardthumb, "field 'mBoardThumbnailImageView'", ImageView.class);
    target.mViewStubUnreadChats = Utils.findRequiredViewAsType(source, R.id.unread_chats_stub, "field 'mViewStubUnreadChats'", ViewStub.class);
  }

  @Override
  public void unbind() {
    // The holder is copied into a local before super.unbind(), so the fields can still be cleared
    // through it even if the parent drops its own reference.
    T target = this.target;

    super.unbind();

    target.mLayoutAvatar = null;
    target.mImageViewAvatar = null;
    target.mTextViewAvatarLetter = null;
    target.mImageViewPresence = null;
    target.mTextViewMain = null;
    target.mImageViewWordTiles = null;
    target.mTextViewSubtitle = null;
    target.mTextViewScore = null;
    target.mTextViewTimestamp = null;
    target.mTextViewNudged = null;
    target.mRightButtonContainer = null;
    target.mRightButton = null;
    target.mImageViewFastModeIcon = null;
    target.mBoardThumbnailContainer = null;
    target.mBoardThumbnailImageView = null;
    target.mViewStubUnreadChats = null;

    // Removing the listener drops the button's reference to the listener, which holds both this
    // binding and the holder.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}

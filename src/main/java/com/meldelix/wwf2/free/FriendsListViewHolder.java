/*
 * Plain holder of one friends-list row's views, with no logic of its own: every field is public
 * and starts as null, or false for newlyCreated, until the code that inflates and binds the row
 * assigns it.
 */
package com.meldelix.wwf2.free;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.words2.common.widget.StaticGridView;

/**
 * The views of one row of the FTUE friends list, kept as the row's tag so that a recycled row
 * skips the lookups. newlyCreated is true only on the pass that inflated the row.
 */
public class FriendsListViewHolder {
    public ViewGroup itemLayout;
    public TextView itemHeader;
    public ViewGroup headerContainer;
    public TextView headerBadge;
    /**
     * Typed as DimmableImageView, not ImageView, so binding code can reach that widget's own
     * methods without a cast.
     */
    public DimmableImageView avatarImage;
    public ImageView presenceImage;
    public TextView avatarLetter;
    public TextView nameText;
    public TextView messageText;
    public TextView inviteText;
    public TextView playText;
    public CheckBox inviteCheckBox;
    public View playAddView;
    public ProgressBar searchProgress;
    public StaticGridView languageFlags;
    public ImageView soloLanguageFlag;
    public boolean newlyCreated;
}

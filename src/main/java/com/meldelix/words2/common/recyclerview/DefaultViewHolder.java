/*
 * Lays out one list cell from a Presenter and from whichever optional presenter interfaces the
 * same object also implements. bindPresenterData first sets the fields every presenter supplies,
 * then runs one setup step per optional feature. Each step checks the presenter with instanceof
 * and resets its view when the feature is absent, because a recycled cell still shows the last
 * binding. The icon is set from a resource first and can later be replaced by a downloaded bitmap.
 * mImageUrl is what ties a late download to the binding that started it. Clicks reach the
 * presenter through onContainerClicked and onTitleRightImageViewClicked.
 */
package com.meldelix.words2.common.recyclerview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

/**
 * List cell showing an icon, title, subtitle, badge, ribbon, top-right tag, right icon and divider
 * as provided by its presenter. androidx port of ui.main.gamelist.viewholders.DefaultViewHolder;
 * the optional presenter features are nested interfaces here.
 */
public class DefaultViewHolder extends ClickableViewHolder<DefaultViewHolder.Presenter> {

    /** Every value a cell shows; the int getters return resource ids. */
    public interface Presenter {
        /**
         * Called from onContainerClicked whenever the cell's base container is tapped.
         */
        void onCellClicked();

        @DrawableRes
        int getBackgroundResource();

        String getTitle();

        @ColorRes
        int getTitleTextColor();

        @DimenRes
        int getTitleTextSize();

        String getSubtitle();

        @ColorRes
        int getSubtitleTextColor();

        /**
         * Always shown first; a URL or user picture replaces it only once loaded.
         */
        @DrawableRes
        int getIconResource();

        /** Applied as equal padding on all four sides of the icon. */
        @DimenRes
        int getImagePadding();

        /**
         * A null divider hides the separator the same way NONE does.
         */
        DefaultPresenter.Divider getDivider();
    }

    /** Shows a count badge when getBadgeCount() is positive. */
    public interface BadgingPresenter {
        /**
         * Zero or a negative count hides the badge.
         */
        int getBadgeCount();
    }

    /** Shows a ribbon image in the top right corner; 0 means none. */
    public interface TopRightRibbonPresenter {
        @DrawableRes
        int getRibbonImageResource();
    }

    /** Shows a text tag in the top right corner; empty means none. */
    public interface TopRightTagPresenter {
        String getTopRightTagText();
    }

    /** Loads the icon from a URL over the icon resource. */
    public interface ImageUrlPresenter {
        /**
         * A null or empty URL leaves the icon resource in place.
         */
        String getImageUrl();
    }

    /** Loads the icon from a user's profile picture, falling back to the user's letter. */
    public interface UserImagePresenter {
        /**
         * If this object also implements ImageUrlPresenter, the user picture wins and the URL is
         * ignored.
         */
        @Nullable
        User getUser();
    }

    /** Shows a clickable icon right of the title. */
    public interface TitleIconPresenter {
        @DrawableRes
        int getTitleRightDrawableResource();

        /**
         * Called from onTitleRightImageViewClicked, which the binding class wires to the title's
         * right image view.
         */
        void onTitleRightDrawableClicked();
    }

    /** Shows an icon at the right edge of the cell. */
    public interface RightIconPresenter {
        @DrawableRes
        int getRightImageIconResource();
    }

    /** URL last requested for this cell; a recycled cell ignores bitmaps of an earlier binding. */
    String mImageUrl;

    ImageView mImageViewAvatar;
    TextView mTextViewMain;
    TextView mTextViewSubtitle;
    ImageView mTitleRightImageView;
    TextView mBadge;
    ImageView mRibbonImageView;
    /**
     * Looked up without a required check, so it is null when the layout has no such view;
     * setupTopRightTag then does nothing.
     */
    @Nullable TextView mTopRightTag;
    ImageView mRightIcon;
    /**
     * Optional in the layout for the same reason; setupDivider skips it when it is null.
     */
    @Nullable protected View mSeparator;

    /**
     * The views are bound during the super constructor, so every field below is set before the
     * first bind.
     */
    public DefaultViewHolder(ViewGroup parent) {
        super(parent, R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        // Runs first so mPresenter already holds this presenter when the setup steps below read
        // it.
        super.bindPresenterData(presenter);
        Resources resources = Words2Application.getInstance().getResources();

        // getDimension returns pixels as a float, and the cast truncates it; for example 7.5 px
        // becomes 7.
        int padding = (int) resources.getDimension(presenter.getImagePadding());
        mImageViewAvatar.setPadding(padding, padding, padding, padding);
        mImageViewAvatar.setImageResource(presenter.getIconResource());

        mTextViewMain.setText(presenter.getTitle());
        mTextViewMain.setTextColor(resources.getColor(presenter.getTitleTextColor()));
        // getDimension already converts to pixels, so the size is given in PX; a unit of SP here
        // would scale the value a second time.
        mTextViewMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(presenter.getTitleTextSize()));

        mTextViewSubtitle.setText(presenter.getSubtitle());
        mTextViewSubtitle.setTextColor(resources.getColor(presenter.getSubtitleTextColor()));
        // An empty or null subtitle removes the view from layout instead of leaving a blank line.
        mTextViewSubtitle.setVisibility(TextUtils.isEmpty(presenter.getSubtitle()) ? View.GONE : View.VISIBLE);

        setupTitleTextDrawable();
        setupCellBackground();
        setupCellBadge();
        setupTopRightRibbon();
        setupTopRightTag();
        setupRightImageIcon();
        setupDivider();
        // Last, so a finished download overrides the icon resource.
        setupImageDownload();
    }

    /**
     * Exactly one of three paths runs on each bind, and every path writes mImageUrl. This keeps
     * callbacks from earlier bindings from matching.
     */
    private void setupImageDownload() {
        if (mPresenter instanceof UserImagePresenter) {
            // Cleared so that a URL download started by an earlier binding of this holder can no
            // longer match when it completes.
            mImageUrl = null;
            User user = ((UserImagePresenter) mPresenter).getUser();
            if (user != null) {
                loadUserProfilePicture(user);
            }
        } else if (mPresenter instanceof ImageUrlPresenter) {
            final String imageUrl = ((ImageUrlPresenter) mPresenter).getImageUrl();
            // Stored before the request starts, so the callback can compare against whatever
            // binding is current when it returns.
            mImageUrl = imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                Words2Application.getInstance().getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String url, View imageView, Bitmap loadedImage) {
                        // The URL captured for this request must still equal the holder's current
                        // one. Example: bound to A, then rebound to B before A loads; A's callback
                        // compares "A" with "B", gets false and drops the bitmap.
                        if (mImageViewAvatar != null && loadedImage != null && imageUrl.equalsIgnoreCase(mImageUrl)) {
                            mImageViewAvatar.setImageBitmap(loadedImage);
                        }
                    }
                });
            }
        } else {
            mImageUrl = null;
        }
    }

    private void setupTitleTextDrawable() {
        if (mPresenter instanceof TitleIconPresenter) {
            mTitleRightImageView.setImageResource(((TitleIconPresenter) mPresenter).getTitleRightDrawableResource());
        } else {
            // Clears any drawable left over from a presenter that had one.
            mTitleRightImageView.setImageDrawable(null);
        }
    }

    private void setupCellBackground() {
        mBaseContainer.setBackgroundResource(mPresenter.getBackgroundResource());
        // Setting a background drawable that has padding also applies that padding to the view, so
        // it is reset to zero on every bind.
        mBaseContainer.setPadding(0, 0, 0, 0);
    }

    private void setupCellBadge() {
        // Example: a count of 3 shows "3". When it is 0, the badge is hidden and keeps its old
        // text, which does not matter because it is not shown.
        int badgeCount = mPresenter instanceof BadgingPresenter ? ((BadgingPresenter) mPresenter).getBadgeCount() : 0;
        mBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        if (badgeCount > 0) {
            mBadge.setText(String.valueOf(badgeCount));
        }
    }

    private void setupTopRightRibbon() {
        // 0 both hides the view and, through setImageResource(0), clears the image.
        int ribbonImage = mPresenter instanceof TopRightRibbonPresenter ? ((TopRightRibbonPresenter) mPresenter).getRibbonImageResource() : 0;
        mRibbonImageView.setVisibility(ribbonImage != 0 ? View.VISIBLE : View.GONE);
        mRibbonImageView.setImageResource(ribbonImage);
    }

    private void setupTopRightTag() {
        if (mTopRightTag == null) {
            return;
        }
        // A presenter without the tag interface gets null, which hides the tag and clears its
        // text.
        String tag = mPresenter instanceof TopRightTagPresenter ? ((TopRightTagPresenter) mPresenter).getTopRightTagText() : null;
        mTopRightTag.setVisibility(TextUtils.isEmpty(tag) ? View.GONE : View.VISIBLE);
        mTopRightTag.setText(tag);
    }

    private void setupRightImageIcon() {
        // Follows the same rule as the ribbon: 0 hides the view and clears it.
        int icon = mPresenter instanceof RightIconPresenter ? ((RightIconPresenter) mPresenter).getRightImageIconResource() : 0;
        mRightIcon.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        mRightIcon.setImageResource(icon);
    }

    private void setupDivider() {
        if (mSeparator != null) {
            DefaultPresenter.Divider divider = mPresenter.getDivider();
            // Every divider value other than NONE or null shows the same separator view; which
            // value it is doesn't matter here.
            mSeparator.setVisibility(divider == DefaultPresenter.Divider.NONE || divider == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    /** Loads the user's picture into the icon, with the 45 default icon and the user's letter as fallback. */
    public void loadUserProfilePicture(User user) {
        // Passes the picture URL, the target icon view, the default 45 icon, the user's tile
        // letter and the 45 icon width and height.
        new AvatarViewLoader(user.getProfilePictureURL(),
                mImageViewAvatar,
                R.drawable.icon_default_45,
                null,
                user.getTileDisplayLetterForProfile(),
                Words2UXMetrics.icon45Width,
                Words2UXMetrics.icon45Height).load();
    }

    /**
     * The click listener attached in the binding class calls this; a presenter without
     * TitleIconPresenter makes the click do nothing.
     */
    public void onTitleRightImageViewClicked() {
        if (mPresenter instanceof TitleIconPresenter) {
            ((TitleIconPresenter) mPresenter).onTitleRightDrawableClicked();
        }
    }
}

/*
 * Binds one reusable game-list cell to a presenter. bindPresenterData applies the values every
 * presenter must give (icon, padding, title, subtitle, colors, text size), then runs setup
 * helpers. Each helper uses instanceof to check for an optional interface and hides or clears its
 * part when the interface is absent, so nothing from an earlier binding lingers. The icon may
 * later be replaced by a bitmap loaded from a URL, and mImageUrl guards against stale results.
 * Taps on the container and on the title-right icon are routed back to the presenter.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;

/**
 * ViewHolder for a list cell showing an icon, title, subtitle, badge, ribbon, right icon and divider
 * as provided by its presenter.
 */
public class DefaultViewHolder extends ClickableViewHolder<DefaultViewHolder$Presenter> {

    /** Shows a count badge when getBadgeCount() is positive. */
    public interface BadgingPresenter {
        /**
         * A count of zero or below hides the badge.
         */
        int getBadgeCount();
    }

    /** Shows a ribbon image in the top right corner; 0 means none. */
    public interface TopRightRibbonPresenter {
        @DrawableRes
        int getRibbonImageResource();
    }

    /** Loads the icon from a URL over the icon resource. */
    public interface ImageUrlPresenter {
        String getImageUrl();
    }

    /** Shows a clickable icon right of the title. */
    public interface TitleIconPresenter {
        @DrawableRes
        int getTitleRightDrawableResource();

        /**
         * Called only when the title-right icon is tapped and the current presenter still
         * implements this interface.
         */
        void onTitleRightDrawableClicked();
    }

    /** Shows an icon at the right edge of the cell. */
    public interface RightIconPresenter {
        @DrawableRes
        int getRightImageIconResource();
    }

    /**
     * The URL most recently requested for this holder, or null when the presenter has none. The
     * load callback compares against it, so a bitmap for an earlier binding is dropped.
     */
    String mImageUrl;

    @BindView(R.id.cell_icon)
    ImageView mImageViewAvatar;

    @BindView(R.id.cell_title_text)
    TextView mTextViewMain;

    @BindView(R.id.cell_subtitle_text)
    TextView mTextViewSubtitle;

    @BindView(R.id.cell_title_right_imageview)
    ImageView mTitleRightImageView;

    @BindView(R.id.cell_badge)
    TextView mBadge;

    @BindView(R.id.imageview_ribbon)
    ImageView mRibbonImageView;

    @BindView(R.id.icon_right)
    ImageView mRightIcon;

    /**
     * The layout may lack the separator, so setupDivider checks this for null before using it.
     */
    @Nullable
    @BindView(R.id.cell_separator)
    protected View mSeparator;

    public DefaultViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.new_common_section_entry_normal);
    }

    @Override
    public void bindPresenterData(DefaultViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        Resources resources = Words2Application.getInstance().getResources();

        // getDimension returns pixels as a float, and the cast truncates, so 7.5px becomes 7px.
        int paddingDefault = (int)resources.getDimension(presenter.getImagePadding());
        mImageViewAvatar.setPadding(paddingDefault, paddingDefault, paddingDefault, paddingDefault);
        // The resource icon is shown at once and stays if no URL is given or the download fails.
        mImageViewAvatar.setImageResource(presenter.getIconResource());

        mTextViewMain.setText(presenter.getTitle());
        mTextViewMain.setTextColor(resources.getColor(presenter.getTitleTextColor()));
        // COMPLEX_UNIT_PX is used because getDimension has already converted to pixels; the plain
        // setTextSize(float) would treat the value as sp and scale it again.
        mTextViewMain.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(presenter.getTitleTextSize()));

        mTextViewSubtitle.setText(presenter.getSubtitle());
        mTextViewSubtitle.setTextColor(resources.getColor(presenter.getSubtitleTextColor()));

        setupTitleTextDrawable();

        setupCellBackground();

        setupCellBadge();

        setupTopRightRibbon();

        setupRightImageIcon();

        setupDivider();

        // Runs last, after the icon resource is set, so a loaded bitmap replaces that resource.
        setupImageDownload();
    }

    private void setupImageDownload() {
        if (mPresenter instanceof DefaultViewHolder.ImageUrlPresenter) {
            final String imageUrl = ((DefaultViewHolder.ImageUrlPresenter) mPresenter).getImageUrl();
            // Stored before the request starts, so the callback can tell whether the cell was
            // rebound meanwhile. It is stored even for an empty URL, which makes loads still
            // pending from an earlier binding be discarded.
            mImageUrl = imageUrl;
            if (!TextUtils.isEmpty(imageUrl)) {
                Words2Application.getInstance().getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String url, View imageView, Bitmap loadedImage) {
                        // Only apply the bitmap if the cell still shows the same image URL
                        if (mImageViewAvatar != null && loadedImage != null && imageUrl.equalsIgnoreCase(mImageUrl)) {
                            mImageViewAvatar.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                        // Only decoding errors are reported to the application; other failures
                        // leave the resource icon in place silently.
                        if (failReason != null && failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR) {

                            Words2Application.getInstance().caughtException(
                                    new Exception("Loading of " + imageUri + " failed for reason " + failReason.getType().name()));
                        }
                    }
                });
            }
        } else {
            mImageUrl = null;
        }
    }

    private void setupTitleTextDrawable() {
        if (mPresenter instanceof DefaultViewHolder.TitleIconPresenter) {
            mTitleRightImageView.setImageResource(((DefaultViewHolder.TitleIconPresenter) mPresenter).getTitleRightDrawableResource());
        } else {
            // Cleared so a recycled holder does not keep the icon from a previous presenter.
            mTitleRightImageView.setImageDrawable(null);
        }
    }

    private void setupCellBackground() {
        mBaseContainer.setBackgroundResource(mPresenter.getBackgroundResource());
        // Setting a background drawable can apply that drawable's own padding to the view, so the
        // padding is zeroed afterwards.
        mBaseContainer.setPadding(0, 0, 0, 0);
    }

    private void setupCellBadge() {
        int badgeCount = 0;
        if (mPresenter instanceof DefaultViewHolder.BadgingPresenter) {
            badgeCount = ((DefaultViewHolder.BadgingPresenter) mPresenter).getBadgeCount();
        }
        // A presenter without BadgingPresenter counts as zero and hides the badge.
        mBadge.setVisibility(badgeCount > 0 ? View.VISIBLE : View.GONE);
        if (badgeCount > 0) {
            // The text is only updated when the badge is shown; a hidden badge may keep old text.
            mBadge.setText(String.valueOf(badgeCount));
        }
    }

    private void setupTopRightRibbon() {
        int ribbonImage = 0;
        boolean shouldShowImage = false;
        if (mPresenter instanceof DefaultViewHolder.TopRightRibbonPresenter) {
            shouldShowImage = true;
            ribbonImage = ((DefaultViewHolder.TopRightRibbonPresenter) mPresenter).getRibbonImageResource();
        }
        // The ribbon is visible whenever the interface is implemented, even if it returns 0.
        // setImageResource(0) leaves the view without an image.
        mRibbonImageView.setVisibility(shouldShowImage ? View.VISIBLE : View.GONE);
        mRibbonImageView.setImageResource(ribbonImage);
    }

    private void setupRightImageIcon() {
        int iconRightImage = 0;
        boolean shouldShowImage = false;
        if (mPresenter instanceof DefaultViewHolder.RightIconPresenter) {
            shouldShowImage = true;
            iconRightImage = ((DefaultViewHolder.RightIconPresenter) mPresenter).getRightImageIconResource();
        }
        // The visibility and image rules are the same as for the ribbon: the interface decides
        // visibility, and 0 clears the image.
        mRightIcon.setVisibility(shouldShowImage ? View.VISIBLE : View.GONE);
        mRightIcon.setImageResource(iconRightImage);

    }

    private void setupDivider() {
        DefaultPresenter.Divider divider = mPresenter.getDivider();

        if (mSeparator != null) {
            // Only Partial shows the separator; every other Divider value hides it.
            mSeparator.setVisibility(divider == DefaultPresenter.Divider.Partial ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    /**
     * Loads the opponent's avatar into the icon view, with a default drawable and a display letter
     * as fallbacks. It is separate from bindPresenterData and does not update mImageUrl.
     */
    public void loadUserProfilePicture(User opponentUser) {
        new AvatarViewLoader(opponentUser.getProfilePictureURL(),
                mImageViewAvatar,
                com.meldelix.wwf2.free.R.drawable.icon_default_45,
                null,
                opponentUser.getTileDisplayLetterForProfile(),
                Words2UXMetrics.icon45Width,
                Words2UXMetrics.icon45Height).load();
    }

    @OnClick(R.id.cell_title_right_imageview)
    public void onTitleRightImageViewClicked() {
        // The click listener is always attached, so the interface is checked here before
        // forwarding.
        if (mPresenter instanceof DefaultViewHolder.TitleIconPresenter) {
            ((DefaultViewHolder.TitleIconPresenter)mPresenter).onTitleRightDrawableClicked();
        }
    }

}

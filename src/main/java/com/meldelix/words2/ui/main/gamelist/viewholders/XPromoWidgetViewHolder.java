/*
 * Fills a recycled game-list cell that promotes another game, using text, an icon URL and a list
 * of users taken from its presenter. bindPresenterData sets the title, body and icon, then either
 * shows the divider and face pile or hides both. populateFacepileView writes a name-based caption
 * and shows up to MAX_FACEPILE_COUNT avatars, hiding the remaining slots. A tap on the cell or on
 * mCTAButton both go to the presenter's onCellClicked.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.xpromo.domain.XPromoFacepileData;
import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.words2.ui.common.AvatarViewData;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import java.util.List;

public class XPromoWidgetViewHolder extends ClickableViewHolder<XPromoWidgetViewHolder.Presenter> {

    /**
     * Number of avatar slots in mFacepileView; populateFacepileView shows or hides exactly this
     * many children.
     */
    private static final int MAX_FACEPILE_COUNT = 4;

    @BindView(R.id.xpromo_app_icon_imageview)
    ImageView mIconImageView;

    @BindView(R.id.xpromo_game_title_textview)
    TextView mTitleTextView;

    @BindView(R.id.xpromo_game_body_textview)
    TextView mBodyTextView;

    @BindView(R.id.xpromo_cta)
    TextView mCTAButton;

    @BindView(R.id.xpromo_cell_divider)
    View mCellDivider;

    @BindView(R.id.xpromo_facepile_view)
    LinearLayout mFacepileView;

    @BindView(R.id.xpromo_facepile_textview)
    TextView mFacepileTextview;

    Context mContext;

    /**
     * Shared by every bind of this holder; whenever a load finishes, its bitmap goes straight into
     * the icon view.
     */
    W2ImageLoadingListener mAppIconLoadingListener = new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            mIconImageView.setImageBitmap(loadedImage);
        }
    };

    public XPromoWidgetViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.xpromo_gamelist_cell);
        // Kept so populateFacepileView can read string and plural resources.
        this.mContext = getContext();
    }

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(XPromoWidgetViewHolder.Presenter presenter) {
        // The superclass call comes first; populateFacepileView below reads mPresenter.
        super.bindPresenterData(presenter);

        this.mTitleTextView.setText(presenter.getTitleText());
        this.mBodyTextView.setText(presenter.getBodyText());

        Words2Application.getInstance().getImageLoader().loadImage(presenter.getIconUrl(), mAppIconLoadingListener);

        // Read before the check but only used when the face pile is shown.
        List<XPromoFacepileData> userList = presenter.getFacepileUsers();

        if (presenter.shouldShowFacepile()) {
            mCellDivider.setVisibility(View.VISIBLE);
            mFacepileView.setVisibility(View.VISIBLE);
            populateFacepileView(userList);
        } else {
            mCellDivider.setVisibility(View.GONE);
            mFacepileView.setVisibility(View.GONE);
        }
    }

    /**
     * The list must not be empty because element 0 supplies the name in the caption. mFacepileView
     * must hold at least MAX_FACEPILE_COUNT children, and the first ones must be AvatarView, or
     * the cast and getChildAt calls fail.
     */
    private void populateFacepileView(@NonNull List<XPromoFacepileData> userList) {
        XPromoFacepileData randomUser = userList.get(0);
        int totalFacepileCount = userList.size();

        String facepileCopy;

        // With one user the singular text is used. Otherwise the plural form is picked by list
        // size minus one, but the number passed into the text is the presenter's total minus one.
        // For example, a list of 6 and a presenter total of 10 give quantity 5 and the displayed
        // count 9.
        if (totalFacepileCount == 1) {
            facepileCopy = mContext.getResources().getString(com.meldelix.wwf2.free.R.string.xpromo_facepile_text_singular, randomUser.name());
        } else {
            facepileCopy = mContext.getResources().getQuantityString(com.meldelix.wwf2.free.R.plurals.xpromo_facepile_text_plural, totalFacepileCount - 1, randomUser.name(), mPresenter.getTotalFacepileCount() - 1);
        }

        // Html.fromHtml renders any markup placed in the string resource.
        mFacepileTextview.setText(Html.fromHtml(facepileCopy));

        // A list of 6 gives 4 avatars and no hidden slots. A list of 2 fills slots 0 and 1, and
        // the second loop hides slots 2 and 3.
        int facepileIconCount = Math.min(MAX_FACEPILE_COUNT, totalFacepileCount);

        int i = 0;
        while (i < facepileIconCount) {
            AvatarView avatarView = (AvatarView) mFacepileView.getChildAt(i);
            avatarView.setVisibility(View.VISIBLE);
            // Keeps the avatar from taking the tap itself.
            avatarView.setClickable(false);

            XPromoFacepileData facepileUser = userList.get(i);
            avatarView.loadAvatar(AvatarViewData.builder()
                    .userId(facepileUser.userId())
                    .avatarUrl(facepileUser.profilePictureUrl())
                    .avatarWidth(Words2UXMetrics.s)
                    .avatarHeight(Words2UXMetrics.s)
                    .letterText(facepileUser.tileDisplayLetter())
                    .letterTextSizeRes(com.meldelix.wwf2.free.R.dimen.xpromo_facepile_letter_size)
                    .build());
            i++;
        }

        // Hides slots filled by an earlier bind of this recycled holder.
        while (i < MAX_FACEPILE_COUNT) {
            mFacepileView.getChildAt(i).setVisibility(View.GONE);
            i++;
        }
    }

    @Override
    protected int getOverlayHeight(ViewGroup parent) {
        // The overlay covers the parent's full height.
        return parent.getHeight();
    }

    @OnClick(R.id.xpromo_cta)
    public void onCTAClicked(View v) {
        // Same action as tapping the cell.
        mPresenter.onCellClicked();
    }
}

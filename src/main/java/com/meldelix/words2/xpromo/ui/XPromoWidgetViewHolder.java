/*
 * Binds one cross-promotion cell in a list: the presenter supplies title, body, icon URL and
 * optional facepile users, and bindPresenterData pushes them into views that the generated binding
 * class has already looked up. The icon arrives asynchronously through a listener kept on the
 * holder. The facepile shows a summary line plus up to four avatars and hides the unused avatar
 * slots. Taps on the whole cell and on the call-to-action button both go to the presenter's
 * onCellClicked.
 */
package com.meldelix.words2.xpromo.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.xpromo.domain.XPromoFacepileData;
import com.meldelix.wwf2.free.R;

import java.util.List;

/**
 * The click handlers and populateFacepileView read the inherited mPresenter, which
 * super.bindPresenterData is expected to have set.
 */
public class XPromoWidgetViewHolder extends ClickableViewHolder<XPromoWidgetViewHolder.Presenter> {

    /**
     * Caps the avatars shown and is also the number of child slots assumed in mFacepileView; with
     * 6 users, 4 slots are filled and none are hidden.
     */
    private static final int MAX_FACEPILE_COUNT = 4;

    // Binded UI Elements
    @BindView(R.id.xpromo_game_title_textview) TextView mTitleTextView;
    @BindView(R.id.xpromo_cta) TextView mCTAButton;
    @BindView(R.id.xpromo_game_body_textview) TextView mBodyTextView;
    @BindView(R.id.xpromo_app_icon_imageview) ImageView mIconImageView;
    @BindView(R.id.xpromo_cell_divider) View mCellDivider;
    @BindView(R.id.xpromo_facepile_view) LinearLayout mFacepileView;
    @BindView(R.id.xpromo_facepile_textview) TextView mFacepileTextview;

    /**
     * Taken once in the constructor and used only for resource lookups when the facepile text is
     * built.
     */
    Context mContext;

    public XPromoWidgetViewHolder(ViewGroup parent) {
        super(parent, R.layout.xpromo_gamelist_cell);
        mContext = getContext();
    }

    // Presenter Interface
    public interface Presenter {
        /**
         * Supplies everything a cell shows; getFacepileUsers must return a non-empty list whenever
         * shouldShowFacepile is true.
         */
        public void onCellClicked();
        public String getTitleText();
        public String getIconUrl();
        public String getBodyText();
        public int getCellIndex();
        public boolean shouldShowFacepile();
        public int getTotalFacepileCount();
        public List<XPromoFacepileData> getFacepileUsers();
    }

    /**
     * One listener serves every bind of this holder and writes the loaded bitmap straight into
     * mIconImageView.
     */
    W2ImageLoadingListener mAppIconLoadingListener = new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(final String iUri, final View iView, final Bitmap iFullImage) {
            mIconImageView.setImageBitmap(iFullImage);
        }
    };

    @Override
    public void onContainerClicked() {
        mPresenter.onCellClicked();
    }

    @Override
    public void bindPresenterData(Presenter iPresenter) {
        super.bindPresenterData(iPresenter);

        mTitleTextView.setText(iPresenter.getTitleText());
        mBodyTextView.setText(iPresenter.getBodyText());

        // The icon is set only when the load completes, so until then the view keeps whatever
        // image it already held.
        Words2Application.getInstance().getImageLoader()
                .loadImageFromURL(iPresenter.getIconUrl(), mAppIconLoadingListener);

        // The list is fetched even when the facepile is hidden, but it is only read in the visible
        // branch.
        List<XPromoFacepileData> users = iPresenter.getFacepileUsers();

        // Divider and facepile are toggled together, so the divider appears only when there is a
        // facepile below it.
        if (iPresenter.shouldShowFacepile()) {
            mCellDivider.setVisibility(View.VISIBLE);
            mFacepileView.setVisibility(View.VISIBLE);
            populateFacepileView(users);
        } else {
            mCellDivider.setVisibility(View.GONE);
            mFacepileView.setVisibility(View.GONE);
        }
    }

    private void populateFacepileView(@NonNull List<XPromoFacepileData> users) {

        // Requires a non-empty list, since get(0) throws on an empty one; the first user's name
        // leads the summary text.
        XPromoFacepileData firstUserToFacepile = users.get(0);
        int facepileCount = users.size();

        String stringToShow;

        if(facepileCount == 1) {
            stringToShow = mContext.getResources().getString(R.string.xpromo_facepile_text_singular, firstUserToFacepile.name());
        } else {
            // Example: 3 users and a total of 10 select the plural form for quantity 2, formatted
            // with the first name and 9, so the number shown comes from the total, not the list
            // size.
            stringToShow = mContext.getResources().getQuantityString(
                    R.plurals.xpromo_facepile_text_plural, facepileCount - 1, firstUserToFacepile.name(), mPresenter.getTotalFacepileCount() - 1);
        }

        // The resource text is parsed as HTML so any markup in it renders styled.
        mFacepileTextview.setText(Html.fromHtml(stringToShow));

        int viewsToPopulate = Math.min(MAX_FACEPILE_COUNT, facepileCount);

        for(int i = 0; i < viewsToPopulate; i++) {

            // Assumes the first four children of mFacepileView are AvatarViews; a layout with
            // fewer children or other types fails here.
            AvatarView av = (AvatarView) mFacepileView.getChildAt(i);
            av.setVisibility(View.VISIBLE);
            // Made non-clickable so the avatar itself does not take the tap.
            av.setClickable(false);

            XPromoFacepileData user = users.get(i);

            // Width and height share one metric, so each avatar is square.
            av.loadAvatar(AvatarViewData.builder()
                    .userId(user.userId())
                    .avatarUrl(user.profilePictureUrl())
                    .avatarWidth(Words2UXMetrics.z)
                    .avatarHeight(Words2UXMetrics.z)
                    .letterText(user.tileDisplayLetter())
                    .letterTextSizeRes(R.dimen.xpromo_facepile_letter_size).build());
        }

        int viewsToSet = viewsToPopulate;

        // Slots past the filled ones are hidden; a recycled cell that showed 4 avatars and now
        // binds 2 hides slots 2 and 3.
        while (viewsToSet < MAX_FACEPILE_COUNT) {
            View currentView = mFacepileView.getChildAt(viewsToSet);
            currentView.setVisibility(View.GONE);
            viewsToSet++;
        }
    }

    @Override
    public int getOverlayHeight(ViewGroup iParent) {
        // The overlay covers the full height of the parent it is given.
        return iParent.getHeight();
    }

    /**
     * Wired up by the generated binding through a debouncing listener; it does the same as a tap
     * on the whole cell.
     */
    @OnClick(R.id.xpromo_cta)
    public void onCTAClicked(@SuppressWarnings("UnusedParameters") final View iView) {
        mPresenter.onCellClicked();
    }
}

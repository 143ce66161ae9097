/*
 * Row view for a discover list. Binding a presenter sizes the row, fills its texts and
 * visibilities, and shows the initial tile over a default image. It then schedules the avatar load
 * 300 ms later; the posted runnable loads the presenter's picture, and the loader callback hides
 * the tile when the load completes. Recycling removes the pending post and cancels the loader.
 * Profile and call-to-action clicks share one static 500 ms gate across all rows.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.ui.common.AvatarViewLoader;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

public class DiscoverEntryViewHolder extends ViewHolder<DiscoverEntryViewHolder$Presenter> {

    /**
     * Minimum gap between accepted clicks. For example, a click accepted at 10,000 ms elapsed
     * blocks clicks until 10,500 ms, so a click at 10,300 ms is dropped.
     */
    private static final long CLICK_DELAY = 500;
    /**
     * Wait before loading the avatar after bind. A row recycled within this window never starts a
     * load, because onRecycled removes the pending post.
     */
    private static final long AVATAR_LOAD_DELAY = 300;

    // Static so the click debounce is shared across all entries.
    private static long sLastOnClickTime = 0;
    /**
     * Handler tied to the looper of the thread that builds the holder; it runs
     * mLoadAvatarRunnable.
     */
    private Handler mAvatarLoadHandler = new Handler();
    private Runnable mLoadAvatarRunnable = new DiscoverEntryViewHolder$1(this);

    @BindView(R.id.imageview_discover_entry_avatar)
    DimmableImageView mPlayerImage;

    @BindView(R.id.imageview_discover_entry_presence)
    View mPlayerPresence;

    @BindView(R.id.textview_discover_entry_avatar_tile)
    TextView mPlayerTile;

    @BindView(R.id.textview_discover_entry_username)
    TextView mPlayerName;

    @BindView(R.id.textview_discover_entry_subtitle)
    TextView mSubTitle;

    @BindView(R.id.button_discover_entry_cta)
    Button mCTAButton;

    AvatarViewLoader mAvatarViewLoader;

    public DiscoverEntryViewHolder(ViewGroup parent) {
        super(parent, com.meldelix.wwf2.free.R.layout.discover_new_gamelist_player_entry);
        mAvatarViewLoader = new AvatarViewLoader(null, mPlayerImage, com.meldelix.wwf2.free.R.drawable.icon_default_90, null, null, Words2UXMetrics.icon90Width, Words2UXMetrics.icon90Height);
        mAvatarViewLoader.setCallback(new DiscoverEntryViewHolder$2(this));
    }

    @Override
    public void bindPresenterData(DiscoverEntryViewHolder$Presenter presenter) {
        super.bindPresenterData(presenter);
        setupForPresenter();
    }

    private void setupForPresenter(){
        ViewGroup.LayoutParams layout = itemView.getLayoutParams();
        // Row width comes from the presenter in pixels. The params object is set back so the
        // layout picks up the change.
        layout.width = mPresenter.getEntryWidthInPixels();
        itemView.setLayoutParams(layout);

        mPlayerImage.setShouldDimOnTouch(true);
        // Reset to the default icon so a reused row does not keep the previous entry's picture
        // while its own load is pending.
        mPlayerImage.setImageResource(com.meldelix.wwf2.free.R.drawable.icon_default_90);

        mPlayerPresence.setVisibility(mPresenter.getPresenceVisibility());
        mPlayerTile.setText(mPresenter.getOpponentInitial());
        // The tile is shown again on every bind; only a completed avatar load hides it.
        mPlayerTile.setVisibility(View.VISIBLE);
        mPlayerName.setText(mPresenter.getTitle());
        mPlayerName.setVisibility(mPresenter.getTitleVisibility());
        mSubTitle.setText(mPresenter.getSubtitle());
        mSubTitle.setVisibility(mPresenter.getSubtitleVisibility());

        mCTAButton.setText(mPresenter.getCTAButtonText());
        mCTAButton.setVisibility(mPresenter.getCTAButtonVisibility());

        setupAvatar();
    }

    private void setupAvatar() {
        mAvatarViewLoader.cancel();
        mAvatarLoadHandler.postDelayed(mLoadAvatarRunnable, AVATAR_LOAD_DELAY);
    }

    @Override
    public void onRecycled() {
        super.onRecycled();

        mAvatarLoadHandler.removeCallbacks(mLoadAvatarRunnable);
        mAvatarViewLoader.cancel();
    }

    @OnClick({R.id.imageview_discover_entry_avatar, R.id.textview_discover_entry_username, R.id.textview_discover_entry_subtitle})
    public void onPlayerImageClicked(View v) {
        if (SystemClock.elapsedRealtime() - sLastOnClickTime >= CLICK_DELAY) {
            sLastOnClickTime = SystemClock.elapsedRealtime();
            mPresenter.onProfileClicked();
        }
    }

    @OnClick(R.id.button_discover_entry_cta)
    public void onCTAButtonClicked(View v) {
        if (SystemClock.elapsedRealtime() - sLastOnClickTime >= CLICK_DELAY) {
            sLastOnClickTime = SystemClock.elapsedRealtime();
            mPresenter.onCTAClicked();
        }
    }
}

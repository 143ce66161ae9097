/*
 * Shows an avatar image with a text tile over it, loading the image from a URL and hiding the tile
 * once loading completes. Clicks on the image report the view's index to an optional listener;
 * views inflated from XML start with index -1 and no listener until setIndex and setListener are
 * called.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words.R;
import com.meldelix.words2.avatar.ui.SimpleAvatarView.SimpleAvatarViewListener;
import com.meldelix.words2.ui.common.widget.DimmableImageView;

public class SimpleAvatarView extends FrameLayout {

    private AvatarViewLoader avatarLoader;
    int index = -1;
    SimpleAvatarViewListener listener;

    @BindView(R.id.textview_simple_avatar_letter)
    TextView mTextViewTile;

    @BindView(R.id.imageview_simple_avatar)
    DimmableImageView mImageViewAvatar;

    public SimpleAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, -1, null);
    }

    public SimpleAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context, -1, null);
    }

    public SimpleAvatarView(Context context, int index, SimpleAvatarViewListener listener) {
        super(context);
        initLayout(context, index, listener);
    }

    /**
     * ButterKnife.bind fills the two annotated views and attaches the click handler, so it must
     * run after inflating and before the views are used.
     */
    private void initLayout(Context context, int index, SimpleAvatarViewListener listener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(com.meldelix.wwf2.free.R.layout.common_simple_avatar, this);

        ButterKnife.bind(this);

        this.mImageViewAvatar.setShouldDimOnTouch(true);

        this.index = index;
        this.listener = listener;

        // The loader draws into the image view with the default icon and the icon40 width and
        // height; only onComplete acts, hiding the tile so the loaded image shows.
        avatarLoader = new AvatarViewLoader(null, mImageViewAvatar, com.meldelix.wwf2.free.R.drawable.icon_default_40, null, null, Words2UXMetrics.icon40Width, Words2UXMetrics.icon40Height).setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onComplete() {
                mTextViewTile.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    public void setTile(String tile) {
        mTextViewTile.setText(tile);
    }

    /**
     * Resets to the default icon and shows the tile before loading, so a reused view does not keep
     * the previous image meanwhile; if loading fails or is cancelled, the tile stays visible.
     */
    public void loadAvatar(String tile, String url) {
        mImageViewAvatar.setImageResource(com.meldelix.wwf2.free.R.drawable.icon_default_40);
        mTextViewTile.setText(tile);
        mTextViewTile.setVisibility(View.VISIBLE);
        avatarLoader.setUrl(url);
        avatarLoader.load();
    }

    public void cancelLoadAvatar() {
        avatarLoader.cancel();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setListener(SimpleAvatarViewListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.imageview_simple_avatar)
    public void onAvatarClicked(View v) {
        // With no listener set, the click does nothing.
        if (listener != null) {
            listener.onAvatarClicked(index);
        }
    }
}

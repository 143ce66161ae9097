/*
 * Shows a polaroid-style card: a framed background with a square window that holds either a loaded
 * user image or a letter tile. The constructors inflate the layout and set the framed background,
 * then (outside edit mode) bind the child views, inject the image loader and logger, and post
 * layoutContent. layoutContent sizes the card and its window from the layout-params width and then
 * sets isLaidOut. loadImage needs that window size, so a URL given earlier is stored in
 * pendingImageUrl and loaded once layout finishes.
 */
package com.meldelix.wwf3.memories.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.Words3UXMetrics;

import javax.inject.Inject;

/**
 * Polaroid-framed view that shows a user's image, or the first letter of the user's name as a tile.
 */
public class MemoriesPolaroidView extends FrameLayout
{
    /**
     * Returned from the image listener's getLogTag.
     */
    private static final String logTag = "MemoriesPolaroidView";

    @BindView(R.id.user_image) ImageView mUserImage;
    @BindView(R.id.user_tile) TextView mUserTile;

    @Inject ImageLoaderManager imageLoaderManager;
    @Inject ExceptionLogger exceptionLogger;

    /**
     * Only the most recent URL requested before layout is kept; it is cleared once a load starts.
     */
    private String pendingImageUrl;
    /**
     * Set once by layoutContent and never reset, so later loadImage calls load at once.
     */
    private boolean isLaidOut = false;

    public MemoriesPolaroidView(Context context)
    {
        super(context);

        inflateLayout(context);
    }

    public MemoriesPolaroidView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        inflateLayout(context);
    }

    private void inflateLayout(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.memories_polaroid_view, this);
        setBackground(createFramedDrawable(BitmapFactory.decodeResource(getResources(), R.drawable.polaroid_background), true));

        if (!isInEditMode()) {
            ButterKnife.bind(this);
            W3ComponentProvider.get().inject(this);

            // A constructor runs before a parent assigns layout params, so reading them is
            // deferred to a posted runnable.
            post(() -> layoutContent());
        }
    }

    private void layoutContent() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        int width = layoutParams.width;

        // For width 400: height 460, margins 30, imageWindowMargin 25, internalDimensions 345, so
        // 30 + 345 + 25 fills the width exactly, and the window's top margin plus its height (25 +
        // 345 = 370) leaves 90 px of card below it.
        layoutParams.height = (int) (width * 1.15f);
        this.setLayoutParams(layoutParams);
        int margins = (int) (width / 13.16f);
        int imageWindowMargin = (int) (width / 15.8f);
        int internalDimensions = (width - margins - imageWindowMargin);

        // Set Dimensions of Image and Name Container
        ViewGroup.MarginLayoutParams userImageParams = UIUtils.getMarginLayoutParams(mUserImage);
        ViewGroup.MarginLayoutParams userTileParams = UIUtils.getMarginLayoutParams(mUserTile);
        // Margins cannot be set without margin params, so either lookup being null stops here.
        if (userImageParams == null || userTileParams == null) {
            throw new AssertionError("Tile and Image Params need to be non null");
        }

        userImageParams.width = internalDimensions;
        userTileParams.width = internalDimensions;
        userImageParams.height = internalDimensions;
        userTileParams.height = internalDimensions;
        userImageParams.leftMargin = margins;
        userTileParams.leftMargin = margins;
        userImageParams.topMargin = imageWindowMargin;
        userImageParams.rightMargin = imageWindowMargin;
        userTileParams.topMargin = imageWindowMargin;
        userTileParams.rightMargin = imageWindowMargin;

        mUserImage.setLayoutParams(userImageParams);
        mUserTile.setLayoutParams(userTileParams);
        // The letter is sized to 70% of the window, about 241.5 px for the 345 px window above.
        mUserTile.setTextSize(TypedValue.COMPLEX_UNIT_PX, internalDimensions * .7f);

        isLaidOut = true;

        // make sure image is loaded
        if (!TextUtils.isEmpty(pendingImageUrl)) {
            loadImage(pendingImageUrl);
        }
    }

    /**
     * Shows the framed bitmap when one is given, otherwise the upper-cased first letter of the
     * user's first name; only the chosen view is made visible and the other is left unchanged.
     */
    public void updateBitmap(@Nullable Bitmap bitmap, @NonNull User user)
    {
        if (bitmap != null) {
            mUserImage.setVisibility(View.VISIBLE);
            mUserImage.setImageDrawable(createFramedDrawable(bitmap, false));
        } else {
            mUserTile.setVisibility(View.VISIBLE);
            mUserTile.setText(StringUtils.firstLetterUpper(user.getFirstName()));
        }
    }

    // load image asynchronously
    public void loadImage(final String imageUrl) {
        // Not laid out yet: remember the URL and load it after layout.
        if (!isLaidOut) {
            pendingImageUrl = imageUrl;
            return;
        }

        pendingImageUrl = null;
        // The request size is the window size set by layoutContent, which is why loading waits for
        // layout.
        imageLoaderManager.loadImageFromURL(imageUrl, mUserImage.getLayoutParams().width, mUserImage.getLayoutParams().height, new W2ImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imgUri, View v, Bitmap loadedImage)
            {
                // The bitmap is applied only when validateImage accepts it for the URL this call
                // asked for.
                if (validateImage(imgUri, imageUrl, loadedImage)) {
                    mUserImage.setImageBitmap(loadedImage);
                    // Resource id 0 clears the image view's background once a real image is shown.
                    mUserImage.setBackgroundResource(0);
                }
            }

            @Override
            public String getLogTag()
            {
                return logTag;
            }
        });
    }

    private Drawable createFramedDrawable(Bitmap bitmapWithoutBorder, boolean background) {
        // Adds a transparent border of Words3UXMetrics.BORDER_WIDTH; the flag passes through to
        // tell the helper whether this bitmap is the background.
        Bitmap bitmap = UIUtils.addBorderToBitmap(bitmapWithoutBorder, Words3UXMetrics.BORDER_WIDTH, Color.TRANSPARENT, background);
        BitmapDrawable backgroundDrawable = new BitmapDrawable(getResources(), bitmap);
        // Smooths the bitmap when it is scaled to the view's bounds.
        backgroundDrawable.setAntiAlias(true);
        backgroundDrawable.setFilterBitmap(true);
        backgroundDrawable.setDither(true);

        return backgroundDrawable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A new provider is made on each size change because it keeps the size it was built with.
        this.setOutlineProvider(new RectOutlineProvider(w, h));
    }

    /**
     * Gives the view a plain rectangular outline of a fixed size for shadow and clipping.
     */
    class RectOutlineProvider extends ViewOutlineProvider {
        int width, height;
        RectOutlineProvider(int width, int height)
        {
            this.width = width;
            this.height = height;
        }

        @Override
        public void getOutline(View view, Outline outline)
        {
            outline.setRect(0, 0, width, height);
        }
    }
}

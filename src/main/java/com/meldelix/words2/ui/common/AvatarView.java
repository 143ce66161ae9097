/*
 * Shows one avatar as a FrameLayout of inflated child views: a letter, an image, an edit overlay,
 * a presence dot, a progress bar and a profile frame. Callers pass an AvatarViewData to
 * loadAvatar. It copies visibility, text, image, padding and margins onto the children, sizes the
 * image and passes URL loading to an AvatarViewLoader and, when profile frames are enabled, to a
 * ProfileFrameViewLoader. onLayout and loadAvatar share the sizeSet flag: once a positive layout
 * width or height has been applied, the sizes in the data are no longer used. When a boolean
 * resource is set and the edit overlay is visible, dispatchDraw replaces normal child drawing with
 * a circular composite.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.widget.DimmableImageView;

public class AvatarView extends FrameLayout
{
    @BindView(R.id.textview_common_section_entry_normal_avatar_letter) TextView mTextViewAvatarLetter;
    @BindView(R.id.imageview_common_section_entry_normal_avatar) DimmableImageView mImageViewAvatar;
    @BindView(R.id.textview_common_section_edit_overlay) TextView mTextEditOverlay;
    @BindView(R.id.imageview_common_section_entry_normal_presence) ImageView mImageViewPresence;
    @BindView(R.id.progressbar) ProgressBar mProgressBar;
    @BindView(R.id.imageview_common_section_entry_normal_profile_frame) ImageView mImageViewProfileFrame;

    /**
     * Built in init around the image and letter views; later receives size, text, corner radius,
     * load and cancel requests.
     */
    private AvatarViewLoader avatarLoader;
    /**
     * Null when isInEditMode() is true; setAvatarWidth and setAvatarHeight check for that.
     */
    private ProfileFrameViewLoader profileFrameLoader;
    private int avatarWidth;
    private int avatarHeight;
    /**
     * Set by onLayout once a positive layout width or height has been applied, and never cleared
     * here; while true, loadAvatar skips the width and height in the data.
     */
    private boolean sizeSet;

    public AvatarView(Context context)
    {
        super(context);
        init(context);
    }

    public AvatarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }


    private void init(Context context)
    {

        // Inflating with this view as root attaches the children directly to it, and it must come
        // before ButterKnife.bind, which looks up the bound ids among those children.
        LayoutInflater.from(context).inflate(com.meldelix.wwf2.free.R.layout.common_section_avatar, this);

        ButterKnife.bind(this);

        // Create AvatarViewLoader to manage loading the avatar image
        avatarLoader = new AvatarViewLoader(null, mImageViewAvatar, 0, mTextViewAvatarLetter, null, 0, 0);
        avatarLoader.setCallback(new AvatarViewLoader.AvatarViewLoaderCallback()
        {
            @Override
            public void onFinishedDimensionUpdate(int ignoreWidth, final int ignoreHeight)
            {
                // Called after the width and height have been updated

                AvatarView.this.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        requestLayout();
                        mTextViewAvatarLetter.requestLayout();
                        mTextViewAvatarLetter.invalidate();
                    }
                });
            }
        });
        // When isInEditMode() is true, the application component lookup is skipped.
        profileFrameLoader = !isInEditMode() ? new ProfileFrameViewLoader(mImageViewAvatar, mImageViewProfileFrame, Words2Application.getInstance().getWords2DxComponent().provideExceptionLogger()) : null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // Only runs when the bounds changed. MATCH_PARENT and WRAP_CONTENT are negative, so they
        // fail the > 0 checks and leave sizing to loadAvatar; for example, a width of 120 sets the
        // image, loader and overlay widths to 120 and sets sizeSet.
        if (changed) {
            //Get the width/height from the containing view and apply when set
            int layoutWidth = getLayoutParams().width;
            if(layoutWidth > 0) {
                mImageViewAvatar.getLayoutParams().width = layoutWidth;
                setAvatarWidth(layoutWidth);
                sizeSet = true;
            }

            int layoutHeight = getLayoutParams().height;
            if(layoutHeight > 0) {
                mImageViewAvatar.getLayoutParams().height = layoutHeight;
                setAvatarHeight(layoutHeight);
                sizeSet = true;
            }
        }
    }

    /**
     * override the dispatchDraw so that the avatar images appear circular if a configuration value is set.
     */
    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        // Both conditions are needed; otherwise the children draw normally through
        // super.dispatchDraw.
        if (getContext().getResources().getBoolean(com.meldelix.wwf2.free.R.bool.profile_circular_image) && mTextEditOverlay.getVisibility() == VISIBLE) {
            mImageViewAvatar.setDrawingCacheEnabled(true);

            // Copies the image's drawing cache before the cache is disabled again on the next
            // line.
            Bitmap originalBitmap = Bitmap.createBitmap(mImageViewAvatar.getDrawingCache());
            mImageViewAvatar.setDrawingCacheEnabled(false);
            // A blank full-canvas bitmap, used as is when the letter text is empty and replaced by
            // a letter snapshot otherwise.
            Bitmap textViewAvatarLetterBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);

            if(mTextViewAvatarLetter.getText().length() >0) {
                mTextViewAvatarLetter.setDrawingCacheEnabled(true);
                textViewAvatarLetterBitmap = Bitmap.createBitmap(mTextViewAvatarLetter.getDrawingCache());
                mTextViewAvatarLetter.setDrawingCacheEnabled(false);
            }
            mTextEditOverlay.setDrawingCacheEnabled(true);
            Bitmap textEditOverlayAvatarBitmap = Bitmap.createBitmap(mTextEditOverlay.getDrawingCache());
            mTextEditOverlay.setDrawingCacheEnabled(false);

            // The mask is square, canvas width by canvas width, with an inscribed circle; for a
            // width of 100 the circle is centred at (50, 50) with a radius of 50, using integer
            // division.
            Bitmap scaledBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getWidth(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(scaledBitmap);
            c.drawCircle(canvas.getWidth() / 2, canvas.getWidth() / 2, canvas.getWidth() / 2, new Paint(Paint.ANTI_ALIAS_FLAG));

            // Create a paint and define it's mode.
            Paint paint = new Paint();
            // DST_IN keeps destination pixels only where the mask is opaque, so everything outside
            // the circle becomes transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            Bitmap bmp = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas cCanvas = new Canvas(bmp);
            cCanvas.drawBitmap(originalBitmap, 0, 0, new Paint());
            if(mTextViewAvatarLetter.getText().length() >0) {
                // Centres the letter; a canvas 100 wide with a letter view 40 wide gives x = 30.
                cCanvas.drawBitmap(textViewAvatarLetterBitmap, ((canvas.getWidth() - mTextViewAvatarLetter.getWidth()) / 2), ((canvas.getHeight() - mTextViewAvatarLetter.getHeight()) / 2), new Paint());
            }
            // The overlay starts 62% of the way down; a height of 100 gives y = 62.
            cCanvas.drawBitmap(textEditOverlayAvatarBitmap, 0,Math.round(canvas.getHeight() * 0.62f), new Paint());
            // The mask is drawn last so that it clips the image, the letter and the overlay
            // together.
            cCanvas.drawBitmap(scaledBitmap, 0, 0, paint);
            // Only this composite reaches the canvas, so the presence, progress bar and frame
            // children are not drawn in this branch.
            canvas.drawBitmap(bmp, 0, 0, null);
        }
        else {
            super.dispatchDraw(canvas);
        }
    }

    /**
     * Loads the given avatar data into this view.
     */
    public void loadAvatar(AvatarViewData vData) {
        int letterVisibility = vData.letterVisibility();
        mTextViewAvatarLetter.setVisibility(letterVisibility);

        // The dimension resource is already in pixels, and COMPLEX_UNIT_PX keeps it from being
        // scaled again.
        mTextViewAvatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(vData.letterTextSizeRes()));
        // A null letterText leaves the previous text in place.
        if(vData.letterText() != null){
            String text = vData.letterText();
            boolean resizeText = vData.resizeLetterText();
            mTextViewAvatarLetter.setText(text);
            // The loader only receives the text when resizeLetterText is true.
            if(resizeText) {
                avatarLoader.setText(text);
            }
        }

        int avatarVisibility = vData.avatarVisibility();
        mImageViewAvatar.setVisibility(avatarVisibility);
        // The drawable resource is always applied first; a non-null bitmap then replaces it.
        mImageViewAvatar.setImageResource(vData.avatarResource());
        if(vData.avatarBitmap() != null){
            mImageViewAvatar.setImageBitmap(vData.avatarBitmap());
        }

        // A null scale type keeps whatever scale type the image already has.
        if(vData.avatarScaleType() != null){
            ImageView.ScaleType st = vData.avatarScaleType();
            mImageViewAvatar.setScaleType(st);
            requestLayout();
        }

        if(!sizeSet) {
            //scale the layout only if it's not manually scaled previously
            setAvatarWidth(vData.avatarWidth());
            setAvatarHeight(vData.avatarHeight());
        }

        // Starts with a uniform padding, then replaces each side whose own value is non-zero;
        // padding 8 with paddingTop 4 gives (8, 4, 8, 8). Because of this, a side cannot be forced
        // back to 0 while the uniform value is non-zero.
        int paddingLeft = vData.avatarPadding();
        int paddingTop = vData.avatarPadding();
        int paddingRight = vData.avatarPadding();
        int paddingBottom = vData.avatarPadding();
        if (vData.avatarPaddingLeft() != 0) {
            paddingLeft = vData.avatarPaddingLeft();
        }
        if (vData.avatarPaddingTop() != 0) {
            paddingTop = vData.avatarPaddingTop();
        }
        if (vData.avatarPaddingRight() != 0) {
            paddingRight = vData.avatarPaddingRight();
        }
        if (vData.avatarPaddingBottom() != 0) {
            paddingBottom = vData.avatarPaddingBottom();
        }
        mImageViewAvatar.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // The frame gets the same padding so that it lines up with the image.
        mImageViewProfileFrame.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);

        mImageViewAvatar.setShouldDimOnTouch(vData.avatarDimOnTouch());

        int editOverlayVisibility = vData.editOverlayVisibility();
        mTextEditOverlay.setVisibility(editOverlayVisibility);

        int presenceVisibility = vData.presenceVisibility();
        mImageViewPresence.setVisibility(presenceVisibility);
        Resources res = getResources();
        int dimenLeft = vData.presenceMarginLeftRes();
        int dimenTop = vData.presenceMarginTopRes();
        // getDimension returns float pixels, which the cast truncates.
        int left = (int) res.getDimension(dimenLeft);
        int top = (int) res.getDimension(dimenTop);
        ((FrameLayout.LayoutParams) mImageViewPresence.getLayoutParams()).topMargin = top;
        ((FrameLayout.LayoutParams) mImageViewPresence.getLayoutParams()).leftMargin = left;

        setProgressBarVisibility(vData.progressBarVisibility());
        // The radius is always half the width in the data, even when sizeSet kept a layout size; a
        // width of 120 gives 60.
        if (getContext().getResources().getBoolean(com.meldelix.wwf2.free.R.bool.profile_circular_image)) {
            avatarLoader.setCornerRadius(vData.avatarWidth()/2);
        }

        // Without a URL, neither loader runs and the frame view keeps its previous state.
        if (vData.avatarUrl() != null) {
            avatarLoader.load(vData);

            if(Words2Application.getInstance().getWords2DxComponent().provideEconomyEOSConfig().canShowProfileFrames() && vData.shouldShowProfileFrame()) {
                // The frame is hidden first; ProfileFrameViewLoader makes it visible again only
                // after a usable bitmap arrives.
                mImageViewProfileFrame.setVisibility(View.GONE);

                profileFrameLoader.setForceSmallProfileFrameImage(vData.forceSmallProfileFrameImage());

                // An explicit frame id takes precedence over a lookup by user id; the builder's
                // default id of -1 means the current user.
                if (vData.profileFrameId() != null) {
                    profileFrameLoader.load(vData.profileFrameId());
                } else {
                    profileFrameLoader.load(vData.userId());
                }
            }
        }
    }

    private int getEditOverlayVisibility() {
        return mTextEditOverlay.getVisibility();
    }

    public void setProgressBarVisibility(int visibility){
        mProgressBar.setVisibility(visibility);
    }

    /**
     * Returns the image's params, not this view's, so changes to them resize the image.
     */
    public ViewGroup.LayoutParams getAvatarLayoutParams() {
        return mImageViewAvatar.getLayoutParams();
    }

    /**
     * Pushes the width to the image params, both loaders and the edit overlay; setAvatarHeight
     * does not change the overlay.
     */
    private void setAvatarWidth(int avatarWidth) {
        this.avatarWidth = avatarWidth;
        mImageViewAvatar.getLayoutParams().width = avatarWidth;
        avatarLoader.setWidth(this.avatarWidth);
        mTextEditOverlay.setWidth(this.avatarWidth);

        if (profileFrameLoader != null) {
            profileFrameLoader.setWidth(this.avatarWidth);
        }
    }

    private void setAvatarHeight(int avatarHeight) {
        this.avatarHeight = avatarHeight;
        mImageViewAvatar.getLayoutParams().height = avatarHeight;
        avatarLoader.setHeight(this.avatarHeight);

        if (profileFrameLoader != null) {
            profileFrameLoader.setHeight(this.avatarHeight);
        }
    }

    /**
     * Returns the image's laid-out width, not the avatarWidth field, so it is 0 before layout.
     */
    public int getAvatarWidth() {
        return mImageViewAvatar.getWidth();
    }

    public void cancelAvatarLoad() {
        avatarLoader.cancel();
    }
}

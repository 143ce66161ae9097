/*
 * A header bar view that inflates its layout into itself, finds its title, center logo, avatar,
 * back and close buttons, and exposes setters that change their text, visibility, backgrounds,
 * sizes and click listeners. Constructors given attributes first read the title text and the small
 * flag through initTitle, and only then call initialize, because initialize reads both values.
 * Once initialize has found the child views, the setters work on those stored references, so the
 * inflated layout must contain the ids it looks up. Subclasses can swap the layout by overriding
 * inflateLayout. makeSwipeDismissable lets a swipe on the header dim the hosting window and then
 * report the dismissal.
 */
package com.meldelix.words2.common.header;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.SwipeDismissView;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class HeaderWithBack extends FrameLayout
{
    private TextView titleView;
    private ImageView centerLogo;
    private Button backButton;
    private Button closeButton;
    private AvatarView avatarView;
    protected FrameLayout headerLayout;
    protected ImageView headerBackground;
    protected View dropshadow;

    /**
     * Both fields are set only by initTitle, so they stay false and null when the header is built
     * from code.
     */
    private boolean small;
    private String title;

    /**
     * Reads the text and small attributes of the HeaderWithBack styleable; small defaults to false
     * when absent, and title stays null when no text attribute is given.
     */
    protected void initTitle(Context context, AttributeSet attrs)
    {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeaderWithBack);
        title = a.getString(R.styleable.HeaderWithBack_text);
        small = a.getBoolean(R.styleable.HeaderWithBack_small, false);
        // Returns the TypedArray to the framework, which requires this once the values are read.
        a.recycle();
    }

    /**
     * Constructor that is used when creating a header programmatically.
     */
    public HeaderWithBack(Context context)
    {
        // Skips initTitle, so the header starts with no title text from attributes and the regular
        // background.
        super(context);
        initialize(context);
    }

    public HeaderWithBack(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // initTitle must run before initialize, which reads small and title.
        initTitle(context, attrs);
        initialize(context);
    }

    public HeaderWithBack(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initTitle(context, attrs);
        initialize(context);
    }

    /**
     * Takes a color resource id and resolves it through resources; setHeaderBackgroundColorInt
     * takes an already packed ARGB value instead.
     */
    public void setHeaderBackgroundColor(int resourceId) {
        headerBackground.setBackgroundColor(getResources().getColor(resourceId));
        invalidate();
    }

    public void setHeaderBackgroundColorInt(int color) {
        headerBackground.setBackgroundColor(color);
        invalidate();
    }

    public void setHeaderBackgroundDrawable(int drawableRes) {
        headerBackground.setBackground(ResourcesCompat.getDrawable(getResources(), drawableRes, null));
        invalidate();
    }

    /**
     * Called from the base constructor through initialize, so an override runs before the
     * subclass's own constructor body; the layout is attached with this view as its parent.
     */
    protected void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.common_headerwithback, this);
    }

    protected void initialize(Context context)
    {
        inflateLayout(context);

        // headerBackground must be found before setHeaderSmall runs below, since that method sets
        // its background.
        headerLayout = (FrameLayout)findViewById(R.id.layout_common_headerwithback);
        headerBackground = (ImageView)findViewById(R.id.layout_common_headerwithback_background);

        if (small)
        {
            setHeaderSmall();
        }

        avatarView = (AvatarView) findViewById(R.id.avatarview);
        centerLogo = (ImageView) findViewById(R.id.imageview_logo_center);

        backButton = (Button)findViewById(R.id.button_headerwithback_back);
        closeButton = (Button)findViewById(R.id.button_headerwithback_close);

        titleView = (TextView)findViewById(R.id.textview_headerwithback_title);

        // title is null unless the text attribute was set, in which case the layout's own title
        // text is left as is.
        if (this.title != null)
        {
            titleView.setText(title);
        }

        dropshadow = findViewById(R.id.header_dropshadow);
        // The close button starts hidden; callers show it with setCloseButtonVisible before
        // attaching listeners.
        setCloseButtonVisible(GONE);

        // Without the post, getHitRect would run before the first layout pass and read empty
        // bounds.
        this.post(() -> expandTouchAreas());    // expand touch areas once the views are laid out
    }

    private void expandTouchAreas() {
        expandTouchArea(closeButton);
        expandTouchArea(backButton);
    }

    // enlarges the view's touch area by a fixed padding on every side
    private static void expandTouchArea(final View touchView) {
        // The padding is in pixels on each side: a hit rect of (10, 10, 60, 40) becomes (-90, -90,
        // 160, 140), in the parent's coordinates.
        final int padding = 100;
        Rect rect = new Rect();
        touchView.getHitRect(rect);
        rect.right += padding;
        rect.left -= padding;
        rect.top -= padding;
        rect.bottom += padding;
        // The delegate goes on the parent, because touches outside the button's own bounds are
        // dispatched to the parent, which forwards those inside rect to touchView.
        TouchDelegate touchDelegate = new TouchDelegate(rect, touchView);
        // No delegate is installed when the parent is not a View.
        if (View.class.isInstance(touchView.getParent())) {
            ((View) touchView.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Sets the title for the header.
     */
    public void setTitle(String title)
    {
        titleView.setText(title);
    }

    /**
     * Sets the title for the header.
     */
    public void setTitleSpan(SpannableString title)
    {
        titleView.setText(title);
    }

    /**
     * gets the title for the header.
     */
    public String getTitle()
    {
        // Reads the text currently shown, so it reflects setTitle, setTitleSpan or the XML text
        // attribute.
        return titleView.getText().toString();
    }

    public void setImage(int drawable)
    {
        // The image becomes the title view's background and is drawn behind any title text.
        titleView.setBackgroundResource(drawable);
    }

    /**
     * Sets the visibility of the back button.
     * @param visible either View.VISIBLE, View.INVISIBLE, or View.GONE
     */
    public void setBackButtonVisible(int visible)
    {
        backButton.setVisibility(visible);
    }

    /**
     * Sets the background drawable of the back button.
     * resource Drawable resource ID
     */
    public void setBackButtonResource(int resource)
    {
        backButton.setBackgroundResource(resource);
    }

    /**
     * Sets the visibility of the close button.
     * @param visible either View.VISIBLE, View.INVISIBLE, or View.GONE
     */
    public void setCloseButtonVisible(int visible)
    {
        closeButton.setVisibility(visible);
    }

    /**
     * Sets the background drawable of the close button.
     * resource Drawable resource ID
     */
    public void setCloseButtonResource(int resource)
    {
        closeButton.setBackgroundResource(resource);
    }

    /**
     * Sets the text of the close button
     * text New text for the close button
     */
    public void setCloseButtonText(String text) {
        closeButton.setText(text);

        // Replaces the button's padding with the horizontal metric on the left and right and zero
        // at the top and bottom.
        closeButton.setPadding(Words2UXMetrics.closeButtonHorizontalPadding, 0, Words2UXMetrics.closeButtonHorizontalPadding, 0);
    }

    /**
     * sets the text color of the close button
     */
    public void setCloseButtonTextColor(int colorId) {
        closeButton.setTextColor(getResources().getColor(colorId));    //set text color
        closeButton.setShadowLayer(0, 0, 0, 0); //Set drop shadow to none.
    }

    /**
     * Sets the drawable image on the left of the close button
     */
    public void setCloseButtonDrawableLeft(int resId) {
        Drawable resImage = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its intrinsic size first; without this the image would get empty bounds.
        resImage.setBounds(0, 0, resImage.getIntrinsicWidth(), resImage.getIntrinsicHeight());
        closeButton.setCompoundDrawables(resImage, null, null, null);
        closeButton.setCompoundDrawablePadding(Words2UXMetrics.headerIconPadding);
    }

    /**
     * Sets the right button resource background image
     */
    public void setRightButtonBackground(int resId) {
        // The right button is the close button, so this has the same effect as
        // setCloseButtonResource.
        closeButton.setBackgroundResource(resId);
    }

    /**
     * Sets the left button resource background image
     */
    public void setLeftButtonBackground(int resId) {
        // The left button is the back button, so this has the same effect as
        // setBackButtonResource.
        backButton.setBackgroundResource(resId);
    }

    /**
     * Sets the right button margin value
     */
    public void setRightButtonMargin(int metrics)
    {
        // The cast requires the close button's layout params to be FrameLayout params; the value
        // goes on the left and right margins, and the top and bottom margins are set to zero.
        FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
        lp1.setMargins(metrics, 0, metrics, 0);
        closeButton.setLayoutParams(lp1);
    }

    /**
     * Sets whether the back button should be enabled or not.
     * enabled Whether to enable or disable the back button
     */
    public void setBackButtonEnabled(boolean enabled)
    {
        backButton.setEnabled(enabled);
        // A disabled button is drawn at 40% opacity.
        UIUtils.setViewAlpha(backButton, enabled ? 1.0f : 0.4f);
    }

    /**
     * Sets whether the close button should be enabled or not.
     * enabled Whether to enable or disable the close button
     */
    public void setCloseButtonEnabled(boolean enabled)
    {
        closeButton.setEnabled(enabled);
        UIUtils.setViewAlpha(closeButton, enabled ? 1.0f : 0.4f);

        // Also overwrites any text color set by setCloseButtonTextColor, choosing between the
        // enabled and disabled save colors.
        int color;
        if (enabled) {
            color = getResources().getColor(R.color.profile_section_save);
        } else {
            color = getResources().getColor(R.color.profile_section_save_disabled);
        }
        closeButton.setTextColor(color);
    }

    public void setCloseButtonDrawableAndText(int drawableResId, int labelResId) {
        UIUtils.setBackground(closeButton, getResources().getDrawable(drawableResId));
        closeButton.setText(labelResId);
    }

    public void setTitleVisible(int visible)
    {
        titleView.setVisibility(visible);
    }

    public void setCenterLogoVisible(int visible)
    {
        centerLogo.setVisibility(visible);
    }

    public void setDropshadowVisibility(int visible)
    {
        // Guards against layouts with no view under the dropshadow id, where findViewById returned
        // null.
        if (dropshadow != null)
        {
            dropshadow.setVisibility(visible);
        }
    }

    /**
     * Shows the avatar view.
     */
    public void initTitleLogo() {
        avatarView.setVisibility(VISIBLE);
        postInvalidate();
    }

    public void setAvatarVisibility(int visible){
        avatarView.setVisibility(visible);
    }

    /**
     * Called from initialize when the small attribute is true, and can be called later to switch
     * the background.
     */
    public void setHeaderSmall()
    {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_small));
        postInvalidate();
    }

    public void setHeaderTablet()
    {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab));
        postInvalidate();
    }

    public void onOrientationChange(boolean isLandscape){
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) centerLogo.getLayoutParams();
        // Landscape gives the logo a zero left margin; otherwise it is shifted right by half the
        // right-rail width dimension, so a 300 px dimension gives a 150 px margin.
        if(isLandscape){
            layoutParams.leftMargin = 0;
        }else{
                       layoutParams.leftMargin = getResources().
                        getDimensionPixelSize(R.dimen.tablet_landscape_right_rail_width)/2;
        }
        centerLogo.setLayoutParams(layoutParams);
    }

    public void setHeaderTabletLeaderboard()
    {
        UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab_leaderboard));
        postInvalidate();
    }

    /**
     * Sets the height of the header layout.
     */
    public void setHeaderHeight(int height)
    {
        // Changes only the inner header layout's height, in pixels or a LayoutParams constant, not
        // this view's own height.
        ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
        params.height = height;
        headerLayout.setLayoutParams(params);
        headerLayout.invalidate();
    }

    /**
      * Sets the background of the header layout.
      */
    public void setHeaderBackground(int background) { headerBackground.setBackground(getResources().getDrawable(background)); }

    /**
     * Set the font size of header title textview
     */
    public void setTitleFont (float titleFont) {
        // TextView.setTextSize(float) reads the value in scaled pixels.
        titleView.setTextSize(titleFont);
    }

    /**
     * Measures the width of the given text with the title's paint.
     */
    public float getTitleSize(String title) {
        // The result is a pixel width measured with the title's current font; the title view's
        // text is not changed.
        return titleView.getPaint().measureText(title);
    }

    /**
     * Picks phone or tablet avatar sizes, each with its own letter-size dimension; the Words3 UI
     * then replaces width and height with one square size but keeps the letter size chosen here.
     * The presence indicator is shown only when the user center reports this user as currently
     * online.
     */
    public void setTitleLogo(final User user,final String letterForAvatar)
    {
        int avatarLetterText;
        int avatarWidth;
        int avatarHeight;
        if(!Words2Application.getInstance().isTablet()) {
            avatarLetterText = R.dimen.avatar_letter_size_30;
            avatarWidth = Words2UXMetrics.headerAvatarWidthPhone;
            avatarHeight = Words2UXMetrics.headerAvatarHeightPhone;
        } else {
            avatarLetterText = R.dimen.avatar_letter_size_50;
            avatarWidth = Words2UXMetrics.headerAvatarWidthTablet;
            avatarHeight = Words2UXMetrics.headerAvatarHeightTablet;
        }

        boolean isOnline = Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId());

        if(Words2Application.getInstance().isWords3UI()) {
            avatarWidth = Words2UXMetrics.headerAvatarSizeWords3;
            avatarHeight = Words2UXMetrics.headerAvatarSizeWords3;
        }

        AvatarViewData avatarViewData = buildAvatarViewData(user, avatarWidth, avatarHeight, letterForAvatar, avatarLetterText, isOnline);

        avatarView.loadAvatar(avatarViewData);
    }

    /**
     * The same default icon serves as both the fallback avatar and the loading placeholder; the
     * online flag maps to VISIBLE or GONE for the presence indicator.
     */
    protected AvatarViewData buildAvatarViewData(User user, int avatarViewWidth, int avatarViewHeight, String avatarLetterText, int avatarLetterTextSizeResId, boolean isShowPresenceIndicator) {
        return AvatarViewData.builder()
                .userId(user.getUserId())
                .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.icon_default_30)
                .avatarDefaultLoadingResource(R.drawable.icon_default_30)
                .avatarWidth(avatarViewWidth)
                .avatarHeight(avatarViewHeight)
                .avatarPadding(Words2UXMetrics.headerIconPadding)
                .letterText(avatarLetterText)
                .letterTextSizeRes(avatarLetterTextSizeResId)
                .presenceVisibility((isShowPresenceIndicator ? VISIBLE : GONE))
                .build();
    }

    /**
     * Attaches the listener only to buttons that are visible at call time, so visibility must be
     * set first; a button shown later gets no listener from this call. The avatar always receives
     * it, and since super is not called, the header view itself gets none.
     */
    @Override
	public void setOnClickListener(View.OnClickListener onClickListener)
	{
        if(backButton.getVisibility() == View.VISIBLE) {
            backButton.setOnClickListener(onClickListener);
        }

        if(closeButton.getVisibility() == View.VISIBLE) {
            closeButton.setOnClickListener(onClickListener);
        }

        avatarView.setOnClickListener(onClickListener);
	}

    /**
     * Makes the header swipe dismissable through {@link SwipeDismissView}, dimming the window
     * as it is dismissed.
     */
    public void makeSwipeDismissable(View listener, final Window window,final HeaderWithBackSwipeDismissListener onDismissedListener) {
        // Dims up to 0.4 with a black drawable by default.
        makeSwipeDismissable(listener, window, 0.4f, new ColorDrawable(Color.BLACK), onDismissedListener);
    }

    public void makeSwipeDismissable(View listener, final Window window, final float maxDimAmount, final Drawable dimDrawable, final HeaderWithBackSwipeDismissListener onDismissedListener) {
        // Shows the grabber handle, which must exist in the inflated layout.
        findViewById(R.id.imageview_header_button_grabber).setVisibility(VISIBLE);
        new SwipeDismissView(this, listener,new SwipeDismissView.OnSwipeDismissListener() {
            @Override
            public void onDismiss() {
                // Hands the window back so the listener decides how to close it.
                onDismissedListener.onHeaderWithBackDismissed(window);
            }

            // dims the window in proportion to the amount dismissed
            @Override
            public void onAmountDismissed(float openPercentage) {
                WindowManager.LayoutParams winParams = window.getAttributes();
                // Dim falls linearly from maxDimAmount at openPercentage 0 to zero at 1; with 0.4
                // and 0.25 it is 0.3, and the drawable alpha becomes (int)(0.3 * 255) = 76.
                winParams.dimAmount = -maxDimAmount * openPercentage + maxDimAmount;
                dimDrawable.setAlpha((int)(winParams.dimAmount*255));
                window.setBackgroundDrawable(dimDrawable);
                // The dim amount only shows while FLAG_DIM_BEHIND is set, and setAttributes is
                // what applies the changed value to the window.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setAttributes(winParams);
            }
        });
    }

    /**
     * Implemented by the host to react once the swipe has dismissed the header.
     */
    public interface HeaderWithBackSwipeDismissListener {
        void onHeaderWithBackDismissed(Window window);
    }
}

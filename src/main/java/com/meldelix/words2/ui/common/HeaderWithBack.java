/*
 * Builds a screen header from an inflated layout: a back button, a close button that starts
 * hidden, a title, a center logo, an optional avatar section with a presence icon, and a
 * background image. The XML constructors read the title text and the small flag before initialize
 * inflates the layout and caches its views, and every setter uses those cached views. avatarImage
 * is shared state: initTitleLogo assigns it and setTitleLogoImage reads it. makeSwipeDismissable
 * ties the header to a SwipeDismissView that fades a dialog window as it is swiped away.
 */
package com.meldelix.words2.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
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

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.header.HeaderWithBack.HeaderWithBackSwipeDismissListener;
import com.meldelix.words2.common.widget.SwipeDismissView.OnSwipeDismissListener;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class HeaderWithBack extends FrameLayout
{
  /**
   * Package-private, unlike the other views; initialize assigns it from the layout.
   */
  Button backButton;

  /** Default FrameLayout for header */
  protected FrameLayout headerLayout;

  /** Default image for header background */
  protected ImageView headerBackground;

  private ViewGroup avatarSection;
  private ImageView centerLogo;
  private Button closeButton;
  private TextView titleView;
  private ImageView avatarImage;
  /**
   * Read from XML by initTitle before inflation; it stays null, and headerSmall stays false, when
   * the one-argument constructor is used.
   */
  private String titleText;
  private boolean headerSmall;

  /**
   * Must run before initialize, which applies both values once the layout exists; the TypedArray
   * is recycled after both reads.
   */
  protected void initTitle(Context context, AttributeSet attrs)
  {
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HeaderWithBack);
    titleText = array.getString(R.styleable.HeaderWithBack_text);
    headerSmall = array.getBoolean(R.styleable.HeaderWithBack_small, false);
    array.recycle();
  }

  /**
   * No attribute set here, so the layout's own title and the normal header background are kept.
   */
  public HeaderWithBack(Context context)
  {
    super(context);
    initialize(context);
  }

  public HeaderWithBack(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    initTitle(context, attrs);
    initialize(context);
  }

  public HeaderWithBack(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
    initTitle(context, attrs);
    initialize(context);
  }

  public void setHeaderBackgroundColor(@ColorRes int resourceId)
  {
    headerBackground.setBackgroundColor(getResources().getColor(resourceId));
  }

  public void setHeaderBackgroundDrawable(@DrawableRes int resourceId)
  {
    headerBackground.setBackground(ResourcesCompat.getDrawable(getResources(), resourceId, null));
  }

  /**
   * A subclass that overrides this must inflate a layout that still holds every id initialize
   * looks up, since initialize dereferences each of them.
   */
  protected void inflateLayout(Context context)
  {
    LayoutInflater.from(context).inflate(R.layout.common_headerwithback, this);
  }

  protected void initialize(Context context)
  {
    // Inflate the desired layout
    inflateLayout(context);

    headerLayout = ((FrameLayout) findViewById(R.id.layout_common_headerwithback));
    headerBackground = (ImageView) findViewById(R.id.layout_common_headerwithback_background);
    // headerSmall was read in initTitle, so the small background replaces the layout's default
    // during construction.
    if(headerSmall) {
      setHeaderSmall();
    }

    avatarSection = (ViewGroup) findViewById(R.id.layout_common_section_avatars);
    // The presence icon starts with the small drawable; setTitleLogoImage swaps in the larger one
    // on tablets.
    UIUtils.setBackground(
        avatarSection.findViewById(R.id.imageview_common_section_entry_normal_presence),
        context.getResources().getDrawable(R.drawable.icon_presence_small));
    centerLogo = (ImageView) findViewById(R.id.imageview_logo_center);

    backButton = (Button) findViewById(R.id.button_headerwithback_back);
    closeButton = (Button) findViewById(R.id.button_headerwithback_close);
    titleView = (TextView) findViewById(R.id.textview_headerwithback_title);

    // With no text attribute, the layout's own title text is kept.
    if(titleText != null) {
      titleView.setText(titleText);
    }

    // The close button starts hidden. Make it visible before calling setOnClickListener if it
    // should receive the listener.
    setCloseButtonVisible(View.GONE);

    // Enlarge the touch area of the back button
    post(new Runnable()
    {
      @Override
      public void run()
      {
        // Runs posted, after layout, because the button's hit rect is empty until then. The rect
        // grows 100 pixels to the right and down, so a 48x48 rect at (0,0) becomes 148x148.
        Rect bounds = new Rect();
        backButton.getHitRect(bounds);
        bounds.right += 100;
        bounds.bottom += 100;
        TouchDelegate touchDel = new TouchDelegate(bounds, backButton);
        // The delegate is installed on the parent, which routes touches inside the enlarged rect
        // to the back button; a parent that is not a View gets no delegate.
        if(View.class.isInstance(backButton.getParent())) {
          ((View)backButton.getParent()).setTouchDelegate(touchDel);
        }
      }
    });
  }

  public void setTitle(String title)
  {
    titleView.setText(title);
  }

  public String getTitle()
  {
    // Returns the displayed text, so it reflects both setTitle and the XML text attribute.
    return titleView.getText().toString();
  }

  /**
   * Sets the image as the title view's background, behind any title text.
   */
  public void setImage(int res)
  {
    titleView.setBackgroundResource(res);
  }

  public void setBackButtonVisible(int visible)
  {
    backButton.setVisibility(visible);
  }

  public void setBackButtonResource(int resId)
  {
    backButton.setBackgroundResource(resId);
  }

  public void setCloseButtonVisible(int visible)
  {
    closeButton.setVisibility(visible);
  }

  public void setCloseButtonResource(int resId)
  {
    closeButton.setBackgroundResource(resId);
  }

  public void setCloseButtonText(String text)
  {
    closeButton.setText(text);
    // Adds the dp20 metric as left and right padding around the new text.
    closeButton.setPadding(Words2UXMetrics.dp20, 0, Words2UXMetrics.dp20, 0);
  }

  public void setCloseButtonTextColor(int resId)
  {
    closeButton.setTextColor(getResources().getColor(resId));
    // A zero radius and a zero color remove any text shadow the style applied.
    closeButton.setShadowLayer(0, 0, 0, 0);
  }

  public void setCloseButtonDrawableLeft(int resId)
  {
    Drawable drawable = getResources().getDrawable(resId);
    // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
    // intrinsic size.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    closeButton.setCompoundDrawables(drawable, null, null, null);
    closeButton.setCompoundDrawablePadding(Words2UXMetrics.dp5);
  }

  public void setRightButtonBackground(int drawableId)
  {
    closeButton.setBackgroundResource(drawableId);
  }

  public void setLeftButtonBackground(int drawableId)
  {
    backButton.setBackgroundResource(drawableId);
  }

  public void setRightButtonMargin(int margin)
  {
    // The cast requires the close button to be a direct child of a FrameLayout. Only the left and
    // right margins take the value; top and bottom become 0.
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) closeButton.getLayoutParams();
    params.setMargins(margin, 0, margin, 0);
    closeButton.setLayoutParams(params);
  }

  public void setBackButtonEnabled(boolean enabled)
  {
    backButton.setEnabled(enabled);
    // A disabled button is dimmed to 40% opacity.
    UIUtils.setViewAlpha(backButton, enabled ? 1.0f : 0.4f);
  }

  public void setCloseButtonEnabled(boolean enabled)
  {
    closeButton.setEnabled(enabled);
    UIUtils.setViewAlpha(closeButton, enabled ? 1.0f : 0.4f);
    // Besides dimming, this switches the text between the save color and the disabled save color.
    closeButton.setTextColor(getResources().getColor(enabled ? R.color.profile_section_save : R.color.profile_section_save_disabled));
  }

  public void setCloseButtonDrawableAndText(int drawableId, int textBackgroundId)
  {
    Drawable drawable = getResources().getDrawable(drawableId);
    UIUtils.setBackground(closeButton, drawable);
    // The second argument is a string resource id, used as the button text.
    closeButton.setText(textBackgroundId);
  }

  public void setTitleVisible(int visible)
  {
    titleView.setVisibility(visible);
  }

  public void setCenterLogoVisible(int visible)
  {
    centerLogo.setVisibility(visible);
  }

  /**
   * HeaderWithBack Title is a FrameLayout with an ImageView (Drawable) & TextView (Letter) on top of
   * it. This method shows it and sets the default avatar drawable.
   */
  public void initTitleLogo()
  {
    avatarSection.setVisibility(View.VISIBLE);
    // Searched from the root view, so this finds the first view with this id anywhere in the
    // window's hierarchy. Call this before setTitleLogoImage, which uses avatarImage.
    avatarImage = ((ImageView) avatarSection.getRootView().findViewById(R.id.imageview_common_section_entry_normal_avatar));
    avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.icon_default_30));
    postInvalidate();
  }

  /**
   * Controls the visibility of the Title Logo Container.
   * @param visible {@link View#INVISIBLE}, {@link View#VISIBLE}, {@link View#GONE}
   */
  public void setAvatarVisibility(int visible)
  {
    avatarSection.setVisibility(visible);
  }

  /**
   * initialize calls this when the small attribute is set; postInvalidate schedules a redraw and
   * can be called from any thread.
   */
  public void setHeaderSmall()
  {
    // Set new header background image
    UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_small));
    postInvalidate();
  }

  public void setHeaderTablet()
  {
    // Set new header background image
    UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab));
    postInvalidate();
  }

  /**
   * In portrait the margin resets to 0. In landscape, a right rail 300 px wide gives the logo a
   * 150 px left margin.
   */
  public void onOrientationChange(boolean isPortrait)
  {
    FrameLayout.LayoutParams logoParams = (FrameLayout.LayoutParams) centerLogo.getLayoutParams();

    if (isPortrait) {
      // center the logo
      logoParams.leftMargin = 0;
    } else {
      // shift the logo by half the right rail width
      logoParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.tablet_landscape_right_rail_width) / 2;
    }
    // Setting the params again requests a new layout, so the margin change takes effect.
    centerLogo.setLayoutParams(logoParams);
  }

  public void setHeaderTabletLeaderboard()
  {
    // Set tablet leaderboard header background image
    UIUtils.setBackground(headerBackground, getResources().getDrawable(R.drawable.header_bg_tab_leaderboard));
    postInvalidate();
  }

  /**
   * Sets height for headerLayout.
   */
  public void setHeaderHeight(int height)
  {
    // set new header height
    ViewGroup.LayoutParams params = headerLayout.getLayoutParams();
    // The height is in pixels, or a LayoutParams constant such as MATCH_PARENT.
    params.height = height;
    headerLayout.setLayoutParams(params);
  }

  /**
   * Sets some background for headerBackground.
   */
  public void setHeaderBackground(int background)
  {
    // set new header background
    headerBackground.setBackground(getResources().getDrawable(background));
  }

  /**
   * Loads the user's profile picture from URL into the {@link #avatarImage} ImageView and
   * shows the presence icon if the user is online, hides it otherwise.
   * @param user User to Load Image for.
   */
  public void setTitleLogoImage(User user)
  {
    // Views are looked up from the root view, as in initTitleLogo.
    View root = avatarSection.getRootView();

    int avatarLetterTextSize;
    int width;
    int height;

    // Phones use the 30-size letter dimension and icon size and keep the small presence icon;
    // tablets use the 50-size ones and switch to the large presence icon.
    if (!Words2Application.getInstance().isTablet()) {
      // Mobile.
      avatarLetterTextSize = R.dimen.avatar_letter_size_30;
      width = Words2UXMetrics.icon30Width;
      height = Words2UXMetrics.icon30Height;
    } else {
      //Tablet.
      avatarLetterTextSize = R.dimen.avatar_letter_size_50;
      width = Words2UXMetrics.icon50Width;
      height = Words2UXMetrics.icon50Height;

      UIUtils.setBackground(root.findViewById(R.id.imageview_common_section_entry_normal_presence),
          getResources().getDrawable(R.drawable.icon_presence));
    }

    TextView avatarLetter = (TextView)root.findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
    // getDimension already returns pixels, so the size is applied in pixel units to avoid scaling
    // it again.
    avatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(avatarLetterTextSize));

    // The default drawable is the 30 icon on both device types; only the size comes from the
    // branch above. No name is passed, so setTitleLogoText sets the letter.
    new AvatarViewLoader(
          user.getProfilePictureURL(),
          avatarImage,
          R.drawable.icon_default_30,
          avatarLetter,
          null, // name is not needed here
          width,
          height)
        .load();

    // Online status is checked once per call; GONE also frees the icon's space.
    if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(user.getUserId())) {
      root.findViewById(R.id.imageview_common_section_entry_normal_presence).setVisibility(View.VISIBLE);
    } else {
      root.findViewById(R.id.imageview_common_section_entry_normal_presence).setVisibility(View.GONE);
    }
  }

  /**
   * Retrieves the avatar letter view and puts the given text into it with its first letter
   * uppercase. Used when we want some other text.
   * @param text Text for avatarLetter.
   */
  public void setTitleLogoText(String text)
  {
    View root = avatarSection.getRootView();
    TextView avatarLetter = (TextView)root.findViewById(R.id.textview_common_section_entry_normal_avatar_letter);
    avatarLetter.setText(StringUtils.firstLetterUpper(text));
  }

  /**
   * Only buttons visible at call time get the listener, so set visibility first; the avatar
   * section always gets it. One listener serves all three views and can tell them apart by the
   * clicked view.
   */
  @Override
  public void setOnClickListener(View.OnClickListener listener)
  {
    if (backButton.getVisibility() == View.VISIBLE) {
      backButton.setOnClickListener(listener);
    }
    if (closeButton.getVisibility() == View.VISIBLE) {
      closeButton.setOnClickListener(listener);
    }
    avatarSection.setOnClickListener(listener);
  }

  /**
   * Uses a maximum dim of 0.4 and a black background whose alpha follows the dim.
   */
  public void makeSwipeDismissable(View wrappingView, Window dialog, HeaderWithBackSwipeDismissListener listener)
  {
    float MAX_DIM_AMOUNT_FOR_DIMMER = 0.4f;
    Drawable transpBackground = new ColorDrawable(Color.BLACK);
    makeSwipeDismissable(wrappingView, dialog, MAX_DIM_AMOUNT_FOR_DIMMER, transpBackground, listener);
  }

  /**
   * Make a view swipe dismissable and make the dialog dim away
   * @param wrappingView   View to make swipeable
   * @param dialog         Window to dim
   * @param maxDimAmount   Amount to dim
   * @param transpBackground Background to put on the dialog (and its alpha will be adjusted)
   */
  public void makeSwipeDismissable(View wrappingView, final Window dialog, final float maxDimAmount, final Drawable transpBackground,
      final HeaderWithBackSwipeDismissListener listener)
  {
    //Set button grabber in header visible
    findViewById(R.id.imageview_header_button_grabber).setVisibility(VISIBLE);
    // This header and the wrapping view go to SwipeDismissView; its callbacks below drive the fade
    // and the dismissal.
    new SwipeDismissView(this, wrappingView,
        new OnSwipeDismissListener()
        {
          @Override
          public void onDismiss()
          {
            // Passes the dialog window to the listener once the swipe completes.
            listener.onHeaderWithBackDismissed(dialog);
          }

          @Override
          public void onAmountDismissed(float amount)
          {
            //Fade the window out as it is swiped away
            WindowManager.LayoutParams lp = dialog.getAttributes();
            // The dim falls linearly from maxDimAmount at amount 0 to 0 at amount 1. With a max of
            // 0.4 and amount 0.25, the dim is 0.3 and the background alpha is (int)(0.3*255) = 76.
            lp.dimAmount = -maxDimAmount * amount + maxDimAmount;
            transpBackground.setAlpha((int) (lp.dimAmount * 255));
            dialog.setBackgroundDrawable(transpBackground);
            // FLAG_DIM_BEHIND is added on each update so the dimAmount set next takes effect.
            dialog.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setAttributes(lp);
          }
        });
  }
}

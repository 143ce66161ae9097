/*
 * Builds a profile avatar from an inflated layout holding a picture, an initial-letter text, an
 * edit overlay, a presence icon, a progress bar and a profile-frame image, and drives all of them
 * from one AvatarViewData. init binds the child views and injects dependencies. It also creates an
 * AvatarViewLoader for the picture and, outside the layout editor, a profile-frame loader. Sizes
 * reach both loaders from positive layout params in onLayout or from the data in loadAvatar. Once
 * layout has supplied a size, sizeSet stops loadAvatar from overwriting it. loadAvatar applies
 * every visual setting before it starts any image load.
 */
package com.meldelix.words2.avatar.ui;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class AvatarView extends FrameLayout implements View.OnTouchListener {
   @BindView(R.id.common_section_avatar_profile_pic)
   ImageView mImageViewAvatar;
   @BindView(R.id.common_profile_picture_edit_overlay)
   TextView mTextEditOverlay;
   @BindView(R.id.common_section_avatar_letter_text)
   TextView mTextViewAvatarLetter;
   @BindView(R.id.common_section_avatar_presence)
   ImageView mImageViewPresence;
   @BindView(R.id.progress_bar)
   ProgressBar mProgressBar;
   @BindView(R.id.common_section_avatar_profile_frame)
   ImageView mImageViewProfileFrame;
   /**
    * Both injected fields are filled by the component injection in init, so they are null in any
    * code that runs before it.
    */
   @Inject
   Words2Application application;
   @Inject
   Words2UserCenter userCenter;
   /**
    * avatarWidth and avatarHeight hold the last size pushed to the image view and the loaders
    * through setAvatarWidth and setAvatarHeight.
    */
   private int avatarWidth;
   private int avatarHeight;
   private AvatarViewLoader avatarLoader;
   /**
    * Stays null in the layout editor, which is why the size setters check it before use.
    */
   private ProfileFrameViewLoader profileFrameLoader;
   /**
    * Copied from the data on each loadAvatar call; onTouch dims only while it is true.
    */
   private boolean dimOnTouch;
   private User user;
   /**
    * Set once onLayout finds a positive width or height in the layout params; after that,
    * loadAvatar keeps the layout's size instead of the data's.
    */
   private boolean sizeSet;

   public AvatarView(Context context) {
      super(context);
      init(context);
   }

   public AvatarView(Context context, AttributeSet attrs) {
      super(context, attrs);
      init(context);
   }

   private void init(Context context) {
      // Inflates the layout with this view as its parent, so the bindings on the next line can
      // find the child ids.
      LayoutInflater.from(context).inflate(R.layout.common_section_avatar, this);

      ButterKnife.bind(this);

      // Injection has to come before the user lookup below, which reads the injected user center.
      W2ComponentProvider.get().inject(this);

      // A missing current user is tolerated and user stays null.
      try {
         this.user = this.userCenter.getUser();
      } catch (UserNotFoundException e) {
         // no current user; the view works without one
      }

      // The picture loader starts with no URL, no default image and zero size; the size setters
      // and load(AvatarViewData) fill these in later. This seven-argument constructor passes
      // letter size 0, so the letter size is picked from the width when loading starts.
      this.avatarLoader = new AvatarViewLoader((String)null, this.mImageViewAvatar, 0, this.mTextViewAvatarLetter, (String)null, 0, 0);
      // Hides the initial letter when the picture arrives; a callback supplied in AvatarViewData
      // replaces this one inside the loader's load.
      this.avatarLoader.setCallback(new AvatarViewLoader.AvatarViewLoaderCallback() {
         public final void onComplete() {
            AvatarView.this.mTextViewAvatarLetter.setVisibility(View.GONE);
         }
         public final void onFailed() {
         }
         public final void onCancelled() {
         }
      });
      // The frame loader is skipped in the layout editor, and the resource flag chooses which of
      // the two frame loader types is built.
      if(!this.isInEditMode()) {
         this.profileFrameLoader = this.getResources().getBoolean(R.bool.circular_profile_image) ? new W3ProfileFrameViewLoader(this.mImageViewProfileFrame) : new ProfileFrameViewLoader(this.mImageViewProfileFrame);
      }

   }

   protected void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      // Sizes are read only when the layout actually changed.
      if(changed) {
         // Only positive widths count: MATCH_PARENT and WRAP_CONTENT are negative constants, so
         // they leave sizing to loadAvatar. For example, a width of 120 sets the image width to
         // 120 and, with circular images, a corner radius of 60.
         int containerWidth = this.getLayoutParams().width;
         if (containerWidth > 0) {
            this.mImageViewAvatar.getLayoutParams().width = containerWidth;
            this.setAvatarWidth(containerWidth);
            if(this.getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
               // Integer division, so an odd width of 75 gives a radius of 37.
               this.avatarLoader.setCornerRadius((float)(containerWidth / 2));
            }

            this.sizeSet = true;
         }

         int containerHeight = this.getLayoutParams().height;
         if(containerHeight > 0) {
            this.mImageViewAvatar.getLayoutParams().height = containerHeight;
            this.setAvatarHeight(containerHeight);
            this.sizeSet = true;
         }

         this.setViewClipping();
      }

   }

   /**
    * Turns off child and padding clipping on this view and its direct parent so children can draw
    * past their bounds; the parent has to be a ViewGroup.
    */
   public void setViewClipping() {
      this.setClipChildren(false);
      this.setClipToPadding(false);
      ViewGroup parent = (ViewGroup)this.getParent();
      parent.setClipChildren(false);
      parent.setClipToPadding(false);
   }

   /**
    * Applies the data to the child views in a fixed order, then starts the picture load and, if
    * allowed, the profile-frame load. Calling it again on the same view reuses both loaders, and
    * the picture loader cancels its earlier request before it starts a new one.
    */
   public void loadAvatar(AvatarViewData avatarViewData) {
      int value = avatarViewData.letterVisibility();
      this.mTextViewAvatarLetter.setVisibility(value);
      // The letter size is always read from a dimension resource, so letterTextSizeRes has to be a
      // valid id.
      float letterTextSizePx = this.getResources().getDimension(avatarViewData.letterTextSizeRes());
      this.mTextViewAvatarLetter.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterTextSizePx);
      // With resizeLetterText the loader also receives the text. Its loading-started handler then
      // sets the text again and picks a letter size from the width, which replaces the size set
      // above.
      if(avatarViewData.letterText() != null) {
         this.setLetterText(avatarViewData.letterText(), avatarViewData.resizeLetterText());
      }

      value = avatarViewData.avatarVisibility();
      this.mImageViewAvatar.setVisibility(value);
      value = avatarViewData.avatarResource();
      // The resource goes in first as a placeholder. A supplied bitmap replaces it, rounded to
      // half the bitmap width when circular and to the loader's corner radius otherwise.
      this.mImageViewAvatar.setImageResource(value);
      float opacity = avatarViewData.avatarOpacity();
      this.mImageViewAvatar.setAlpha(opacity);
      if(avatarViewData.avatarBitmap() != null) {
         this.mImageViewAvatar.setImageDrawable(this.avatarLoader.getRoundBitmap(avatarViewData.avatarBitmap(), avatarViewData.avatarIsCircular()));
      }

      if(avatarViewData.avatarScaleType() != null) {
         ImageView.ScaleType scaleType = avatarViewData.avatarScaleType();
         this.mImageViewAvatar.setScaleType(scaleType);
         // A new scale type can change measurement, so a layout pass is requested.
         this.requestLayout();
      }

      // Data sizes apply only until onLayout has seen a positive layout size.
      if(!this.sizeSet) {
         this.setAvatarWidth(avatarViewData.avatarWidth());
         this.setAvatarHeight(avatarViewData.avatarHeight());
         if(this.getContext().getResources().getBoolean(R.bool.circular_profile_image)) {
            this.avatarLoader.setCornerRadius((float)(avatarViewData.avatarWidth() / 2));
         }
      }

      // per-side paddings override the general padding when non-zero
      int paddingLeft = avatarViewData.avatarPadding();
      int paddingTop = avatarViewData.avatarPadding();
      int paddingRight = avatarViewData.avatarPadding();
      int paddingBottom = avatarViewData.avatarPadding();
      int padding;
      // For example, a general padding of 4 with a left padding of 10 gives (10, 4, 4, 4).
      if(avatarViewData.avatarPaddingLeft() != 0) {
         padding = avatarViewData.avatarPaddingLeft();
         paddingLeft = padding;
      }

      if(avatarViewData.avatarPaddingTop() != 0) {
         padding = avatarViewData.avatarPaddingTop();
         paddingTop = padding;
      }

      if(avatarViewData.avatarPaddingRight() != 0) {
         padding = avatarViewData.avatarPaddingRight();
         paddingRight = padding;
      }

      if(avatarViewData.avatarPaddingBottom() != 0) {
         padding = avatarViewData.avatarPaddingBottom();
         paddingBottom = padding;
      }

      this.mImageViewAvatar.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
      // The frame image gets the same padding so it lines up with the picture.
      this.mImageViewProfileFrame.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
      this.dimOnTouch = avatarViewData.avatarDimOnTouch();
      // Registered on every call; onTouch returns false, so clicks still reach the click listener.
      this.setOnTouchListener(this);
      value = avatarViewData.editOverlayVisibility();
      this.setEditOverlayVisibility(value);
      value = avatarViewData.presenceResource();
      this.mImageViewPresence.setBackgroundResource(value);
      value = avatarViewData.presenceVisibility();
      this.setPresenceVisibility(value);
      int presenceMarginLeftResource = avatarViewData.presenceMarginLeftRes();
      int presenceMarginTopResource = avatarViewData.presenceMarginTopRes();
      // Dimensions are truncated to whole pixels, and both resource ids have to be valid.
      int left = (int)this.getResources().getDimension(presenceMarginLeftResource);
      int top = (int)this.getResources().getDimension(presenceMarginTopResource);
      ((LayoutParams)this.mImageViewPresence.getLayoutParams()).topMargin = top;
      ((LayoutParams)this.mImageViewPresence.getLayoutParams()).leftMargin = left;
      value = avatarViewData.progressBarVisibility();
      this.setProgressBarVisibility(value);
      // The frame is hidden on every call, before any frame load is started.
      this.mImageViewProfileFrame.setVisibility(View.GONE);
      // A null URL skips both the picture and the frame, so the letter and the placeholder
      // resource remain.
      if(avatarViewData.avatarUrl() != null) {
         this.avatarLoader.load(avatarViewData);
         // Both the frame configuration and the data have to allow frames.
         if(this.profileFrameLoader.economyEOSConfig.canShowProfileFrames() && avatarViewData.shouldShowProfileFrame()) {
            this.profileFrameLoader.setForceSmallProfileFrameImage(avatarViewData.forceSmallProfileFrameImage());
            // An explicit frame id wins over looking up the frame by user id.
            if(avatarViewData.profileFrameId() != null) {
               this.profileFrameLoader.load(avatarViewData.profileFrameId());
            } else {
               this.profileFrameLoader.load(avatarViewData.userId());
            }

            // The global force flag issues one more frame load with the fixed id, after the normal
            // one.
            if(AvatarViewData.getShouldForceShowProfileFrame()) {
               this.profileFrameLoader.load(AvatarViewData.getForceShowProfileFrameId());
            }
         }
      }

   }

   /**
    * The loader's copy of the text is updated only when resize is requested; clear passes false,
    * so the loader keeps its old letter text.
    */
   private void setLetterText(String text, boolean resize) {
      this.mTextViewAvatarLetter.setText(text);
      if(resize) {
         this.avatarLoader.setText(text);
      }

   }

   private void setPresenceVisibility(int visibility) {
      this.mImageViewPresence.setVisibility(visibility);
   }

   private int getEditOverlayVisibility() {
      return this.mTextEditOverlay.getVisibility();
   }

   private void setEditOverlayVisibility(int visibility) {
      this.mTextEditOverlay.setVisibility(visibility);
   }

   public void setProgressBarVisibility(int visibility) {
      this.mProgressBar.setVisibility(visibility);
   }

   public void setAvatarOpacity(float opacity) {
      this.mImageViewAvatar.setAlpha(opacity);
      this.mTextViewAvatarLetter.setAlpha(opacity);
   }

   /**
    * Returns the image view's own params object, so a caller's changes affect the image directly.
    */
   public ViewGroup.LayoutParams getAvatarLayoutParams() {
      return this.mImageViewAvatar.getLayoutParams();
   }

   /**
    * Pushes the height to the image params and to the picture loader, which also sets it as the
    * image's minimum height. The frame loader gets it too when one exists.
    */
   private void setAvatarHeight(int height) {
      this.avatarHeight = height;
      this.mImageViewAvatar.getLayoutParams().height = this.avatarHeight;
      this.avatarLoader.setHeight(this.avatarHeight);
      if(this.profileFrameLoader != null) {
         this.profileFrameLoader.setHeight(this.avatarHeight);
      }

   }

   /**
    * Null clears the filter. The press dimming in onTouch also sets and clears the filter, which
    * replaces any filter set here.
    */
   public void setAvatarColorFilter(ColorFilter cf) {
      if(cf == null) {
         this.mImageViewAvatar.clearColorFilter();
      } else {
         this.mImageViewAvatar.setColorFilter(cf);
      }

   }

   /**
    * Reports the image view's laid-out width, which is 0 before layout, rather than the stored
    * avatarWidth.
    */
   public int getAvatarWidth() {
      return this.mImageViewAvatar.getWidth();
   }

   /**
    * Also sets the edit overlay and letter text to the same width, so they span the whole picture.
    */
   private void setAvatarWidth(int width) {
      this.avatarWidth = width;
      this.mImageViewAvatar.getLayoutParams().width = this.avatarWidth;
      this.avatarLoader.setWidth(this.avatarWidth);
      this.mTextEditOverlay.setWidth(this.avatarWidth);
      this.mTextViewAvatarLetter.setWidth(this.avatarWidth);
      if(this.profileFrameLoader != null) {
         this.profileFrameLoader.setWidth(this.avatarWidth);
      }

   }

   /**
    * Stops only the pending picture request; the frame loader is not touched.
    */
   public void cancelAvatarLoad() {
      this.avatarLoader.cancel();
   }

   /**
    * Resets the letter text, frame image, presence icon and edit overlay only. The picture and any
    * pending load are left as they are.
    */
   public void clear() {
      this.setLetterText((String)null, false);
      this.mImageViewProfileFrame.setImageDrawable(null);
      this.setPresenceVisibility(View.GONE);
      this.setEditOverlayVisibility(View.GONE);
   }

   public void setImageResource(int imageResourceId) {
      this.mImageViewAvatar.setImageResource(imageResourceId);
   }

   /**
    * Dims the picture while it is pressed, but only when dimOnTouch is set and the view is both
    * clickable and enabled.
    */
   public boolean onTouch(View v, MotionEvent event) {
      if(this.dimOnTouch && this.isClickable() && this.isEnabled()) {
         // darken the avatar while it is pressed
         switch(event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // Tints the image with a fixed color in SRC_ATOP mode, so only the picture's opaque
            // pixels are shaded.
            this.mImageViewAvatar.setColorFilter(1207959552, PorterDuff.Mode.SRC_ATOP);
            break;
         case MotionEvent.ACTION_UP:
         // Move events change nothing, so the tint holds until the finger lifts or the gesture is
         // cancelled.
         case MotionEvent.ACTION_CANCEL:
            this.mImageViewAvatar.clearColorFilter();
         }
      }

      // Never consumes the event, so normal click handling goes on.
      return false;
   }
}

/*
 * A dialog widget with a negative and a positive button. The constructor applies optional labels
 * from XML attributes. init routes each button's clicks to the matching dialog view callback and
 * can set the labels. The update overloads switch the buttons' clickability together or one at a
 * time.
 */
package com.meldelix.words2.ui.dialog.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class TwoButton extends FrameLayout {

   @BindView(R.id.dialog_widget_two_button_negative_button)
   Button mNegativeButton;

   @BindView(R.id.dialog_widget_two_button_positive_button)
   Button mPositiveButton;

   public TwoButton(@NonNull Context context, @NonNull AttributeSet attrs)
   {
      super(context, attrs);

      LayoutInflater.from(context).inflate(com.meldelix.wwf2.free.R.layout.dialog_widget_two_button, this, true);
      ButterKnife.bind(this);

      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, com.meldelix.wwf2.free.R.styleable.DialogWidgetButtonTwo, 0, 0);
      try {
         for (int i = 0; i < typedArray.getIndexCount(); ++i)
         {
            int attr = typedArray.getIndex(i);
            // Each attribute passes null for the other button, so setting one label never touches
            // the other.
            if (attr == com.meldelix.wwf2.free.R.styleable.DialogWidgetButtonTwo_B2_negative_button_text)
            {
               setButtonTexts(typedArray.getString(attr), null);
            }
            else if (attr == com.meldelix.wwf2.free.R.styleable.DialogWidgetButtonTwo_B2_positive_button_text)
            {
               setButtonTexts(null, typedArray.getString(attr));
            }
         }
      }
      finally
      {
         typedArray.recycle();
      }
   }

   /**
    * Clicks reach the view only after init; calling it again replaces both listeners. Setting a
    * listener makes a button clickable again, so call update after init.
    */
   public void init(@NonNull final DialogMvpView view) {
      mNegativeButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v)
         {
            view.onNegativeButtonPressed();
         }
      });

      mPositiveButton.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(final View v)
         {
            view.onPositiveButtonPressed();
         }
      });
   }

   public void init(@NonNull final DialogMvpView view, @Nullable String negativeButtonText, @Nullable String positiveButtonText) {
      init(view);

      setButtonTexts(negativeButtonText, positiveButtonText);
   }

   private void setButtonTexts(@Nullable String negativeButtonText, @Nullable String positiveButtonText) {
      // Only null leaves a label untouched; an empty string is applied and blanks the button,
      // unlike OneButton, which also ignores empty text.
      if (negativeButtonText != null) {
         mNegativeButton.setText(negativeButtonText);
      }

      if (positiveButtonText != null) {
         mPositiveButton.setText(positiveButtonText);
      }
   }

   /**
    * Applies one flag to both buttons, for example false while a request is pending.
    */
   public void update(boolean clickable)
   {
      mNegativeButton.setClickable(clickable);
      mPositiveButton.setClickable(clickable);
   }

   /**
    * Sets each button separately: (false, true) leaves only the positive button responding.
    */
   public void update(boolean clickableNegativeButton, boolean clickablePositiveButton) {
      mNegativeButton.setClickable(clickableNegativeButton);
      mPositiveButton.setClickable(clickablePositiveButton);
   }

}

/*
 * A dialog widget with a single button. It inflates its layout, binds the button and takes an
 * optional label from an XML attribute. init routes clicks to the dialog view's
 * onPositiveButtonPressed and can override the label.
 */
package com.meldelix.words2.ui.dialog.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;

public class OneButton extends FrameLayout
{

   @BindView(R.id.dialog_widget_one_button)
   Button mPositiveButton;

   public OneButton(@NonNull Context context, @NonNull AttributeSet attrs)
   {
      super(context, attrs);

      LayoutInflater.from(context).inflate(com.meldelix.wwf2.free.R.layout.dialog_widget_one_button, this, true);
      ButterKnife.bind(this);

      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, com.meldelix.wwf2.free.R.styleable.DialogWidgetButtonOne, 0, 0);
      try
      {
         // Only attributes actually set in XML are visited; the B1_negative_button_text attribute
         // labels this one button.
         for (int i = 0; i < typedArray.getIndexCount(); ++i)
         {
            int attr = typedArray.getIndex(i);
            if (attr == com.meldelix.wwf2.free.R.styleable.DialogWidgetButtonOne_B1_negative_button_text)
            {
               setButtonText(typedArray.getString(attr));
            }
         }
      }
      finally
      {
         // Recycling in finally returns the TypedArray even if reading an attribute throws.
         typedArray.recycle();
      }
   }

   public void init(@NonNull final DialogMvpView view)
   {
      mPositiveButton.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            view.onPositiveButtonPressed();
         }
      });
   }

   public void init(@NonNull final DialogMvpView view, @Nullable String text)
   {
      // The listener is wired first; a null or empty text then leaves the current label unchanged.
      init(view);
      setButtonText(text);
   }

   private void setButtonText(@Nullable String text)
   {
      // Null or empty text keeps whatever label the layout or XML attribute gave.
      if (!TextUtils.isEmpty(text))
      {
         mPositiveButton.setText(text);
      }
   }

}

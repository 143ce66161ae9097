/*
 * Shows a dialog title and subtitle. The constructor reads both strings from XML attributes, and
 * both init and the constructor go through update. update sets each text and hides its view when
 * the text is empty.
 */
package com.meldelix.words2.ui.dialog.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words.R;

public class Title extends FrameLayout
{
   @BindView(R.id.dw_textview_title)
   TextView mTitle;

   @BindView(R.id.dw_textview_subtitle)
   TextView mSubtitle;

   public Title(Context context, AttributeSet attrs) {
      super(context, attrs);

      LayoutInflater.from(context).inflate(com.meldelix.wwf2.free.R.layout.dialog_widget_title, this, true);
      ButterKnife.bind(this);

      // These stay null when an attribute is absent; update treats null as empty and hides that
      // view.
      String titleText = null;
      String subtitleText = null;

      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, com.meldelix.wwf2.free.R.styleable.DialogWidgetTitle, 0, 0);
      try {
         for (int i = 0; i < typedArray.getIndexCount(); ++i) {
            int attr = typedArray.getIndex(i);
            if (attr == com.meldelix.wwf2.free.R.styleable.DialogWidgetTitle_dialog_title) {
               titleText = typedArray.getString(attr);
            } else if (attr == com.meldelix.wwf2.free.R.styleable.DialogWidgetTitle_dialog_subtitle) {
               subtitleText = typedArray.getString(attr);
            }
         }
      } finally {
         typedArray.recycle();
      }

      update(titleText, subtitleText);
   }

   public void init(@Nullable String titleText, @Nullable String subtitleText) {
      update(titleText, subtitleText);
   }

   public void update(@Nullable String titleText, @Nullable String subtitleText) {
      if (!TextUtils.isEmpty(titleText)) {
         mTitle.setText(titleText);
      } else {
         // Clearing instead of keeping the old text means a later update with null hides a title
         // shown earlier.
         mTitle.setText("");
      }
      // Visibility follows the text just set; GONE removes the view from layout, so an empty title
      // takes no space.
      mTitle.setVisibility(TextUtils.isEmpty(mTitle.getText()) ? View.GONE : View.VISIBLE);

      if (!TextUtils.isEmpty(subtitleText)) {
         mSubtitle.setText(subtitleText);
      } else {
         mSubtitle.setText("");
      }
      // The subtitle follows the same rule: shown only when non-empty, otherwise GONE.
      mSubtitle.setVisibility(!TextUtils.isEmpty(mSubtitle.getText()) ? View.VISIBLE : View.GONE);
   }
}

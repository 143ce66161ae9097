/*
 * A ContactListView whose only change is the title style. Its constructors pass straight to the
 * base class, and styleTitle applies the DefaultBold font to the title text.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.gameslist.ContactListView;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

public class WordsContactListViewPhone extends ContactListView {
   public WordsContactListViewPhone(Context context) {
      super(context);
   }

   public WordsContactListViewPhone(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public WordsContactListViewPhone(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   @Override
   protected final void styleTitle() {
      AssetViewBinder.applyFont((TextView)this.findViewById(R.id.txt_contactlist_title), ButtonStyle.DefaultBold);
   }
}

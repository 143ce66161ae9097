/*
 * A contact list for tablets, built directly on RelativeLayout. A StatsItemType adapter reads its
 * rows from the ContactSource, and taps on non-header rows go to the ContactSelectionListener. The
 * source and the listener are set from outside after construction, and refresh redraws the list
 * after data changes.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.ui.gameslist.ContactSelectionListener;
import com.meldelix.wfframework.ui.gameslist.ContactSource;
import com.meldelix.words.R;

public class WordsContactListViewTablet extends RelativeLayout implements AdapterView.OnItemClickListener {

   private StatsItemType adapter;
   private ContactSelectionListener selectionListener;
   private ContactSource contactSource;

   public WordsContactListViewTablet(Context context) {
      super(context);
      this.initViews();
   }

   public WordsContactListViewTablet(Context context, AttributeSet adapter) {
      super(context, adapter);
      this.initViews();
   }

   public WordsContactListViewTablet(Context context, AttributeSet adapter, int i) {
      super(context, adapter, i);
      this.initViews();
   }

   private void initViews() {
      // Passing true attaches the inflated layout under this view, so list_contacts can be found
      // with findViewById.
      LayoutInflater.from(this.getContext()).inflate(R.layout.wffwk_contact_list, this, true);
      this.adapter = new StatsItemType();
      ListView listView = (ListView)this.findViewById(R.id.list_contacts);
      listView.setAdapter(this.adapter);
      listView.setDividerHeight(0);
      listView.setOnItemClickListener(this);
      // At construction the view normally has no parent yet, so getRootView usually returns this
      // view itself and sets its background to white.
      this.getRootView().setBackgroundColor(this.getResources().getColor(R.color.color_white));
   }

   public final void setSelectionListener(ContactSelectionListener listener) {
      this.selectionListener = listener;
   }

   public final void setContactSource(ContactSource source) {
      this.contactSource = source;
      // The adapter gets the same source, so list positions and onItemClick positions refer to the
      // same contacts.
      this.adapter.setContactSource(this.contactSource);
   }

   public final void refresh() {
      this.adapter.notifyDataSetChanged();
   }

   @Override
   public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
      // Taps are ignored until both the source and the listener are set, and taps on section
      // headers are always ignored.
      if(this.contactSource != null && this.selectionListener != null && !this.contactSource.isSectionHeader(position)) {
         this.selectionListener.onContactSelected(this.contactSource.getContact(position));
      }

   }

}

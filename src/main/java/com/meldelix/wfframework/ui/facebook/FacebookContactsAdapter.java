/*
 * Supplies the rows of a Facebook contacts list from a data source, showing either the Play list
 * or the Invite list according to DisplayState; each data-source query passes a flag that is true
 * only in Play state. Rows are letter dividers or friend cells, and each inflated view keeps a
 * view holder in its tag so later reuse skips findViewById. When the source reports no contacts,
 * one placeholder row is shown that is disabled and has its own view type. setFlinging and the
 * image step of getView share the adapter's lock around mFlinging, which chooses between cached
 * images and fetching through the image listener.
 */
package com.meldelix.wfframework.ui.facebook;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.FacebookFriend;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookFriendImageListener;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Adapter for Facebook Contacts view
 */
public class FacebookContactsAdapter extends BaseAdapter {

	private final Context mContext;
	private final FacebookFriendImageListener mImageListener;
	private FacebookContactsView.FacebookContactsViewDataSource mDataSource;
	/**
	 * New adapters show the Play list until setDisplayState changes it.
	 */
	private DisplayState mDisplayState = DisplayState.Play;
	private boolean mFlinging;
	
	public enum DisplayState {
		Play,
		Invite
	}
	
	public FacebookContactsView.FacebookContactsViewDataSource getDataSource() {
		return mDataSource;
	}
	
	public FacebookFriendImageListener getImageListener() {
		return mImageListener;
	}

	public  void setDataSource(FacebookContactsView.FacebookContactsViewDataSource dataSource) {
		this.mDataSource = dataSource;
	} 
	
	public  void setDisplayState(DisplayState displayState) {
		// The list is redrawn only when the state actually changes, so repeated calls with the
		// same state cost nothing.
		boolean dirty = displayState != mDisplayState;
		mDisplayState = displayState;
		if (dirty) {
			notifyDataSetChanged();
		}
	}
	
	public DisplayState getDisplayState() {
		return mDisplayState;
	}
	
	public FacebookContactsAdapter(Context context, FacebookFriendImageListener loadImageListener) {
		mContext = context;
		mImageListener = loadImageListener;
	} 
	
	@Override
	public int getCount() {
		int count = 0;
		// With no data source set the count stays 0, so the list asks for no rows.
		if (mDataSource != null) {
			count = mDataSource.getContactItemCount(mDisplayState == DisplayState.Play);
			// For example, a source with 0 contacts yields a count of 1, and getView then builds
			// the no-friends cell for position 0.
			if (count == 0) {
				// if it's zero, we need a dummy cell
				count = 1;	
			}
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object here; row data must be read from the data source.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		// The placeholder cell is inflated fresh on each call and gets no view holder, since it
		// has no per-row data to bind.
		if (mDataSource.getContactItemCount(mDisplayState == DisplayState.Play) == 0) {			
			convertView = View.inflate(mContext, R.layout.wffwk_no_fb_friends_cell, null);
			return convertView;
		} else {
			// stub conversion view if none is provided
			if (convertView == null) {
				// A recycled convertView can be reused without checking its layout because
				// getItemViewType gives dividers and friend cells separate types, so the list only
				// hands back a view of the matching kind.
				convertView = View.inflate(mContext, mDataSource.isDivider(position, mDisplayState == DisplayState.Play) ? R.layout.wffwk_facebook_contacts_divider : R.layout.wffwk_facebook_contacts_cell, null);
				// prepare view holder for later reuse
				if (mDataSource.isDivider(position, mDisplayState == DisplayState.Play)) {
					DividerViewHolder vh = new DividerViewHolder();
					vh.letterText = (TextView)convertView.findViewById(R.id.text_facebook_divider);
					convertView.setTag(R.integer.tag_view_holder, vh);				
				} else {
					FriendViewHolder vh = new FriendViewHolder();
					vh.nameText = (TextView)convertView.findViewById(R.id.text_name);  
					vh.profileImage = (ImageView)convertView.findViewById(R.id.image_profile);
					vh.message = (TextView)convertView.findViewById(R.id.text_message);
					vh.newImage = (ImageView)convertView.findViewById(R.id.image_new);
					convertView.setTag(R.integer.tag_view_holder, vh);	
				}
			} 
	
			// ask data source for data
			
			if (mDataSource.isDivider(position, mDisplayState == DisplayState.Play)) {
				String letter = mDataSource.getDividerName(position, mDisplayState == DisplayState.Play);
				DividerViewHolder vh = (DividerViewHolder)convertView.getTag(R.integer.tag_view_holder);
				if (vh.letterText  != null) 
					vh.letterText.setText(letter);
			} else {
				FriendViewHolder vh = (FriendViewHolder)convertView.getTag(R.integer.tag_view_holder);
				if (vh.nameText != null) { 
					FacebookFriend person = mDataSource.getContact(position, mDisplayState == DisplayState.Play);
					vh.nameText.setText(person.getDisplayName());
					
					// Holding the adapter's lock keeps mFlinging from changing, through
					// setFlinging, while one image is chosen and set.
					synchronized (this) {
						if (vh.profileImage != null) {
							FacebookManager fbManager = Toybox.getFacebookManager();
							
							// While flinging, only an already held image or the default picture is
							// used, so no fetch is started for rows that scroll past quickly.
							if (mFlinging) {
								Bitmap image = fbManager.getFBImage(mContext, person.getFacebookId());
								if (image == null) {
									image = fbManager.getDefaultFacebookImage(mContext);
								}
								vh.profileImage.setImageBitmap(BitmapUtils.roundImageCorners(image, false));
								// The image view records which friend's id it was last filled for.
								vh.profileImage.setTag(person.getFacebookId());
							} else {
								Bitmap image;
								// When not flinging, the fetch is given mImageListener and its
								// returned bitmap is shown at once.
								image = fbManager.fetchFriendImage(mContext, person.getFacebookId(), false, mImageListener); 
								vh.profileImage.setImageBitmap(BitmapUtils.roundImageCorners(image, false));
								vh.profileImage.setTag(person.getFacebookId());
							}
						}					
					}
					
					Date lastPlayedDate = mDataSource.getLastActiveDate(person);
					boolean isNew = false;
					
					// Only Play rows can show the new badge; Invite rows always hide it.
					if (mDisplayState == DisplayState.Play) {
						isNew = mDataSource.isNew(person);
					}
					
					if (vh.message != null) {
						if (mDisplayState == DisplayState.Play) {
							if (lastPlayedDate != null) {
								long now = Calendar.getInstance().getTimeInMillis();
								long then = lastPlayedDate.getTime();
								// Integer division truncates, so 36 hours ago gives 1 (yesterday),
								// 13.9 days gives 13 (shown as a count of days), and 14 days or
								// more gives the over-two-weeks text.
								long numDays = (now - then) / (1000 * 60 * 60 * 24); // ms to days
								if (numDays == 0) {
									vh.message.setText(mContext.getString(R.string.txt_last_played_today));
								} else if (numDays == 1) {
									vh.message.setText(mContext.getString(R.string.txt_last_played_yesterday));
								} else if (numDays >= 2 && numDays <= 13) {
									vh.message.setText(mContext.getString(R.string.txt_last_played_n_days_ago_1, numDays));
								} else {
									vh.message.setText(mContext.getString(R.string.txt_last_played_over_two_weeks_ago));
								} 
							} else {
								// no info
								vh.message.setText(R.string.txt_invite_to_play_now);
							}
						} else {
							// state is invite;
							vh.message.setText(R.string.txt_invite_to_play_now);
						}
					}
					
					if (vh.newImage  != null) 
						vh.newImage.setVisibility(isNew ? View.VISIBLE : View.GONE);
				}
			}
		}
		return convertView;
	}
	
	@Override
	public int getViewTypeCount() {
		// Type 0 is a divider, type 1 a friend cell and type 2 the placeholder, matching
		// getItemViewType.
		return 3;
	}
	
	@Override
	public int getItemViewType(int position) {
		if (mDataSource.getContactItemCount(mDisplayState == DisplayState.Play) == 0)
			return 2;
		return mDataSource.isDivider(position, mDisplayState == DisplayState.Play) ? 0 : 1;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Dividers and the placeholder row cannot be selected; only friend cells are enabled.
		return (mDataSource.getContactItemCount(mDisplayState == DisplayState.Play) != 0 && 
				mDataSource.isDivider(position, mDisplayState == DisplayState.Play) == false);
	}
	
	private static class FriendViewHolder {
		TextView nameText;
		ImageView profileImage; 
		TextView message;
		ImageView newImage;
	}
	
	private static class DividerViewHolder {
		TextView letterText;
	}

	/**
	 * Synchronized with the block in getView so a change waits until any row that is binding its
	 * image has finished.
	 */
	public synchronized void setFlinging(boolean isFlinging) {
		this.mFlinging = isFlinging;
	}
}

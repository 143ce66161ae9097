/*
 * Hosts a contact list that a pager switches between a left and a right side, and routes item
 * clicks for the current side to the action listener's left or right callback. While the list
 * moves, the pager is flagged as scrolling. When the list comes to rest, images are requested for
 * every visible row that lacks one. Image results delivered to imageLoadCallback are applied on
 * the UI thread to whichever ImageView in the list carries the matching tag.
 */
package com.meldelix.wfframework.ui.tango;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.contacts.Contact;
import com.meldelix.toybox.contacts.images.ImageLoadListener;
import com.meldelix.toybox.utils.BitmapUtils;

public class TangoContactsView extends RelativeLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener
{
	private static final String TAG = TangoContactsView.class.getSimpleName();
	
	ListView listView;
	ContactsActionListener listener;

	private ContactsPager pager;
	private ContactsListener contacts;

    public TangoContactsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    
    public TangoContactsView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

	/**
	 * Each button listener forwards to showLeft or showRight, which only change the pager's side.
	 */
	private final OnClickListener leftClickListener = new OnClickListener()
	{
		@Override
		public final void onClick(View v)
		{
			TangoContactsView.this.showLeft();
		}
	};
	
	private final OnClickListener rightClickListener = new OnClickListener()
	{
		@Override
		public final void onClick(View v)
		{
			TangoContactsView.this.showRight();
		}
	};
	
	private final OnClickListener moreClickListener = new OnClickListener()
	{
		@Override
		public final void onClick(View v)
		{
			if (TangoContactsView.this.listener != null)
			{
				ContactsActionListener listener = TangoContactsView.this.listener;
			}
		}
	};

	/**
	 * The bitmap is posted to the view's queue so the lookup and ImageView update run on the UI
	 * thread. If no row currently carries the tag, for example because it scrolled away and was
	 * recycled, findViewWithTag returns null and the bitmap is dropped.
	 */
	private final ImageLoadListener imageLoadCallback = new ImageLoadListener()
	{
		@Override
		public final void onImageLoaded(final String imageTag, final Bitmap bitmap)
		{
        	TangoContactsView.this.post(new Runnable()
			{
				public final void run()
				{
					ImageView imgView = (ImageView) TangoContactsView.this.listView.findViewWithTag(imageTag);
					if (imgView != null)
					{
						imgView.setImageBitmap(BitmapUtils.transform(bitmap, false));
					}
				}
			});
		}
	};

	/**
	 * Tells the pager its data changed so the list rebinds its rows.
	 */
	public final void refresh()
	{
		pager.notifyDataSetChanged();
		if (this.contacts != null)
		{
			ContactsListener contacts = this.contacts;
			ContactsListener contacts2 = this.contacts;
		}
	}

	public final void showRight()
	{
		pager.setSide(PagerSide.Right);
	}

	public final void showLeft()
	{
		pager.setSide(PagerSide.Left);
	}

	/**
	 * The position is resolved against the side the pager shows now, and a null contact is
	 * ignored. Left-side clicks also pass this view to the listener; right-side clicks pass only
	 * the contact.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Contact contact = contacts.getContact(position, pager.getSide() == PagerSide.Left);
		if (contact != null)
		{
			if (pager.getSide() == PagerSide.Left)
			{
				if (listener != null)
				{
					listener.onLeftContactClick(this, contact);
				}
			}
			else if (listener != null)
			{
				listener.onRightContactClick(contact);
			}
		}
	}
	
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Nothing to do while scrolling
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// A state of 0 is SCROLL_STATE_IDLE, so images load only once the list has stopped.
		if (scrollState == 0)
		{
			pager.setScrolling(false);
			int lastVisible = view.getLastVisiblePosition();
			// Both ends are inclusive, so first 3 and last 7 checks the 5 rows 3 through 7.
			for (int visible = view.getFirstVisiblePosition(); visible <= lastVisible; visible++)
			{
				if (!contacts.hasImage(visible, pager.getSide() == PagerSide.Left))
				{
					Contact contact = pager.getContactsListener().getContact(visible, pager.getSide() == PagerSide.Left);
					if (contact != null)
					{
						// Results go to the pager's image listener rather than to
						// imageLoadCallback.
						SessionManager.getInstance().loadImage(contact.getImageKey(), false, pager.getImageListener());
					}
				}
			}
			return;
		}
		// Any state other than idle, whether a touch scroll or a fling, marks the pager as
		// scrolling.
		pager.setScrolling(true);
	}
}

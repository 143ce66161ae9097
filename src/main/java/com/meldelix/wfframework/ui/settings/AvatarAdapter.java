package com.meldelix.wfframework.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager.AvatarsResourceKey;
import com.meldelix.wfframework.ui.general.UIUtils;
import com.meldelix.wfframework.ui.settings.AvatarView.AvatarViewDataSource;

/**
 * View adapter for {@link AvatarView}.
 */
public class AvatarAdapter extends BaseAdapter {

	private final Context mContext;
	private AvatarViewDataSource mDataSource;
	
	/**
	 * Default constructor, with context.
	 * 
	 * @param context
	 */
	public AvatarAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Grabs the context passed in via the constructor.
	 * @return
	 */
	public Context getContext() {
		return mContext;
	}
	
	/**
	 * Sets the data source that will provide the data for the adapter (number of avatars, drawables and avatar id for those drawables)
	 * 
	 * @param dataSource
	 */
	public void setDataSource(AvatarViewDataSource dataSource) {
		mDataSource = dataSource;
	}
	
	/**
	 * Returns the data source for this adapter
	 * @return
	 */
	public AvatarViewDataSource getDataSource() {
		return mDataSource;
	}
	
	/**
	 * Returns the number of avatars for the adapter from the data source.
	 *  
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// This is the number of avatars, not rows. AvatarView divides it by three to get the row
		// count. A data source must be set before this is called.
		return mDataSource.getNumberOfAvatars();
	}

	/**
	 * Returns null always.
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Returns the position
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returns a view to be displayed at $position. Each row consists of 3 icons.
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		
		// A new row is inflated only when there is no view to reuse. A reused row keeps nothing
		// stale, because all three icons and indicators are set again below.
		if (contentView == null) {
			LayoutInflater layoutInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			contentView = layoutInflater.inflate(R.layout.wffwk_avatar_item, null);
		}

		// Set the drawables
		int firstIconIndex = position*3;
		// Position is a row index and each row shows three consecutive avatars. For example, row 2
		// shows avatars 6, 7 and 8.
		int nextIconIndex = firstIconIndex;
		
		configureIconView((ImageView)contentView.findViewById(R.id.icon1), nextIconIndex++);
		configureIconView((ImageView)contentView.findViewById(R.id.icon2), nextIconIndex++);
		configureIconView((ImageView)contentView.findViewById(R.id.icon3), nextIconIndex++);
		
		// Apply resource overrides
		UIUtils.overrideBackgroundDrawable(getContext(), 
				  						   contentView.findViewById(R.id.icon1_selection_indicator), 
				  						   AvatarsResourceKey.AvatarSelectionIndicator);
		UIUtils.overrideBackgroundDrawable(getContext(), 
				  						   contentView.findViewById(R.id.icon2_selection_indicator), 
				  						   AvatarsResourceKey.AvatarSelectionIndicator);
		UIUtils.overrideBackgroundDrawable(getContext(), 
				  						   contentView.findViewById(R.id.icon3_selection_indicator), 
				  						   AvatarsResourceKey.AvatarSelectionIndicator);
		
		return contentView;
	}

	
	/**
	 * The last row can ask for indices past the last avatar. With 7 avatars, row 2 asks for 6, 7
	 * and 8. The data source decides what is drawn for those. An icon missing from the layout is
	 * skipped.
	 */
	private void configureIconView(ImageView iconView, int iconIndex) {
		if (iconView != null) {
			iconView.setImageDrawable(mDataSource.getAvatarDrawable(iconIndex));
		}
	}
}

package com.meldelix.wfframework.ui.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager.AvatarsResourceKey;
import com.meldelix.wfframework.ui.general.UIUtils;

/**
 * Shows the avatars in rows of three and marks the current selection with an animated indicator.
 * The save button and the back key both report the selected avatar id to the delegate.
 */
public class AvatarView extends RelativeLayout {
	
	private Button mSaveCloseButton;
	private AvatarAdapter mAdapter;
	private AvatarViewDataSource mDataSource;
	private AvatarViewDelegate mDelegate;
	/**
	 * A value of -1 means nothing is selected yet. refreshUI fills it from the data source only
	 * while it is still -1, so a choice the user has made survives a refresh.
	 */
	private int mCurrentSelection = -1;

	private View.OnClickListener mOnClickSaveListener = new View.OnClickListener() {
	    public void onClick(View v) {
	    	// Play sound
	    	Toybox.getSoundManager().playSound(900);
	    	saveAvatar();
	    }
	};

	/**
	 * Interface that defines the items needed by the AvatarView to be used.
	 *
	 */
	public interface AvatarViewDataSource  {
		/**
		 * Returns the drawable for a given avatar (by index)
		 * 
		 * @param avatarIndex
		 * @return
		 */
		Drawable getAvatarDrawable(int avatarIndex);
		
		/**
		 * Returns the number of avatars
		 * @return
		 */
		int getNumberOfAvatars();
		
		/**
		 * Returns the avatar id for a given avatar
		 * 
		 * @param avatarIndex
		 * @return
		 */
		String avatarIdAtIndex(int avatarIndex);
		
		/**
		 * Returns the index of the current avatar
		 * @return
		 */
		int getCurrentAvatarIndex();
		
		/**
		 * Returns the index of the avatar with the given id
		 *
		 * @param avatarId
		 * @return
		 */
		int avatarIndexForId(String avatarId);

		/**
		 * Returns if the avatar at the given index can be selected.
		 *
		 * @param avatarIndex
		 * @return
         */
		boolean canSelectAvatarAtIndex(int avatarIndex);
	}
	
	/**
	 * Delegate that can be setup to receive events from the avatar view.
	 *
	 */
	public interface AvatarViewDelegate {
		/**
		 * Called when an avatar is selected and the save is requested
		 * @param avatarView 		The avatar view requesting the save
		 * @param selectedAvatarId Avatar selected.
		 */
		void onSaveAvatar(AvatarView avatarView, String selectedAvatarId);
	}

	public AvatarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initialize();
	}
	
	public AvatarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	
	public AvatarView(Context context) {
		super(context);
		initialize();
	}
	
	private void initialize() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.wffwk_avatar, this);
		
		mSaveCloseButton = (Button)findViewById(R.id.avatar_button_save);
		mSaveCloseButton.setOnClickListener(mOnClickSaveListener);
		
		mAdapter = new AvatarAdapter(getContext());
		
		// Apply resource overrides
		loadResourceOverrides();
	}
	
	/**
	 * Uses the ResourceManager to get resources that might have been overriden and set them on the views.
	 */
	private void loadResourceOverrides() {
		UIUtils.overrideBackgroundDrawable(getContext(), findViewById(R.id.avatars_window_bg), AvatarsResourceKey.AvatarsWindowBackground);
		UIUtils.overrideBackgroundDrawable(getContext(), findViewById(R.id.avatar_picker_banner), AvatarsResourceKey.AvatarsWindowBanner);
		UIUtils.overrideBackgroundDrawable(getContext(), findViewById(R.id.avatar_button_save), AvatarsResourceKey.AvatarsOkButton);
	}
	
	public AvatarViewDataSource getDataSource() {
		return mDataSource;
	}
	
	public AvatarViewDelegate getDelegate() {
		return mDelegate;
	}

	/**
	 * The adapter shares this data source. It must be set before refreshUI is called.
	 */
	public void setDataSource(AvatarViewDataSource dataSource) {
		mDataSource = dataSource;
		mAdapter.setDataSource(dataSource);
	}
	
	public void setDelegate(AvatarViewDelegate delegate) {
		mDelegate = delegate;
	}
	
	public void refreshUI() {
		if (mCurrentSelection == -1) {
			mCurrentSelection = mDataSource.getCurrentAvatarIndex();
		}

		// Rows are appended and the list is not cleared first. Each call adds another full set of
		// rows.
		LinearLayout contentView = (LinearLayout)findViewById(R.id.avatar_list);

		// Each row holds three avatars
		int nRows = (int)Math.ceil(mAdapter.getCount()/3.0);

		// The 3.0 forces floating-point division before rounding up. For example, 7 avatars give
		// ceil(2.33) = 3 rows.
		for (int position = 0; position < nRows; position++) {
			// With no view to reuse, the adapter always inflates a new row.
			View child = mAdapter.getView(position, null, null);
			if (child != null) {
				contentView.addView(child);
				// This must match the index arithmetic in AvatarAdapter.getView, so the click tags
				// line up with the drawables shown.
				int firstIconIndex = position*3;
				int nextIconIndex = firstIconIndex;
				
				configureAvatarIcon(child.findViewById(R.id.icon1), child.findViewById(R.id.icon1_selection_indicator), nextIconIndex++);
				configureAvatarIcon(child.findViewById(R.id.icon2), child.findViewById(R.id.icon2_selection_indicator), nextIconIndex++);
				configureAvatarIcon(child.findViewById(R.id.icon3), child.findViewById(R.id.icon3_selection_indicator), nextIconIndex++);
			}
		}
			
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back also reports the selection to the delegate before the key is passed on.
		if (keyCode == KeyEvent.KEYCODE_BACK) {	
			saveAvatar();
		}
		return super.onKeyDown(keyCode, event);
	}

	/***************************************************************************************************************************
	 * Internal Implementation
	 **************************************************************************************************************************/
	
	private final View.OnClickListener mAvatarClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// This tag is set only on icons whose avatar can be selected.
			Object avatarIndexTag = view.getTag(R.integer.tag_avatar_index);
			
			if (avatarIndexTag != null && avatarIndexTag instanceof Integer) {
				// PLay sound
				Toybox.getSoundManager().playSound(903);
				onSelectedAvatar((Integer)avatarIndexTag);
			}
		}
	};
	
	private void configureAvatarIcon(View avatarIcon, View avatarSelectionIndicator, int avatarIndex) {
		// Avatars that cannot be selected are still drawn but get no tag or click listener.
		if (avatarIcon != null && this.mDataSource.canSelectAvatarAtIndex(avatarIndex)) {
			avatarIcon.setTag(R.integer.tag_avatar_index, avatarIndex);
			avatarIcon.setOnClickListener(mAvatarClickListener);
		}
		
		if (avatarSelectionIndicator != null) {
			// The "Icon-n" string tag is how onSelectedAvatar finds this indicator later. It is
			// set even for avatars that cannot be selected, so the current avatar is still marked.
			avatarSelectionIndicator.setTag(tagForIndex(avatarIndex));

			if (avatarIndex == mCurrentSelection) {
				avatarSelectionIndicator.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.wffwk_avatar_rotate);
				avatarSelectionIndicator.startAnimation(animation);
			} else {
				avatarSelectionIndicator.setVisibility(View.INVISIBLE);
			}
		}
	}
	
	private String tagForIndex(int avatarIndex) {
		return String.format("Icon-%d", avatarIndex);
	}
	
	protected void onSelectedAvatar(int avatarIndex) {
		// Replace the selection indicator
		View oldView = findViewById(R.id.avatar_list).findViewWithTag(tagForIndex(mCurrentSelection));
		if (oldView != null) {
			oldView.setVisibility(View.INVISIBLE);
			oldView.clearAnimation();
		}
		
		View newView = findViewById(R.id.avatar_list).findViewWithTag(tagForIndex(avatarIndex));
		if (newView != null) {
			newView.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.wffwk_avatar_rotate);
			newView.startAnimation(animation);
		}

		// The selection is updated only after the old indicator is hidden, because that lookup
		// uses the previous index.
		mCurrentSelection = avatarIndex;
		
		
	}

	/**
	 * Returns the current selected avatar
	 * 
	 * @return
	 */
	public int getCurrentSelection() {
		return mCurrentSelection;
	}

	private void saveAvatar() {
		// Nothing happens without a delegate. The id may come from index -1 if nothing was ever
		// selected. AvatarFragment closes without saving when the id is null or matches the user's
		// current avatar.
		if (mDelegate != null) 
			mDelegate.onSaveAvatar(this, mDataSource.avatarIdAtIndex(mCurrentSelection));
	}
}

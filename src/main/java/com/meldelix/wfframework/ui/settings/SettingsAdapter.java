/*
 * Feeds a settings list with up to five fixed rows (Avatars, Store, Options, account settings and
 * Help), each shown only when the data source enables it. The adapter keeps no list of rows.
 * getCount and the get…Position methods work out the layout again from the data source's five
 * flags on every call. getView maps a position back to a row by comparing it with each computed
 * position, then takes the row's text and icon from the SettingsResource table. The data source
 * must be set through setDataSource before the list asks for a count or a view.
 */
package com.meldelix.wfframework.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.ui.general.UIUtils;

public class SettingsAdapter extends BaseAdapter {
    /**
     * Returned by each get…Position method for a disabled row; since real list positions start at
     * 0, a disabled row never matches a position in the lookups below.
     */
    public static final int INVALID_POSITION = -1;
    
    /**
     * Supplies the five enable flags; it stays null until setDataSource is called, and any count,
     * position or view call before then throws a NullPointerException when it calls through it.
     */
    private SettingsView.SettingsViewDataSource mDataSource;    
    private final Context mContext;

    public SettingsAdapter(final Context context) {
        this.mContext = context;
    }
    
    public Context getContext() {
        return mContext;
    }

    public SettingsView.SettingsViewDataSource getDataSource() {
        return mDataSource;
    }
    
    public void setDataSource(final SettingsView.SettingsViewDataSource dataSource) {
        mDataSource = dataSource;
    }
    
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        // A recycled row may be handed in, so the background, texts and styles below are all set
        // again on every bind rather than only on a fresh row.
        View view = convertView;
        if (view == null) {
            final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root, the layout's top-level layout attributes are not turned into
            // layout parameters here; the list view attaches the returned row itself.
            view = inflater.inflate(R.layout.wffwk_settings_item, null);
        }
        
        // Picks one of four cell backgrounds from the row's place in the list: with 3 rows,
        // position 0 gets the first-row shape, 1 the middle and 2 the last; with 1 row, isOnly is
        // true and both isFirst and isLast are forced false, so the single row gets its own shape.
        final boolean isOnly = (getCount() == 1);
        final boolean isFirst = (!isOnly && (position == 0));
        final boolean isLast = (!isOnly && (position == (getCount() - 1)));
        
        if (isOnly) {
            UIUtils.overrideBackgroundDrawable(getContext(), view, WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_OnlyLeftTab);
        } else if (isFirst) {
            UIUtils.overrideBackgroundDrawable(getContext(), view, WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_FirstLeftTab);
        } else if (isLast) {
            UIUtils.overrideBackgroundDrawable(getContext(), view, WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_Last);
        } else {
            UIUtils.overrideBackgroundDrawable(getContext(), view, WFFrameworkResourceManager.MenuListResourceKey.MenuCellBackground_Middle);
        }
        
        // Each child is null-checked below, so the item layout may leave out any of these three
        // views and that part is simply skipped.
        final ImageView icon = (ImageView) view.findViewById(R.id.icon);
        final TextView text = (TextView) view.findViewById(R.id.text);
        final TextView description = (TextView) view.findViewById(R.id.description);
        
        if (icon != null) {
            // The icon is drawn as the image view's background, keyed by the row; a position that
            // matches no enabled row yields a null key.
            UIUtils.overrideBackgroundDrawable(getContext(), icon, getItemIconResourceKey(position));
        }
        
        if (text != null) {
            text.setText(getItemTitle(position));
            text.setTextAppearance(mContext, R.style.default_appearance_settings_cell_title);
        }
        
        if (description != null) {
            description.setText(getItemDescriptionText(position));
            description.setTextAppearance(mContext, R.style.default_appearance_settings_cell_description);
        }
                
        return view;
    }

    /**
     * Counts the enabled rows, giving 0 to 5; every flag is read from the data source anew, so the
     * count follows changes in the source on the list's next query.
     */
    public int getCount() {
        int count = 0;
        
        if (isAvatarsEnabled()) {
            count++;
        }
        
        if (isStoreEnabled()) {
            count++;
        }
        
        if (isOptionsEnabled()) {
            count++;
        }
        
        if (isUserAccountSettingsEnabled()) {
            count++;
        }
        
        if (isHelpEnabled()) {
            count++;
        }
        
        return count;
    }

    /**
     * Rows carry no backing object, so callers get null and must work from the position and the
     * get…Position methods instead.
     */
    public Object getItem(final int position) {
        return null;
    }

    /**
     * The position doubles as the ID, so an ID names the same row only while the set of enabled
     * rows stays unchanged.
     */
    public long getItemId(final int position) {
        return position;
    }    

    /**
     * Tests the position against each row in display order; disabled rows report -1 and cannot
     * match, and a position past the last enabled row gets an empty title.
     */
    private CharSequence getItemTitle(final int position) {
        if (position == getAvatarsPosition()) {
            return getContext().getString(SettingsResource.Avatars.getTitleId());
        } else if (position == getStorePosition()) {
            return getContext().getString(SettingsResource.Store.getTitleId());
        } else if (position == getOptionsPosition()) {
            return getContext().getString(SettingsResource.Options.getTitleId());
        } else if (position == getUserAccountSettingsPosition()) {
            return getContext().getString(SettingsResource.UserAccountSettings.getTitleId());
        } else if (position == getHelpPosition()) {
            return getContext().getString(SettingsResource.Help.getTitleId());
        } else {
            return "";
        }
    }
    /**
     * Same matching as getItemTitle, returning the row's description string, or an empty one for
     * an unmatched position.
     */
    private CharSequence getItemDescriptionText(final int position) {
        if (position == getAvatarsPosition()) {
            return getContext().getString(SettingsResource.Avatars.getDescriptionId());
        } else if (position == getStorePosition()) {
            return getContext().getString(SettingsResource.Store.getDescriptionId());
        } else if (position == getOptionsPosition()) {
            return getContext().getString(SettingsResource.Options.getDescriptionId());
        } else if (position == getUserAccountSettingsPosition()) {
            return getContext().getString(SettingsResource.UserAccountSettings.getDescriptionId());
        } else if (position == getHelpPosition()) {
            return getContext().getString(SettingsResource.Help.getDescriptionId());
        } else {
            return "";
        }
    }
    
    /**
     * Same matching again, returning the row's icon key, or null when the position matches no
     * enabled row.
     */
    private WFFrameworkResourceManager.SettingsResourceKey getItemIconResourceKey(final int position) {
        if (position == getAvatarsPosition()) {
            return SettingsResource.Avatars.getResourceKey();
        } else if (position == getStorePosition()) {
            return SettingsResource.Store.getResourceKey();
        } else if (position == getOptionsPosition()) {
            return SettingsResource.Options.getResourceKey();
        } else if (position == getUserAccountSettingsPosition()) {
            return SettingsResource.UserAccountSettings.getResourceKey();
        } else if (position == getHelpPosition()) {
            return SettingsResource.Help.getResourceKey();
        } else {
            return null;
        }
    }
    
    /**
     * Each flag goes straight to the data source with no caching, so one bind may query the source
     * many times through the position methods.
     */
    public boolean isAvatarsEnabled() {
        return getDataSource().isAvatarsEnabled();
    }
    
    public boolean isStoreEnabled() {
        return getDataSource().isStoreEnabled();
    }
    
    public boolean isOptionsEnabled() {
        return getDataSource().isOptionsEnabled();
    }
    
    public boolean isUserAccountSettingsEnabled() {
        return getDataSource().isUserAccountSettingsEnabled();
    }
    
    public boolean isHelpEnabled() {
        return getDataSource().isHelpEnabled();
    }
    
    /**
     * The position methods fix the display order as Avatars, Store, Options, account settings,
     * Help: an enabled row sits one past the nearest enabled row before it, and a disabled row
     * gets -1. Avatars, when enabled, is 0.
     */
    public final int getAvatarsPosition() {
        int position = INVALID_POSITION;
        
        if (isAvatarsEnabled()) {
            position = 0;
        }
        
        return position;
    }
    
    public final int getStorePosition() {
        int position = INVALID_POSITION;
        
        if (isStoreEnabled()) {
            // With Avatars disabled, getAvatarsPosition gives -1 and Store lands at -1 + 1 = 0;
            // the same -1 + 1 fallback in the later methods puts a row first when every row before
            // it is disabled.
            position = getAvatarsPosition() + 1;
        }
        
        return position;
    }
       
    public final int getOptionsPosition() {
        int position = INVALID_POSITION;
        
        // Store is checked before falling back to Avatars because Store's position already counts
        // Avatars when both are on.
        if (isOptionsEnabled()) {
            if (isStoreEnabled()) {
                position = getStorePosition() + 1;
            } else {
                position = getAvatarsPosition() + 1;
            }
        }
        
        return position;
    }
    
    public final int getUserAccountSettingsPosition() {
        int position = INVALID_POSITION;
        
        if (isUserAccountSettingsEnabled()) {
            if (isOptionsEnabled()) {
                position = getOptionsPosition() + 1;
            } else if (isStoreEnabled()) {
                position = getStorePosition() + 1;
            } else {
                position = getAvatarsPosition() + 1;
            }
        }
        
        return position;
    }
    
    public final int getHelpPosition() {
        int position = INVALID_POSITION;
        
        if (isHelpEnabled()) {
            if (isUserAccountSettingsEnabled()) {
                // Example: Avatars off, Store on, Options off, account on, Help on. Store = -1 + 1
                // = 0, account skips Options and takes Store + 1 = 1, and Help takes account + 1 =
                // 2, which matches a count of 3.
                position = getUserAccountSettingsPosition() + 1;
            } else if (isOptionsEnabled()) {
                position = getOptionsPosition() + 1;
            } else if (isStoreEnabled()) {
                position = getStorePosition() + 1;
            } else {
                position = getAvatarsPosition() + 1;
            }
        }
        
        return position;
    }
    
    /**
     * Static table of each row's title string, description string and icon key; its declaration
     * order matches the display order, but positions come from the methods above, not from
     * ordinals.
     */
    private static enum SettingsResource {
        Avatars(R.string.txt_settings_title_avatars, R.string.txt_settings_desc_avatars, WFFrameworkResourceManager.SettingsResourceKey.AvatarsIcon),
        Store(R.string.txt_settings_title_store, R.string.txt_settings_desc_store, WFFrameworkResourceManager.SettingsResourceKey.StoreIcon),
        Options(R.string.txt_settings_title_options, R.string.txt_settings_desc_options, WFFrameworkResourceManager.SettingsResourceKey.OptionsIcon),
        UserAccountSettings(R.string.txt_settings_title_account, R.string.txt_settings_desc_account, WFFrameworkResourceManager.SettingsResourceKey.UserAccountIcon),
        Help(R.string.txt_settings_title_help, R.string.txt_settings_desc_help, WFFrameworkResourceManager.SettingsResourceKey.HelpIcon);
        
        private final int mTitleId;
        private final int mDescriptionId;
        private final WFFrameworkResourceManager.SettingsResourceKey mResourceKey;
        
        private SettingsResource(final int titleId, final int descriptionId, final WFFrameworkResourceManager.SettingsResourceKey resourceKey) {
            mTitleId = titleId;
            mDescriptionId = descriptionId;
            mResourceKey = resourceKey;
        }
        
        public int getTitleId() {
            return mTitleId;
        }
        
        public int getDescriptionId() {
            return mDescriptionId;
        }
        
        public WFFrameworkResourceManager.SettingsResourceKey getResourceKey() {
            return mResourceKey;
        }
    }
}

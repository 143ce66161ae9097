/*
 * Builds the list of ways to start a game as a ListView adapter. The data source switches each of
 * five options on or off, and only enabled options become rows, in the fixed order friends, random
 * opponent, user name, contact list, pass and play. The position getters work out where each
 * enabled option lands, and getResourceKey, getItemTitle and getItemDescriptionText compare a row
 * position with each getter to pick that option's icon key, title and description from the
 * CreateGamesResource enum. getView themes each row by whether it is first, last, both or neither.
 * A data source must be set before any count or view is requested, since every enabled check reads
 * it.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFFrameworkResourceManager.CreateGamesResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.MenuListResourceKey;
import com.meldelix.wfframework.ui.gameslist.CreateGamesView.CreateGamesViewDataSource;
import com.meldelix.wfframework.ui.general.UIUtils;

public class CreateGamesAdapter extends BaseAdapter {
    /**
     * Returned by the position getters for a disabled option. Later getters add 1 to an earlier
     * getter's result, so the value -1 matters: when the first option is off, -1 + 1 gives 0 for
     * the next enabled one.
     */
    public static final int INVALID_POSITION = -1;

    private final Context mContext;

    /**
     * Nothing is cached from this source, so counts and positions follow its current flags each
     * time the list rebinds.
     */
    private CreateGamesViewDataSource mDataSource;

    public CreateGamesAdapter(Context context) {
        mContext = context;
    }

    public CreateGamesViewDataSource getDataSource() {
        return mDataSource;
    }

    public void setDataSource(CreateGamesViewDataSource dataSource) {
        mDataSource = dataSource;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // All rows share one layout, so any recycled view can be rebound; a new view is inflated
        // without a parent.
        if (convertView == null) {
            final LayoutInflater mInflater = (LayoutInflater)getContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.wffwk_create_games_item, null);
        }

        // Example with three rows: position 0 is first, 2 is last and 1 is middle; a single row is
        // both first and last and takes the OnlyLeftTab background.
        final boolean first = (getCount() == 1) ? true : (position == 0);
        final boolean last = (getCount() == 1) ? true : (position == getCount() - 1);

        if (first == true && last == true) {
            UIUtils.overrideBackgroundDrawable(getContext(), convertView,
                    MenuListResourceKey.MenuCellBackground_OnlyLeftTab);
        } else if (first) {
            UIUtils.overrideBackgroundDrawable(getContext(), convertView,
                    MenuListResourceKey.MenuCellBackground_FirstLeftTab);
        } else if (last) {
            UIUtils.overrideBackgroundDrawable(getContext(), convertView,
                    MenuListResourceKey.MenuCellBackground_Last);
        } else {
            UIUtils.overrideBackgroundDrawable(getContext(), convertView,
                    MenuListResourceKey.MenuCellBackground_Middle);
        }

        ImageView icon = (ImageView) convertView.findViewById(R.id.icon);
        TextView text = (TextView) convertView.findViewById(R.id.text);
        TextView description = (TextView) convertView.findViewById(R.id.description);

        // Set the icon's resources based on position.
        if (icon != null) {
            // The option's icon is applied as the icon view's background, not its image.
            UIUtils.overrideBackgroundDrawable(getContext(), icon, getResourceKey(position));
        }

        // Set the title text.
        if (text != null) {
            text.setText(getItemTitle(position));
            // The text appearance is reapplied on every bind, so a recycled row gets the style
            // again along with its new text.
            text.setTextAppearance(mContext, R.style.default_appearance_create_games_cell_title);
        }

        // Set the description text.
        if (description != null) {
            description.setText(getItemDescriptionText(position));
            description.setTextAppearance(mContext,
                    R.style.default_appearance_create_games_cell_description);
        }
        return convertView;
    }

    /**
     * Checks the options in display order and returns the key of the one whose position equals the
     * given one. Enabled positions are distinct and disabled ones are -1, so at most one option
     * matches a non-negative position; no match gives null.
     */
    private CreateGamesResourceKey getResourceKey(int position) {
        return (position == getFacebookFriendsPosition()) ? CreateGamesResource.FacebookFriends
                .getResourceKey() : (position == getRandomOpponentPosition()) ? CreateGamesResource.RandomOpponent
                .getResourceKey() : (position == getUserNamePosition()) ? CreateGamesResource.UserName
                .getResourceKey() : (position == getContactListPosition()) ? CreateGamesResource.ContactList
                .getResourceKey() : (position == getPassAndPlayPosition()) ? CreateGamesResource.PassAndPlay
                .getResourceKey() : null;
    }

    @Override
    public int getCount() {
        // One row per enabled option; with all five disabled the count is 0 and the list is empty.
        int count = 0;

        if (isFacebookFriendsEnabled()) {
            count += 1;
        }

        if (isRandomOpponentEnabled()) {
            count += 1;
        }

        if (isUserNameEnabled()) {
            count += 1;
        }

        if (isContactListEnabled()) {
            count += 1;
        }

        if (isPassAndPlayEnabled()) {
            count += 1;
        }

        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Same matching as getResourceKey, resolving the option's title string through the context; a
     * position that matches no option gives an empty string.
     */
    private CharSequence getItemTitle(int position) {
        return (position == getFacebookFriendsPosition()) ? getContext().getString(
                CreateGamesResource.FacebookFriends.getTitleId()) : (position == getRandomOpponentPosition()) ? getContext()
                .getString(CreateGamesResource.RandomOpponent.getTitleId())
                : (position == getUserNamePosition()) ? getContext().getString(CreateGamesResource.UserName.getTitleId())
                        : (position == getContactListPosition()) ? getContext().getString(
                                CreateGamesResource.ContactList.getTitleId())
                                : (position == getPassAndPlayPosition()) ? getContext().getString(
                                        CreateGamesResource.PassAndPlay.getTitleId()) : "";
    }

    /**
     * Same matching again for the description string, also falling back to an empty string.
     */
    private CharSequence getItemDescriptionText(int position) {
        return (position == getFacebookFriendsPosition()) ? getContext().getString(
                CreateGamesResource.FacebookFriends.getDescriptionId())
                : (position == getRandomOpponentPosition()) ? getContext().getString(
                        CreateGamesResource.RandomOpponent.getDescriptionId())
                        : (position == getUserNamePosition()) ? getContext().getString(
                                CreateGamesResource.UserName.getDescriptionId())
                                : (position == getContactListPosition()) ? getContext().getString(
                                        CreateGamesResource.ContactList.getDescriptionId())
                                        : (position == getPassAndPlayPosition()) ? getContext().getString(
                                                CreateGamesResource.PassAndPlay.getDescriptionId()) : "";
    }

    /**
     * These five checks only delegate to the data source, so they throw if it has not been set.
     */
    public boolean isFacebookFriendsEnabled() {
        return getDataSource().isFacebookFriendsEnabled();
    }

    public boolean isRandomOpponentEnabled() {
        return getDataSource().isRandomOpponentEnabled();
    }

    public boolean isUserNameEnabled() {
        return getDataSource().isUserNameEnabled();
    }

    public boolean isContactListEnabled() {
        return getDataSource().isContactListEnabled();
    }

    public boolean isPassAndPlayEnabled() {
        return getDataSource().isPassAndPlayEnabled();
    }

    /**
     * The first option, when enabled, is always row 0.
     */
    public final int getFacebookFriendsPosition() {
        return isFacebookFriendsEnabled() ? 0 : INVALID_POSITION;
    }

    public final int getRandomOpponentPosition() {
        // Follows the first option; when that one is disabled, -1 + 1 gives 0.
        return isRandomOpponentEnabled() ? getFacebookFriendsPosition() + 1 : INVALID_POSITION;
    }

    public final int getUserNamePosition() {
        // Takes the position after the nearest enabled option above it. Example: first option off,
        // random opponent on and user name on give 0 and 1; with random opponent off as well, -1 +
        // 1 gives 0.
        return isUserNameEnabled() ? (isRandomOpponentEnabled() ? getRandomOpponentPosition() + 1
                : getFacebookFriendsPosition() + 1) : INVALID_POSITION;
    }

    public final int getContactListPosition() {
        // Walks back through user name, random opponent and the first option to find the nearest
        // enabled one above; e.g. with only the first option and the contact list enabled, they
        // land at 0 and 1.
        return isContactListEnabled() ? ((isUserNameEnabled()) ? getUserNamePosition() + 1
                : (isRandomOpponentEnabled()) ? getRandomOpponentPosition() + 1
                        : getFacebookFriendsPosition() + 1) : INVALID_POSITION;
    }

    public final int getPassAndPlayPosition() {
        // Trace with the first option off, random opponent on, user name off, contact list on,
        // pass and play on: random opponent 0, contact list 0 + 1 = 1, pass and play 1 + 1 = 2,
        // which agrees with a getCount of 3.
        return isPassAndPlayEnabled() ? isContactListEnabled() ? getContactListPosition() + 1
                : (isUserNameEnabled()) ? getUserNamePosition() + 1
                        : (isRandomOpponentEnabled()) ? getRandomOpponentPosition() + 1
                                : getFacebookFriendsPosition() + 1 : INVALID_POSITION;
    }

    /**
     * Pairs each option with its title string, description string and icon key; the constant order
     * matches the row order the position getters produce.
     */
    private enum CreateGamesResource {
        FacebookFriends(R.string.txt_create_games_title_facebook_friends,
                R.string.txt_create_games_desc_facebook_friends,
                CreateGamesResourceKey.CreateByFacebookIcon), RandomOpponent(
                R.string.txt_create_games_title_random_opponent,
                R.string.txt_create_games_desc_random_opponent,
                CreateGamesResourceKey.CreateByRandomOpponentIcon), UserName(
                R.string.txt_create_games_title_user_name, R.string.txt_create_games_desc_user_name,
                CreateGamesResourceKey.CreateByUsernameIcon), ContactList(
                R.string.txt_create_games_title_contact_list,
                R.string.txt_create_games_desc_contact_list,
                CreateGamesResourceKey.CreateByContactListIcon), PassAndPlay(
                R.string.txt_create_games_title_pass_and_play,
                R.string.txt_create_games_desc_pass_and_play,
                CreateGamesResourceKey.CreateByPassAndPlayIcon);

        private final int mTitleId;
        private final int mDescriptionId;
        private final CreateGamesResourceKey mResourceKey;

        private CreateGamesResource(int titleId,
                int descriptionId, CreateGamesResourceKey resourceKey) {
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

        public CreateGamesResourceKey getResourceKey() {
            return mResourceKey;
        }
    }
}

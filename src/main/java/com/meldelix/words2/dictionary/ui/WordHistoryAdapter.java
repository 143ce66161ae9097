/*
 * Binds WordHistoryEntry items to list rows and reuses inflated rows through a ViewHolder kept in
 * the view tag. Each row shows the word. The score and avatar appear only for nonzero scores, and
 * a divider appears on entries flagged as the last word of their turn. When an entry's user has no
 * profile yet, avatar binding fetches profiles asynchronously and retries once the matching
 * profile arrives.
 */
package com.meldelix.words2.dictionary.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.SimpleProfileDataConsumer;
import com.meldelix.wwf2.free.R;

import java.util.List;

public class WordHistoryAdapter extends ArrayAdapter<WordHistoryEntry> {
    private final Context context;
    private final int layoutResource;
    /**
     * The same list given to ArrayAdapter; getView reads it directly, so the owner's in-place
     * changes show after notifyDataSetChanged.
     */
    private final List<WordHistoryEntry> entries;

    public WordHistoryAdapter(@NonNull Context context,
                              @LayoutRes int resource,
                              List<WordHistoryEntry> entries) {
        super(context, resource, entries);
        this.context = context;
        this.layoutResource = resource;
        this.entries = entries;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means no row to recycle, so one is inflated and its child views are
        // looked up once and cached in the tag.
        if (null == convertView) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(layoutResource, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.backgroundCell = convertView.findViewById(R.id.background_cell);
            viewHolder.avatarDivider = convertView.findViewById(R.id.wordhistory_item_avatar_divider);
            viewHolder.avatarView = convertView.findViewById(R.id.avatarview);
            viewHolder.wordView = (TextView) convertView.findViewById(R.id.textview_history_word);
            viewHolder.scoreView = (TextView) convertView.findViewById(R.id.textview_history_score);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A position past the end of the list returns the row unchanged, still showing its
        // previous content.
        if (position < entries.size()) {
            final WordHistoryEntry entry = entries.get(position);

            if (Words2Application.getInstance().isTablet()) {
                // On tablets the cell background is removed, since resource 0 means no background.
                viewHolder.backgroundCell.setBackgroundResource(0);
            }

            if (entry.isLastWord()) {
                viewHolder.avatarDivider.setVisibility(View.VISIBLE);
            }
            else {
                viewHolder.avatarDivider.setVisibility(View.GONE);
            }

            // A zero score hides the avatar with INVISIBLE, keeping its space, while the score
            // text below uses GONE.
            if (entry.getScore() == 0) {
                viewHolder.avatarView.setVisibility(View.INVISIBLE);
            }
            else {
                // The tag records which user the avatar belongs to, or null when the entry has no
                // user.
                viewHolder.avatarView.setTag(entry.getUser() != null ? entry.getUser().getUserId() : null);
                viewHolder.avatarView.setVisibility(View.VISIBLE);

                if (entry.getUser() != null) {
                    bindAvatar(entry.getUser(), viewHolder.avatarView);
                }
            }
            viewHolder.wordView.setText(entry.getWord());
            // Zero and negative scores both hide the score text; a score of 12 shows as "12".
            if (entry.getScore() == 0) {
                viewHolder.scoreView.setVisibility(View.GONE);
            }
            else if (entry.getScore() < 0) {
                viewHolder.scoreView.setVisibility(View.GONE);
            }
            else {
                viewHolder.scoreView.setVisibility(View.VISIBLE);
                viewHolder.scoreView.setText(String.valueOf(entry.getScore()));
            }
        }

        return convertView;
    }

    /**
     * Sets the avatar view with the AvatarViewData for given user.
     * @param user
     * @param avatar
     */
    private void bindAvatar(User user, AvatarView avatar) {
        // Without a profile the avatar is left as is while Utils.fetchProfile runs; the callback
        // sets the profile and re-enters bindAvatar, which then takes the load branch.
        if (user.getProfile() == null) {
            // Fetch profile and try binding avatar again
            Utils.fetchProfile(user, false, new SimpleProfileDataConsumer() {
                @Override
                public void onProfileUpdate(List<Profile> profiles) {
                    for (Profile profile : profiles) {
                        // Matches a profile by parsing getZid as a long and comparing it with the
                        // user's account id; a non-numeric zid throws NumberFormatException.
                        if (Long.parseLong(profile.getZid()) == user.getMeldelixAccountId()) {
                            user.setProfile(profile);
                            bindAvatar(user, avatar);
                        }
                    }
                }
            });
        }
        else {
            avatar.loadAvatar(AvatarViewData.builder()
                    .userId(user.getUserId())
                    .avatarUrl(user.getProfilePictureURL())
                    .letterText(user.getTileDisplayLetter())
                    .build()
            );
        }
    }

    /**
     * Holds a row's child views so a recycled row skips findViewById.
     */
    static class ViewHolder {
        View backgroundCell;
        View avatarDivider;
        AvatarView avatarView;
        TextView wordView;
        TextView scoreView;

        private ViewHolder() {}
    }
}

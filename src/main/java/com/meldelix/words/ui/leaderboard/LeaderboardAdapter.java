/*
 * Rows come from one of two sources: the adapter listener wins whenever it is set, and only
 * otherwise is the data source used; getCount, getItemViewType and indexInSection all test them in
 * that order. Every row type inflates the same layout and differs only in which fields and which
 * button are shown, so a recycled view of any type can be rebound. Each getView call attaches new
 * click handlers that capture the row's type and section index. At tap time they report to
 * whichever action listener is set then.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words.R;

/**
 * The rows of the older leaderboard screens. With an adapter listener it shows a leaderboard
 * list: one row per player (name, subtitle, word played, avatar, score, and a like button on
 * the rows of other players that can be liked), then a row that invites friends. With a data
 * source it shows a leader's details: the leader rows, the header rows, the comments, then a row
 * that loads more comments while there are more. Taps go to the action listener, if one is set.
 */
public class LeaderboardAdapter extends BaseAdapter {

    /**
     * View type codes; the list requires each to lie from 0 to getViewTypeCount() minus one, which
     * is 0 to 5.
     */
    private static final int ROW_PLAYER = 0;
    private static final int ROW_INVITE = 1;
    private static final int ROW_LEADER = 2;
    private static final int ROW_HEADER = 3;
    private static final int ROW_COMMENT = 4;
    private static final int ROW_MORE_COMMENTS = 5;

    /**
     * Source of player rows; when non-null it takes precedence over dataSource in every method.
     */
    private LeaderboardAdapterListener adapterListener;
    /**
     * Source of detail rows, used only while adapterListener is null; with neither source set,
     * getCount returns 0 and the list asks for no rows.
     */
    private LeaderboardAdapterDataSource dataSource;
    /**
     * Read when a row or button is tapped, not when the row is bound.
     */
    private LeaderboardActionListener actionListener;

    /**
     * Refreshes the list, since the row count and row types change with the source.
     */
    public final void setAdapterListener(LeaderboardAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
        notifyDataSetChanged();
    }

    public final void setDataSource(LeaderboardAdapterDataSource dataSource) {
        this.dataSource = dataSource;
        notifyDataSetChanged();
    }

    /**
     * No refresh is needed: the click handlers read this field at tap time.
     */
    public final void setActionListener(LeaderboardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getCount() {
        // One extra row for the invite row after the players; for example, 5 players give 6 rows,
        // with positions 0 to 4 for players and 5 for the invite. With zero players only the
        // invite row shows.
        if (adapterListener != null) {
            return adapterListener.getItemCount() + 1;
        }
        if (dataSource != null) {
            // Leaders, headers and comments, plus the more-comments row only while hasMoreComments
            // is true; for example, 1 leader, 2 headers, 3 comments and more to load give 7 rows.
            return dataSource.getLeaderCount() + dataSource.getHeaderCount() + dataSource.getCommentCount()
                    + (dataSource.hasMoreComments() ? 1 : 0);
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // No item object is exposed; getView reads the sources directly by index.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Detail lists never claim stable ids; player lists claim them only when their listener
        // does.
        return adapterListener != null && adapterListener.hasStableIds();
    }

    @Override
    public int getViewTypeCount() {
        // Six types, one per ROW_ constant, even though every type uses the same layout.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        if (adapterListener != null) {
            // Positions past the players fall to the invite row.
            return position < adapterListener.getItemCount() ? ROW_PLAYER : ROW_INVITE;
        }
        // Walks the sections in order, subtracting each section's size; with 1 leader, 2 headers
        // and 3 comments, position 4 becomes 3 after the leaders and 1 after the headers, which is
        // below 3, so it is a comment.
        int n = position;
        if (n < dataSource.getLeaderCount()) {
            return ROW_LEADER;
        }
        n -= dataSource.getLeaderCount();
        if (n < dataSource.getHeaderCount()) {
            return ROW_HEADER;
        }
        n -= dataSource.getHeaderCount();
        // Anything past the comments is the more-comments row, which getCount includes only while
        // hasMoreComments is true.
        return n < dataSource.getCommentCount() ? ROW_COMMENT : ROW_MORE_COMMENTS;
    }

    /**
     * The index of the row within its section (the n-th leader, header or comment).
     */
    private int indexInSection(int position) {
        // Player rows and the invite row keep their raw position; the invite row's index is never
        // passed to a listener.
        if (adapterListener != null) {
            return position;
        }
        // Subtracts in the same order as getItemViewType so a row's type and index agree; position
        // 4 with 1 leader and 2 headers gives comment index 1.
        int n = position;
        if (n < dataSource.getLeaderCount()) {
            return n;
        }
        n -= dataSource.getLeaderCount();
        if (n < dataSource.getHeaderCount()) {
            return n;
        }
        return n - dataSource.getHeaderCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Every type shares one layout, so any recycled row can be rebound; each case below sets
        // the visibility of every field and of the button, which clears what the row showed
        // before.
        if (row == null) {
            row = LayoutInflater.from(parent.getContext()).inflate(R.layout.wwf_leaderboard_row, parent, false);
        }
        ImageView avatar = (ImageView) row.findViewById(R.id.leaderboard_row_avatar);
        TextView name = (TextView) row.findViewById(R.id.leaderboard_row_name);
        TextView subtitle = (TextView) row.findViewById(R.id.leaderboard_row_subtitle);
        TextView detail = (TextView) row.findViewById(R.id.leaderboard_row_detail);
        TextView score = (TextView) row.findViewById(R.id.leaderboard_row_score);
        Button button = (Button) row.findViewById(R.id.leaderboard_row_button);

        // Final so that the click handlers below can capture the values of this binding.
        final int type = getItemViewType(position);
        final int n = indexInSection(position);
        switch (type) {
            case ROW_PLAYER:
                bind(avatar, adapterListener.getAvatar(n), name, adapterListener.getPlayerName(n),
                        subtitle, adapterListener.getSubtitle(n), detail, adapterListener.getWord(n),
                        score, String.valueOf(adapterListener.getScore(n)));
                // The like button needs both checks to pass; otherwise bindButton hides it.
                boolean likeable = adapterListener.isLikeable(n) && adapterListener.isNotCurrentUser(n);
                bindButton(button, likeable ? R.string.leaderboard_row_like : 0);
                break;
            case ROW_INVITE:
                // Clears every field so that only the button shows.
                bind(avatar, null, name, null, subtitle, null, detail, null, score, null);
                bindButton(button, R.string.leaderboard_row_invite_friends);
                break;
            case ROW_LEADER:
                bind(avatar, dataSource.getLeaderAvatar(n), name, dataSource.getLeaderName(n),
                        subtitle, dataSource.getLeaderTitle(n), detail, dataSource.getLeaderDescription(n),
                        score, String.valueOf(dataSource.getLeaderScore(n)));
                bindButton(button, 0);
                break;
            case ROW_COMMENT:
                // Comments show author, date and text, with no score and no button.
                bind(avatar, dataSource.getCommentAvatar(n), name, dataSource.getCommentAuthor(n),
                        subtitle, dataSource.getCommentDate(n), detail, dataSource.getCommentText(n),
                        score, null);
                bindButton(button, 0);
                break;
            case ROW_MORE_COMMENTS:
                bind(avatar, null, name, null, subtitle, null, detail, null, score, null);
                bindButton(button, R.string.leaderboard_row_more_comments);
                break;
            default:
                // getItemViewType returns only the six codes handled above, so this case just
                // clears the row.
                bind(avatar, null, name, null, subtitle, null, detail, null, score, null);
                bindButton(button, 0);
                break;
        }

        // A new handler is set on each bind, replacing the one from the row's previous use; the
        // row tap reports player, leader and comment rows and ignores the rest.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener == null) {
                    return;
                }
                if (type == ROW_PLAYER) {
                    actionListener.onItemClick(n);
                } else if (type == ROW_LEADER) {
                    actionListener.onLeaderSelected(n);
                } else if (type == ROW_COMMENT) {
                    actionListener.onCommentSelected(n);
                }
            }
        });
        // The button means like on a player row, invite on the invite row and load more on the
        // last detail row; on the other rows it is hidden.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionListener == null) {
                    return;
                }
                if (type == ROW_PLAYER) {
                    actionListener.onLikeRequested(n);
                } else if (type == ROW_INVITE) {
                    actionListener.onInviteFriendsClicked();
                } else if (type == ROW_MORE_COMMENTS) {
                    actionListener.onLoadMoreComments();
                }
            }
        });
        return row;
    }

    /**
     * Sets the avatar and all four texts in one call so no field keeps the previous row's value; a
     * null bitmap keeps the avatar's space (INVISIBLE), while a null text removes its view from
     * the layout (GONE).
     */
    private static void bind(ImageView avatar, Bitmap bitmap, TextView name, String nameText,
                             TextView subtitle, String subtitleText, TextView detail, String detailText,
                             TextView score, String scoreText) {
        avatar.setImageBitmap(bitmap);
        avatar.setVisibility(bitmap != null ? View.VISIBLE : View.INVISIBLE);
        setText(name, nameText);
        setText(subtitle, subtitleText);
        setText(detail, detailText);
        setText(score, scoreText);
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Zero means no button, since Android never assigns resource id 0; any other id becomes the
     * button's text.
     */
    private static void bindButton(Button button, int textId) {
        if (textId == 0) {
            button.setVisibility(View.GONE);
        } else {
            button.setText(textId);
            button.setVisibility(View.VISIBLE);
        }
    }
}

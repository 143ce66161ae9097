/*
 * A RelativeLayout holding two references set from outside, the row source and the choice
 * listener, plus a flag for which list shows. Nothing is drawn here: refresh only asks for a new
 * layout and a redraw, and showRightColumn sets the flag and then refreshes. Once the right column
 * is shown, nothing here switches back.
 */
package com.meldelix.wfframework.ui.facebook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meldelix.toybox.facebook.FacebookFriend;

import java.util.Date;

/**
 * The Facebook friends screen. Its adapter (FacebookContactsAdapter) lists, from a
 * FacebookContactsViewDataSource, either the friends who play (play is true) or those to invite,
 * with a divider row before each new first letter.
 */
public class FacebookContactsView extends RelativeLayout {

    /**
     * The rows of the friends lists. Positions count divider rows as well as friends.
     */
    public interface FacebookContactsViewDataSource {
        /** The number of rows, dividers included; 0 when the list has no friend. */
        int getContactItemCount(boolean play);

        /**
         * True for divider rows. Positions count dividers too, so a friend's row position is
         * shifted by the dividers above it.
         */
        boolean isDivider(int position, boolean play);

        /** The letter that the divider row at this position shows. */
        String getDividerName(int position, boolean play);

        FacebookFriend getContact(int position, boolean play);

        /** When the friend last played, or null. */
        Date getLastActiveDate(FacebookFriend friend);

        /** Whether the friend has newly joined the game. */
        boolean isNew(FacebookFriend friend);
    }

    /**
     * Both references start null and change only through their setters.
     */
    private StatsProvider statsProvider;
    private GameThemeKey gameThemeKey;
    /**
     * False at construction. Only showRightColumn sets it, and nothing here clears it.
     */
    private boolean showingRightColumn;

    /** Where the rows come from (FacebookContactsFragment). */
    public void setStatsProvider(StatsProvider statsProvider) {
        this.statsProvider = statsProvider;
    }

    public StatsProvider getStatsProvider() {
        return statsProvider;
    }

    /** Who hears the player's choices on the screen. */
    public void setGameThemeKey(GameThemeKey gameThemeKey) {
        this.gameThemeKey = gameThemeKey;
    }

    public GameThemeKey getGameThemeKey() {
        return gameThemeKey;
    }

    /** The rows changed: draw again. */
    public void refresh() {
        // requestLayout re-measures the view and invalidate schedules a redraw, so rows that
        // change size as well as content are both handled.
        requestLayout();
        invalidate();
    }

    /** Shows the right-hand list (the friends to invite). */
    public void showRightColumn() {
        // The flag is set before refresh, so the redraw already sees the right column.
        showingRightColumn = true;
        refresh();
    }

    public boolean isShowingRightColumn() {
        return showingRightColumn;
    }

    /**
     * The three standard constructors let the view be built in code or inflated from XML, with or
     * without a default style.
     */
    public FacebookContactsView(Context context) {
        super(context);
    }

    public FacebookContactsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacebookContactsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

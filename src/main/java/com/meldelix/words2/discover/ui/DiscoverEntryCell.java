/*
 * Presents one suggested opponent in a RecyclerView list: it supplies the view holder with text,
 * visibility, colour and font values and forwards taps to an Interactor. setDiscoverUser must run
 * before the getters, since it copies the user's fields and the current DiscoverEOSConfig flags
 * into cached values that the getters return unchanged. Presence, subtitle colour and subtitle
 * font are instead worked out on each call from the user's source set type. A tap chooses between
 * the profile and CTA callbacks using a config destination value, then records an analytics event.
 */
package com.meldelix.words2.discover.ui;

import android.graphics.Typeface;
import android.view.View;

import androidx.annotation.AnyRes;
import androidx.core.content.ContextCompat;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverEOSConfig;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

@AutoFactory
public class DiscoverEntryCell extends RecyclerViewPresenter<DiscoverEntryCell.Interactor>
        implements DiscoverEntryViewHolder.Presenter {

    /**
     * Supplies visibility flags, button text and click destinations. The display values are read
     * once per setDiscoverUser call, but the destinations are read on every click.
     */
    private DiscoverEOSConfig eosConfig;
    private DiscoverUser discoverUser;
    private String profilePicUrl;
    private String displayName;
    private String opponentInitial;
    /**
     * Width in pixels as given to setWidth; it stays 0 until setWidth is called.
     */
    private int entryWidth;
    private long opponentId;
    /**
     * Holds View.VISIBLE or View.GONE, as do the other visibility fields.
     */
    private int titleVisibility;
    private String subtitle;
    private int subtitleVisibility;
    private String description;
    private String ctaButtonText;
    private int ctaButtonVisibility;
    private String fromScreen;

    @Inject
    public DiscoverEntryCell(@Provided DiscoverEOSConfig eosConfig) {
        super(DiscoverEntryViewHolder.class);
        this.eosConfig = eosConfig;
        mShowOverlayWhenOffline = false;
    }

    /**
     * Expects a non-null user whose getUser() is also non-null; otherwise it throws a
     * NullPointerException. Calling it again recomputes every cached field, and config changes
     * made in between are picked up only by such a call.
     */
    public void setDiscoverUser(DiscoverUser discoverUser) {
        this.discoverUser = discoverUser;
        this.opponentId = this.discoverUser.getUser().getUserId();
        this.profilePicUrl = this.discoverUser.getImageUrl();
        this.displayName = discoverUser.getDisplayName();
        this.titleVisibility = eosConfig.isGamesListNameVisible() ? View.VISIBLE : View.GONE;
        // The subtitle and description helpers read the discoverUser field, so these calls must
        // stay after that field is assigned.
        loadSubtitle();
        loadDescription();
        this.subtitleVisibility = eosConfig.isGamesListSubtitleVisible() ? View.VISIBLE : View.GONE;
        this.ctaButtonText = eosConfig.getCTAButtonText();
        this.ctaButtonVisibility =
                eosConfig.isGamesListButtonVisible() ? View.VISIBLE : View.GONE;
        // Derived from displayName, so this must stay after the displayName assignment.
        this.opponentInitial = StringUtils.firstLetterUpper(this.displayName);
    }

    public void setWidth(int width) {
        entryWidth = width;
    }

    public void setFromScreen(String fromScreen) {
        this.fromScreen = fromScreen;
    }

    private void loadSubtitle() {
        subtitle = DiscoverUserUtilities.getSubtitle(Words2Application.getInstance(), discoverUser);
    }

    private void loadDescription() {
        description = DiscoverUserUtilities
                .getDescription(Words2Application.getInstance(), discoverUser);
    }

    public DiscoverUser getDiscoverUser() {
        return discoverUser;
    }

    @Override
    public String getTitle() {
        return displayName;
    }

    @Override
    @AnyRes
    public int getPresenceVisibility() {
        // Recomputed on every call, not cached. For a recently played entry, a last play 300000 ms
        // (5 minutes) ago gives VISIBLE and one 660000 ms (11 minutes) ago gives GONE. A
        // lastPlayedTime ahead of the device clock makes the difference negative, which also gives
        // VISIBLE. Every other source type asks the user center for online status each time.
        if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.RECENTLY_PLAYED) {
            // Shown as present if the user played within the last 10 minutes
            return (System.currentTimeMillis() - discoverUser.getLastPlayedTime())
                    < 600000L ? View.VISIBLE : View.GONE;
        } else {
            return Words2Application.getInstance().getUserCenter()
                    .isCurrentlyOnline(discoverUser.getUser().getUserId())
                    ? View.VISIBLE : View.GONE;
        }
    }

    @Override
    public int getTitleVisibility() {
        return titleVisibility;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getSubtitleColor() {
        int color;
        // PRIMARY and MUTUAL_FRIEND share the yellow colour through the fall-through; every other
        // source type gets the plain subtitle colour.
        switch (discoverUser.getSourceSetType()) {
            case PRIMARY:
            case MUTUAL_FRIEND:
                color = ContextCompat
                        .getColor(Words2Application.getInstance(), R.color.discover_gl_cell_yellow);
                break;
            default:
                color = ContextCompat
                        .getColor(Words2Application.getInstance(), R.color.discover_gl_cell_subtitle);

        }
        return color;
    }

    @Override
    public Typeface getSubtitleFont() {
        Typeface font;
        // Uses the same grouping as the colour: the two highlighted source types get the large
        // typeface. The typeface name is read through the inherited mContext, so mContext must be
        // non-null before this is called.
        switch (discoverUser.getSourceSetType()) {
            case PRIMARY:
            case MUTUAL_FRIEND:
                font = TypefaceCache.get(
                        Words2Application.getInstance(),
                        mContext.getString(R.string.discover_subtext_large_typeface));
                break;
            default:
                font = TypefaceCache.get(
                        Words2Application.getInstance(),
                        mContext.getString(R.string.discover_subtext_default_typeface));
        }
        return font;
    }

    @Override
    public int getSubtitleVisibility() {
        return subtitleVisibility;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getCTAButtonText() {
        return ctaButtonText;
    }

    @Override
    public int getCTAButtonVisibility() {
        return ctaButtonVisibility;
    }

    @Override
    public String getOpponentInitial() {
        return opponentInitial;
    }

    @Override
    public long getOpponentId() {
        return opponentId;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    @Override
    public int getEntryWidthInPixels() {
        return entryWidth;
    }

    @Override
    public void onProfileClicked() {
        final DiscoverEntryCell.Interactor interactor = getInteractor();
        if (interactor != null) {
            // A destination value of 1 opens the player profile; any other value starts the CTA
            // flow. Without an attached interactor the tap does nothing and is not tracked.
            if (eosConfig.getGamesListNonButtonDestination() == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            } else {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }
            // Tracking runs after the interactor callback. The screen name comes from the
            // interactor, falling back to "games_list" when it returns null.
            Words2ZTrackHelper.getInstance()
                    .countFlowsDiscoverProfilePhotoClick(
                            discoverUser.getSourceSetType().getTrackingKey(),
                            discoverUser.getUser().getUserId(),
                            discoverUser.getStreamIndex(),
                            interactor.getFromScreen() != null ? interactor.getFromScreen()
                                    : "games_list");
        }
    }

    @Override
    public void onCTAClicked() {
        final DiscoverEntryCell.Interactor interactor = getInteractor();
        if (interactor != null) {
            // Makes the same choice as a profile tap but uses the button destination setting, so
            // the photo and the button can lead to different flows.
            if (eosConfig.getGamesListButtonDestination() == 1) {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            } else {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }
            Words2ZTrackHelper.getInstance()
                    .countFlowsDiscoverCTAButtonClick(
                            discoverUser.getSourceSetType().getTrackingKey(),
                            discoverUser.getUser().getUserId(),
                            discoverUser.getStreamIndex(),
                            interactor.getFromScreen() != null ? interactor.getFromScreen()
                                    : "games_list");
        }
    }

    /**
     * Implemented by the host of the list. Both selection callbacks receive the cell's current
     * DiscoverUser, and getFromScreen supplies the screen name used in analytics.
     */
    public interface Interactor {
        void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser);

        void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser);

        String getFromScreen();
    }
}

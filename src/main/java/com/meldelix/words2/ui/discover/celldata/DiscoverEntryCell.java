/*
 * Holds the display values for one discover entry cell. setDiscoverUser computes and caches the
 * values from a DiscoverUser and the DiscoverManager settings, and the view holder reads them back
 * through the Presenter getters. Online presence is the exception, worked out again on each call.
 * Both tap handlers send the user to one of the two Interactor callbacks, depending on a
 * destination setting, and record a tracking event whether or not an interactor is attached.
 */
package com.meldelix.words2.ui.discover.celldata;

import android.support.annotation.AnyRes;
import android.view.View;

import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.discover.viewholders.DiscoverEntryViewHolder;
import com.meldelix.words2.ui.discover.viewholders.DiscoverEntryViewHolder$Presenter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryCell extends RecyclerViewPresenter<DiscoverEntryCell.Interactor> implements DiscoverEntryViewHolder$Presenter
{
    /**
     * The host that a tap on the cell's player or button is routed to.
     */
    public interface Interactor
    {
        void onDiscoverCellPlayerProfileSelected(DiscoverUser discoverUser);

        void onDiscoverCellPlayerCTASelected(DiscoverUser discoverUser);
    }

    /**
     * Cleared whenever a new user is set.
     */
    private boolean dataBound;
    private DiscoverUser discoverUser;
    private String profilePicUrl;
    private String title2;
    private long opponentId;
    private String opponentInitial;
    private String subtitle2;
    private String ctaButtonText;
    private int entryWidthInPixels;
    private int titleVisibility;
    private int subtitleVisibility;
    private int ctaButtonVisibility;

    @Override
    public String getTitle()
    {
        return title2;
    }

    /**
     * Evaluated live rather than cached, so it reflects the time of each bind. It needs
     * setDiscoverUser to have run first.
     */
    @Override
    @AnyRes
    public int getPresenceVisibility()
    {
        boolean isCurrentlyOnline = false;
        if (discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW)
        {
            // A PLAYING_NOW user counts as online for 10 minutes (600,000 ms) after their last
            // play; other users are looked up in the user center.
            isCurrentlyOnline = (System.currentTimeMillis() - discoverUser.getLastPlayedTime()) < 10 * 60 * 1000;
        }
        else if (Words2Application.getInstance().getUserCenter().isCurrentlyOnline(discoverUser.getUser().getUserId()))
        {
            isCurrentlyOnline = true;
        }

        return isCurrentlyOnline ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getTitleVisibility()
    {
        return titleVisibility;
    }

    @Override
    public String getSubtitle()
    {
        return subtitle2;
    }

    @Override
    public int getSubtitleVisibility()
    {
        return subtitleVisibility;
    }

    @Override
    public String getCTAButtonText()
    {
        return ctaButtonText;
    }

    @Override
    public int getCTAButtonVisibility()
    {
        return ctaButtonVisibility;
    }

    @Override
    public long getOpponentId()
    {
        return opponentId;
    }

    @Override
    public String getOpponentInitial()
    {
        return opponentInitial;
    }

    @Override
    public String getProfilePicUrl()
    {
        return profilePicUrl;
    }

    @Override
    public int getEntryWidthInPixels()
    {
        return entryWidthInPixels;
    }

    @Override
    public void onProfileClicked()
    {
        DiscoverEntryCell.Interactor interactor = getInteractor();
        if (interactor != null)
        {
            // A destination value of 1 opens the profile; any other value takes the button path,
            // so the profile tap can be configured to act like the button.
            if (DiscoverManager.getInstance().getGamesListNonButtonDestination() == 1)
            {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            }
            else
            {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }
        }
        // Tracked even when no interactor is attached.
        Words2ZTrackHelper.getInstance()
            .countFlowsDiscoverProfilePhotoClick(discoverUser.getSourceSetType()
                .getTrackingKey(), discoverUser.getUser().getUserId());
    }

    @Override
    public void onCTAClicked()
    {
        DiscoverEntryCell.Interactor interactor = getInteractor();
        if (interactor != null)
        {
            // Same routing rule as onProfileClicked, but read from the button's own destination
            // setting.
            if (DiscoverManager.getInstance().getGamesListButtonDestination() == 1)
            {
                interactor.onDiscoverCellPlayerProfileSelected(discoverUser);
            }
            else
            {
                interactor.onDiscoverCellPlayerCTASelected(discoverUser);
            }
        }
        Words2ZTrackHelper.getInstance()
            .countFlowsDiscoverCTAButtonClick(discoverUser.getSourceSetType()
                                                      .getTrackingKey(), discoverUser.getUser().getUserId());
    }

    public void setWidth(int widthInPixels)
    {
        this.entryWidthInPixels = widthInPixels;
    }

    public DiscoverUser getDiscoverUser()
    {
        return discoverUser;
    }

    public DiscoverEntryCell()
    {
        super(DiscoverEntryViewHolder.class);
    }

    public void setDiscoverUser(DiscoverUser discoverUser)
    {
        // Each new user clears dataBound; nothing in this class sets it back.
        dataBound = false;
        this.discoverUser = discoverUser;

        DiscoverManager discoverManager = DiscoverManager.getInstance();

        opponentId = this.discoverUser.getUser().getUserId();
        profilePicUrl = this.discoverUser.getImageUrl();
        title2 = this.discoverUser.getUser().getShortDisplayName();
        // Each visibility here and below is read from DiscoverManager at bind time, so a change in
        // its settings shows only after the next setDiscoverUser.
        titleVisibility = discoverManager.isGamesListNameVisible() ? View.VISIBLE : View.GONE;

        Words2Application app = Words2Application.getInstance();
        // Case order does not change matching. The default sits between cases so that PLAYING_NOW
        // without a positive average can fall into it, giving the "online now" text.
        switch (this.discoverUser.getSourceSetType())
        {
            case PLAYING_NOW:
                if (this.discoverUser.getAverageMoveScore() > 0)
                {
                    subtitle2 = app.getString(R.string.discover_gl_cell_ave_move, this.discoverUser.getAverageMoveScore());
                    break;
                }
                // without an average move score, falls through to the default subtitle

            default:
                subtitle2 = app.getString(R.string.discover_profile_online_now);
                break;

            case ACTIVE_FRIEND:
                if (this.discoverUser.getAverageMoveScore() > 0)
                {
                    subtitle2 = app.getString(R.string.discover_gl_cell_ave_move, this.discoverUser.getAverageMoveScore());
                }
                else
                {
                    // An active friend with no positive average shows their last-played text
                    // instead.
                    subtitle2 = app.getUserCenter().getLastPlayedText(this.discoverUser.getUser().getUserId());
                }
                break;

            case MUTUAL_FRIEND:
                subtitle2 = app.getString(R.string.discover_profile_mutual_friend_cell);
                break;
        }

        subtitleVisibility = discoverManager.isGamesListSubtitleVisible() ? View.VISIBLE : View.GONE;
        ctaButtonText = discoverManager.getCTAButtonText();
        ctaButtonVisibility = discoverManager.isGamesListButtonVisible() ? View.VISIBLE : View.GONE;

        // Must follow the assignment of title2, since the initial is taken from the short display
        // name.
        opponentInitial = StringUtils.firstLetterUpper(title2);
    }
}

/*
 * Holds the display values for one discover profile card. setDiscoverUser copies and formats
 * everything the card shows, once per bind. That covers win percentage, presence, last-played
 * text, the current user's avatar and both players' score averages, drawn from the DiscoverUser,
 * the user center and DiscoverManager. The view holder reads them through the Presenter getters.
 * Taps on the avatar, button, full-profile link or a mutual friend are passed to the Interactor
 * when one is attached. The mutual-friend getters read the DiscoverUser's id list directly on each
 * call.
 */
package com.meldelix.words2.ui.discover.celldata;

import android.view.View;

import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.wfframework.datamodel.DiscoverUser;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.managers.DiscoverManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.discover.viewholders.DiscoverProfileCardViewHolder;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.R;

import java.util.UnknownFormatConversionException;

/**
 * The constructor binds the cell to DiscoverProfileCardViewHolder and sets 15 dp side margins with
 * no vertical margin.
 */
public class DiscoverProfileCardCell extends RecyclerViewPresenter<DiscoverProfileCardCell.Interactor> implements
    DiscoverProfileCardViewHolder.Presenter
{
    /**
     * The host that the card's avatar, button, profile link and mutual friends are routed to.
     */
    public interface Interactor {
        void onDiscoverProfileCardAvatarSelected(DiscoverUser discoverUser);
        void onDiscoverProfileCardCTASelected(DiscoverUser discoverUser);
        void onDiscoverProfileCardViewProfileSelected(DiscoverUser discoverUser);
        void onDiscoverProfileCardMutualFriendSelected(long friendA, long friendB);
    }

    private DiscoverUser discoverUser;
    private String opponentName;
    private String userInitial;
    private String opponentInitial;
    private String status;

    private long opponentId;
    private String userProfilePicUrl;
    private String profilePicUrl;

    private String profileCardCtaButtonText;

    private String gamesWonString;
    /**
     * Computed once in setDiscoverUser, unlike the entry cell, so it keeps the state from the time
     * of binding.
     */
    private int presenceVisibility;
    private int opponentWins;
    private int opponentLosses;

    private int opponentAverageMoveScore;
    private int opponentAverageGameScore;
    private int userAverageMoveScore;
    private int userAverageGameScore;

    private int profileCardWidthInPixels;

    @Override
    public int getProfileCardWidthInPixels()
    {
        return profileCardWidthInPixels;
    }

    public DiscoverUser getDiscoverUser()
    {
        return discoverUser;
    }

    @Override
    public String getOpponentName()
    {
        return opponentName;
    }

    @Override
    public int getPresenceVisibility()
    {
        return presenceVisibility;
    }

    @Override
    public String getGamesWonString()
    {
        return gamesWonString;
    }

    @Override
    public String getOpponentInitial()
    {
        return opponentInitial;
    }

    @Override
    public String getLastPlayedText()
    {
        return lastPlayedText;
    }

    @Override
    public String getUserInitial()
    {
        return userInitial;
    }

    @Override
    public long getOpponentId()
    {
        return opponentId;
    }

    @Override
    public String getUserProfilePicUrl()
    {
        return userProfilePicUrl;
    }

    @Override
    public String getProfilePicUrl()
    {
        return profilePicUrl;
    }

    @Override
    public int getOpponentWins()
    {
        return opponentWins;
    }

    @Override
    public int getOpponentLosses()
    {
        return opponentLosses;
    }

    @Override
    public int getUserAverageMoveScore()
    {
        return userAverageMoveScore;
    }

    @Override
    public int getOpponentAverageMoveScore()
    {
        return opponentAverageMoveScore;
    }

    @Override
    public int getUserAverageGameScore()
    {
        return userAverageGameScore;
    }

    @Override
    public int getOpponentAverageGameScore()
    {
        return opponentAverageGameScore;
    }

    @Override
    public String getProfileCardCTAButtonText()
    {
        return profileCardCtaButtonText;
    }

    /**
     * Set in setDiscoverUser from a source that depends on whether the user is an active friend.
     */
    private String lastPlayedText;

    public DiscoverProfileCardCell()
    {
        super(DiscoverProfileCardViewHolder.class);
        setMargins(Words2UXMetrics.dp15, 0, Words2UXMetrics.dp15, 0);
    }

    public void setDiscoverUser(DiscoverUser discoverUser)
    {
        this.discoverUser = discoverUser;

        // The card width comes from DiscoverManager and is re-read on every bind.
        profileCardWidthInPixels = DiscoverManager.getInstance().getProfileCardWidth();

        opponentId = this.discoverUser.getUser().getUserId();
        opponentName = this.discoverUser.getUser().getShortDisplayName();
        opponentInitial = StringUtils.firstLetterUpper(opponentName);
        try
        {
            // If the format string cannot be applied, the fallback appends a percent sign to the
            // raw number (42 becomes "42%"), and the exception is reported to the application.
            gamesWonString =
                Words2Application.getInstance().getString(R.string.discover_profile_percentage, this.discoverUser.getGameWonPercentage());
        }
        catch (UnknownFormatConversionException e)
        {
            gamesWonString = this.discoverUser.getGameWonPercentage() + "%";
            Words2Application.getInstance().caughtException(e);
        }

        int presenceVisibility;
        if (this.discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.PLAYING_NOW)
        {
            // Same 10-minute window as the entry cell. It is evaluated here once instead of on
            // every call.
            presenceVisibility = (System.currentTimeMillis() - this.discoverUser.getLastPlayedTime()) < 10 * 60 * 1000 ?
                View.VISIBLE :
                View.GONE;
        }
        else
        {
            presenceVisibility =
                Words2Application.getInstance().getUserCenter().isCurrentlyOnline(this.discoverUser.getUser().getUserId()) ? View.VISIBLE :
                    View.GONE;
        }
        this.presenceVisibility = presenceVisibility;


        // Active friends get their last-played text by user id; other users get it from the time
        // on the DiscoverUser.
        if (this.discoverUser.getSourceSetType() == DiscoverUser.SourceSetType.ACTIVE_FRIEND)
        {
            lastPlayedText = DiscoverManager.getInstance().getLastPlayedText(this.discoverUser.getUser().getUserId());
        }
        else
        {
            lastPlayedText = DiscoverManager.getInstance().getLastPlayedTextFromTime(this.discoverUser.getLastPlayedTime());
        }

        profilePicUrl = this.discoverUser.getImageUrl();

        // Left empty when the current user is not found, and userProfilePicUrl below stays null in
        // that case.
        String userInitial = "";
        try
        {
            userInitial = Words2Application.getInstance().getUserCenter().getUser().getTileDisplayLetter();
        }
        catch (UserNotFoundException e)
        {
        }
        this.userInitial = userInitial;

        String userProfilePicUrl = null;
        try
        {
            userProfilePicUrl = Words2Application.getInstance().getUserCenter().getUser().getProfilePictureURL();
        }
        catch (UserNotFoundException e)
        {
        }
        this.userProfilePicUrl = userProfilePicUrl;

        // The opponent's figures come from the DiscoverUser. The current user's averages come from
        // DiscoverManager, so both sides can be shown together.
        opponentWins = this.discoverUser.getWins();
        opponentLosses = this.discoverUser.getLosses();

        opponentAverageGameScore = this.discoverUser.getAverageGameScore();
        opponentAverageMoveScore = this.discoverUser.getAverageMoveScore();

        userAverageMoveScore = DiscoverManager.getInstance().getUserAverageMoveScore();
        userAverageGameScore = DiscoverManager.getInstance().getUserAverageGameScore();

        profileCardCtaButtonText = DiscoverManager.getInstance().getProfileCardCTAButtonText();
    }

    @Override
    public void onAvatarClicked()
    {
        DiscoverProfileCardCell.Interactor interactor = getInteractor();
        if (interactor != null)
        {
            interactor.onDiscoverProfileCardAvatarSelected(discoverUser);
        }
    }

    @Override
    public void onCTAClicked()
    {
        DiscoverProfileCardCell.Interactor interactor = getInteractor();
        if (interactor != null)
        {
            interactor.onDiscoverProfileCardCTASelected(discoverUser);
        }
    }

    @Override
    public void onFullProfileClicked()
    {
        DiscoverProfileCardCell.Interactor interactor = getInteractor();
        if (interactor != null)
        {
            interactor.onDiscoverProfileCardViewProfileSelected(discoverUser);
        }
    }

    @Override
    public void onMutualFriendClicked(int index)
    {
        DiscoverProfileCardCell.Interactor interactor = getInteractor();
        if (interactor != null)
        {
            long mutualFriendId = -1;
            // An index past the end of the list, or a missing list, leaves the id at -1. Any id
            // that is not positive is then dropped without calling the interactor.
            if (discoverUser.getMutualFriendIds() != null && discoverUser.getMutualFriendIds().size() > index)
            {
                mutualFriendId = discoverUser.getMutualFriendIds().get(index);
            }
            if (mutualFriendId > 0)
            {
                // Passes the card owner's id first and the tapped mutual friend's id second.
                interactor.onDiscoverProfileCardMutualFriendSelected(discoverUser.getUser().getUserId(), mutualFriendId);
            }
        }
    }

    @Override
    public int getMutualFriendCount()
    {
        // Calls size() directly, so the mutual-friend id list must not be null here.
        return discoverUser.getMutualFriendIds().size();
    }

    @Override
    public int getMutualFriendsStringResource()
    {
        // Plural text only for two or more friends; one friend, or none, gets the singular
        // resource.
        return getMutualFriendCount() > 1 ? R.string.discover_profile_mutual_friends : R.string.discover_profile_mutual_friend;
    }

    @Override
    public boolean hasMutualFriends()
    {
        return !ListUtils.isEmpty(discoverUser.getMutualFriendIds());
    }

    @Override
    public String getMutualFriendPicUrl(int index)
    {
        // Returns null for an empty or missing list, or when the user center has no such user. The
        // index must lie within the list.
        if (!ListUtils.isEmpty(discoverUser.getMutualFriendIds()))
        {
            try
            {
                return Words2Application.getInstance().getUserCenter().getUser(discoverUser.getMutualFriendIds().get(index))
                    .getProfilePictureURL();
            }
            catch (UserNotFoundException e)
            {
            }
        }

        return null;
    }

    @Override
    public String getMutualFriendInitial(int index)
    {
        // Same lookup as getMutualFriendPicUrl, but the fallback is an empty string rather than
        // null.
        if (!ListUtils.isEmpty(discoverUser.getMutualFriendIds()))
        {
            try
            {
                return Words2Application.getInstance().getUserCenter().getUser(discoverUser.getMutualFriendIds().get(index)).getTileDisplayLetter();
            }
            catch (UserNotFoundException e)
            {
            }
        }

        return "";
    }
}

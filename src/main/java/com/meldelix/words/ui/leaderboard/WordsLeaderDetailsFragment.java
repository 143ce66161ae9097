/*
 * Supplies the leaderboard details view with data for a single leader and no comments, acting as
 * both its data source and its row listener. onActivityCreated attaches itself to the view found
 * in onCreateView, so onCreateView must run first, and then checks the arguments for a
 * LeaderGWFId. The leader getters read the entry and player fields and fall back to null or zero
 * when these are absent. The avatar is fetched lazily on the first getLeaderAvatar call, and when
 * the load finishes, onAvatarLoaded stores it and asks the view to redraw.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.social.avatar.AvatarLoadListener;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.Managers;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;
import com.meldelix.words.model.LeaderboardEntry;

public class WordsLeaderDetailsFragment extends BaseFragment
        implements AvatarLoadListener, LeaderboardDataSource, LeaderboardRowListener
{
    private static final String TAG = WordsLeaderDetailsFragment.class.getSimpleName();

    private Bitmap avatar;
    private FacebookFriend player;
    private LeaderboardEntry entry;
    /**
     * Set in onCreateView and used from onActivityCreated and onAvatarLoaded, so it is null until
     * the view has been created.
     */
    WordsLeaderDetailsView detailsView;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle saved )
    {
        View layout = inflater.inflate( R.layout.wwf_leader_details_fragment, null );
        detailsView = (WordsLeaderDetailsView) layout.findViewById( R.id.leader_details_view );
        return layout;
    }

    @Override
    public void onActivityCreated( Bundle saved )
    {
        super.onActivityCreated( saved );
        detailsView.setDataSource( (LeaderboardDataSource) this );
        detailsView.setListener( (LeaderboardRowListener) this );
        // Missing arguments and a bundle without the LeaderGWFId key are handled alike: only an
        // error is logged.
        if ( this.getArguments() == null || !this.getArguments().containsKey( LeaderboardArgument.LeaderGWFId.name() ) )
        {
            Log.e( TAG, "Failure to recover leaderboard entry, no arguments were passed to " + WordsLeaderDetailsFragment.class.getSimpleName() );
            if ( getCallbacks() instanceof LeaderDetailsListener ) {
                getCallbacks();
            }
        }
        else
        {
            Managers.getLeaderboardManager();
            this.getArguments().getLong( LeaderboardArgument.LeaderGWFId.name() );
            // When the key is present, the failure is logged with the id read back from the
            // arguments.
            Log.e( TAG, "Failed to recover WordsLeaderboardEntry for id " + this.getArguments().getLong( LeaderboardArgument.LeaderGWFId.name() ) );
            if ( getCallbacks() instanceof LeaderDetailsListener ) {
                getCallbacks();
            }
        }
    }

    @Override
    public final void onAvatarLoaded( final long l, final Bitmap bitmap ) {
        // The transformed bitmap is stored first so the refresh that follows finds it through
        // getLeaderAvatar; the redraw is posted to the UI thread and skipped when the fragment has
        // no activity.
        avatar = BitmapUtils.transform( bitmap, true );
        if ( this.getActivity() != null ) {
            this.getActivity().runOnUiThread( new Runnable() {
                @Override
                public final void run() {
                    detailsView.refresh();
                }
            } );
        }
    }

    @Override
    public final void onAvatarFailed( final long l ) {
    }

    @Override
    public final int getHeaderCount() {
        return 0;
    }

    @Override
    public final int getCommentCount() {
        // No comments are provided, so the count stays stable at zero.
        return 0;
    }

    @Override
    public final String getCommentAuthor( final int n ) {
        return null;
    }

    @Override
    public final String getCommentText( final int n ) {
        return null;
    }

    @Override
    public final String getCommentDate( final int n ) {
        return null;
    }

    @Override
    public final int getLeaderCount() {
        // At most one leader is reported, and each leader getter ignores its index because they
        // all read the same entry and player.
        return (this.entry != null) ? 1 : 0;
    }

    @Override
    public final String getLeaderName( final int n ) {
        return (this.player != null) ? this.player.getName() : null;
    }

    @Override
    public final Bitmap getCommentAvatar( final int n ) {
        return null;
    }

    @Override
    public final String getLeaderTitle( final int n ) {
        return (this.entry != null) ? this.entry.getTitle() : null;
    }

    @Override
    public final boolean hasMoreComments() {
        return false;
    }

    @Override
    public final String getLeaderDescription( final int n ) {
        // Only the first of the entry's descriptions is shown.
        return (this.entry != null) ? this.entry.getDescriptions().get( 0 ) : null;
    }

    @Override
    public final Bitmap getLeaderAvatar( final int n ) {
        // Fetches only once: a cached avatar, a missing player or a logged-out Facebook session
        // skips the request. This fragment is passed as the load listener, so an avatar arriving
        // later goes through onAvatarLoaded, and the feature flag decides whether a refresh is
        // forced.
        if ( this.avatar == null && this.player != null && ToyboxServices.getFacebook().isLoggedIn() ) {
            final boolean forceRefresh = ToyboxServices.getFeatureFlags().isEnabled( "fb-refresh-friends-on-load" );
            this.avatar = BitmapUtils.transform( ToyboxServices.getFacebook().getAvatar( this.getHostActivity(), this.player.getFacebookId(), forceRefresh, false, this ), true );
        }
        return this.avatar;
    }

    @Override
    public final int getLeaderScore( final int n ) {
        return (this.entry != null) ? this.entry.getScore() : 0;
    }

    @Override
    public final boolean isOwnComment( final int n ) {
        return false;
    }

    @Override
    public final void onLoadMoreComments() {
    }

    @Override
    public final void onCommentSelected( final int n ) {
    }

    @Override
    public final void onLeaderSelected( final int n ) {
    }

    @Override
    public final boolean canDeleteComment( final int n ) {
        return false;
    }
}

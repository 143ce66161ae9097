/*
 * Renders a leader and its comments in a list, with a comment box and a submit button. The view
 * sits between LeaderboardAdapter and an outside data source and listener: the adapter queries
 * this view for every row, and each query is forwarded to the data source attached with
 * setDataSource. While no data source is attached, these queries return null, zero or false. Row
 * actions go the same way to the listener from setListener. refresh redraws the visible rows so
 * they query the data source again.
 */
package com.meldelix.words.ui.leaderboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.general.ButtonStyler;
import com.meldelix.words.R;

public class WordsLeaderDetailsView extends RelativeLayout
        implements LeaderboardAdapterDataSource, LeaderboardActionListener
{
    private Button submitButton;
    EditText commentInput;
    private LeaderboardAdapter adapter;
    private LeaderboardDataSource dataSource;
    private LeaderboardRowListener listener;
    private ListView listView;

    public WordsLeaderDetailsView( Context context )
    {
        super( context );
        init();
    }

    public WordsLeaderDetailsView( Context context, AttributeSet attrs )
    {
        super(context, attrs);
        init();
    }

    public WordsLeaderDetailsView( Context context, AttributeSet attrs, int defStyle )
    {
        super( context, attrs, defStyle );
        init();
    }

    private void init()
    {
        // The layout must be inflated into this view before the findViewById calls below, which
        // would otherwise return null.
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_leader_details, this);

        adapter = new LeaderboardAdapter();
        // The adapter calls back into this view rather than into the data source directly, so a
        // data source set later through setDataSource is picked up without touching the adapter.
        adapter.setDataSource( (LeaderboardAdapterDataSource) this);
        adapter.setActionListener( (LeaderboardActionListener) this);

        listView = (ListView) findViewById(R.id.list_leader_and_comments);
        listView.setAdapter(adapter);
        listView.setDivider(this.getResources().getDrawable(R.drawable.default_leader_details_divider));

        commentInput = (EditText) findViewById(R.id.edit_leader_details_comment);

        submitButton = (Button) findViewById(R.id.btn_leader_details_comment_submit);
        submitButton.setOnClickListener(submitClickListener );

        ButtonStyler.apply( getContext(), submitButton, ButtonStyle.ChatSendButton, -1 );


    }

    public final void setDataSource(LeaderboardDataSource datasource) {
        dataSource = datasource;
    }

    public final void setListener(LeaderboardRowListener listener) {
        this.listener = listener;
    }

    public final LeaderboardRowListener getListener() {
        return listener;
    }

    /**
     * The click does nothing unless a row listener is attached.
     */
    private View.OnClickListener submitClickListener = new View.OnClickListener()
    {

        @Override
        public final void onClick( View view )
        {
            if( null != getListener() )
            {
                getListener();
                commentInput.getText().toString();
            }
        }
    };

    @Override
    public final int getLeaderCount() {
        // Reports one leader whenever a data source is attached, without asking for the data
        // source's own leader count. For example, a fragment whose entry is null still yields one
        // leader row here, with a null title and a score of 0.
        return (dataSource != null) ? 1 : 0;
    }

    @Override
    public final String getLeaderName( final int n ) {
        return (dataSource != null) ? dataSource.getLeaderName( n ) : null;
    }

    @Override
    public final String getLeaderTitle( final int n ) {
        return (dataSource != null) ? dataSource.getLeaderTitle( n ) : null;
    }

    @Override
    public final String getLeaderDescription( final int n ) {
        return (dataSource != null) ? dataSource.getLeaderDescription( n ) : null;
    }

    @Override
    public final Bitmap getLeaderAvatar( final int n ) {
        return (dataSource != null) ? dataSource.getLeaderAvatar( n ) : null;
    }

    @Override
    public final int getLeaderScore( final int n ) {
        return (dataSource != null) ? dataSource.getLeaderScore( n ) : 0;
    }

    @Override
    public final boolean isOwnComment( final int n ) {
        return (dataSource != null) ? dataSource.isOwnComment( n ) : false;
    }

    /**
     * Action callbacks are dropped silently while no listener is attached.
     */
    @Override
    public final void onLoadMoreComments() {
        if ( listener != null )
        {
            listener.onLoadMoreComments();
        }
    }

    @Override
    public final void onCommentSelected( final int n ) {
        if ( listener != null )
        {
            listener.onCommentSelected( n );
        }
    }

    @Override
    public final void onLeaderSelected( final int n ) {
        if ( listener != null )
        {
            listener.onLeaderSelected(n);
        }
    }

    @Override
    public final boolean canDeleteComment( final int n ) {
        // Without a data source nothing can be deleted and no comments are reported.
        return (dataSource != null) ? dataSource.canDeleteComment( n ) : false;
    }

    @Override
    public final int getHeaderCount() {
        return (dataSource != null) ? dataSource.getHeaderCount() : 0;
    }

    @Override
    public final int getCommentCount() {
        return (dataSource != null) ? dataSource.getCommentCount() : 0;
    }

    @Override
    public final String getCommentAuthor( final int n ) {
        return (dataSource != null) ? dataSource.getCommentAuthor( n ) : null;
    }

    @Override
    public final String getCommentText( final int n ) {
        return (dataSource != null) ? dataSource.getCommentText( n ) : null;
    }

    @Override
    public final String getCommentDate( final int n ) {
        return (dataSource != null) ? dataSource.getCommentDate( n ) : null;
    }

    @Override
    public final Bitmap getCommentAvatar( final int n ) {
        return (dataSource != null) ? dataSource.getCommentAvatar( n ) : null;
    }

    @Override
    public final boolean hasMoreComments() {
        // While no data source is attached, the list never asks to load more comments.
        return (dataSource != null) ? dataSource.hasMoreComments() : false;
    }

    /**
     * invalidateViews redraws the rows already in the list, which makes the adapter read the data
     * source again, for example after an avatar has finished loading.
     */
    public final void refresh() {
        listView.invalidateViews();
    }
}

/*
 * A list view that forwards each row question from its LeaderboardAdapter to a data source and
 * each adapter action to a click listener, both set by the owner after inflation. Until they are
 * set, row queries return empty defaults (0, null or false) and clicks are ignored. refresh
 * redraws the visible rows without replacing the adapter.
 */
package com.meldelix.words.ui.leaderboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldelix.words.R;

public class WordsLeaderboardView extends RelativeLayout implements LeaderboardAdapterListener, LeaderboardActionListener
{
	private ListView listView;
	private LeaderboardAdapter adapter;
	private LeaderboardListDataSource dataSource;
	private LeaderboardClickListener clickListener;

	public WordsLeaderboardView(Context context) {
		super(context);
		init();
	}

	public WordsLeaderboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public WordsLeaderboardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * Shared by all three constructors: it inflates the layout into this view, then registers this
	 * view as both adapter listener and action listener before attaching the adapter to the list.
	 */
	private void init()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.wwf_leaderboard, this);

		adapter = new LeaderboardAdapter();
		adapter.setAdapterListener((LeaderboardAdapterListener) this);
		adapter.setActionListener((LeaderboardActionListener) this);
		listView = (ListView) findViewById(R.id.list_leaders);
		listView.setAdapter(adapter);
	}

	public final void setDataSource(LeaderboardListDataSource dataSource) {
		this.dataSource = dataSource;
	}

	public final void setClickListener(LeaderboardClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public final void refresh() {
		// invalidateViews rebuilds the visible rows, so the adapter asks the data source again for
		// names, words and avatars; this is how data changes made in the fragment become visible.
		this.listView.invalidateViews();
	}

	@Override
	public final int getItemCount() {
		// Zero when no data source is set, so the list stays empty until the owner calls
		// setDataSource.
		return dataSource != null ? dataSource.getItemCount() : 0;
	}

	@Override
	public final String getPlayerName(int position) {
		return dataSource != null ? dataSource.getPlayerName(position) : null;
	}

	@Override
	public final String getSubtitle(int position) {
		return dataSource != null ? dataSource.getSubtitle(position) : null;
	}

	@Override
	public final String getWord(int position) {
		return dataSource != null ? dataSource.getWord(position) : null;
	}

	@Override
	public final Bitmap getAvatar(int position) {
		return dataSource != null ? dataSource.getAvatar(position) : null;
	}

	@Override
	public final int getScore(int position) {
		return dataSource != null ? dataSource.getScore(position) : 0;
	}

	@Override
	public final boolean isLikeable(int position) {
		return dataSource != null ? dataSource.isLikeable(position) : false;
	}

	@Override
	public final boolean isNotCurrentUser(int position) {
		return dataSource != null ? dataSource.isNotCurrentUser(position) : false;
	}

	@Override
	public final boolean hasStableIds() {
		// Without a data source, ids are reported as unstable.
		return dataSource != null ? dataSource.hasStableIds() : false;
	}

	@Override
	public final void onItemClick(int position) {
		// Clicks that arrive before setClickListener are dropped.
		if (clickListener != null) {
			clickListener.onItemClick(position);
		}
	}

	@Override
	public final void onLikeRequested(int position) {
		if (clickListener != null) {
			clickListener.onLikeRequested(position);
		}
	}

	@Override
	public final void onInviteFriendsClicked() {
		if (clickListener != null) {
			clickListener.onInviteFriendsClicked();
		}
	}
}

/*
 * Builds a row of leaderboard tiles from a list of items. If there are more items than fit, a
 * highlighted item past the cut-off is shown after an ellipsis. Each tile is tagged with its user
 * id, so avatar bitmaps that arrive later can be placed by setAvatarBitmap. After each rebuild,
 * the listener gets the ids that were shown.
 */
package com.meldelix.words.ui.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.List;

public class WordsUserStatsScoresBoardView extends LinearLayout {
	/**
	 * Optional. When set, it receives the displayed user ids after each setScores call.
	 */
	private StoreSuccessHost listener;

	/**
	 * The maximum number of tiles, counting the highlighted tile shown after the ellipsis.
	 */
	private static int maxVisibleItems = 6;

	/**
	 * Appends one tile. The userId tag is what setAvatarBitmap matches on.
	 */
	private void addScoreItem(int rank, long userId, int score, boolean hightlight) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout params are built by hand below.
		RelativeLayout itemLayout = (RelativeLayout) inflater.inflate(R.layout.wwf_user_stats_score_board_item, null);
		itemLayout.setTag(userId);

		int itemWidth = (int) getResources().getDimension(R.dimen.user_stats_score_board_item_width);
		int itemHeight = (int) getResources().getDimension(R.dimen.user_stats_score_board_item_height);
		LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
		itemLayoutParams.weight = 1;
		itemLayout.setLayoutParams(itemLayoutParams);
		int padding = (int) getResources().getDimension(R.dimen.user_stats_score_board_item_padding);
		itemLayout.setPadding(padding, padding, padding, padding);

		ImageView frameImg = (ImageView) itemLayout.findViewById(R.id.img_frame);
		frameImg.setImageResource(hightlight ? R.drawable.user_stats_score_board_frame_hightlight : R.drawable.user_stats_score_board_frame);

		TextView rankText = (TextView) itemLayout.findViewById(R.id.txt_rank);
		// Ranks 1 to 3 show a ribbon image instead of the number. setScores only passes ranks from
		// 1 upward.
		if (rank <= 3) {
			rankText.setVisibility(View.GONE);

			int resId = 0;
			switch (rank) {
			case 1:
				resId = R.drawable.ribbon1;
				break;
			case 2:
				resId = R.drawable.ribbon2;
				break;
			case 3:
				resId = R.drawable.ribbon3;
				break;
			}
			ImageView ribbonImg = (ImageView) itemLayout.findViewById(R.id.img_ribbon);
			ribbonImg.setImageResource(resId);
		} else {
			rankText.setText(String.valueOf(rank));
			if (hightlight) {
				rankText.setTextColor(getResources().getColor(R.color.TextWhite));
			}
		}

		TextView scoreText = (TextView) itemLayout.findViewById(R.id.txt_score);
		scoreText.setText(String.valueOf(score));
		if (hightlight) {
			scoreText.setTextColor(0xffad4338);
		}

		addView(itemLayout);
	}

	private void initView() {
		setOrientation(HORIZONTAL);
		setBackgroundColor(Color.WHITE);
	}

	public WordsUserStatsScoresBoardView(Context context) {
		super(context);
		initView();
	}

	public WordsUserStatsScoresBoardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	@SuppressLint("NewApi")
	public WordsUserStatsScoresBoardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public final void setScores(List<FooterItem> items) {
		removeAllViews();

		int count = items.size();
		ArrayList<Long> userIds = new ArrayList<Long>();
		if (count > maxVisibleItems) {
			int highlightedItemIndex = -1;
			for (int i = 0; i < count; i++) {
				// The last highlighted item wins. The index stays -1 if no item is highlighted.
				highlightedItemIndex = items.get(i).highlighted ? i : highlightedItemIndex;
			}
			int item_count = maxVisibleItems;
			// With 10 items: a highlight at index 3 (or none) shows ranks 1 to 6. A highlight at
			// index 8 shows ranks 1 to 5, then the ellipsis, then rank 9.
			if (highlightedItemIndex < maxVisibleItems) {
				item_count = maxVisibleItems;
			} else {
				item_count = maxVisibleItems - 1;
			}

			for (int i = 0; i < item_count; i++) {
				FooterItem item = items.get(i);
				addScoreItem(i + 1, item.userId, item.score, item.highlighted);
				userIds.add(item.userId);
			}

			// highlighted item is past the visible ones: show an ellipsis, then that item
			if (highlightedItemIndex >= item_count) {
				ImageView hiddenImg = new ImageView(getContext());
				hiddenImg.setImageResource(R.drawable.ellipses);
				// Gives the ellipsis a Long tag so the unboxing in setAvatarBitmap still works for
				// every child.
				hiddenImg.setTag(Long.valueOf(-1));
				int itemHeight = (int) getResources().getDimension(R.dimen.user_stats_score_board_item_height);
				LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight);
				imgLayoutParams.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.user_stats_hidden_image_bottom_margin));
				imgLayoutParams.gravity = Gravity.BOTTOM;
				imgLayoutParams.weight = 0;
				hiddenImg.setLayoutParams(imgLayoutParams);

				addView(hiddenImg);

				int rank = highlightedItemIndex + 1;
				FooterItem item = items.get(highlightedItemIndex);
				addScoreItem(rank, item.userId, item.score, item.highlighted);
				userIds.add(item.userId);
			}
		} else {
			for (int i = 0; i < count; i++) {
				FooterItem item = items.get(i);
				addScoreItem(i + 1, item.userId, item.score, item.highlighted);
				userIds.add(item.userId);
			}
		}

		// The ids are passed in display order and include the highlighted item when it is shown
		// past the ellipsis.
		if (listener != null) {
			listener.onUsersDisplayed(userIds);
		}
	}

	public final void setListener(StoreSuccessHost listener) {
		this.listener = listener;
	}

	/**
	 * Stops at the first child whose tag equals userId. The avatar view is looked up inside that
	 * tile.
	 */
	public final void setAvatarBitmap(long userId, Bitmap bitmap) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			long tagId = (Long) getChildAt(i).getTag();
			if (tagId == userId) {
				ImageView avatarImg = (ImageView) getChildAt(i).findViewById(R.id.img_avater);
				avatarImg.setImageBitmap(bitmap);
				break;
			}
		}
	}

}

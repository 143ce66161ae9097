/*
 * Runs a face-to-face score pad through three states held in gameState: adding two to four
 * players, a game in progress, and game over. The start button moves between states, but each move
 * into play or game over waits for a confirm dialog, and onDialogConfirmed then sets the state and
 * stores flags in SharedPreferences. onCreateView reads those flags back to rebuild the rows and
 * the state. Tapping a row opens WordsSetScoreActivity, and applyScore writes the returned score
 * into that row, either adding to the total or, in edit mode, replacing it. Stat events are sent
 * at each user choice.
 */
package com.meldelix.words.ui.boardgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.toybox.stats.StatEvent;
import com.meldelix.toybox.stats.StatType;
import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

import java.util.ArrayList;

public class WordsScorePadFragment extends BaseFragment implements AlertListener, ScorePadItemListener {
	
	/**
	 * Name of the preferences file that holds the saved game; play again clears the whole file.
	 */
	public static String prefsName = "score_pad_record";
	/**
	 * Set to true once a start is confirmed; onCreateView restores only when it is set.
	 */
	private static String hasRecordKey = "has_record";
	/**
	 * Number of rows saved at start confirmation; the restore loop reads this many rows, by index.
	 */
	private static String recordCountKey = "record_count";
	/**
	 * Set to true once the end of a game is confirmed, so a reopened pad goes straight to the game
	 * over view.
	 */
	private static String gameOverKey = "game_over";
	/**
	 * Kept from onCreateView so that showGameOver can inflate its result rows later.
	 */
	private LayoutInflater inflater;
	View rootView;
	/**
	 * 0: adding players, 1: game in progress, 2: game over
	 */
	int gameState = 0;

	/** Default player names */
	ArrayList<String> defaultNames;
	/**
	 * Format taking a 1-based row number, used for the default names and for placeholders after
	 * rows are removed.
	 */
	String itemNameFormat;

	/**	mode of setting score	*/
	boolean editMode;	/** Row that last received a score */
	private ScorePadListItemView selectedItem;
	/**
	 * Row whose score screen was opened last; openSetScoreScreen sets it and applyScore writes to
	 * it.
	 */
	private ScorePadListItemView editingItem;
	
	LinearLayout playerList;
	Button addButton;
	ImageButton editButton;
	private ImageButton backButton;
	private Button startButton;
	private LinearLayout gameOverList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		itemNameFormat = getString(R.string.txt_score_list_item_name_format);
		
		// Two default rows, because a game needs at least two players; they are used on first
		// creation and on play again.
		defaultNames = new ArrayList<String>();
		defaultNames.add(String.format(itemNameFormat, 1));
		defaultNames.add(String.format(itemNameFormat, 2));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		this.inflater = inflater;
				
		View view = inflater.inflate(R.layout.wwf_score_pad, container, false);
		rootView = view;
		
		backButton = (ImageButton) view.findViewById(R.id.id_score_pad_back_btn);
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Back leaves edit mode first and only closes the activity when not editing.
				if (editMode) {
					editMode = false;
					updateEditMode(editMode);
				} else {
					getActivity().finish();
				}
			}
		});
		
		playerList = (LinearLayout) view.findViewById(R.id.id_score_pad_player_list);
			
		addButton = (Button) view.findViewById(R.id.id_score_pad_btn_add);
		addButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The new row is numbered from the current count, so with two rows the new one
				// gets 3; the -1 index is unused because a name is given.
				addPlayer(String.format(itemNameFormat, playerList.getChildCount() + 1), -1);

				// Four rows is the limit, matching the 2 to 4 check on start, so the add control
				// and the limit label are hidden at that point.
				if (playerList.getChildCount() >= 4) {
					v.setVisibility(View.GONE);
					rootView.findViewById(R.id.id_score_pad_player_limitation).setVisibility(View.INVISIBLE);
				}
				
				((ScorePadListItemView) playerList.getChildAt(playerList.getChildCount() - 1)).focusNameInput();
				
				((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, 0);
			}
		});
		
		startButton = (Button) view.findViewById(R.id.id_score_pad_btn_start);
		startButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// In edit mode this button acts as the Done button and only leaves edit mode.
				if (editMode) {
					editMode = false;
					updateEditMode(editMode);
				} else {
					
					switch(gameState) {
					case 0:
						// The button is ignored with fewer than 2 or more than 4 rows.
						if (playerList.getChildCount() < 2 || playerList.getChildCount() > 4)
							return;
						// Validate player names
						
						int childCount = playerList.getChildCount();
						int validCount = 0;
						
						ArrayList<View> invalidViews = new ArrayList<View>(); 
						
						for(int i = 0; i < childCount; i++ ) {
							ScorePadListItemView itemView = (ScorePadListItemView) playerList.getChildAt(i);
							if (itemView.isNameEmpty() == false) {
								validCount++;
							} else {
								invalidViews.add(playerList.getChildAt(i));
							}
						}
						
						// At least two rows need a non-empty name; with three rows and one blank,
						// the blank row is dropped and two players remain.
						if (validCount < 2) {
							showDialog(ScorePadDialog.NEED_NAME.getId());
							return;
						}
						
						// Start the game, hide the keyboard, remove the input fields that with empty names
						InputMethodManager imm = (InputMethodManager)getHostContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			            
			            // Blank rows are removed only after validation passes and before the
			            // dialog, so the dialog's message counts only named players.
			            for(View vv : invalidViews) {
			            	playerList.removeView(vv);
			            }
			            
			            new StatEvent(StatType.Count)
						.category("flows").subcategory("f2f").section("score_pad").action("start_game").result("clicked")
						.value(String.valueOf(playerList.getChildCount())).send();
						
						// gameState stays 0 here; it changes only when onDialogConfirmed receives
						// START_GAME.
						showDialog(ScorePadDialog.START_GAME.getId());
						break;
					case 1:
						new StatEvent(StatType.Count)
						.category("flows").subcategory("f2f").section("score_pad").action("end_game").result("clicked").send();
						
						showDialog(ScorePadDialog.END_GAME.getId());
						break;
					case 2:
						// Play again resets to the adding state and clears the saved record, so
						// that a new onCreateView does not restore the finished game.
						gameState = 0;
						
						new StatEvent(StatType.Count)
						.category("flows").subcategory("f2f").section("score_pad").action("play_again").result("clicked").send();
						
						((Button) v).setText(R.string.txt_score_pad_start);
						
						SharedPreferences prefs = getActivity().getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
						prefs.edit().clear().commit();
						
						addButton.setVisibility(View.VISIBLE);
						rootView.findViewById(R.id.id_score_pad_player_limitation).setVisibility(View.VISIBLE);
						
						rootView.findViewById(R.id.id_score_pad_add_player_title).setVisibility(View.VISIBLE);
						rootView.findViewById(R.id.id_score_pad_tap_player_title).setVisibility(View.GONE);
						
						rootView.findViewById(R.id.id_score_pad_player_list_container).setBackgroundResource(
								R.drawable.content_background_f2f);
						
						rootView.findViewById(R.id.id_score_pad_player_list_container).setVisibility(
								View.VISIBLE);
						rootView.findViewById(R.id.id_score_pad_player_game_over_list_container).setVisibility(
								View.GONE);
						
						editButton.setVisibility(View.GONE);
						
						((TextView)rootView.findViewById(R.id.text_settings_header_title)).setText(R.string.txt_score_pad_title);
						
						// All rows are dropped and the two default rows are added again.
						playerList.removeAllViews();
						
						for (String n : defaultNames) {
							addPlayer(n, -1);
						}
						
						addButton.setEnabled(true);
						
						break;
					}
					
					
				}
			}
		});
		
		editButton = (ImageButton) view.findViewById(R.id.id_score_pad_edit_btn);
		editButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// enter edit mode
				editMode = true;
				updateEditMode(editMode);
			}
		});
		
		// Restoring depends on hasRecordKey, which is written only by the start confirmation.
		SharedPreferences prefs = getActivity().getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
		boolean hasRecord = prefs.getBoolean(hasRecordKey, false);
		
		/*********************************************
		 * Restore scorepad from saved record
		 *********************************************/
		if (hasRecord) {
			
			// If the count was never stored, two rows are assumed.
			int playerCount = prefs.getInt(recordCountKey, 2);
			for (int i = 0; i < playerCount; i++) {
				// A null name makes addPlayer call restoreRow with index i rather than set a
				// placeholder.
				addPlayer(null, i);
			}
			
			boolean gameOver = prefs.getBoolean(gameOverKey, false);
			if (gameOver) {
				// The restored rows feed showGameOver, which ranks them the same way as at the end
				// of a live game.
				gameState = 2;
				startButton.setText(R.string.txt_score_pad_play_again);
				
				showGameOver();
			} else {
				gameState = 1;
				startButton.setText(R.string.txt_score_pad_end_game);
				
				// Passing true skips saveName, unlike the start confirmation, which passes false.
				setPlayerListEditable(true);
			}
			
		} else {
			for (String n : defaultNames) {
				addPlayer(n, -1);
			}
		}
		
		view.requestFocus();

		return view;
	}
	
	@Override
	public DialogFragment onCreateDialog(int dialog) {
		DialogFragment alertFragment;
		// Each dialog is built from its id; NEED_NAME is a single-button alert, and the other two
		// are confirm dialogs.
		if (dialog == ScorePadDialog.END_GAME.getId()) {
			

			alertFragment = AssetViewBinder.createConfirmDialog(
					dialog,
					null,
					getResString(R.string.txt_score_pad_game_over_dialog_msg),
					true, getResString(R.string.btn_store_no), getResString(R.string.btn_store_yes));
		} else if (dialog == ScorePadDialog.START_GAME.getId()) {
			
			String message = null;
			// The message is chosen by row count; the start path only opens this dialog with 2 to
			// 4 rows, so each case has a matching string.
			switch(playerList.getChildCount()) {
			case 2:
				message = getResources().getString(
						R.string.txt_score_pad_start_game_two_player_dialog_msg,
						((ScorePadListItemView) playerList.getChildAt(0)).getEnteredName(),
						((ScorePadListItemView) playerList.getChildAt(1)).getEnteredName());
				break;
			case 3:
				message = getResources().getString(
						R.string.txt_score_pad_start_game_three_player_dialog_msg,
						((ScorePadListItemView) playerList.getChildAt(0)).getEnteredName(),
						((ScorePadListItemView) playerList.getChildAt(1)).getEnteredName(),
						((ScorePadListItemView) playerList.getChildAt(2)).getEnteredName());
				break;
			case 4:
				message = getResources().getString(
						R.string.txt_score_pad_start_game_four_player_dialog_msg,
						((ScorePadListItemView) playerList.getChildAt(0)).getEnteredName(),
						((ScorePadListItemView) playerList.getChildAt(1)).getEnteredName(),
						((ScorePadListItemView) playerList.getChildAt(2)).getEnteredName(),
						((ScorePadListItemView) playerList.getChildAt(3)).getEnteredName());
				break;
			}
			
			alertFragment = AssetViewBinder.createConfirmDialog(
					dialog,
					null,
					message,
					true, getResString(R.string.txt_score_pad_start_game_dialog_goback_choice),
					getResString(R.string.txt_score_pad_start_game_dialog_start_choice));
		} else if (dialog == ScorePadDialog.NEED_NAME.getId()) {
			
			alertFragment = AssetViewBinder.createAlertDialog(
					dialog, 
					null,
					getResString(R.string.txt_score_pad_need_player_names),
					false);
		} else {
			// Any other ids are passed on to the base class.
			alertFragment = super.onCreateDialog(dialog);
		}

		return alertFragment;
	}

	@Override
	public void onDialogConfirmed(int dialogId) {		
		// hasRecordKey is still true from the start, so adding gameOverKey makes a reopened pad
		// show the results.
		if (dialogId == ScorePadDialog.END_GAME.getId()) {
			
			gameState = 2;
			startButton.setText(R.string.txt_score_pad_play_again);
			
			showGameOver();
			
			// Save it in shared preference
			SharedPreferences prefs = getActivity().getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(gameOverKey, true);
			editor.commit();
			
			new StatEvent(StatType.Count)
			.category("flows").subcategory("f2f").section("score_pad").action("end_game").result("yes").send();
						
		} else if (dialogId == ScorePadDialog.START_GAME.getId()) {
			
			// setPlayerListEditable numbers the rows 0 to count-1 before the count is saved, so
			// the indices match the restore loop in onCreateView.
			gameState = 1;
			startButton.setText(R.string.txt_score_pad_end_game);
			
			setPlayerListEditable(false);
			
			// Save it in shared preference
			SharedPreferences prefs = getActivity().getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(hasRecordKey, true);
			editor.putInt(recordCountKey, playerList.getChildCount());
			editor.commit();
			
			new StatEvent(StatType.Count)
			.category("flows").subcategory("f2f").section("score_pad").action("start_game").result("yes").send();
		}
	}

	@Override
	public void onDialogCancelled(int dialogId) {
		// Cancelling only sends stats; blank rows removed before the start dialog are not put
		// back.
		if (dialogId == ScorePadDialog.END_GAME.getId()) {
			
			new StatEvent(StatType.Count)
			.category("flows").subcategory("f2f").section("score_pad").action("end_game").result("no").send();
			
		} else if (dialogId == ScorePadDialog.START_GAME.getId()) {
			new StatEvent(StatType.Count)
			.category("flows").subcategory("f2f").section("score_pad").action("start_game").result("go_back").send();
			
			// Display back the add-player button and player-limitation label
			if (playerList.getChildCount() < 4) {
				addButton.setVisibility(View.VISIBLE);
				rootView.findViewById(R.id.id_score_pad_player_limitation).setVisibility(View.VISIBLE);
			}
			
		}
		
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

        ViewUtils.releaseView(rootView);
	}
	
	
	/**
	 * Callbacks after set score pad
	 */
	public void applyScore(String score) {
		// A score that fails to parse is logged and ignored, so the row stays unchanged.
		int rowScore = 0;
	    // Called when set score activity pops back
		try {
			rowScore = Integer.valueOf(score);
			
			// prevent the total score from overflowing when adding
			if (!editMode && (Integer.MAX_VALUE - rowScore < editingItem.getScore()))
				return;
			
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}
		
		// Edit mode replaces the total with the entered value; otherwise the value is added to it.
		if (editMode) {
			editingItem.setScore(rowScore);
		} else
			editingItem.addScore(rowScore);
		
		// The just-played marker moves to the row that was scored and is cleared on the previous
		// one, so at most one row carries it.
		if (selectedItem != null && editingItem != selectedItem) {
			selectedItem.setJustPlayed(false);
		}
		
		if (editingItem != selectedItem)
			editingItem.setJustPlayed(true);
		
		selectedItem = editingItem;
	}
	
	@Override
	public boolean onBackPressed() {
		// Back is consumed while editing; otherwise the base class decides.
		if (editMode) {
			editMode = false;
			updateEditMode(editMode);
			return true;
		} else {
			return super.onBackPressed();
		}
	}
	
	/**
	 * Implementations of interface ScorePadItemListener
	 */
	@Override
	public void onItemTapped(ScorePadListItemView item) {
		// A tap and a long click both open the score screen for the row.
		openSetScoreScreen(item);
	}
	@Override
	public void onItemRemoved(ScorePadListItemView item) {
		// After a removal there is room again, so the add controls are shown.
		playerList.removeView(item);
		
		addButton.setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.id_score_pad_player_limitation).setVisibility(View.VISIBLE);
		
		int childCount = playerList.getChildCount();
		
		// At two rows or fewer, the delete controls are hidden so that the list cannot drop below
		// two players.
		if (childCount <= 2) {
			for (int i = 0; i < childCount; i++) {
				((ScorePadListItemView) playerList.getChildAt(i)).setDeleteVisible(false);
			}
		}
		
		// Placeholders are renumbered by position; when row 2 of 3 is removed, the old row 3 shows
		// the placeholder for number 2.
		for(int i = 0; i < childCount; i++) {
			ScorePadListItemView itemView = (ScorePadListItemView) playerList.getChildAt(i);
			itemView.setPlaceholder(String.format(itemNameFormat, i+1));
		}
	}
	@Override
	public void onItemLongClicked(ScorePadListItemView item) {
		openSetScoreScreen(item);
	}
	
	/****************************************************
	 * Show the game over section
	 ****************************************************/
	private void showGameOver() {
		
		// Hide player list and edit button
		rootView.findViewById(R.id.id_score_pad_player_list_container).setVisibility(View.GONE);
		rootView.findViewById(R.id.id_score_pad_edit_btn).setVisibility(View.GONE);
		
		// Set the header title
		((TextView)rootView.findViewById(R.id.text_settings_header_title)).setText(R.string.txt_score_pad_game_over_title);
		
		// Show the game over list
		View gameOverListContainer = rootView.findViewById(R.id.id_score_pad_player_game_over_list_container);
		gameOverListContainer.setVisibility(View.VISIBLE);
		gameOverList = (LinearLayout) gameOverListContainer.findViewById(R.id.id_score_pad_game_over_player_list);
		
		
		/**
		 * The listing of player status - name, position and score.
		 */
		int cnt = playerList.getChildCount();
		// Insertion sort into descending score order; the loop shifts only while the new score is
		// strictly greater, so ties keep row order. For example, rows 10, 30, 20 become [10], then
		// [30,10], then [30,20,10].
		String[] names = new String[cnt];
		int[] scores = new int[cnt];
		
		int head = 0;
		for (int i = 0; i < cnt; i++) {
			ScorePadListItemView child = (ScorePadListItemView) playerList.getChildAt(i);
			String name = child.getName();
			int score = child.getScore();
			
			int nextPos = head;
			for(nextPos = head;  nextPos > 0 && score > scores[nextPos - 1]; nextPos--) { 
				scores[nextPos] = scores[nextPos - 1];
				names[nextPos] = names[nextPos - 1];
			} 

			scores[nextPos] = score;
			names[nextPos] = name;
			
			head++;
		}
		
		// Post-sort validation
		if (names.length != scores.length || names.length < 2) {
			throw new IllegalArgumentException("The players' name and scores are incorrect");
		}
		
		// Winner section
		View winnerView = rootView.findViewById(R.id.id_score_pad_player_game_over_list_container);
		// If the top two scores are equal, the tie text is shown instead of a winner's name.
		AssetViewBinder.applyStyle((TextView) winnerView.findViewById(R.id.id_score_pad_game_over_winner_name), ButtonStyle.DefaultBold);
		((TextView) winnerView.findViewById(R.id.id_score_pad_game_over_winner_name)).setText(
				scores[0] == scores[1] ?
						getResources().getString(R.string.txt_score_pad_name_win_tie_result) :
							String.format(
									getResources().getString(R.string.txt_score_pad_game_win_one_player_name), names[0]));
			
		gameOverList.removeAllViews();
		
		// Competition ranking: equal scores share a position, and a lower score jumps to i+1, so
		// 30, 30, 20 gives positions 1, 1, 3.
		int pos = 1;
		int prevScore = scores[0];
		for(int i = 0; i < scores.length; i++) {
			if (prevScore > scores[i]) {
				pos = i + 1;
				prevScore = scores[i];
			}
			
			String pName = names[i];
			int pScore = scores[i];
			
			View playerView = inflater.inflate(R.layout.wwf_score_pad_game_over_player_list_item, null);
			
			AssetViewBinder.applyStyle((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_score), ButtonStyle.DefaultBold);
			
			((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_pos)).setText(String.valueOf(pos));
			// The suffix depends only on pos; positions after 3 use "th".
			if (pos == 1) {
				((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_position_suffix)).setText("st");
			} else if (pos == 2) {
				((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_position_suffix)).setText("nd");
			} else if (pos == 3) {
				((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_position_suffix)).setText("rd");
			} else {
				((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_position_suffix)).setText("th");
			}
			
			((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_score)).setText(String.valueOf(pScore));
			((TextView) playerView.findViewById(R.id.id_score_pad_game_over_player_name)).setText(pName);
			
			gameOverList.addView(playerView);
		}
	}
	
	/*****************************************************************
	 * Score pad item related
	 *****************************************************************/
	private void addPlayer(String defaultName, int recordIndex) {
		
		// Each row reports taps, long clicks and removals back to this fragment through the
		// listener.
		ScorePadListItemView item = new ScorePadListItemView(getHostContext());
		item.setListener(this);
		playerList.addView(item);
		
		// A non-null name marks a new row; null means a saved row at recordIndex.
		if (defaultName != null) {
			item.setPlaceholder(defaultName);
		} else {
			// Restore the saved row
			item.restoreRow(recordIndex);
		}
		
		int pc = playerList.getChildCount();
		// Delete controls are shown on every row at 3 or 4 rows and hidden below 3, so deleting
		// never leaves fewer than two players.
		if (pc == 3 || pc == 4) {
			for (int i = 0; i < pc; i++) {
				((ScorePadListItemView) playerList.getChildAt(i)).setDeleteVisible(true);
			}
		} else if (pc < 3) {
			for (int i = 0; i < pc; i++) {
				((ScorePadListItemView) playerList.getChildAt(i)).setDeleteVisible(false);
			}
		}
	}
	
	/**
	 * Switches the list to its in-game look: the add controls are hidden, the edit button is
	 * shown, and the list background is removed.
	 */
	private void setPlayerListEditable(boolean editable) {
		rootView.findViewById(R.id.id_score_pad_player_limitation).setVisibility(View.GONE);
		
		rootView.findViewById(R.id.id_score_pad_add_player_title).setVisibility(View.GONE);
		rootView.findViewById(R.id.id_score_pad_tap_player_title).setVisibility(View.VISIBLE);
		
		editButton.setVisibility(View.VISIBLE);
		addButton.setVisibility(View.GONE);
		
		rootView.findViewById(R.id.id_score_pad_player_list_container).setBackgroundDrawable(
				null);
		
		int childCount = playerList.getChildCount();
		for(int i = 0; i < childCount; i++ ) {
			ScorePadListItemView itemView = (ScorePadListItemView) playerList.getChildAt(i);
			// Each row's index is set to its position, and the restore loop relies on this.
			itemView.setIndex(i);
			itemView.finishEditing();
			
			// Names are saved only when false is passed, which is the start confirmation.
			if (!editable) {
				itemView.saveName();
			}
		}
	}
	
	private void updateEditMode(boolean editMode) {
		// The edit button is hidden while editing, and the start button reads Done in edit mode
		// and End game otherwise.
		editButton.setVisibility(editMode ? View.GONE : View.VISIBLE);
		startButton.setText(this.editMode ? R.string.txt_score_pad_done : R.string.txt_score_pad_end_game);
		
		int childCount = playerList.getChildCount();
		for(int i = 0; i < childCount; i++ ) {
			((ScorePadListItemView) playerList.getChildAt(i)).setEditVisible(editMode);
		}
	}
	
	private void openSetScoreScreen(ScorePadListItemView item) {
		// Open the set score activity
		editingItem = item;
		Intent setScore = new Intent(getHostContext(), WordsSetScoreActivity.class);
		// addMode is the opposite of edit mode; the prefilled score is the total when editing and
		// the last added score when adding.
		setScore.putExtra("addMode", !editMode);
		if (editMode)
			setScore.putExtra("score", String.valueOf(item.getScore()));
		else 
			setScore.putExtra("score", String.valueOf(item.getLastAddedScore()));
		
		setScore.putExtra("name", item.getName());
		setScore.putExtra("lastAdded", String.valueOf(item.getLastAddedScore()));
		// Request code 0 is the only one this fragment uses.
		startActivityForResult(setScore, 0);
	}

}

/*
 * Shows the dictionary's word history and the word of the day, and lets the user pick a word to
 * send back to the dictionary screen. onCreate sets the layout, binds the annotated views, and
 * reads the word of the day. It then reads a JSON history string from the launching intent and
 * passes it to populateHistory, which inflates one cell per played word, starting from the array's
 * last entry. Tapping the word-of-the-day button or any cell goes through returnWordToDictionary,
 * which returns the word as a result and closes the screen. Construction and onCreate are timed
 * with StartTimeStats, and onCreate closes at once when the "com.adjust" SDK is disabled.
 */
package com.meldelix.wwf3.dictionarywordhistory.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDay;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.dictionary.ui.W3DictionaryActivity;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesActiveGameManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class W3WordHistoryActivity extends Words2UXBaseActivity
{
    /**
     * Null when WordOfTheDayController has no word; onWordOfTheDayClicked then does nothing.
     */
    private WordOfTheDay wordOfTheDay;

    @BindView(R.id.word_history_wotd_word)
    public TextView mWordOfTheDay;

    @BindView(R.id.word_history_header)
    public HeaderWithBack mHeader;

    @BindView(R.id.word_history_container)
    LinearLayout mWotdContainer;

    @BindView(R.id.dictionary_word_history_title)
    TextView mWordHistoryTitle;

    @BindView(R.id.dictionary_word_history_subtitle)
    TextView mWordHistorySubtitle;

    /**
     * JSON array text from the "DICTIONARY_WORD_HISTORY" extra; if it is null, populateHistory
     * adds no cells at all, not even the empty-state cell.
     */
    private String historyJson;

    /**
     * Receives the stats object created by beginConstructionMeasure and stops the measurement once
     * the superclass constructor has finished.
     */
    private W3WordHistoryActivity(StartTimeStats stats) {
        super();
        stats.stopMeasure("Lcom/meldelix/wwf3/dictionarywordhistory/ui/W3WordHistoryActivity;-><init>()V");
    }

    public W3WordHistoryActivity() {
        // Calling the helper inside the this(...) argument is the only way to run code before
        // super(), because Java requires the constructor call to come first.
        this(beginConstructionMeasure());
    }

    // SafeDK construction tracking; has to run before the superclass constructor
    private static StartTimeStats beginConstructionMeasure() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionarywordhistory/ui/W3WordHistoryActivity;-><init>()V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionarywordhistory/ui/W3WordHistoryActivity;-><init>()V");
        // The start is conditional on the SDK being enabled, but the matching stopMeasure in the
        // private constructor always runs.
        DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/dictionarywordhistory/ui/W3WordHistoryActivity;-><init>()V");
        return instance;
    }

    @OnClick(R.id.word_history_wotd_word_btn)
    public void onWordOfTheDayClicked()
    {
        // Guards the button when no word of the day was loaded in onCreate.
        if (wordOfTheDay == null) {
            return;
        }
        returnWordToDictionary(wordOfTheDay.getWord());
    }

    /**
     * Expects each array entry to hold "score", "userId" and a "words" array. It walks from the
     * last index down to 0, so the array's last entry is added first, at the top of the container.
     * For example, three entries are visited as i = 2, 1, 0.
     */
    private void populateHistory(final Context context) {

        final LayoutInflater inflater = LayoutInflater.from(context);

        if (historyJson != null) {
            JSONArray historyJsonArray = null;
            try {
                historyJsonArray = new JSONArray(historyJson);
                int numEntries = historyJsonArray.length();
                int lastEntryIndex = numEntries - 1;
                // With an empty array, lastEntryIndex is -1, so the loop below never runs and only
                // the empty-state cell is shown.
                if (numEntries == 0) {
                    // This will show a null cell
                    LinearLayout cellView = (LinearLayout) inflater.inflate(R.layout.words3_word_history_null_cell, null, false);
                    if (cellView != null) {
                        mWotdContainer.addView(cellView);
                    }
                }

                for (int i = lastEntryIndex; i >= 0; i--) {
                    JSONObject historyJsonObject = historyJsonArray.optJSONObject(i);
                    int score = historyJsonObject.optInt("score");
                    // A negative score marks a word-of-the-day entry: the subtitle is hidden and
                    // the title is changed for the whole screen. That entry's cells also get no
                    // score or avatar below.
                    if (score < 0) {
                        mWordHistorySubtitle.setVisibility(View.INVISIBLE);
                        mWordHistoryTitle.setText(getString(R.string.word_of_the_day));
                    }
                    int userId = historyJsonObject.optInt("userId");
                    JSONArray words = historyJsonObject.optJSONArray("words");
                    int wordCount = words.length();
                    for (int j = 0; j < wordCount; j++) {
                        RelativeLayout cellView = (RelativeLayout) inflater.inflate(R.layout.words3_word_history_cell, null, false);
                        TextView scoreView = (TextView) cellView.findViewById(R.id.word_history_score);
                        final TextView wordView = (TextView) cellView.findViewById(R.id.word_history_cell_word);
                        String word = words.getString(j);
                        wordView.setText(word);
                        // Only the words of the array's last entry get the highlight colour, and
                        // only when that entry is not a word-of-the-day entry.
                        if (i == lastEntryIndex && score >= 0) {
                            scoreView.setTextColor(getResources().getColor(R.color.words3_word_history_selected));
                            wordView.setTextColor(getResources().getColor(R.color.words3_word_history_selected));
                        }

                        AvatarView avatarView = (AvatarView) cellView.findViewById(R.id.word_history_avatarview);
                        // Chooses one of three avatar layouts. A negative score hides the avatar
                        // and indents the word. The first word of a scored entry shows the score
                        // and the player's avatar. Later words keep an invisible avatar slot.
                        if (score < 0) {
                            // Word of the day has no avatar associated with it
                            avatarView.setVisibility(View.GONE);
                            ((ViewGroup.MarginLayoutParams) wordView.getLayoutParams()).setMarginStart(Words2UXMetrics.k);
                        }
                        else if (j == 0) {
                            // Only need to show avatar on first word that was played
                            scoreView.setText(Integer.toString(score));
                            // If the user cannot be found, the stack trace is printed and the cell
                            // keeps its default avatar, while the score text set above still
                            // shows.
                            try {
                                loadUserAvatar(Words3Application.getInstance().getUserCenter().getUser(userId), (AvatarView) cellView.findViewById(R.id.word_history_avatarview), (TextView)cellView.findViewById(R.id.textview_common_section_entry_normal_avatar_letter) );
                            } catch (UserNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // The slot is INVISIBLE rather than GONE, so it still takes up space
                            // in the layout.
                            avatarView.setBackgroundResource(R.drawable.avatar_words_played);
                            avatarView.setVisibility(View.INVISIBLE);
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
                            params.setMargins(Words3UXMetrics.k, Words3UXMetrics.k, Words3UXMetrics.k, Words3UXMetrics.k);
                            avatarView.setLayoutParams(params);
                        }
                        // The listener reads the word back from the cell's TextView when tapped,
                        // so it sends the text shown in that cell.
                        cellView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                returnWordToDictionary(wordView.getText().toString());
                            }
                        });
                        if (cellView != null) {
                            mWotdContainer.addView(cellView);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON error stops parsing; any cells added before it stay in the container.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the user's own picture URL and capitalised name, except for a solo-series bot. For a
     * bot, each value is replaced by the current game's bot URL or bot name when that value is
     * non-null.
     */
    private void loadUserAvatar(final User user, final AvatarView avatarView, final TextView letterView ) {

        SoloSeriesActiveGameManager soloSeriesActiveGameManager = Words3Application.getInstance().getWords3DxComponent().provideSoloSeriesActiveGameManager();

        String userProfilePictureURL = user.getProfilePictureURL();
        String userName = StringUtils.firstLetterUpper(user.getName());
        boolean isBot = soloSeriesActiveGameManager.isSoloSeriesBot(user.getUserId());
        if (isBot) {
            String botUrl = soloSeriesActiveGameManager.getCurrentGameBotUrl();
            if (botUrl != null)
                userProfilePictureURL = botUrl;
            String botName = soloSeriesActiveGameManager.getCurrentGameBotName();
            if (botName != null)
                userName = StringUtils.firstLetterUpper(botName);
        }

        // Both sides use the fixed played-words tile size, so every avatar in the list is square
        // and the same size.
        AvatarViewData data = AvatarViewData
                .builder()
                .userId(user.getUserId())
                .avatarUrl(userProfilePictureURL)
                .avatarWidth(Words3UXMetrics.WORDS_PLAYED_AVATAR_TILE_SIZE)
                .avatarHeight(Words3UXMetrics.WORDS_PLAYED_AVATAR_TILE_SIZE)
                .letterText(userName)
                .build();
        avatarView.loadAvatar(data);
    }

    private void returnWordToDictionary(String word) {
        // A null or empty word is ignored and the screen stays open.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        Intent intent = new Intent(this, W3DictionaryActivity.class);
        putExtraSafely(intent, "WORD_HISTORY_WORD", word);
        // Result code 2, together with the "WORD_HISTORY_WORD" extra, is the data handed back to
        // the activity that receives this result.
        setResult(2, intent);
        finish();
    }

    @OnClick(R.id.word_history_header_btn_back)
    public void back() {
        // The transition is overridden after the back press, which gives the exit a slide-out to
        // the right and no enter animation.
        this.onBackPressed();
        overridePendingTransition(0, R.anim.hs__slide_out_to_right);
    }

    /**
     * Both branches call ButterKnife.bind, and the enabled branch also times the call. onCreate
     * ignores the returned Unbinder.
     */
    public static Unbinder bindViews(Activity activity) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return ButterKnife.bind(activity);
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(activity);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Activity;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    public static String getStringExtraSafely(Intent intent, String name) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getStringExtra(Ljava/lang/String;)Ljava/lang/String;");
        // For a null intent, the value comes from DexBridge.generateEmptyObject instead of an
        // exception, and onCreate parses that value as the history.
        if (intent == null) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        return intent.getStringExtra(name);
    }

    /**
     * For a null intent, an empty Intent object is returned and the extra goes nowhere.
     */
    public static Intent putExtraSafely(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result of the SDK check is discarded. Every touch is reported to DetectTouchUtils
        // before normal dispatch.
        DexBridge.isSDKEnabled("com.adjust");
        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        // Returns no fragment; the screen's content comes from the layout set in onCreate.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionarywordhistory/ui/W3WordHistoryActivity;->onCreate(Landroid/os/Bundle;)V");
        // When the SDK is disabled, super.onCreate still runs, since Android requires it, and then
        // finish closes the activity before any content is set.
        if(!DexBridge.isSDKEnabled("com.adjust")){super.onCreate(savedInstanceState);finish();return;}StartTimeStats.getInstance().startMeasure("com.adjust","Lcom/meldelix/wwf3/dictionarywordhistory/ui/W3WordHistoryActivity;->onCreate(Landroid/os/Bundle;)V");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.words3_word_history_container);
        // Binding must come after setContentView, because the annotated views exist only once the
        // layout is inflated.
        bindViews(this);

        mHeader.setHeaderBackgroundColor(R.color.dictionary_header_color);
        UIUtils.setStatusBarColor(this, R.color.status_bar_color);
        mHeader.setTitle(this.getString(R.string.dictionary_title));

        wordOfTheDay = WordOfTheDayController.getWordOfTheDay(this);
        if (wordOfTheDay != null)
        {
            mWordOfTheDay.setText(wordOfTheDay.getWord());
        }
        // The history is read and shown only after binding, because populateHistory adds cells to
        // the bound container and changes the bound title views.
        historyJson = getStringExtraSafely(getIntent(), "DICTIONARY_WORD_HISTORY");
        populateHistory(this);StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/dictionarywordhistory/ui/W3WordHistoryActivity;->onCreate(Landroid/os/Bundle;)V");}
}

/*
 * Hosts a two-page flow where the player works through the suggested words passed in the launching
 * intent and then submits them. handleCreate builds an add page and a submit page in a pager that
 * cannot be swiped. The pages call back through the listener methods to change page, report the
 * active word list, cancel or submit. wordCount and exitAllowed are shared state: wordCount
 * decides whether leaving asks for confirmation, and exitAllowed decides whether a lost connection
 * interrupts with the no-network dialog. A connectivity listener is registered in handleCreate and
 * removed in handleDestroy.
 */
package com.meldelix.words2.suggestedwords.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogPresenter;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.widget.CustomFragmentViewPager;
import com.meldelix.words2.common.widget.FragmentsPagerAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.inject.Inject;

public class Words2UXAddWordsActivity extends Words2UXBaseActivity implements
    AddWordsFragment.AddWordsFragmentListener,
    SubmitWordsFragment.SubmitWordsFragmentListener
{
  private static final String logTag = "Words2UXAddWordsActivity";

  /**
   * Read from the "GAME_LOCALE" extra and passed along with the submitted words.
   */
  private String gameLocale;
  private String gameId;
  private String userId;
  /**
   * Number of words received in the intent, kept as a string for submit tracking; three words give
   * "3".
   */
  private String suggestedWordCount;
  /**
   * Size of the latest active list reported by the add page. Above zero, leaving asks for
   * confirmation and the exit reason becomes "select_screen_words".
   */
  private int wordCount;

  // Held so the cancel dialog can be closed before the no connection dialog is shown
  private TwoButtonDialogPresenter cancelDialogPresenter;

  private AddWordsFragment addWordsFragment = null;
  private SubmitWordsFragment submitWordsFragment = null;

  /**
   * Kept so handleDestroy can unregister the same instance that handleCreate registered.
   */
  private Words2ConnectivityManager.ConnectionChangedListener connectionListener;
  private boolean connected;
  /**
   * Once true, a lost connection no longer shows the no-network dialog. It is set when the user
   * commits to leaving or submits.
   */
  private boolean exitAllowed = false;

  static {
    // Logs class initialization, and times runStaticInit only when the "com.adjust" SDK is
    // enabled.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;-><clinit>()V");
    if (DexBridge.isSDKEnabled("com.adjust")) {
      StartTimeStats startTimeStats = StartTimeStats.getInstance();
      startTimeStats.startMeasure("com.adjust",
          "Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;-><clinit>()V");
      runStaticInit();
      startTimeStats.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;-><clinit>()V");
    }
  }

  public Words2UXAddWordsActivity() {
    // Logs construction and closes the start-time measurement for the constructor.
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;-><init>()V");
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;-><init>()V");
    startTimeStats.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;-><init>()V");
  }

  static void runStaticInit() {}

  @Override
  public Words2UXBaseFragment newFragment() {
    // Supplies no single fragment; handleCreate builds the two pages itself.
    return null;
  }

  /**
   * Filled by the members injector when handleCreate calls inject, and used by submitWords.
   */
  @Inject SuggestedWordsManager suggestedWordsManager;

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    DexBridge.isSDKEnabled("com.adjust");
    // Touch events go to DetectTouchUtils before normal dispatch, so the return value is still the
    // framework's.
    DetectTouchUtils.activityOnTouch(event);
    return super.dispatchTouchEvent(event);
  }

  /* Returns the intent's extras, or an empty bundle when there is no intent. */
  public static Bundle getIntentExtras(Intent intent) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->getExtras()Landroid/os/Bundle;");
    // A null intent yields an empty Bundle, so callers can chain getters without checking the
    // intent.
    if (intent == null) {
      return (Bundle) DexBridge.generateEmptyObject("Landroid/os/Bundle;");
    }
    return intent.getExtras();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;->onCreate(Landroid/os/Bundle;)V");
    // With the SDK disabled, super.onCreate still runs as Android requires, and the activity
    // finishes at once without building its screen.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onCreate(savedInstanceState);
      finish();
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;->onCreate(Landroid/os/Bundle;)V");
    // All real setup happens in handleCreate, timed between the start and stop measurements.
    handleCreate(savedInstanceState);
    startTimeStats.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;->onCreate(Landroid/os/Bundle;)V");
  }

  public void handleCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs first so suggestedWordsManager is set before anything can submit.
    W2ComponentProvider.get().inject(this);
    int startingPage = 0;
    setExitAllowed(false);
    setContentView(R.layout.activity_addwords);

    // Order matters: index 0 is the add page and index 1 the submit page, and paging moves by
    // index.
    final List<Fragment> fragmentList = new Vector<Fragment>();

    addWordsFragment = (AddWordsFragment) Fragment.instantiate(this, AddWordsFragment.class.getName());
    fragmentList.add(addWordsFragment);

    submitWordsFragment = (SubmitWordsFragment) Fragment.instantiate(this, SubmitWordsFragment.class.getName());
    fragmentList.add(submitWordsFragment);

    List<String> badWords = getIntentExtras(getIntent()).getStringArrayList("SUGGESTED_WORDS");
    String[] badWordArray = badWords == null ? null : badWords.toArray(new String[badWords.size()]);

    // A missing "SUGGESTED_WORDS" list is reported and the activity finishes. finish() does not
    // return, so the extras below are still read and the listener is still registered, and
    // handleDestroy later removes it.
    if (badWordArray == null) {
      Words2Application.getInstance().caughtException(
          new IllegalArgumentException("Must supply array of words in intent to " +
              this.getClass().getSimpleName()));
      finish();
    } else {
      // Ensure addwords screen is the current item
      List<String> badWordList = new ArrayList<String>(Arrays.asList(badWordArray));
      suggestedWordCount = Integer.toString(badWordList.size());
      setupPagerAdapter(fragmentList);
      setupViewPager();
      // startingPage 0 selects the add page.
      viewPager.setCurrentItem(startingPage);
    }

    gameLocale = getIntentExtras(getIntent()).getString("GAME_LOCALE");
    // Bundle.getLong returns 0 for a missing key, so an absent game id becomes "0".
    gameId = Long.toString(getIntentExtras(getIntent()).getLong("GAME_ID"));
    try {
      // If no user is found, userId stays null and the tracking calls receive null.
      userId = Long.toString(Words2Application.getInstance().getUserCenter().getUserId());
    } catch (UserNotFoundException unfe){
      unfe.printStackTrace();
    }

    connectionListener = new Words2ConnectivityManager.ConnectionChangedListener() {
      @Override
      public void onDisconnected() {
        onConnectionLost();
      }

      @Override
      public void onConnected() {
        onConnectionRestored();
      }
    };
    Words2Application.getInstance().getConnectivityManager().addConnectivityListener(connectionListener);
  }

  /* Helper method to get the list of maybe-bad words passed in the intent when starting this activity. */
  public List<String> getWordList() {
    List<String> badWords = getIntentExtras(getIntent()).getStringArrayList("SUGGESTED_WORDS");
    if(ListUtils.isEmpty(badWords)){
      finish();
    }
    return badWords;
  }

  @Override
  public void onDestroy() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;->onDestroy()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onDestroy();
      return;
    }
    StartTimeStats startTimeStats = StartTimeStats.getInstance();
    startTimeStats.startMeasure("com.adjust",
        "Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;->onDestroy()V");
    handleDestroy();
    startTimeStats.stopMeasure("Lcom/meldelix/words2/suggestedwords/ui/Words2UXAddWordsActivity;->onDestroy()V");
  }

  public void handleDestroy() {
    super.onDestroy();
    // Unregisters the listener instance that was registered in handleCreate.
    Words2Application.getInstance().getConnectivityManager().removeConnectivityListener(connectionListener);
  }

  final void onConnectionLost() {
    this.connected = false;
    // The dialog appears only while the user has not committed to leaving. Dismissing it closes
    // the screen.
    if (!isExitAllowed()) {
      showNoNetworkDialog();
    }
  }

  final void onConnectionRestored() {
    // Only records the state; an open no-network dialog stays up.
    this.connected = true;
  }

  CustomFragmentViewPager viewPager;
  FragmentsPagerAdapter pagerAdapter;

  void setupPagerAdapter(List<Fragment> fragmentList) {
    // Must run before setupViewPager, which hands this adapter to the pager.
    pagerAdapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragmentList);
  }

  void setupViewPager() {
    viewPager = (CustomFragmentViewPager) findViewById(R.id.addwords_view_pager);
    // With two pages, a limit of 1 keeps the other page alive. Paging is disabled, so pages change
    // only through uiPageForward and uiPageBackwards.
    viewPager.setOffscreenPageLimit(1);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setPagingEnabled(false);
  }

  private void showNoNetworkDialog() {
    // Confirming or cancelling closes the screen without a transition animation. Only the cancel
    // path sets exitAllowed.
    SingleButtonDialogPresenter noNetworkDialogPresenter = new SingleButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
      @Override
      public void onComplete(Boolean result) {
        finish();
        overridePendingTransition(0, 0);
      }
    });
    noNetworkDialogPresenter.setTitle(getString(R.string.error_message_internet_connection_required_title), getString(R.string.no_network_dialog_message));
    noNetworkDialogPresenter.setCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        setExitAllowed(true);
        finish();
        overridePendingTransition(0, 0);
      }
    });
    noNetworkDialogPresenter.show(this);
  }

  private void showCancelConfirmDialog(final String exitReason) {
    cancelDialogPresenter = new TwoButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
      @Override
      public void onComplete(Boolean result) {
        // A false result means the user chose to quit. Leaving is tracked with wasEdited "false"
        // even though there were active words or edits.
        if (!result) { // Okay - really quit
          setExitAllowed(true);
          trackAddWordsExit(exitReason, "false");
          finish();
          overridePendingTransition(0, 0);
        } else { // Cancel - don't quit
          // When the user stays but the device is offline, this dialog is closed first so the
          // no-network dialog does not stack on top of it.
          if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            cancelDialogPresenter.close();
            showNoNetworkDialog();
          }
        }
      }
    });
    cancelDialogPresenter.setTitle(null, getString(R.string.add_words_cancel_will_discard));
    cancelDialogPresenter.show(this);
  }

  private void showSubmittedDialog(HashMap<String, String> wordMap) {
    // Confirming tracks the okay event and leaves. Cancelling leaves without tracking.
    SingleButtonDialogPresenter submittedDialogPresenter = new SingleButtonDialogPresenter(new DialogMvpPresenter.DialogResultCallback<Boolean>() {
      @Override
      public void onComplete(Boolean result) {
        setExitAllowed(true);
        trackAddWordsOkay();
        finish();
        overridePendingTransition(0, 0);
      }
    });
    submittedDialogPresenter.setTitle(buildSubmittedMessage(wordMap), getString(R.string.add_words_submitted_thanks));
    submittedDialogPresenter.setCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        setExitAllowed(true);
        finish();
        overridePendingTransition(0, 0);
      }
    });
    submittedDialogPresenter.show(this);
  }

  private String buildSubmittedMessage(HashMap<String, String> wordMap) {
    StringBuilder sb = new StringBuilder();
    // One key gives "apple" plus the singular confirmation text and returns inside the loop.
    // Several keys give "apple, pear, " before trimming. The order follows HashMap iteration, not
    // the order the words were added.
    int numWords = wordMap.keySet().size();
    for (String word : wordMap.keySet()) {
      sb.append(word);
      if (numWords == 1) {
        sb.append(" ").append(getString(R.string.add_words_has_submitted_confirmation));
        return sb.toString();
      } else {
        sb.append(", ");
      }
    }
    sb.setLength(sb.length() - 2); // Trim off last separator
    // Several words take the plural confirmation text.
    sb.append(" ").append(getString(R.string.add_words_have_submitted_confirmation));

    return sb.toString();
  }

  @Override
  public void uiPageForward() {
    // Move user to the next page in the pager
    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
  }

  @Override
  public void cancelFromAddWordsPage() {
    // The exit reason depends on whether any words are active.
    handleExit(getSelectScreenName());
  }

  @Override
  public void updateActiveWordList(ArrayList<String> activeWordList) {
    // wordCount only changes while the submit page exists. The list is forwarded so the submit
    // page shows the same words.
    if(submitWordsFragment != null) {
      wordCount = activeWordList.size();
      submitWordsFragment.updateActiveWordsInList(activeWordList);
    }
  }

  private void setExitAllowed(boolean isExitAllowedParam) {
    exitAllowed = isExitAllowedParam;
  }

  private boolean isExitAllowed() {
    return exitAllowed;
  }

  @Override
  public void uiPageBackwards() {
    // Going back from the submit page is tracked as an exit from the write screen with wasEdited
    // "true".
    trackAddWordsExit("write_screen_x", "true");
    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
  }

  @Override
  public void submitWords(HashMap<String, String> wordMap) {
    // Set before the connectivity check, so a connection-loss callback after submitting cannot
    // raise a second dialog.
    setExitAllowed(true);
    // When online, the submit is tracked, the map and game locale go to the manager, and the
    // submitted dialog is shown. When offline, only the no-network dialog is shown.
    if (Words2Application.getInstance().getConnectivityManager().isConnected()) {
      trackAddWordsSubmit(wordMap);
      suggestedWordsManager.submitWords(wordMap, gameLocale);
      showSubmittedDialog(wordMap);
    } else {
      showNoNetworkDialog();
    }
  }

  @Override
  public void onBackPressed() {
    // The reason reflects which page is visible: the select reason on the add page, otherwise
    // "write_screen_x".
    String exitReason = addWordsFragment.isVisible() ? getSelectScreenName() : "write_screen_x";
    handleExit(exitReason);
  }

  private void handleExit(String exitReason) {
    // Asks for confirmation when words are active or the submit page has text edits. Otherwise it
    // leaves at once.
    if (wordCount > 0 || submitWordsFragment.hasTextEdits()) {
      showCancelConfirmDialog(exitReason);
    } else {
      trackAddWordsExit(exitReason, "false");
      finish();
      overridePendingTransition(0, 0);
    }
  }

  @Override
  public void cancelFromSubmitPage() {
    handleExit("write_screen_x");
  }

  private void trackAddWordsOkay() {
    Words2ZTrackHelper.getInstance().countAddWordsOkay(userId, gameId);
  }

  private void trackAddWordsExit(String exitReason, String wasEdited) {
    Words2ZTrackHelper.getInstance().countAddWordsExit(exitReason, wasEdited, userId, gameId);
  }

  private void trackAddWordsSubmit(HashMap<String, String> wordMap) {
      String addedWordCount = Integer.toString(wordMap.size());
      Words2ZTrackHelper.getInstance().countAddWordsSubmit(suggestedWordCount, addedWordCount, formatWordSet(wordMap.keySet()),userId,gameId);
  }

  private String getSelectScreenName() {
    // A wordCount of 0 gives "select_screen_none", and 2 gives "select_screen_words".
    return wordCount <= 0 ? "select_screen_none" : "select_screen_words";
  }

  /**
   * {"a","b"} gives "[a b]" once the trailing space is trimmed. An empty set gives "[]", because
   * the length check keeps the opening bracket.
   */
  private String formatWordSet(Set<String> wordSet) {
    StringBuilder sb = new StringBuilder();
    sb.append("[");
    for (String word : wordSet) {
      sb.append(word).append(" ");
    }
    if (sb.length() > 1) {
      sb.setLength(sb.length() - 1);
    }
    sb.append("]");
    return sb.toString();
  }

}

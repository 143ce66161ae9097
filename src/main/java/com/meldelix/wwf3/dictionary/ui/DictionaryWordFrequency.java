/*
 * A RelativeLayout that inflates a word-frequency layout and binds its graph container. It then
 * fills the container with one bar cell per frequency entry and highlights the entry equal to the
 * current word. Construction, inflation and population are each gated on DexBridge reporting the
 * "com.adjust" SDK as enabled, and each is wrapped in StartTimeStats start/stop timing. When that
 * SDK is off, nothing is inflated, onMeasure reports a zero size and populateGraphView draws
 * nothing. Binding goes through bindViews, which depends in the same way on "butterknife" being
 * enabled. populateGraphView relies on the container having been bound and laid out.
 */
package com.meldelix.wwf3.dictionary.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.widget.VerticalTextView;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;

import java.util.Iterator;
import java.util.Map;

/**
 * View that displays the word frequency of the selected word via bar chart.
 */
public class DictionaryWordFrequency extends RelativeLayout {
  /**
   * Filled by bindViews during inflation; it stays null when inflation or binding is skipped
   * because the SDK gates are off.
   */
  @BindView(R.id.dictionary_word_popularity_graph_container)
  ViewGroup mFrequencyGraphView;

  /**
   * Java requires this(...) to be the first statement, so the log call runs before delegation by
   * being evaluated as an argument. The extra argument selects the private overload, which does
   * not read it. stopMeasure afterwards ends the timing that the private constructor may have
   * started.
   */
  public DictionaryWordFrequency(Context context) {
    this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;)V");
  }

  public DictionaryWordFrequency(Context context, AttributeSet attr) {
    // The constructor the framework uses when inflating from XML; it follows the same logging,
    // delegation and timing order as the one-argument constructor.
    this(context, attr, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  private DictionaryWordFrequency(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;)V");
    // Only initializes the view while the measured SDK is enabled.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;)V")) {
      initView(context);
    }
  }

  private DictionaryWordFrequency(Context context, AttributeSet attr, StartTimeStats stats) {
    super(context, attr);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    // Only initializes the view while the measured SDK is enabled.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      initView(context);
    }
  }

  /**
   * Logs the constructor call and returns the timing stats instance.
   */
  private static StartTimeStats logExecution(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  /**
   * Initialize the view.
   */
  private void initView(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;->a(Landroid/content/Context;)V");
    // Returns before timing or inflating when the SDK is off, leaving the view without children.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    // startMeasure and stopMeasure bracket only inflateView, so inflation time is recorded under
    // "com.adjust".
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;->a(Landroid/content/Context;)V");
    inflateView(context);
    stats.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;->a(Landroid/content/Context;)V");
  }

  /**
   * Inflate the word frequency layout and bind its views.
   */
  private void inflateView(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Passing this as root attaches the layout's children to this view and returns this view, so
    // bindViews receives this as both target and source.
    bindViews(this, inflater.inflate(R.layout.words3_dictionary_word_frequency, this));
  }

  /**
   * Binds the views via ButterKnife while the ButterKnife SDK is enabled, else returns null.
   */
  public static Unbinder bindViews(Object target, View source) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    // When ButterKnife is off, no lookup happens and null is returned; inflateView ignores the
    // returned Unbinder either way.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
        "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(target, source);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A disabled SDK makes the view take no space; setMeasuredDimension must still be called,
    // because returning from onMeasure without it makes the framework throw.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Populate the bar chart with the word frequency results.
   */
  public void populateGraphView(DictionaryFrequencies frequency, String word) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;->populateGraphView(Lcom/meldelix/words2/dictionary/ui/DictionaryFrequencies;Ljava/lang/String;)V");
    // Same gate as initView, so when the SDK is off no bars are built and no timing is recorded.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
        "Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;->populateGraphView(Lcom/meldelix/words2/dictionary/ui/DictionaryFrequencies;Ljava/lang/String;)V");
    doPopulateGraphView(frequency, word);
    stats.stopMeasure("Lcom/meldelix/wwf3/dictionary/ui/DictionaryWordFrequency;->populateGraphView(Lcom/meldelix/words2/dictionary/ui/DictionaryFrequencies;Ljava/lang/String;)V");
  }

  /**
   * Reads the container's current width, so the number of bars depends on the layout pass
   * completed before this call; earlier cells are removed first, so repeated calls replace the
   * graph rather than extend it.
   */
  public void doPopulateGraphView(DictionaryFrequencies frequency, String word) {
    /*
     * Note: We don't add a space to the final cell.
     */
    mFrequencyGraphView.removeAllViewsInLayout();
    // Budgets each cell at 7/5 of the text width, plus a small rounding term. For example, with a
    // text width of 20 and a container width of 300: (1500 + 100/7.0) / 140 ≈ 10.8, which
    // truncates to 10 cells.
    int totalRoundedCells = (int) ((mFrequencyGraphView.getWidth() * 5
        + Words3UXMetrics.DICTIONARY_FREQUENCY_CELL_TEXT_WIDTH * 5 / 7.0)
        / (Words3UXMetrics.DICTIONARY_FREQUENCY_CELL_TEXT_WIDTH * 7));
    Iterator<Map.Entry<String, Float>> it = frequency.getIterator();
    LayoutInflater inflater = LayoutInflater.from(getContext());

    // Cells and spacers alternate, so n cells need n - 1 spacers; 10 cells give a limit of 19
    // children.
    int maxChildCount = totalRoundedCells * 2 - 1;
    // Stops when the entries run out or the container reaches the limit, so entries beyond the
    // limit in iterator order are never shown.
    while (it.hasNext() && mFrequencyGraphView.getChildCount() != maxChildCount) {
      Map.Entry<String, Float> entry = it.next();

      String text = entry.getKey();
      float popularity = entry.getValue();

      // Inflating with no parent drops the layout params of the cell's XML root, so addView later
      // gives the cell the container's default params.
      LinearLayout dictionaryCell =
          (LinearLayout) inflater.inflate(R.layout.dictionary_frequency_cell, null, false);
      View bar = dictionaryCell.findViewById(R.id.frequency_graph);

      // A larger popularity gives a shorter bar. For example, popularity 25 gives a multiplier of
      // 0.75, and with a usable height of 80 the bar is ceil(60.0) = 60 pixels tall.
      float graphHeightMultiplier = (100 - popularity) / 100;
      int barHeight =
          (int) Math.ceil(Words3UXMetrics.DICTIONARY_FREQUENCY_BG_USABLE_HEIGHT * graphHeightMultiplier);
      LinearLayout.LayoutParams frequencyBarParams = new LinearLayout.LayoutParams(
          Words3UXMetrics.DICTIONARY_FREQUENCY_CELL_TEXT_WIDTH, barHeight);
      frequencyBarParams.gravity = Gravity.BOTTOM;
      // The top margin is the usable height minus the bar height (80 - 60 = 20 in the example), so
      // bars of different heights line up at the bottom above the fixed bottom margin.
      frequencyBarParams.setMargins(0,
          Words3UXMetrics.DICTIONARY_FREQUENCY_BG_USABLE_HEIGHT - barHeight,
          0,
          Words3UXMetrics.DICTIONARY_FREQUENCY_BAR_MARGIN);
      bar.setLayoutParams(frequencyBarParams);

      VerticalTextView cellText =
          (VerticalTextView) dictionaryCell.findViewById(R.id.frequency_text);

      // If frequency matches currently viewing word, highlight the bar.
      if (text.equals(word)) {
        // Only the entry whose key equals word gets bold text and the highlight colour on both
        // text and bar; the comparison is case sensitive and happens before the label is
        // upper-cased.
        cellText.setTypeface(Typeface.BOLD);
        cellText.setTextColor(getContext().getResources()
            .getColor(R.color.words3_dictionary_word_popularity_highlight));
        bar.setBackgroundColor(getContext().getResources()
            .getColor(R.color.words3_dictionary_word_popularity_highlight));
      }

      // Labels are shown upper-cased whatever the case of the key.
      cellText.setText(text.toUpperCase());
      if (dictionaryCell != null) {
        mFrequencyGraphView.addView(dictionaryCell);
      }

      /* Add a spacer if not the last cell. */
      if (mFrequencyGraphView.getChildCount() != maxChildCount && it.hasNext()) {
        // Added only when room remains and another entry follows, so no spacer trails the last
        // cell. Zero width with weight 1 gives every spacer an equal share of the leftover width,
        // spreading the cells evenly.
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(0, 0, 1.0f);
        Space spacer = new Space(getContext());
        spacer.setLayoutParams(spacerParams);
        if (spacer != null) {
          mFrequencyGraphView.addView(spacer);
        }
      }
    }
  }
}

/*
 * LinearLayout that draws a word as letter tiles followed by an optional score bubble. Every entry
 * point checks whether SafeDK has com.adjust enabled. When it is disabled, the constructor skips
 * inflating and building the static params, onMeasure reports 0x0, and clearWord, hideWord and
 * setWord return early. When it is enabled, each public method times its perform method.
 * performSetWord reuses existing tiles, trims or adds tiles so letterViews stays aligned with the
 * first children, and places the score bubble as the last child.
 */
package com.meldelix.words2.myprofile.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.TextView_Museo_500;
import com.meldelix.words2.common.widget.TextView_Tile_Letter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

// Shows a word as a row of letter tiles, followed by an optional score bubble
public class StatsWordLinear extends LinearLayout {
    /**
     * Static, so one object is shared by every instance and every tile. performSetWord rewrites
     * its weight on each call, which changes the weight of tiles in all StatsWordLinear views at
     * once.
     */
    public static LinearLayout.LayoutParams topMarginParams;
    /**
     * The negative left and top margins make the score bubble overlap the preceding tile instead
     * of sitting beside it.
     */
    public static LinearLayout.LayoutParams offsetMarginParams;

    /**
     * Index i here must match child index i, because performSetWord trims both the list and the
     * children from the same position.
     */
    private ArrayList<TextView_Tile_Letter> letterViews = new ArrayList<>();
    private String word;
    private TextView_Museo_500 scoreTextView;

    public StatsWordLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");

        // the layout is only set up when SafeDK has the Adjust SDK enabled
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            LayoutInflater.from(context).inflate(R.layout.stats_section_word, this);

            // The null checks mean the shared params are built only once per process, by the first
            // enabled constructor.
            if (topMarginParams == null) {
                topMarginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                topMarginParams.setMargins(0, Words2UXMetrics.h, 0, 0);
            }

            if (offsetMarginParams == null) {
                offsetMarginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                offsetMarginParams.setMargins(-Words2UXMetrics.j, -Words2UXMetrics.l, 0, 0);
            }
        }

        instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled the view takes up no space, whatever specs the parent passes.
        if (!isSDKEnabled()) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void clearWord() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->clearWord()V");
        if (!isSDKEnabled())
            return;

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->clearWord()V");
        performClearWord();
        instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->clearWord()V");
    }

    public void performClearWord() {
        // This also removes the score bubble, but scoreTextView keeps its reference, so the next
        // performSetWord can re-add the same bubble.
        removeAllViews();
        letterViews.clear();
    }

    public void hideWord() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->hideWord()V");
        if (!isSDKEnabled())
            return;

        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->hideWord()V");
        performHideWord();
        instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->hideWord()V");
    }

    public void performHideWord() {
        // The score bubble, if present, is the last child and animates last.
        int bgCount = getChildCount();

        for (int i = 0; i < bgCount; i++) {
            View view = getChildAt(i);
            // Clears any running animation first, so the shrink animation replaces it instead of
            // running alongside it.
            view.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.shrink_from_bottom);
            // Staggered by 50 ms per child; five children get offsets of 0, 50, 100, 150 and 200
            // ms.
            animation.setStartOffset(i * 50);
            getChildAt(i).setAnimation(animation);
        }
    }

    public void setWord(final String word, final int score, final long delay, final boolean animate) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->setWord(Ljava/lang/String;IJZ)V");
        if (!isSDKEnabled())
            return;

        // The tag string matches the one given to stopMeasure, which pairs the two timing calls.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->setWord(Ljava/lang/String;IJZ)V");
        performSetWord(word, score, delay, animate);
        instance.stopMeasure("Lcom/meldelix/words2/myprofile/ui/StatsWordLinear;->setWord(Ljava/lang/String;IJZ)V");
    }

    public void performSetWord(final String word, final int score, final long delay, final boolean animate) {
        // Counts the tiles that can be reused. For example, old "CAT" and new "HORSE" give 3, so 3
        // tiles are reused and 2 are created; old "HORSE" and new "AT" give 2, so 3 tiles are
        // removed.
        final int newLetterCount = word.length();
        final int minLetterCount = Math.min(letterViews.size(), newLetterCount);

        this.word = word;
        // One weight share per letter plus one for the score, so a 4-letter word gives 1/5 = 0.2.
        topMarginParams.weight = 1f / (float)(this.word.length() + 1);

        int bgCount = getChildCount();

        // clear existing animation
        for (int i = 0; i < bgCount; i++) {
            View view = getChildAt(i);
            view.clearAnimation();
        }

        // get rid of the score text and calculate new bg counts
        if (scoreTextView != null) {
            // The bubble is removed first so that bgCount counts only tiles, and the range from
            // minLetterCount to bgCount then holds exactly the surplus tiles.
            removeView(scoreTextView);
            bgCount = getChildCount();
        }

        // remove extra letters
        if (minLetterCount < bgCount) {
            // For example, with 5 tiles and minLetterCount 2, this removes children 2, 3 and 4.
            removeViews(minLetterCount, bgCount - minLetterCount);

            if (minLetterCount > 0) {
                // The subList is copied into a new list so letterViews no longer depends on the
                // old list behind it.
                letterViews = new ArrayList<TextView_Tile_Letter>(
                        letterViews.subList(0, minLetterCount));
            } else {
                // No tile is reused, so the list starts empty, with room for the new letter count.
                letterViews = new ArrayList<TextView_Tile_Letter>(
                        newLetterCount);
            }
        }

        TextView_Tile_Letter letterView = null;
        String letter = null;

        for (int i = 0; i < this.word.length(); i++) {
            if (i < minLetterCount) {
                letterView = letterViews.get(i);
            } else {
                // New tiles are appended after the reused ones and share topMarginParams, which
                // keeps child order equal to list order.
                letterView = new TextView_Tile_Letter(getContext());
                letterView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                UIUtils.setBackground(letterView, getResources().getDrawable(R.drawable.tile_bg_orange_stats));
                letterView.setTextColor(getResources().getColor(R.color.gl_section_avatar_letter));
                letterView.setShadowLayer(2, 0, 2, 0x26FFFFFF);
                letterView.setWidth(Words2UXMetrics.C);
                letterView.setHeight(Words2UXMetrics.C);
                letterView.setGravity(Gravity.CENTER);

                letterViews.add(letterView);
                addView(letterView, topMarginParams);
            }

            letter = String.valueOf(this.word.charAt(i));
            letterView.setText(letter);
            // A space is made INVISIBLE rather than GONE, so it keeps its slot and leaves a gap in
            // the word.
            letterView.setVisibility(letter.equals(" ") ?
                    View.INVISIBLE : View.VISIBLE);

            // Only visible tiles bounce in, at delay plus 50 ms per index; with delay 100, tile 3
            // starts at 250 ms.
            if (animate && letterView.getVisibility() != View.INVISIBLE) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bounce_in);
                animation.setStartOffset(delay + ((long) i * 50));
                letterView.setAnimation(animation);
            }
        }

        // If the score is 0 or less, the bubble removed above is not added back, and the left
        // padding keeps its earlier value.
        if (score > 0) {
            if (scoreTextView == null) {
                scoreTextView = new TextView_Museo_500(getContext());
                scoreTextView.setTypeface(TypefaceCache.get(getContext(), "fonts/Helvetica Neue Bold.ttf"));
                scoreTextView.setMaxLines(1);
                scoreTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                UIUtils.setBackground(scoreTextView, getResources().getDrawable(R.drawable.stats_word_linear_score_bubble));
                scoreTextView.setTextColor(getResources().getColor(R.color.white));
                scoreTextView.setPadding(Words2UXMetrics.e, 0, Words2UXMetrics.e, 0);
            }

            // For an empty word the bubble is not added, but the animation and padding steps below
            // still run on it.
            if (word.length() > 0)
            {
                scoreTextView.setText(String.valueOf(score));
                addView(scoreTextView, offsetMarginParams);
            }

            if (animate) {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.grow_in);
                // The bubble starts after the last tile's slot: with delay 100 and 5 letters, it
                // starts at 350 ms.
                animation.setStartOffset(delay + ((long)this.word.length() * 50));
                scoreTextView.setAnimation(animation);
            }

            // Measuring with UNSPECIFIED specs gives the bubble's natural width before the layout
            // has run.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            scoreTextView.measure(widthSpec, heightSpec);

            // The left padding is the bubble's width minus Words2UXMetrics.j, halved by integer
            // division. For example, a width of 60 with j equal to 20 gives 20, and an odd
            // difference drops its remainder.
            int margin = (scoreTextView.getMeasuredWidth() - Words2UXMetrics.j) / 2;

            setPadding(margin, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        }
    }

    // Whether SafeDK has the Adjust SDK enabled
    private boolean isSDKEnabled() {
        return DexBridge.isSDKEnabled("com.adjust");
    }
}

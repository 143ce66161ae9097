/*
 * Renders a word as a row of lettered tile bitmaps with an optional score badge, and caches every
 * piece in the shared MemoryCache. getWordBitmap builds each letter through createLetterBitmap and
 * the badge through getScoreNotifBitmap, then composes them on one canvas. Letters, badges and
 * whole words each use their own key prefix in the same cache, so repeated calls reuse earlier
 * renders. getWordBitmapFromCache repeats only the key derivation, so it finds a word only after
 * getWordBitmap has stored it.
 */
package com.meldelix.words2.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.TypedValue;

import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf2.free.R;

import java.util.Locale;

public class WordScoreImageGenerator {

    private static final int wordExtraPadding = Words2UXMetrics.wordBitmapExtraWidth;
    private static final int scoreNotifOffsetY = Words2UXMetrics.scoreNotifTopOffset;
    private static final int scoreNotifOffsetX = Words2UXMetrics.scoreNotifLeftOffset;

    private final MemoryCache cache;

    public WordScoreImageGenerator(MemoryCache cache) {
        this.cache = cache;
    }

    /**
     * Returns null for a null or empty word. The cache key uses the truncated, upper-cased word
     * and the score, but not the scale or context.
     */
    public Bitmap getWordBitmap(Context context, String word, int score, float scale) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        boolean trucated = false;

        // Words longer than 11 characters are cut to 11, and the last tile then shows "..."
        // instead of its letter.
        if (word.length() > 11) {
            trucated = true;
            word = word.substring(0, 11);
        }
        String upperWord = word.toUpperCase(Locale.ENGLISH);
        String cacheKey = "word_" + upperWord + "_" + score;
        Bitmap wordBitmap = cache.get(cacheKey);
        if (wordBitmap == null) {
            String first = String.valueOf(upperWord.charAt(0));
            Bitmap firstBitmap = createLetterBitmap(context, first, 0 /* the 1st one is always 0 */, scale);
            
            // The badge is rendered and cached even when score is 0 or negative, but it only adds
            // size and is only drawn when score > 0.
            Bitmap scoreNotifBitmap = getScoreNotifBitmap(context, score);
            
            int scoreNotifWidth = 0, scoreNotifHeight = 0;
            
            if (score > 0) {
                scoreNotifWidth = scoreNotifBitmap.getWidth();
                // Letters are shifted down by half the badge height, so the badge overlaps the top
                // of the tiles.
                scoreNotifHeight = scoreNotifBitmap.getHeight() / 2;
            }
            
            // Each tile is placed 0.95 of a tile width after the previous one. Example: a tile 40
            // wide, word "CAT" and a badge 30 wide give 40*2*0.05 + 40*0.95*3 + 15 = 133, plus the
            // extra padding.
            float width = firstBitmap.getWidth() * 2 * 0.050000012f + firstBitmap.getWidth() * 0.95f * word.length() + scoreNotifWidth / 2;
            float height = firstBitmap.getHeight() + scoreNotifHeight;
            wordBitmap = Bitmap.createBitmap((int)width + wordExtraPadding, (int)height, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(wordBitmap);
            for (int i = 0; i < word.length(); i++) {
                String letter = String.valueOf(upperWord.charAt(i));
                if (trucated) {
                    if (i == word.length() - 1) {
                        letter = "...";
                    }
                }

                // A space leaves a gap; no tile is drawn for it.
                if (!letter.equals(" ")) {
                    int rotations = 0;
                    if (i % 2 == 0) {
                        rotations = 0;
                    } else {
                        rotations = 0;
                    }
                    Bitmap bitmap = createLetterBitmap(context, letter, rotations, scale);
                    canvas.drawBitmap(bitmap, bitmap.getWidth() * 0.95f * i, scoreNotifHeight, null);
                }
            }
            
            if (score > 0) {
                canvas.drawBitmap(scoreNotifBitmap, width - wordExtraPadding - scoreNotifWidth / 2 + scoreNotifOffsetX, scoreNotifOffsetY, null);
            }

            cache.put(cacheKey, wordBitmap);
        }
        return wordBitmap;
    }

    // don't trigger bitmap loading or generation. only return cached bitmap instead.
    public Bitmap getWordBitmapFromCache(String word, int score) {
        Bitmap ret = null;
        if (!TextUtils.isEmpty(word)) {
            if (word.length() > 11) {
                word = word.substring(0, 11);
            }
            word = word.toUpperCase(Locale.ENGLISH);
            String cacheKey = "word_" + word + "_" + score;
            Bitmap wordBitmap = cache.get(cacheKey);
            if (wordBitmap != null) {
                ret = wordBitmap;
            }
        }
        return ret;
    }

    private Bitmap createLetterBitmap(Context context, String letter, int rotation, float scale) {
        // Scale is part of the key, so each scale gets its own cached tile.
        String cacheKey = "letter_" + letter + "_" + rotation + "_" + scale;
        Bitmap bitmap = cache.get(cacheKey);
        if (bitmap == null) {
            // the letter is drawn on top of the small orange tile background
            final int resId = R.drawable.tile_bg_orange_small;
            Bitmap baseBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            Bitmap tempHolder = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempHolder);
            canvas.drawBitmap(baseBitmap, 0, 0, null);

            final String selectedFont = "Fonts/Helvetica Neue Bold.ttf";

            // Integer arithmetic; a tile 64 wide gives a text size of 52.
            int realBaseFontSize = baseBitmap.getWidth() * 26 / 32;

            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(TypefaceCache.get(context, selectedFont));
            textPaint.setTextSize(realBaseFontSize);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(context.getResources().getColor(R.color.gl_section_avatar_letter)); //gl_section_avatar_letter

            // With the selected font the check below is false, so descent stays 0. The baseline
            // then sits half the (negative) ascent below the middle, which centres capital letters
            // vertically.
            float descent = 0;
            if (!selectedFont.contains("Helvetica Neue Bold")) {
                descent = textPaint.descent();
            } 

            canvas.drawText(letter, baseBitmap.getWidth() / 2, (baseBitmap.getHeight() / 2) - (descent + textPaint.ascent()) / 2, textPaint);

            Matrix matrix = new Matrix();
            // Scaling is applied before rotation, and filtering is enabled when the result is
            // resampled.
            matrix.preScale(scale, scale);
            matrix.postRotate(rotation);
            bitmap = Bitmap.createBitmap(tempHolder, 0, 0, tempHolder.getWidth(), tempHolder.getHeight(), matrix, true);
            cache.put(cacheKey, bitmap);
        }

        return bitmap;
    }
    
    /**
     * Sizes the badge to the score text. Width is the measured text plus horizontal padding,
     * rounded by adding 0.5 before the int cast. Height is the text's tight bounds plus vertical
     * padding.
     */
    public Bitmap getScoreNotifBitmap(Context context, int score) {
        String cacheKey = "score_" + score;
        Bitmap bitmap = cache.get(cacheKey);
        if (bitmap == null) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

            textPaint.setTypeface(TypefaceCache.get(context, "Fonts/Helvetica.ttf"));
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics()));
            
            Rect bounds = new Rect();
            textPaint.getTextBounds(String.valueOf(score), 0, String.valueOf(score).length(), bounds);

            final int w = (int) (textPaint.measureText(String.valueOf(score)) + Words2UXMetrics.scoreNotifHorizontalPadding + 0.5f);
            final int h = bounds.height() + Words2UXMetrics.scoreNotifVerticalPadding;
            
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            
            NinePatchDrawable dr = (NinePatchDrawable) context.getResources().getDrawable(R.drawable.icon_notification_points);
            // The nine-patch background is stretched over the whole badge before the text is drawn
            // on top.
            if (dr != null) {
                dr.setBounds(0, 0, w, h);
                dr.draw(canvas);
            }
            
            // bounds.height() - bounds.bottom equals -bounds.top, the distance from the glyph tops
            // to the baseline. Example: top -10 and bottom 0 put the baseline at 10 plus the text
            // offset.
            canvas.drawText(String.valueOf(score), w / 2.0f - 0.5f, bounds.height() - bounds.bottom + Words2UXMetrics.scoreNotifTextTopOffset, textPaint);
            cache.put(cacheKey, bitmap);
        }
        return bitmap;
    }

}

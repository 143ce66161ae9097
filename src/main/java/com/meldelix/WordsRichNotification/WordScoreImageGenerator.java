package com.meldelix.WordsRichNotification;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public class WordScoreImageGenerator {

    private static final String TAG = "WordScoreImageGenerator";

    public static final int TARGET_TILE_SIZE = 32; // Used to scale the letter font to the tile size

    public static final int WORD_MAX_LENGTH = 11; // Words longer than 11 characters are truncated.
    public static final int LETTER_FONT_SIZE = 26;
    public static final int SCORE_FONT_SIZE = 10;
    public static final int SCORE_BUBBLE_OFFSET_HEIGHT = Words2UXMetrics.DP2;
    public static final int SCORE_BUBBLE_OFFSET_WIDTH = Words2UXMetrics.DP4;
    public static final int SCORE_BUBBLE_BUFFER = Words2UXMetrics.DP10;
    public static final float LETTER_OVERLAP = (float) 0.95;
    public static final int LETTER_ROTATION = 0;

    public static final String FONT_NAME_TILE_LETTER = "fonts/Helvetica Neue Bold.ttf";
    public static final String FONT_NAME_TILE_SCORE_LETTER = "fonts/Helvetica.ttf";
    public static final String LONG_WORD_ELLIPSIS = "...";

    public static final String RICH_NOTIF_KEY_MODIFIER = "_notif_key";
    public static final String DEFAULT_THEME_NAME = "default";
    public static final String DEFAULT_KEY_MODIFIER = "_key";

    private final MemoryCache mMemoryCache;

    private Bitmap mDefaultTile;
    private final ColorMatrix mGreyMatrix = new ColorMatrix();
    public WordScoreImageGenerator(MemoryCache memoryCache, Context context) {
        this.mMemoryCache = memoryCache;

        // The tile is looked up by name at runtime. Its size sets the canvas size of every letter
        // tile.
        int resId = context.getResources().getIdentifier(
                "tile_bg_orange_small", "drawable", context.getPackageName());
        mDefaultTile = BitmapFactory.decodeResource(context.getResources(), resId);
        // Saturation 0 makes the matrix a greyscale filter, used for faded tiles.
        mGreyMatrix.setSaturation(0f);
    }

    /**
     * This is a convenience method that specifies no faded letters.
     *
     * @param context associated with the bitmap.
     * @param word String containing the word being displayed, this should not be null.
     * @param score value for the word.  zero is equivalent to no score display
     * @param scaleSize Size of the letter bitmaps.
     * @param keyModifer String be used as modifier for the cache key
     * @param scoreBackgroundId resource ID of score bubble background
     * @return Bitmap containing the word with specified formatting.  Null is returned
     * if the @param word is empty.
     */
    public Bitmap getWordBitmap(
            Context context,
            String word,
            int score,
            float scaleSize,
            String keyModifer,
            int scoreBackgroundId) {
        return getWordBitmap(context, word, null, score, scaleSize, keyModifer, scoreBackgroundId,
                new TileOverrideProps());
    }

    /**
     * Generates the bitmap for the specified word by cropping and generating
     * all the letter tiles.  If the string is greater than 11 characters then
     * it is truncated in the bitmap.
     *
     * @param context associated with the bitmap
     * @param word String containing the word being displayed, this should not be null.
     * @param fadedLetterIndices indices of the letters that are faded out.
     *                             No fading takes place if this is null.
     * @param score value for the word.  zero is equivalent to no score display
     * @param scaleSize Size of the letter bitmaps.
     * @param keyModifier String be used as modifier for the cache key
     * @param scoreBackgroundId resource ID of score bubble background
     * @param tileOverrideProps Tile properties to override default values (e.g. font color)
     *
     * @return Bitmap containing the word with specified formatting. Null is
     *         returned if the @param word is empty.
     */
    public Bitmap getWordBitmap(Context context,
                                String word,
                                Set<Integer> fadedLetterIndices,
                                int score,
                                float scaleSize,
                                String keyModifier,
                                int scoreBackgroundId,
                                TileOverrideProps tileOverrideProps) {
        // This is read before the empty check, so a null tileOverrideProps throws even for an
        // empty word.
        String themeName = tileOverrideProps.getThemeName();

        if (TextUtils.isEmpty(word)) {
            return null;
        }

        boolean hasEllipsis = false;
        String localWord = word;

        // The cache key is built from the cut word, so words sharing their first 11 characters
        // share a cache entry.
        if (word.length() > WORD_MAX_LENGTH) {
            localWord = word.substring(0, WORD_MAX_LENGTH);
            hasEllipsis = true;
        }

        //check the cache first;
        String cacheKey = getCacheKey(localWord, score, fadedLetterIndices, themeName, keyModifier);
        Bitmap result = mMemoryCache.get(cacheKey);
        if (result != null) {
            return result;
        }

        // Locale.ENGLISH keeps the case mapping independent of the device locale.
        String upperWord = localWord.toUpperCase(Locale.ENGLISH);

        boolean letterFadingEnabled = false;
        if (fadedLetterIndices != null && !fadedLetterIndices.isEmpty()) {
            letterFadingEnabled = true;
        }

        // Generate the bitmaps to use in the word bitmap
        Bitmap newLetter = getLetterBitmap(context,
                String.valueOf(upperWord.charAt(0)),
                false,
                0,
                scaleSize,
                tileOverrideProps);

        Bitmap newScore = getScoreBitmap(context, score, keyModifier, scoreBackgroundId);

        // Add space above the word to display the score bubble
        int scoreHeightBuffer = 0;
        int scoreWidthBuffer = 0;

        // A score of zero or below adds no space and draws no bubble, although the score bitmap
        // above is still built and cached.
        if (score > 0) {
            scoreHeightBuffer = newScore.getHeight() / 2;
            scoreWidthBuffer = newScore.getWidth();
        }

        // Width for n letters of tile width w: each letter advances w*0.95, plus two slivers of
        // w*0.05 so the last tile is not clipped. With w=40 and n=5: 40*0.95*5 + 40*2*0.05 = 190 +
        // 4 = 194, and half the score bubble width is then added.
        float totalWidth = (newLetter.getWidth() * LETTER_OVERLAP * localWord.length())
                + (newLetter.getWidth() * 2 * (1 - LETTER_OVERLAP));
        totalWidth += (scoreWidthBuffer / 2);

        float totalHeight = newLetter.getHeight() + scoreHeightBuffer;

        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
        // SCORE_BUBBLE_BUFFER widens only the bitmap, not totalWidth, so the score position below
        // subtracts it from totalWidth.
        Bitmap bmp = Bitmap.createBitmap((int) totalWidth + SCORE_BUBBLE_BUFFER,
                (int) totalHeight, conf); // this creates a MUTABLE bitmap
        Canvas comboImage = new Canvas(bmp);

        int position = 0;

        // Go through every letter generating it's bitmap and drawing it to a larger bitmap
        for (int i = 0; i < localWord.length(); i++) {
            String letter = String.valueOf(upperWord.charAt(i));

            // For a cut word the 11th slot shows the ellipsis instead of a letter, so 10 letters
            // plus "..." fill the width of 11 tiles.
            if (hasEllipsis && i == localWord.length() - 1) {
                letter = LONG_WORD_ELLIPSIS;
            }

            // A space leaves an empty gap one tile advance wide.
            if (!letter.equals(" ")) {
                Bitmap newImage = getLetterBitmap(context,
                        letter,
                        letterFadingEnabled && fadedLetterIndices.contains(i),
                        LETTER_ROTATION * (i % 2 == 0 ? 1 : -1),
                        scaleSize,
                        tileOverrideProps);
                // Tiles advance by 95% of their width, so each overlaps the previous one by 5%.
                // Drawing in index order puts the right-hand tile on top.
                float left = newImage.getWidth() * LETTER_OVERLAP * i;
                // Tiles start scoreHeightBuffer pixels down, leaving the top strip for the upper
                // half of the score bubble.
                comboImage.drawBitmap(newImage, left, scoreHeightBuffer, null);
            }
        }
        // Draw the score over the top right corner, score tile has transparent background so it can be overlapped
        if (score > 0) {
            // totalWidth already holds half the bubble width, so the bubble's left edge lands at
            // the letters' width minus SCORE_BUBBLE_BUFFER plus SCORE_BUBBLE_OFFSET_WIDTH,
            // overlapping the last tile.
            comboImage.drawBitmap(
                    newScore,
                    totalWidth - SCORE_BUBBLE_BUFFER - (scoreWidthBuffer / 2) + SCORE_BUBBLE_OFFSET_WIDTH,
                    SCORE_BUBBLE_OFFSET_HEIGHT,
                    null);
        }

        // Only words with null fadedLetterIndices are cached. An empty set is not cached either,
        // although its key matches the unfaded key.
        if (fadedLetterIndices == null) {
            mMemoryCache.put(cacheKey, bmp);
        }

        return bmp;
    }

    /**
     * The word bitmap that getWordBitmap cached for these arguments, or null; nothing is drawn.
     * Words are cut to WORD_MAX_LENGTH letters as getWordBitmap cuts them.
     */
    public Bitmap getWordBitmapFromCache(String word,
                                         int score,
                                         Set<Integer> fadedLetterIndices,
                                         TileOverrideProps tileOverrideProps,
                                         String keyModifier) {
        if (TextUtils.isEmpty(word)) {
            return null;
        }
        String localWord = word.length() > WORD_MAX_LENGTH ? word.substring(0, WORD_MAX_LENGTH) : word;
        return mMemoryCache.get(getCacheKey(localWord, score, fadedLetterIndices,
                tileOverrideProps.getThemeName(), keyModifier));
    }

    private String getCacheKey(String localWord,
                               int score,
                               Set<Integer> fadedLetterIndices,
                               String themeName,
                               String keyModifier) {
        String fadedString = "";

        if (fadedLetterIndices != null && !fadedLetterIndices.isEmpty()) {
            // The faded indices become a hash of their array form in the Set's iteration order.
            // Different sets can produce the same hash.
            fadedString = "_" + Arrays.hashCode(fadedLetterIndices.toArray());
        }

        return "word_"
                + localWord.toUpperCase(Locale.ENGLISH) + "_"
                + score
                + fadedString
                + "_" + themeName
                + keyModifier;
    }

    /**
     * @param context associated with the bitmap.
     * @param letter String containing the single letter desired.
     * @param letterFaded Whether the letter should be faded out.
     * @param rotation in degrees of the generated tile (left or right determined by sign).
     * @param scaleSize Size of the letter bitmaps.
     * @param tileOverrideProps Tile properties to override default values (e.g. font color)
     *
     * @return Bitmap of the tile with the specified parameters.
     */
    private Bitmap getLetterBitmap(Context context,
                                   String letter,
                                   boolean letterFaded,
                                   int rotation,
                                   float scaleSize,
                                   TileOverrideProps tileOverrideProps) {
        // Letter tiles are keyed only by letter, rotation, scale, theme and the faded flag. The
        // tile image and font color do not enter the key.
        String cacheKey = "letter_"
                + letter
                + "_" + rotation
                + "_" + scaleSize
                + "_" + tileOverrideProps.getThemeName();

        // This writes the default tile into the caller's TileOverrideProps, so later calls with
        // the same object see a non-null tile.
        if (tileOverrideProps.getTile() == null) {
            tileOverrideProps.setTile(mDefaultTile);
        }

        if (letterFaded) {
            cacheKey += "_faded";
        }

        Bitmap result = mMemoryCache.get(cacheKey);
        if (result != null) {
            return result;
        }

        Paint p = null;

        // The grey filter affects only the tile background. The letter text is drawn with its own
        // paint and keeps its color.
        if (letterFaded) {
            p = new Paint();
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(mGreyMatrix);
            p.setColorFilter(f);
        }

        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
        Bitmap bmp = Bitmap.createBitmap(mDefaultTile.getWidth(),
                mDefaultTile.getHeight(), conf); // MUTABLE bitmap

        // Create TILE image
        Canvas comboImage = new Canvas(bmp);

        // The tile image is stretched to the default tile's size, so a custom tile of any size
        // gives output of the same dimensions.
        Rect src = new Rect(0, 0, tileOverrideProps.getTile().getWidth(),
                tileOverrideProps.getTile().getHeight());
        Rect dest = new Rect(0, 0, mDefaultTile.getWidth(), mDefaultTile.getHeight());
        comboImage.drawBitmap(tileOverrideProps.getTile(), src, dest, p);

        // Add text to TILE image
        float letterFontSize = (1f
                * LETTER_FONT_SIZE
                * (float)mDefaultTile.getWidth()
                / (float)TARGET_TILE_SIZE);

        // Generate letter
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = TypefaceCache.get(context, FONT_NAME_TILE_LETTER);
        paint.setTypeface(typeface);

        paint.setTextSize((int) letterFontSize);
        paint.setTextAlign(Paint.Align.CENTER);

        int colorId = context.getResources().getIdentifier(
                "gl_section_avatar_letter", "color", context.getPackageName());
        int defaultColor = context.getResources().getColor(colorId);
        int fontColor = safeParseColor(tileOverrideProps.getFontColor(), defaultColor);
        paint.setColor(fontColor);

        int x = mDefaultTile.getWidth() / 2;
        float y = mDefaultTile.getHeight() / 2;

        // ascent() is negative, so this moves the baseline down by half the ascent, putting the
        // glyphs roughly centered on y instead of above it.
        y -= (paint.ascent() / 2); // text is CENTERED vertical not baseline
        comboImage.drawText(letter, x, y, paint);

        // Scale and rotate the letter and tile
        Matrix mat = new Matrix();
        // The bitmap is scaled first and then rotated. Filtering smooths the scaled result.
        mat.preScale(scaleSize, scaleSize);
        mat.postRotate(rotation);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mat, true);

        // Faded tiles are never cached, so each call builds a new one.
        if (!letterFaded) {
            mMemoryCache.put(cacheKey, bmp);
        }

        return bmp;
    }

    public Bitmap getScoreBitmap(Context context,
                                 int score,
                                 String keyModifier,
                                 int scoreBackgroundId) {
        // The key holds only score and keyModifier. A call with another scoreBackgroundId but the
        // same pair gets the bitmap drawn with the first background.
        String cacheKey = "score_" + score + keyModifier;

        Bitmap result = mMemoryCache.get(cacheKey);
        if (result != null) {
            return result;
        }

        // make a Paint to draw the text
        Paint textAttributes = new Paint(Paint.ANTI_ALIAS_FLAG);
        Typeface typeface = TypefaceCache.get(context, FONT_NAME_TILE_SCORE_LETTER);
        textAttributes.setTypeface(typeface);
        textAttributes.setTextAlign(Paint.Align.CENTER); // set text
        // alignment
        textAttributes.setColor(Color.WHITE);

        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, SCORE_FONT_SIZE, r
                .getDisplayMetrics());

        textAttributes.setTextSize(px);

        // get text dimensions
        Rect bounds = new Rect();

        textAttributes.getTextBounds(String.valueOf(score), 0, String.valueOf(score).length(), bounds);
        // The text advance plus DP8 of padding, rounded by adding 0.5 before truncation.
        int widthText = (int) (textAttributes.measureText(String.valueOf(score)) + (Words2UXMetrics.DP8) + 0.5f);
        int heightText = (bounds.height() + Words2UXMetrics.DP6);

        // create the temporary "scoreText" Bitmap

        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types

        Bitmap newScoreTile = Bitmap.createBitmap(widthText, heightText, conf);

        Canvas scoreTileCanvas = new Canvas(newScoreTile);

        // The resource must be a BitmapDrawable, or this cast fails. If it is null, the text is
        // drawn on a transparent background.
        BitmapDrawable drawable = (BitmapDrawable) context.getDrawable(scoreBackgroundId);
        if (drawable != null) {
            drawable.setBounds(0, 0, widthText, heightText);
            drawable.draw(scoreTileCanvas);
        } else {
            Log.i(TAG, "Score background is null");
        }

        Log.i(TAG, "Draw score " + score);
        // bounds.height() - bounds.bottom equals -bounds.top, so the glyph tops sit DP3 below the
        // top edge, which is half of the DP6 vertical padding.
        scoreTileCanvas.drawText(String
                .valueOf(score), (widthText / 2f) - 0.5f, (bounds.height() - bounds.bottom + (Words2UXMetrics.DP3)),
                textAttributes);

        // Put into cache
        mMemoryCache.put(cacheKey, newScoreTile);

        return newScoreTile;
    }

    // Turns a string with a "0x" color to a traditional format
    public static int safeParseColor(String colorString, int backupColor) {
        // Null, empty or unparsable input returns backupColor. For example, "0xFF8800" is
        // rewritten to "#FF8800" before parsing.
        if (!TextUtils.isEmpty(colorString)) {
            if (colorString.startsWith("0x")) {
                colorString = "#" + colorString.substring(2);
            }

            try {
                return Color.parseColor(colorString);
            } catch (IllegalArgumentException e) {
            }
        }

        return backupColor;
    }
}

/*
 * Draws the entered tiles as a centred row of blank tile bitmaps, each showing its letter and a
 * point value, on a surface kept above the window. All sizes, the paints and the scaled bitmap are
 * built in surfaceChanged from the surface height. The ready flag lets drawTiles run only between
 * surfaceChanged and surfaceDestroyed. Tiles are read through the WordsWordCheckView given by
 * setCheckView, which must be set before the surface becomes ready, and WordsWordCheckView calls
 * drawTiles from updateViews after each change.
 */
package com.meldelix.words.ui.boardgame;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.meldelix.words.R;
import com.meldelix.words.game.TileType;

import java.util.List;

public class WordsWordCheckSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * These static paints are shared by every instance, and configurePaint rewrites them on each
     * surfaceChanged.
     */
    private static final Paint letterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap blankBitmap;
    private WordsWordCheckView checkView;
    protected Matrix matrix;
    private Typeface typeface;

    /**
     * While this is false, drawTiles returns at once, so calls made before the surface exists or
     * after it is destroyed draw nothing.
     */
    private boolean ready = false;

    private int tileSize = 0;
    private int margin = 0;
    private int letterX = 0;
    private int letterY = 0;
    private int letterTextSize = 0;
    private int countTextSize = 0;

    public WordsWordCheckSurfaceView(Context context) {
        super(context);
        this.init();
    }

    public WordsWordCheckSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.init();
    }

    public WordsWordCheckSurfaceView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.init();
    }

    private void init() {
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        // The surface is kept above the window; each draw clears it first, so only the tiles are
        // painted.
        this.setZOrderOnTop(true);
        holder.setFormat(-3);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Each tile is a square whose side equals the surface height. For example, a height of 90
        // gives margin (45 - 30) / 2 = 7, letterX 37, letterY 42, letterTextSize 76 and
        // countTextSize 22.
        this.tileSize = height;
        int margin = this.tileSize / 2 - this.tileSize / 3;
        this.margin = margin / 2;
        this.letterX = this.tileSize / 3 + this.margin;
        this.letterY = this.tileSize / 2 - this.margin / 2;
        this.letterTextSize = this.tileSize - 14;
        this.countTextSize = this.tileSize / 4;
        this.matrix = new Matrix();
        this.typeface = Typeface.createFromAsset(this.getContext().getResources().getAssets(),
                "HelveticaNeueBold.otf");

        int sz = this.tileSize;
        Bitmap bitmap;
        Resources res = this.getContext().getResources();

        int drawableId = R.drawable.letterblank;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inScaled = false;
        // This first decode reads only the source size into outWidth and does not load pixels.
        BitmapFactory.decodeResource(res, drawableId, options);

        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;

        // Integer division gives the subsample step, for example 3 for a 300-pixel source and a
        // 90-pixel tile; a source narrower than the tile gives 0, which BitmapFactory treats as 1.
        options.inSampleSize = options.outWidth / sz;

        bitmap = BitmapFactory.decodeResource(res, drawableId, options);

        // The subsampled image is then scaled to exactly sz by sz.
        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, sz, sz, true);
        // createScaledBitmap may hand back the source itself, which must stay usable
        if (bitmap != newBitmap) {
            bitmap.recycle();
        }

        this.blankBitmap = newBitmap;
        configurePaint(letterPaint, Paint.Align.CENTER, this.letterTextSize);
        configurePaint(countPaint, Paint.Align.RIGHT, this.countTextSize);
        // The flag is set only after the bitmap and paints exist; the first frame is then drawn
        // right away.
        this.ready = true;
        this.drawTiles();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag along with the bitmap stops drawTiles from using a recycled bitmap.
        if (this.blankBitmap != null) {
            this.blankBitmap.recycle();
            this.blankBitmap = null;
        }
        this.ready = false;
    }

    public final void drawTiles() {
        if (this.ready) {
            List<WordTile> tiles = this.checkView.getTiles();
            int letterCount = tiles.size();
            SurfaceHolder holder = this.getHolder();
            Canvas canvas = holder.lockCanvas();
            int canvasWidth = canvas.getWidth();

            synchronized (holder) {
                // The canvas is cleared to transparent each frame, so removed tiles vanish; with
                // no tiles, the cleared frame is still posted below.
                canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                if (letterCount != 0) {
                    canvas.save();
                    int heightOfCanvas = canvas.getHeight();
                    // The row width is n tiles with gaps of 0.1 tile between them, for example
                    // tileSize 90 and 5 tiles give 495 - 9 = 486; letterWidth, here 99, is the
                    // step from one tile to the next.
                    int widthOfTiles = (int) Math.ceil((float) this.tileSize * (float) letterCount *
                            1.1F - (float) this.tileSize * 0.1F);
                    int letterWidth = (int) Math.floor((float) this.tileSize * 1.1F);
                    float scale = 1.0f;
                    // A row too wide is scaled down, so a 400-wide canvas gives scale 400 / 486 ≈
                    // 0.82 and an x shift of (486 - 396 - 90) / 2 = 0; y places the scaled row at
                    // the bottom.
                    if (canvasWidth < widthOfTiles) {
                        scale = (float) canvasWidth / (float) widthOfTiles;
                        canvas.translate((float) ((widthOfTiles - letterWidth * (letterCount -
                                1) - this.tileSize) / 2), (float) heightOfCanvas - (float) this
                                .tileSize * scale);
                        canvas.scale(scale, scale);
                    } else {
                        // A row that fits is centred and placed at the bottom, so a 600-wide
                        // canvas gives an x shift of (600 - 486) / 2 = 57.
                        canvas.translate((float) ((canvasWidth - widthOfTiles) / 2), (float)
                                heightOfCanvas - (float) this.tileSize);
                    }

                    for (int letterNumber = 0; letterNumber < letterCount; ++letterNumber) {
                        WordTile tile = tiles.get(letterNumber);
                        this.matrix.reset();
                        this.matrix.setTranslate((float) (letterNumber * letterWidth), 0.0F);
                        String letter = tile.getLetter();
                        int tileCount = tile.getPoints();
                        Matrix currentMatrix = this.matrix;
                        canvas.drawBitmap(this.blankBitmap, currentMatrix, null);

                        // Is this tile in fact not blank?
                        if (letter != TileType.Blank.getLetter()) {
                            float[] matrixValues = new float[9];
                            currentMatrix.getValues(matrixValues);
                            // Entries 0 and 4 are the x and y scale; after reset and setTranslate
                            // they are 1, so text keeps its configured size.
                            if (matrixValues[0] != 0.0F) {
                                // The letter is centred on letterX, with its baseline at letterY
                                // plus half the text size, which is (37, 80) for a 90-pixel tile.
                                float[] textPoint = new float[]{(float) this.letterX, (float) (this
                                        .letterY + this.letterTextSize / 2)};
                                currentMatrix.mapPoints(textPoint);
                                Paint textPaint = new Paint(letterPaint);
                                textPaint.setTextSize(textPaint.getTextSize() * matrixValues[4]);
                                textPaint.setTextScaleX(matrixValues[0]);
                                // The count is right-aligned near the tile's right edge, at (79,
                                // 24) for a 90-pixel tile.
                                float[] countLocation = new float[]{(float) (this.blankBitmap
                                        .getWidth() - this.countTextSize / 2), (float) this
                                        .countTextSize + 2.0F};
                                currentMatrix.mapPoints(countLocation);
                                Paint scaledCountPaint = new Paint(countPaint);
                                scaledCountPaint.setTextSize(scaledCountPaint.getTextSize() * matrixValues[4]);
                                scaledCountPaint.setTextScaleX(matrixValues[0]);

                                if (letter != null) {
                                    canvas.drawText(letter, textPoint[0], textPoint[1], textPaint);
                                }

                                // Zero or negative point values are not drawn.
                                if (tileCount > 0) {
                                    canvas.drawText("" + tileCount, countLocation[0], countLocation
                                            [1], countPaint);
                                }
                            }
                        }
                    }
                    canvas.restore();
                }
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public final void setCheckView(WordsWordCheckView view) {
        this.checkView = view;
    }

    /**
     * This uses the typeface loaded in surfaceChanged, so it must be called after that load.
     */
    private void configurePaint(Paint paint, Paint.Align alignment, int textSize) {
        paint.setTypeface(this.typeface);
        paint.setTextAlign(alignment);
        paint.setTextSize((float) textSize);
        paint.setColor(-11658240);
    }
}

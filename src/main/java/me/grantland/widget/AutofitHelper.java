/*
 * Attaches to a TextView and, while enabled, refits its text size whenever the text or the layout
 * changes. create reads the sizeToFit, minTextSize and precision attributes, and setEnabled
 * registers a text watcher and a layout listener that both call autofit. autofit sets
 * mIsAutofitting around fit, so setTextSize ignores the sizes that fitting writes, and it then
 * notifies listeners if the size changed. fit measures the transformed text at the largest allowed
 * size; if the text does not fit, largestFittingSize binary-searches for a smaller size, and the
 * result is then raised to the minimum.
 */
package me.grantland.widget;

import android.content.res.TypedArray;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.meldelix.wwf2.free.R;

import java.util.ArrayList;

/**
 * Shrinks a TextView's text size, between its minimum and the size the view was given, until the
 * text fits the view's width within its maximum number of lines.
 */
public class AutofitHelper {
    // 8sp, the smallest size text is shrunk to by default.
    private static final int DEFAULT_MIN_TEXT_SIZE = 8;
    // How close to the best fitting size the search stops, in pixels.
    private static final float DEFAULT_PRECISION = 0.5f;

    public static AutofitHelper create(TextView view, AttributeSet attrs, int defStyle) {
        AutofitHelper helper = new AutofitHelper(view);
        // With no attributes, fitting is switched on.
        boolean sizeToFit = true;
        if (attrs != null) {
            TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);
            sizeToFit = ta.getBoolean(R.styleable.AutofitTextView_sizeToFit, sizeToFit);
            // Read as whole pixels; the default is the 8sp minimum already in pixels, truncated.
            int minTextSize = ta.getDimensionPixelSize(R.styleable.AutofitTextView_minTextSize, (int) helper.getMinTextSize());
            float precision = ta.getFloat(R.styleable.AutofitTextView_precision, helper.getPrecision());
            ta.recycle();
            // Given as pixels so that no second conversion applies; these setters call autofit,
            // which does nothing yet because mEnabled is still false.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize).setPrecision(precision);
        }
        // The first enable attaches the listeners and runs the first fit.
        helper.setEnabled(sizeToFit);
        return helper;
    }

    private final TextView mTextView;
    private final TextPaint mPaint;
    // The size the view was given: text never grows past it.
    private float mTextSize;
    /**
     * Copied from the view at construction, so only setMaxLines changes it afterwards.
     */
    private int mMaxLines;
    private float mMinTextSize;
    /**
     * The cap in pixels; it starts equal to mTextSize, and a value of 0 or less means no cap
     * beyond mTextSize.
     */
    private float mMaxTextSize;
    private float mPrecision;
    private boolean mEnabled;
    /**
     * True only while fit runs, which lets setTextSize tell fitting's own writes from outside
     * ones.
     */
    private boolean mIsAutofitting;
    private ArrayList<OnTextSizeChangeListener> mListeners;

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every change refits, including text that is set in code.
            autofit();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private final View.OnLayoutChangeListener mOnLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // A new width changes the target width, so each relayout refits.
            autofit();
        }
    };

    private AutofitHelper(TextView view) {
        float scaledDensity = view.getContext().getResources().getDisplayMetrics().scaledDensity;
        mTextView = view;
        mPaint = new TextPaint();
        setRawTextSize(view.getTextSize());
        mMaxLines = view.getMaxLines();
        // For example, a scaledDensity of 2 gives a 16px minimum.
        mMinTextSize = scaledDensity * DEFAULT_MIN_TEXT_SIZE;
        mMaxTextSize = mTextSize;
        mPrecision = DEFAULT_PRECISION;
    }

    public AutofitHelper addOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<OnTextSizeChangeListener>();
        }
        mListeners.add(listener);
        return this;
    }

    public float getPrecision() {
        return mPrecision;
    }

    public AutofitHelper setPrecision(float precision) {
        if (mPrecision != precision) {
            mPrecision = precision;
            // Like the other setters, this refits only when the value really changes.
            autofit();
        }
        return this;
    }

    public float getMinTextSize() {
        return mMinTextSize;
    }

    public AutofitHelper setMinTextSize(int unit, float size) {
        // Stored in pixels; for example, 10 in COMPLEX_UNIT_SP at a scaledDensity of 3 gives 30px.
        float rawSize = TypedValue.applyDimension(unit, size, displayMetrics());
        if (rawSize != mMinTextSize) {
            mMinTextSize = rawSize;
            autofit();
        }
        return this;
    }

    public float getMaxTextSize() {
        return mMaxTextSize;
    }

    /** A size in scaled pixels (sp). */
    public AutofitHelper setMaxTextSize(float size) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public AutofitHelper setMaxTextSize(int unit, float size) {
        float rawSize = TypedValue.applyDimension(unit, size, displayMetrics());
        if (rawSize != mMaxTextSize) {
            mMaxTextSize = rawSize;
            autofit();
        }
        return this;
    }

    public AutofitHelper setMaxLines(int lines) {
        if (mMaxLines != lines) {
            mMaxLines = lines;
            autofit();
        }
        return this;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public AutofitHelper setEnabled(boolean enabled) {
        if (mEnabled != enabled) {
            mEnabled = enabled;
            if (enabled) {
                mTextView.addTextChangedListener(mTextWatcher);
                mTextView.addOnLayoutChangeListener(mOnLayoutChangeListener);
                autofit();
            } else {
                mTextView.removeTextChangedListener(mTextWatcher);
                mTextView.removeOnLayoutChangeListener(mOnLayoutChangeListener);
                // Disabling restores the view's own size and undoes any shrinking.
                mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
        }
        return this;
    }

    /**
     * The view's own size was set: it becomes the largest size, unless the change came from
     * fitting.
     */
    public void setTextSize(int unit, float size) {
        if (mIsAutofitting) {
            return;
        }
        setRawTextSize(TypedValue.applyDimension(unit, size, displayMetrics()));
    }

    private void setRawTextSize(float size) {
        if (mTextSize != size) {
            mTextSize = size;
        }
    }

    private DisplayMetrics displayMetrics() {
        return mTextView.getContext().getResources().getDisplayMetrics();
    }

    private void autofit() {
        if (!mEnabled) {
            return;
        }
        float oldTextSize = mTextView.getTextSize();
        mIsAutofitting = true;
        fit();
        mIsAutofitting = false;
        float textSize = mTextView.getTextSize();
        // Listeners hear only real changes, and they receive the new size first.
        if (textSize != oldTextSize && mListeners != null) {
            for (OnTextSizeChangeListener listener : mListeners) {
                listener.onTextSizeChange(textSize, oldTextSize);
            }
        }
    }

    private void fit() {
        // A width of 0 or less, as before the first layout, leaves the size alone; the layout
        // listener refits once the view has a width.
        int targetWidth = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        if (targetWidth <= 0) {
            return;
        }
        CharSequence text = mTextView.getText();
        TransformationMethod method = mTextView.getTransformationMethod();
        if (method != null) {
            // The text is measured as the view will draw it, after its transformation.
            text = method.getTransformation(text, mTextView);
        }
        // A single-line transformation forces one line even when mMaxLines allows more.
        int maxLines = isSingleLine() ? 1 : mMaxLines;
        // The start is the smaller of the view's own size and the cap; for example, mTextSize 48
        // with a cap of 36 gives 36, and a cap of 0 gives 48.
        float maxSize = Math.min(mTextSize, mMaxTextSize > 0 ? mMaxTextSize : mTextSize);
        float size = maxSize;
        // Copies the view's paint so the typeface and style match, while measuring changes only
        // the copy.
        mPaint.set(mTextView.getPaint());
        mPaint.setTextSize(size);
        // Text that already fits at the start size keeps it, so fitting never grows text past
        // maxSize.
        if (!fits(text, targetWidth, maxLines)) {
            size = largestFittingSize(text, targetWidth, maxLines, 0, maxSize);
        }
        // The minimum wins over fitting, so very long text may not fit at mMinTextSize.
        if (size < mMinTextSize) {
            size = mMinTextSize;
        }
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private boolean isSingleLine() {
        return mMaxLines == 1 || mTextView.getTransformationMethod() instanceof SingleLineTransformationMethod;
    }

    private boolean fits(CharSequence text, int width, int maxLines) {
        if (maxLines == 1) {
            return mPaint.measureText(text, 0, text.length()) <= width;
        }
        // Laid out with no extra line spacing; a maxLines of 0 or less means there is no line
        // limit.
        StaticLayout layout = new StaticLayout(text, mPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
        return maxLines <= 0 || layout.getLineCount() <= maxLines;
    }

    // Binary search between low and high for the largest size whose text still fits.
    private float largestFittingSize(CharSequence text, int width, int maxLines, float low, float high) {
        // For example, with high 36, low 0 and precision 0.5, the mids are 18, then 27 or 9, and
        // so on; after seven halvings the gap of about 0.28 ends the loop. The result is the last
        // size known to fit, or 0 if none did.
        while (high - low > mPrecision) {
            float mid = (low + high) / 2f;
            mPaint.setTextSize(mid);
            if (fits(text, width, maxLines)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    /** Told each time fitting changes the view's text size. */
    public interface OnTextSizeChangeListener {
        void onTextSizeChange(float textSize, float oldTextSize);
    }
}

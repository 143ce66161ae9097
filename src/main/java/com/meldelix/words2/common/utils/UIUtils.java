package com.meldelix.words2.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.schedulers.W2Schedulers;

import rx.Observable;
import rx.functions.Actions;

/**
 * Static helpers for views, display metrics and thread switching. Most null-argument paths report
 * a UIUtilsException to the application and then do nothing, instead of throwing.
 */
public class UIUtils {
    /**
     * Bound to the main looper, so everything posted by the runOnUIThread* methods runs on the UI
     * thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static String logTag = UIUtils.class.getSimpleName();

    private UIUtils() {

    }

    public static void setBackground(View view, Drawable drawable) {
        if (view != null) {
            view.setBackground(drawable);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("setBackground: ");
            if (view == null) {
                sb.append("view is null ");
            }

            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
        }
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver vto,
                                                    ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (vto != null && listener != null) {
            vto.removeOnGlobalLayoutListener(listener);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("removeOnGlobalLayoutListener: ");
            if (vto == null) {
                sb.append("vto is null ");
            }
            if (listener == null) {
                sb.append("listener is null");
            }

            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
        }
    }

    /**
     * Returns -1 when the display is null, after reporting it; callers must treat a negative width
     * as unknown.
     */
    public static int getDisplayWidth(Display windowDisplay) {
        int displayWidth = -1;
        if (windowDisplay != null) {
            Point size = new Point();
            windowDisplay.getSize(size);

            displayWidth = size.x;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("getDisplayWidth: ");
            if (windowDisplay == null) {
                sb.append("display is null");
            }

            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
        }

        return displayWidth;
    }

    public static Point getDefaultDisplaySize() {
        Point point = new Point();
        WindowManager windowManager = (WindowManager)Words2Application.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        display.getSize(point);

        return point;
    }

    public static int getDefaultDisplayHeight() {
        return getDefaultDisplaySize().y;
    }

    public static int getDefaultDisplayWidth() {
        return getDefaultDisplaySize().x;
    }

    /**
     * Compares the raw pixel height, not dp: 800 px gives true, 801 px gives false.
     */
    public static boolean isDeviceSmall() {
        int displayHeight = getDefaultDisplayHeight();
        return (displayHeight <= 800);
    }

    /**
     * Raw pixel height again: up to 1280 px (a 720p screen) counts as medium or less.
     */
    public static boolean isDeviceMediumOrLess() {
        return getDefaultDisplayHeight() <= 1280;
    }

    /**
     * getIdentifier returns 0 when the platform defines no status_bar_height dimen, so the result
     * stays 0.
     */
    /**
     * The pixels that dp density-independent pixels take on this device's screen, rounded.
     */
    public static int convertDpToPixels(int dp) {
        return Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, dp,
                android.content.res.Resources.getSystem().getDisplayMetrics()));
    }

    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = Words2Application.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0){
            result = Words2Application.getInstance().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Calls view.getLocationOnScreen(outLocation) and subtracts the status bar height from the
     * top coordinate.
     * @param view some view for which location is returned
     * @param outLocation array that will be replaced with two element int array of the (left,top)
     *                    coordinate of the view
     */
    public static void getLocationOnScreen(View view, int outLocation[]) {
        view.getLocationOnScreen(outLocation);
        // Makes the top coordinate relative to the area below the status bar, e.g. screen top 300
        // with a 72 px bar gives 228.
        outLocation[1] = outLocation[1] - getStatusBarHeight();
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
            view.invalidate();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("setViewAlpha: view is null");

            Words2Application.getInstance().caughtException(new UIUtilsException(sb.toString()));
        }
    }

    /**
     * Shrinks the view from its current measured height to 0; end runs about 50 ms after the last
     * frame.
     */
    public static void collapseView(final View view, int duration, final Runnable end) {
        final int initialHeight = view.getMeasuredHeight();

        Animation anim = new CollapseAnimation(view, initialHeight, end);
        anim.setDuration(duration);
        view.startAnimation(anim);
    }

    public static void expandView(View v, int duration, final Runnable runnable) {
        // Runs synchronously before measuring, so any content it changes is included in the target
        // height. It must not be null.
        runnable.run();
        int parentWidth = v.getParent() instanceof View ? ((View) v.getParent()).getWidth() : v.getWidth();
        v.measure(View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targtetHeight = v.getMeasuredHeight();

        // Start one pixel tall so the view appears collapsed when it becomes visible and then
        // grows.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation anim = new ExpandAnimation(v, targtetHeight);
        anim.setDuration(duration);
        v.startAnimation(anim);
    }

    public static boolean isPluralsResouce(int pluralStringResId) {
        return Words2Application.getInstance().getResources().getResourceTypeName(pluralStringResId).equalsIgnoreCase("plurals");
    }

    /**
     * Does nothing before Lollipop or for a null activity. The flag is needed for the status bar
     * color to be drawn.
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (!Utils.isLowerThanLollipop() && activity != null) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorId));
        }
    }

    public static boolean isCallingOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * It will execute runnable immediately if you are calling it on UI thread already. Otherwise it
     * will queue this task on Main thread.
     * @param runnable
     */
    public static boolean runOnUIThreadImmediate(Runnable runnable) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThreadImmediate: runnable is null"));
            return false;
        }

        if (isCallingOnUiThread()) {
            runnable.run();
            return true;
        }

        return runOnUIThread(runnable);
    }

    public static boolean runOnUIThread(Runnable runnable) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThread: runnable is null"));
            return false;
        }

        return mainHandler.post(runnable);
    }

    /**
     * Exceptions thrown by the runnable go to the exception logger instead of the subscriber's
     * default error path. The emitted value is ignored.
     */
    public static void runOnBackgroundThread(Runnable runnable) {
        Observable.fromCallable(() -> runInBackgroundObservable(runnable))
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), W2ComponentProvider.get().provideExceptionLogger()::caughtException);
    }

    private static Observable runInBackgroundObservable(Runnable runnable) throws Exception {
        runnable.run();
        return Observable.just(Boolean.TRUE);
    }

    /**
     * It will execute runnable immediately if you are calling it on background thread already.
     * Otherwise it will queue this task on Executor thread.
     * @param runnable
     */
    public static void runOnBackgroundThreadImmediate(Runnable runnable) {
        // Any thread other than main counts as background, and the runnable runs inline there.
        if (isCallingOnUiThread()) {
            runOnBackgroundThread(runnable);
        } else {
            runnable.run();
        }
    }

    public static boolean runOnUIThreadDelayed(Runnable runnable, long delayms) {
        if (runnable == null) {
            Words2Application.getInstance().caughtException(new UIUtilsException("runOnUIThreadDelayed: runnable is null"));
            return false;
        }

        return mainHandler.postDelayed(runnable, delayms);
    }

    public static String getScreenDensityString(Context context) {
        float density = context.getApplicationContext().getResources().getDisplayMetrics().density;
        String dpi;
        // Density buckets: up to 1.0 is mdpi, up to 1.5 hdpi, up to 2.0 xhdpi, anything higher
        // xxhdpi; e.g. 3.0 gives "xxhdpi".
        if (density <= 1.0f) {
            dpi = "mdpi";
        } else if (density <= 1.5) {
            dpi = "hdpi";
        } else if (density <= 2.0f) {
            dpi = "xhdpi";
        } else {
            dpi = "xxhdpi";
        }

        return dpi;
    }

    public static String getVariableDensityImageUrl(Context context, String dirName, String fileName) {
        return getVariableDensityImageUrlWithoutExtension(context, dirName, fileName) + ".png";
    }

    public static String getVariableDensityImageUrlWithoutExtension(Context context, String dirName, String fileName) {
        // dirName must end with its own separator, e.g. "img/" + "xhdpi" + "/" + "tile" gives
        // "img/xhdpi/tile".
        return dirName + getScreenDensityString(context) + "/" + fileName;
    }

    /**
     * count picks the plural form only for plurals resources; plain string resources ignore it.
     */
    public static String getStringFromPluralOrStringRes(Context context, int stringResIdOrPluralStringResId, int count) {
        if (UIUtils.isPluralsResouce(stringResIdOrPluralStringResId)) {
            return context.getResources().getQuantityString(stringResIdOrPluralStringResId, count);
        } else {
            return context.getString(stringResIdOrPluralStringResId);
        }
    }

    /**
     * The view's layout params as margin params; null when the view has none of that kind.
     */
    public static ViewGroup.MarginLayoutParams getMarginLayoutParams(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        return params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
    }

    /**
     * The bitmap framed by a border of the given width and colour. A background keeps its size, the
     * image shrinking inside the frame; any other bitmap grows by the border on each side.
     */
    public static Bitmap addBorderToBitmap(Bitmap bitmap, int borderWidth, int borderColor, boolean background) {
        int width = background ? bitmap.getWidth() : bitmap.getWidth() + 2 * borderWidth;
        int height = background ? bitmap.getHeight() : bitmap.getHeight() + 2 * borderWidth;
        Bitmap framed = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(framed);
        canvas.drawColor(borderColor);
        Rect inner = new Rect(borderWidth, borderWidth, width - borderWidth, height - borderWidth);
        canvas.drawBitmap(bitmap, null, inner, null);
        return framed;
    }

    /**
     * The id of the drawable resource of that name in the app's package, or 0 when there is none.
     */
    public static int getDrawableResourceId(Context context, String drawableName) {
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    /**
     * The drawable resource decoded and scaled to width x height; null when resId decodes to nothing.
     */
    public static Bitmap getBitmapFromResource(android.content.res.Resources resources, int resId, int width, int height) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeResource(resources, resId);
        if (bitmap == null) {
            return null;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The id of the string resource of that name in the app's package, or 0 when there is none.
     */
    public static int getStringResourceId(String stringName) {
        Context context = Words2Application.getInstance();
        return context.getResources().getIdentifier(stringName, "string", context.getPackageName());
    }

    /**
     * The drawable of that name in the app's package, decoded and scaled to width x height; null when
     * there is no such drawable or it is no bitmap.
     */
    public static Bitmap getBitmapFromName(String drawableName, int width, int height) {
        Context context = Words2Application.getInstance();
        int resId = getDrawableResourceId(context, drawableName);
        if (resId == 0) {
            return null;
        }
        return getBitmapFromResource(context.getResources(), resId, width, height);
    }

    /**
     * A copy of the bitmap cut to the circle inscribed in it; the corners are transparent.
     */
    public static Bitmap getCircularBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        canvas.drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f,
                Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * The width of the context's display in pixels.
     */
    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The text with its accented letters replaced by their plain letters ("é" becomes "e"), so that
     * names that differ only in accents compare alike.
     */
    public static String replaceSimilarLetters(String text) {
        if (text == null) {
            return null;
        }
        return java.text.Normalizer.normalize(text, java.text.Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /**
     * The string resource with the drawable shown in it at the text's height: in place of a "%s" in
     * the string, or before the text when it has none.
     */
    public static android.text.SpannableString getStringWithIcon(android.content.res.Resources resources, int drawableResId, int stringResId) {
        String text = resources.getString(stringResId);
        int iconIndex = text.indexOf("%s");
        String spanText;
        if (iconIndex >= 0) {
            spanText = text.substring(0, iconIndex) + " " + text.substring(iconIndex + 2);
        } else {
            iconIndex = 0;
            spanText = "  " + text;
        }
        android.text.SpannableString spannable = new android.text.SpannableString(spanText);
        Drawable icon = resources.getDrawable(drawableResId, null);
        if (icon != null) {
            int size = Math.round(resources.getDisplayMetrics().scaledDensity * 16);
            icon.setBounds(0, 0, size, size);
            spannable.setSpan(new android.text.style.ImageSpan(icon, android.text.style.ImageSpan.ALIGN_BASELINE),
                    iconIndex, iconIndex + 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * The text with each of the styles laid over the first occurrence of the token in it (the spans
     * themselves, so a ClickableSpan among them stays clickable); the text unstyled when the token
     * does not occur.
     */
    public static android.text.SpannableString createSpannableWithTokenStyles(String text, String token, android.text.style.CharacterStyle[] styles) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        int start = text.indexOf(token);
        if (start >= 0) {
            for (android.text.style.CharacterStyle style : styles) {
                spannable.setSpan(style, start, start + token.length(), android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Whether the view's current text, set in the font at that asset path and at that size in
     * pixels, fits on one line of the view's width less its padding. A view not laid out yet (width
     * 0) counts as fitting.
     */
    public static boolean textFitsOnTextView(android.widget.TextView textView, String fontAssetPath, float textSizePx) {
        int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (available <= 0) {
            return true;
        }
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTypeface(com.meldelix.WordsRichNotification.TypefaceCache.get(textView.getContext(), fontAssetPath));
        paint.setTextSize(textSizePx);
        CharSequence text = textView.getText();
        return paint.measureText(text, 0, text.length()) <= available;
    }
}

/*
 * Static helpers for Android UI code: null-guarded wrappers around View, TextView and ImageView
 * setters, display size and orientation queries, bitmap scaling and gradient drawing, theme-aware
 * drawable lookup, and posting work to the main thread. Most wrappers do not throw on a null
 * argument. They pass a UiException to Words2Application's caughtException and skip the call. Two
 * pieces of static state are shared: a main-looper Handler used by the runOnUIThread methods, and
 * a lazily created WebView whose timer calls affect every WebView in the process. Display helpers
 * either take a Display or fetch the default one through the application's window service.
 */
package com.meldelix.words2.utils;

import com.meldelix.words2.common.utils.Utils;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.BitmapException;
import com.meldelix.wwf2.free.UiException;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtils {

  /**
   * The private constructor prevents instances, so every member is reached statically.
   */
  private UIUtils() {}

  private static String logTag;
  static {
    logTag = UIUtils.class.getSimpleName();
  }

  /**
   * The Handler is bound to the main looper when the class loads, so runnables posted from any
   * thread run on the UI thread.
   */
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * This WebView is created on the first pauseWebViews or resumeWebViews call and then reused; it
   * serves only as a handle to the process-wide timer controls.
   */
  private static WebView sharedWebView;

  @SuppressLint("NewApi")
  public static void setBackground(View view, Drawable background) {
    if (view == null || view == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("setBackground: ");
      if (view == null)
        sb.append("view is null ");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    } else {
      // A null background is passed straight through, which clears the view's background.
      view.setBackground(background);
    }
  }

  @SuppressLint("NewApi")
  public static void removeOnGlobalLayoutListener(ViewTreeObserver vto,
      ViewTreeObserver.OnGlobalLayoutListener listener) {
    if (vto == null || listener == null) {
      // The message names each null argument separately, so the report shows which one was
      // missing.
      StringBuilder sb = new StringBuilder();
      sb.append("removeOnGlobalLayoutListener: ");
      if (vto == null)
        sb.append("vto is null ");
      if (listener == null)
        sb.append("listener is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    } else {
      vto.removeOnGlobalLayoutListener(listener);
    }
  }

  /**
   * Wraps every http or https URL in the text in an HTML anchor. The anchor's href is the custom
   * webview scheme followed by the URL minus its scheme, and its label is the full URL. Matches
   * are found in the unchanged input but applied to a copy, which is why an offset is tracked.
   */
  public static String parseAndAddMarkersForWebLinks(String spannable) {
    StringBuilder affectedString = new StringBuilder(spannable);
    // The last character class leaves out . , ; : ! and ?, so trailing punctuation such as a full
    // stop after a URL stays outside the link.
    String urlRegex = "\\b(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
    Pattern urlPattern = Pattern.compile(urlRegex,
        Pattern.CASE_INSENSITIVE);

    Matcher m = urlPattern.matcher(spannable);
    // each replacement grows the builder, so later match positions shift by this much
    int offset = 0;
    while (m.find()) {
      try {
        int start = m.start(0);
        String url = spannable.substring(start, m.end(0));
        URL externalUrl = new URL(url);
        String regex = "\\b(https?)://";
        // Only the leading scheme is removed; host, path and query follow the custom scheme
        // unchanged.
        String href = externalUrl.toExternalForm().replaceFirst(regex, "");
        String nicerDisplay = String.valueOf(externalUrl);
        String replacement = "<a href=\"com.meldelix.wwf2.free.webview://" + href + "\">" + nicerDisplay + "</a>";
        affectedString.replace(m.start(0) + offset, m.end(0) + offset, replacement);
        offset += replacement.length() - url.length();
      } catch (MalformedURLException e) {
        // A malformed URL is reported and left as plain text; offset is not changed, so later
        // positions stay correct.
        Words2Application.getInstance().caughtException(e);
      }
    }

    return affectedString.toString();
  }

  /**
   * On a null display this reports the problem and returns -1, so callers must treat a negative
   * width as unknown.
   */
  public static int getDisplayWidth(Display defaultDisplay) {
    if (defaultDisplay == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("getDisplayWidth: display is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
      return -1;
    }
    final Point size = new Point();
    defaultDisplay.getSize(size);
    return size.x;
  }

  @SuppressLint("NewApi")
  public static int getDisplayHeight(Display defaultDisplay) {
    if (defaultDisplay == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("getDisplayHeight: display is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
      return -1;
    }
    final Point size = new Point();
    defaultDisplay.getSize(size);
    return size.y;
  }
  
  public static Point getDefaultDisplaySize() {
	  // There is no null guard here; each call queries the default display again through the
	  // application context.
	  Display defaultDisplay = ((WindowManager) Words2Application.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	    final Point size = new Point();
	    defaultDisplay.getSize(size);
	    return size;
  }

  public static int getDefaultDisplayHeight() {
    return getDefaultDisplaySize().y;
  }

  public static int getDefaultDisplayWidth() {
    return getDefaultDisplaySize().x;
  }

  /**
   * The platform's status_bar_height dimension is looked up by name. getIdentifier returns 0 when
   * the name is absent, so the result stays 0 instead of failing; otherwise it is in pixels.
   */
  public static int getStatusBarHeight() {
    int result = 0;
    int resourceId = Words2Application.getInstance().getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
        result = Words2Application.getInstance().getResources().getDimensionPixelSize(resourceId);
    }

    return result;
  }

  /**
   * Returns the {@link Configuration} screen orientation value.
   *
   * @param defaultDisplay the display to inspect
   * @return one of: {@link Configuration#ORIENTATION_LANDSCAPE},
   *         {@link Configuration#ORIENTATION_PORTRAIT},
   *         {@link Configuration#ORIENTATION_SQUARE}, or -1 if the display is null
   */
  public static int getScreenOrientation(Display defaultDisplay) {
    if (defaultDisplay == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("getScreenOrienation: display is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
      return -1;
    }
    final Point size = new Point(0, 0);
    defaultDisplay.getSize(size);
    final int orientation;
    // getSize will render the size in the current screen orientation
    // so by looking at the width and height, we can determine screen / device
    // orientation
    if (size.x == size.y) {
      orientation = Configuration.ORIENTATION_SQUARE;
    } else if (size.x < size.y) {
      orientation = Configuration.ORIENTATION_PORTRAIT;
    } else {
      orientation = Configuration.ORIENTATION_LANDSCAPE;
    }
    return orientation;
  }

  @SuppressLint("NewApi")
  public static void setTextViewAlpha(TextView textView, float alpha) {
    if (textView == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("setTextViewAlpha: textView is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    } else {
      textView.setAlpha(alpha);
    }
  }
  
  @SuppressLint("NewApi")
  public static void setImageViewAlpha(ImageView imageView, float alpha) {
    if (imageView == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("setImageViewAlpha: imageView is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    } else {
      // Alpha is expected between 0 and 1 and is converted to the 0–255 image alpha with
      // truncation, so 0.5 becomes 127. invalidate forces a redraw with the new value.
      imageView.setImageAlpha((int) (alpha * 255));
      imageView.invalidate();
    }
  }

  @SuppressLint("NewApi")
  public static void setViewAlpha(View view, float alpha) {
    if (view == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("setViewAlpha: view is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    } else {
      view.setAlpha(alpha);
      view.invalidate();
    }
  }
  
  @SuppressLint("NewApi")
  public static void setTextViewAllCaps(TextView textView) {
    if (textView == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("setTextViewAllCaps: textView is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    } else {
      // setAllCaps applies a display transformation, so the stored text keeps its original case.
      textView.setAllCaps(true);
    }
  }

  public static void setFinishOnTouchOutside(final FragmentActivity act) {
    // Unlike most helpers here, a null activity is ignored without a report.
    if (act != null) {
      act.setFinishOnTouchOutside(true);
    }
  }
  
  public static void setViewRotation(View view, float rotation) {
    if (view == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("setViewRotation: view is null");
      Words2Application.getInstance().caughtException(new UiException(sb.toString()));
    } else {
      view.setRotation(rotation);
    }
  }

  public static void showFacebookShareDialog(Context context, String initialMessage, String subject, String content, String imageUrl, WebDialog.OnCompleteListener onCompleteListener) {
    if (context == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("showFacebookShareDialog: context is null");
      Words2Application.getInstance().caughtException(new UiException(sb.toString()));
      return;
    }

    // The dialog is shown only while the Toybox Facebook manager reports a valid session.
    // Otherwise nothing is shown and onCompleteListener is never called.
    if (Toybox.getFacebookManager().isSessionValid()) {
      final Bundle postParams = new Bundle();
        postParams.putString("name", initialMessage);
        postParams.putString("caption", subject);
        postParams.putString("description", content);
        // The link always comes from the application's configured Facebook URL, not from the
        // caller.
        postParams.putString("link", Words2Application.getInstance().getFacebookUrl());
        postParams.putString("picture", imageUrl);
        // The feed dialog is built on Session.getActiveSession(), so it depends on the same
        // session that was just checked.
        final WebDialog webDialog = new WebDialog.FeedDialogBuilder(context, Session.getActiveSession(), postParams)
        .setOnCompleteListener(onCompleteListener).build();
        webDialog.show();
    }
  }

  /**
   * Shows the string as a toast over the activity for the given Toast duration.
   */
  public static void showToast(Activity activity, int duration, int stringResId) {
    // duration is a Toast length constant, and stringResId must be a string resource; nothing is
    // null-checked.
    android.widget.Toast.makeText(activity, stringResId, duration).show();
  }

  public static boolean isCallingOnUiThread() {
    // The caller is on the UI thread exactly when the current thread is the main looper's thread.
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public static void safeSetX(View view, float xValue) {
    // A null view is skipped silently, with no report.
    if (view != null) {
      view.setX(xValue);
    }
  }

  public static void safeSetY(View view, float yValue) {
    if (view != null) {
      view.setY(yValue);
    }
  }

  /**
   * Helper method to set TextView TextSize based on character count.
   * @param tv Text view that need to be updated.
   * @param textLength No of characters in String.
   * @param defaultTextSize Default text size.
   * @param scaleAfter no of printable digits before text size changes.
   * @param scaleRate Defines the repetitionRate for each digit after scaleAfter digits.
   */
  public static void setTextViewSize(TextView tv, int textLength, int defaultTextSize, int scaleAfter, int scaleRate) {

    if (tv == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("setTextViewSize: textView is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    } else if (textLength > 0) {
      // log10(textLength)+1 counts the decimal digits of textLength, and the int cast truncates
      // toward zero. With textLength 12345, scaleAfter 3 and scaleRate 2: 4.09+1-3 gives 2, so the
      // size shrinks by 4 sp. With textLength 99, -0.004 truncates to 0.
      int length = (int) (Math.log10(textLength)+1 - scaleAfter);
      // Clamping at zero means short values never grow beyond defaultTextSize. Nothing stops a
      // large scaleRate from pushing the size to zero or below.
      length = (int) Math.max(0, Math.floor(length));
      int scaleTextBy = length*scaleRate;
      tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, (defaultTextSize - scaleTextBy));
    } else {
      // Zero or negative textLength uses the default size unchanged.
      tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);
    }
  }

  /**
   * Scales an oversized bitmap, keeping its aspect ratio.  If the bitmap is wider than tall
   * and wider than the max width, the width is set to the max and the height scaled relative to it.
   * Otherwise, if the height is larger than the max height, the height is set to the max and the
   * width scaled relative to it.
   * @param bitmapToScale  The bitmap that may be oversized (after no longer being used, it should be recycled by the caller)
   * @param maxWidth  The largest intended width for the bitmap
   * @param maxHeight  The largest intended height for the bitmap
   * @return  The scaled bitmap, unless no scaling was performed, in which case we return the unmodified original bitmap
   */
  public static Bitmap scaleBitmapIfOversized(Bitmap bitmapToScale, int maxWidth, int maxHeight) {
    // Invalid input is reported and handed back unchanged, so callers always get a non-exception
    // result.
    if (bitmapToScale == null || bitmapToScale.isRecycled()) {
      Words2Application.getInstance().caughtException(new BitmapException("Attempting to scale null or recycled bitmap"));
      return bitmapToScale;
    }
    int width = bitmapToScale.getWidth();
    int height = bitmapToScale.getHeight();

    if (width < 1 || height < 1) {
      Words2Application.getInstance().caughtException(new BitmapException("Attempting to scale incorrectly initialized or uninitialized bitmap"));
      return bitmapToScale;
    }

    try {
      // Example with max 1000x800: 2000x1000 becomes 1000x500, since 0.5*1000+0.5 truncates to
      // 500. A 900x850 bitmap skips this branch and takes the height branch, becoming 847x800. The
      // +0.5f rounds to the nearest pixel.
      if (width > height && width > maxWidth) {
        height = (int)((((float)maxWidth/(float)width) * (float)height) + 0.5f);
        width = maxWidth;
        // The filter flag is false, so sampling is nearest-neighbour; the source bitmap is not
        // recycled here.
        bitmapToScale = Bitmap.createScaledBitmap(bitmapToScale, width, height, false);
      } else if (height > maxHeight) {
        width = (int)((((float)maxHeight/(float)height) * (float)width) + 0.5f);
        height = maxHeight;
        bitmapToScale = Bitmap.createScaledBitmap(bitmapToScale, width, height, false);
      }
    } catch (OutOfMemoryError oome) {
      // If allocation fails, the assignment never happened, so the original bitmap is returned.
      Words2Application.getInstance().caughtException(oome);
    }

    return bitmapToScale;
  }

  /**
   * Draws a left-to-right gradient across `screens` screen widths at one screen height. Null stops
   * spaces the colors evenly, and CLAMP holds the end colors. Example: a 1080x1920 screen with
   * screens 3 gives 3240x1920 ARGB_8888, which is 24,883,200 bytes.
   */
  public static Bitmap createHorizontalGradientBitmap(int[] colors, @Nullable final float[] stops, int screens) {
    Point screenSize = getDefaultDisplaySize();
    final int width = screenSize.x * screens;
    final int height = screenSize.y;

    LinearGradient testGradient = new LinearGradient(0, 0, width, 0, colors, stops, Shader.TileMode.CLAMP);
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);
    Paint paint = new Paint();
    paint.setShader(testGradient);
    // Dithering reduces visible banding between close gradient colors.
    paint.setDither(true);
    canvas.drawRect(0, 0, width, height, paint);
    return result;
  }

  /**
   * Reports a null view; does nothing to a non-null view.
   * @param view The view to check.
   */
  public static void disableHardwareAcceleration(View view) {
    if (view == null) {
      StringBuilder sb = new StringBuilder();
      sb.append("disableHardwareAcceleration: view is null");
      Words2Application.getInstance().caughtException(
          new UiException(sb.toString()));
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static void setStatusBarColor(Activity activity, int colorId) {
    // Only Lollipop and later with a non-null activity are handled.
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect. colorId
    // is a color resource resolved through getColor.
    if (!Utils.isLowerThanLollipop() && activity != null) {
      Window window = activity.getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(activity.getResources().getColor(colorId));
    }
  }

  public static int getThemeResourceId(String rawResourceString, Context context) {
    try {
      Optimization wwf2Theme = EOSManager.getInstance().getOptimization("wwf2_theme");

      // If the treatment doesn't exist just return the base image
      if (wwf2Theme != null && !wwf2Theme.isControl() && !wwf2Theme.isHoldout() &&
          !TextUtils.isEmpty(wwf2Theme.getVariant())) {

        //It works as below
        // rawResourceString="@drawable/tiles"
        //start will get index of "drawable/"
        int start = rawResourceString.indexOf("drawable/") + 9;
        //keep everything up to and including "drawable/"
        String updatedResourceString = rawResourceString.substring(0, start);
        //append the theme prefix + the last part of rawResourceString
        updatedResourceString += "theme_" + rawResourceString.substring(start);

        // getIdentifier returns 0 when the themed name has no resource, which sends control on to
        // the base lookup.
        int resourceId = context.getResources().getIdentifier(updatedResourceString, "drawable", context.getPackageName());
        if (resourceId != 0) {
          return resourceId;
        }
      }
    } catch (Exception e) {
      // Any exception, for example from EOSManager, still yields the base drawable ID, which can
      // itself be 0 if that name does not exist.
      return context.getResources().getIdentifier(rawResourceString, "drawable", context.getPackageName());
    }

    return context.getResources().getIdentifier(rawResourceString, "drawable", context.getPackageName());
  }

  public static boolean runOnUIThreadImmediate(Runnable runnable) {
    if (runnable == null) {
      Words2Application.getInstance().caughtException(new UiException("runOnUIThreadImmediate: runnable is null"));
      return false;
    }

    // On the UI thread the runnable runs inline, so its effects are visible before this returns.
    // From other threads it is queued and runs later.
    if (isCallingOnUiThread()) {
      runnable.run();
      return true;
    }

    return runOnUIThread(runnable);
  }

  public static boolean runOnUIThread(Runnable runnable) {
    if (runnable == null) {
      Words2Application.getInstance().caughtException(new UiException("runOnUIThread: runnable is null"));
      return false;
    }

    // Handler.post returns false when the main looper is quitting, and that value is passed back
    // to the caller.
    return mainHandler.post(runnable);
  }

  public static boolean runOnUIThreadDelayed(Runnable runnable, long delay) {
    if (runnable == null) {
      Words2Application.getInstance().caughtException(new UiException("runOnUIThreadDelayed: runnable is null"));
      return false;
    }

    // delay is in milliseconds and is measured from the time of posting.
    return mainHandler.postDelayed(runnable, delay);
  }

  public static void pauseWebViews() {
    try {
      if (sharedWebView == null) {
        sharedWebView = new WebView(Words2Application.getInstance());
      }
      // WebView works by aggregating multiple timers and running them periodically. This method pauses all webviews in app.
      sharedWebView.pauseTimers();
    } catch (Exception e) {
      // Only the exception's message is kept in the report.
      Words2Application.getInstance().caughtException(new UiException(e.getMessage()));
    }
  }

  public static void resumeWebViews() {
    try {
      if (sharedWebView == null) {
        sharedWebView = new WebView(Words2Application.getInstance());
      }
      // resumeTimers is global too and undoes a previous pauseWebViews for every WebView.
      sharedWebView.resumeTimers();
    } catch (Exception e) {
      Words2Application.getInstance().caughtException(new UiException(e.getMessage()));
    }
  }

  public static Long getBitmapSize(Bitmap b) {
    // b must be non-null. The size is rows times bytes per row, for example 100x100 ARGB_8888 with
    // 400 row bytes gives 40000.
    return Long.valueOf(b.getHeight() * b.getRowBytes());
  }

  public static int convertPixelsToDp(int pixels) {
    // Uses the system display density and truncates: 300 px at density 2.0 gives 150 dp, and 301
    // px at 1.5 gives 200.
    return (int) (pixels / Resources.getSystem().getDisplayMetrics().density);
  }

  @NonNull
  public static String getScreenDensityString(Context context) {
    float screenDensity = context.getApplicationContext().getResources().getDisplayMetrics().density;
    String densityString;
    // The buckets are inclusive upper bounds. Density 0.75 falls into mdpi, 1.5 into hdpi, 2.0
    // into xhdpi, and anything above 2, such as 2.625, into xxhdpi.
    if (screenDensity <= 1f) {
      densityString = "mdpi";
    } else if (screenDensity <= 1.5) {
      densityString = "hdpi";
    } else if (screenDensity <= 2.0f) {
      densityString = "xhdpi";
    } else {
      densityString = "xxhdpi";
    }
    return densityString;
  }
}

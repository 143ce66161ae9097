/*
 * Hosts a lobby ad in a web view inside the game list and turns taps on it into launches of the
 * ad's targets. bind picks the content by screen density. A non-empty mdpi URL means a
 * density-specific image URL is loaded directly; otherwise the ad's inline HTML is loaded with a
 * density-specific fixed height. The web view is rebuilt only when that content changes. The web
 * view swallows its own touches, while onInterceptTouchEvent watches each gesture and treats an up
 * without movement past the slop as a tap. After a page loads, an ad with a positive display time
 * is later cleared, and the host is told to dismiss it and refresh.
 */
package com.meldelix.wfframework.ui.general;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.Ids;
import com.meldelix.wfframework.TextFormatter;
import com.meldelix.wfframework.model.LobbyAd;
import com.meldelix.wfframework.ui.gameslist.GameListView;
import com.meldelix.wfframework.ui.gameslist.LobbyAdHost;

public class WebviewWrapperRelativeLayout extends RelativeLayout
{
  private static final String TAG = WebviewWrapperRelativeLayout.class.getSimpleName();
  // Page URL, or the inline HTML when the ad has no image URLs
  private String currentUrl = null;
  private final DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
  LobbyAdHost gameList;
  LobbyAd gameModel;
  /**
   * Content last loaded into the web view; bind compares the new content with it to skip
   * rebuilding.
   */
  private String loadedUrl = null;
  private float touchDownX;
  private float touchDownY;
  private boolean touchMoved;
  /**
   * 10 dp in pixels; for example, density 2.0 allows 20 px of finger travel before a gesture stops
   * counting as a tap.
   */
  private final float touchSlop = 10.0F * getResources().getDisplayMetrics().density;
  /**
   * True when bind chose a density URL and false for inline HTML. It is passed to adjustSize and
   * selects the load path.
   */
  boolean usesWebUrl = false;
  GameLobbyWebView webView;
  private final WebViewLoadListener webViewListener = new WebViewLoadListener()
  {
    @Override
    public final void onPageLoaded()
    {
      WebviewWrapperRelativeLayout.this.webView.adjustSize(WebviewWrapperRelativeLayout.this.webView.getWidth(), WebviewWrapperRelativeLayout.this.usesWebUrl);
      // A null display time becomes -1, which skips the timer. A value like "30" schedules the
      // hide 30000 ms later. Long.parseLong throws on text that is not a whole number.
      Long displaySeconds = WebviewWrapperRelativeLayout.this.gameModel.getDisplaySeconds() == null ? -1L : Long.parseLong(WebviewWrapperRelativeLayout.this.gameModel.getDisplaySeconds());
      // Hides the ad again once its display time has run out
      if (displaySeconds > 0L)
      {
        // The current view is captured so that, if bind has since swapped in a new web view, the
        // delayed run does nothing.
        final GameLobbyWebView timedView = WebviewWrapperRelativeLayout.this.webView;
        WebviewWrapperRelativeLayout.this.webView.postDelayed(new Runnable()
        {
          @Override
          public final void run()
          {
            if (timedView != WebviewWrapperRelativeLayout.this.webView)
              return;
            LobbyAdHost host = WebviewWrapperRelativeLayout.this.gameList;
            WebviewWrapperRelativeLayout.this.webView.clearView();
            WebviewWrapperRelativeLayout.this.webView.clearCache(true);
            WebviewWrapperRelativeLayout.this.webView.freeMemory();
            // Shrinks the cleared view to 0 by 0 so it takes no space in the list.
            WebviewWrapperRelativeLayout.this.webView.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
            host.onLobbyAdDismissed();
            ((GameListView)host).refreshList(true);
          }
        }
        , displaySeconds * 1000L);
      }
    }
  };

  public WebviewWrapperRelativeLayout(Context context)
  {
    super(context);
  }

  public WebviewWrapperRelativeLayout(Context context, AttributeSet attributeSet)
  {
    super(context, attributeSet);
  }

  public WebviewWrapperRelativeLayout(Context context, AttributeSet attributeSet, int defStyle)
  {
    super(context, attributeSet, defStyle);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event)
  {
    switch (event.getAction())
    {
    // ACTION_DOWN starts a new gesture and records where it began.
    case 0:
      this.touchMoved = false;
      this.touchDownX = event.getX();
      this.touchDownY = event.getY();
      break;
    case 1:
      // A tap opens the ad; ads with left and right targets use the tapped half
      if (!this.touchMoved)
      {
        // The ad is taken from the host at tap time, not from gameModel. A single tracking id wins
        // over the left and right pair.
        LobbyAd lobbyAd = this.gameList.getLobbyAd();
        if (lobbyAd != null)
        {
          String trackingId = lobbyAd.getClickTrackingId();
          if (trackingId != null)
          {
            launchTarget(lobbyAd.getClickTarget(), trackingId);
            break;
          }
          if (lobbyAd.getLeftClickTrackingId() != null)
          {
            // Split at half the web view's width using integer division; for example, width 480
            // sends x below 240 to the left target.
            if (event.getX() < this.webView.getWidth() / 2)
            {
              String leftTrackingId = lobbyAd.getLeftClickTrackingId();
              if (leftTrackingId != null)
                launchTarget(lobbyAd.getLeftClickTarget(), leftTrackingId);
              break;
            }
            String rightTrackingId = lobbyAd.getRightClickTrackingId();
            if (rightTrackingId != null)
              launchTarget(lobbyAd.getRightClickTarget(), rightTrackingId);
          }
        }
      }
      break;
    // ACTION_MOVE: once either axis moves past touchSlop, the gesture is no longer a tap until the
    // next down.
    case 2:
      if ((Math.abs(event.getX() - this.touchDownX) > this.touchSlop) || (Math.abs(event.getY() - this.touchDownY) > this.touchSlop))
        this.touchMoved = true;
      break;
    default:
      break;
    }
    // The intercept decision is left to RelativeLayout; this method only observes the gesture.
    return super.onInterceptTouchEvent(event);
  }

  /**
   * Installed means getPackageInfo finds the package; a NameNotFoundException maps to false.
   */
  private static boolean isPackageInstalled(String packageName, PackageManager packageManager)
  {
    boolean installed = true;
    try
    {
      packageManager.getPackageInfo(packageName, 1);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      installed = false;
    }
    return installed;
  }

  public static boolean isValidGameModel(LobbyAd lobbyAd)
  {
    return lobbyAd != null;
  }

  /**
   * The click is reported to the host before any launch, even when target is null. http and https
   * targets open as a VIEW intent. Anything else is tried as a class name in this app and then as
   * a package.
   */
  private void launchTarget(String target, String trackingId)
  {
    PackageManager packageManager = getContext().getPackageManager();
    this.gameList.onLobbyAdClicked(trackingId);
    if (target != null)
    {
      if (target.startsWith("http://") || target.startsWith("https://"))
      {
        getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target)));
      }
      else
      {
        Intent intent;
        try
        {
          Class<?> targetClass = Class.forName(target);
          intent = new Intent(getContext(), targetClass);
        }
        catch (ClassNotFoundException e)
        {
          // Not a class of this app: the target is a package, tried with and without ".paid"
          String otherPackage;
          // For example, "a.b.game.paid" drops its last five characters to "a.b.game", and
          // "a.b.game" becomes "a.b.game.paid".
          if (target.contains(".paid"))
            otherPackage = target.substring(0, target.length() - 5);
          else
            otherPackage = target + ".paid";
          // When neither variant is installed, this opens the market details page for the name
          // without the ".paid" suffix.
          if (!isPackageInstalled(target, packageManager) && !isPackageInstalled(otherPackage, packageManager))
          {
            String marketPackage = otherPackage.contains(".paid") ? otherPackage.substring(0, otherPackage.length() - 5) : otherPackage;
            intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + marketPackage));
          }
          else
          {
            // The target itself is preferred when installed; otherwise the other variant's launch
            // intent is used.
            intent = isPackageInstalled(target, packageManager) ? packageManager.getLaunchIntentForPackage(target)
                : packageManager.getLaunchIntentForPackage(otherPackage);
          }
        }
        try
        {
          // An ActivityNotFoundException is swallowed, so a target with no handler does nothing
          // beyond the click report.
          getContext().startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
        }
      }
    }
  }

  public final void bind(LobbyAd lobbyAd, LobbyAdHost host)
  {
    this.gameList = host;
    this.gameModel = lobbyAd;
    String url;
    // getUrlMdpi must not be null here; an empty string selects the inline HTML path.
    if (!this.gameModel.getUrlMdpi().equals(""))
    {
      this.usesWebUrl = true;
      LobbyAd model = this.gameModel;
      switch (this.displayMetrics.densityDpi)
      {
      case DisplayMetrics.DENSITY_MEDIUM:
        url = model.getUrlMdpi();
        break;
      // TV density uses the xhdpi URL, as does any density not listed.
      case DisplayMetrics.DENSITY_TV:
        url = model.getUrlXhdpi();
        break;
      case DisplayMetrics.DENSITY_HIGH:
        url = model.getUrlHdpi();
        break;
      case DisplayMetrics.DENSITY_XHIGH:
        url = model.getUrlXhdpi();
        break;
      case DisplayMetrics.DENSITY_XXHIGH:
        url = model.getUrlXxhdpi();
        break;
      default:
        url = model.getUrlXhdpi();
        break;
      }
    }
    else
    {
      this.usesWebUrl = false;
      url = this.gameModel.getHtml();
    }
    this.currentUrl = url;
    String current = this.currentUrl;
    // The web view is only rebuilt when the content changed
    if (current == null ? this.loadedUrl != null : this.loadedUrl == null || !current.equals(this.loadedUrl))
    {
      this.loadedUrl = this.currentUrl;
      // The old web view is found by its fixed id and removed, so the layout holds only one ad
      // view.
      GameLobbyWebView existingView = (GameLobbyWebView)findViewById(Ids.lobbyWebView);
      if (existingView != null)
        removeView(existingView);
      this.webView = new GameLobbyWebView(getContext());
      this.webView.setId(Ids.lobbyWebView);
      addView(this.webView);
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      this.webView.setVisibility(View.VISIBLE);
      this.webView.setLayoutParams(layoutParams);
      // The touch listener consumes the web view's touches. Because the web view takes the down
      // event, later moves and ups still pass through onInterceptTouchEvent.
      this.webView.setOnTouchListener(this.touchListener);
      this.webView.setLoadListener(this.webViewListener);
      if (!this.usesWebUrl)
      {
        LobbyAd model = this.gameModel;
        int height;
        switch (this.displayMetrics.densityDpi)
        {
        case DisplayMetrics.DENSITY_MEDIUM:
          height = model.getHeightMdpi();
          break;
        case DisplayMetrics.DENSITY_TV:
          height = model.getHeightXhdpi();
          break;
        case DisplayMetrics.DENSITY_HIGH:
          height = model.getHeightHdpi();
          break;
        case DisplayMetrics.DENSITY_XHIGH:
          height = model.getHeightXhdpi();
          break;
        case DisplayMetrics.DENSITY_XXHIGH:
          height = model.getHeightXxhdpi();
          break;
        default:
          height = model.getHeightXhdpi();
          break;
        }
        // The inline HTML is loaded with the configured ServerUrl as its base, or a local default
        // when that is unset, so relative links resolve against it.
        this.webView.loadDataWithBaseURL(TextFormatter.getInstance().getConfig().getString("ServerUrl", "http://localhost"), this.currentUrl, "text/html", "UTF-8", null);
        // HTML ads get the density-specific height from the model, replacing the wrap-content
        // params set above.
        this.webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
      }
      else
      {
        this.webView.loadUrl(this.currentUrl);
        this.webView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
      }
    }
  }

  /**
   * True only for a non-null ad with a non-null, non-empty link URL.
   */
  public static boolean hasUrl(LobbyAd lobbyAd)
  {
    boolean result = false;
    if (lobbyAd != null)
    {
      String link = lobbyAd.getLinkUrl();
      if ((link != null) && (!link.equals("")))
        result = true;
    }
    return result;
  }
  /**
   * Returning true consumes every touch on the web view, so it does not act on them itself and
   * taps are handled by the wrapper's interception.
   */
  private final View.OnTouchListener touchListener = new View.OnTouchListener()
  {
    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
      return true;
    }
  };
}

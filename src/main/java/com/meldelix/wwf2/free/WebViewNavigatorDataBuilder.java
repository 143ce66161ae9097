/*
 * Builds immutable WebViewNavigatorData values through chained setters. The string and color
 * setters store their argument as it is, including null. The three flag setters box their
 * primitives, so build() can tell "never set" from false. build() checks only the flags and then
 * copies everything into the private Value class. Value supplies accessors, toString, equals and
 * hashCode. Its equals compares against any WebViewNavigatorData and treats two nulls in the same
 * property as equal. Its hashCode gives null the value 0, which keeps it consistent with that
 * equality.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.webview.ui.WebViewNavigatorData;

/**
 * Builder that {@link WebViewNavigatorData#builder()} hands out. The six data properties are
 * nullable (see WebViewNavigatorData); the three flags are required.
 */
public final class WebViewNavigatorDataBuilder extends WebViewNavigatorData.Builder {
  private String url;
  private String title;
  private Integer navBarColor;
  private String timeLeft;
  private String baseURL;
  private String authToken;
  /**
   * The flags are boxed so that build() can report ones that were never set. Only these three
   * fields are checked.
   */
  private Boolean enableMediaAutoPlayback;
  private Boolean hideHeader;
  private Boolean wordsLive;

  public WebViewNavigatorDataBuilder() {
  }

  @Override
  public WebViewNavigatorData.Builder url(String url) {
    // There is no null check. Calling url(null) after url("x") clears the value, and build()
    // accepts the null.
    this.url = url;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder title(String title) {
    this.title = title;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder navBarColor(Integer navBarColor) {
    this.navBarColor = navBarColor;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder timeLeft(String timeLeft) {
    this.timeLeft = timeLeft;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder baseURL(String baseURL) {
    this.baseURL = baseURL;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder authToken(String authToken) {
    this.authToken = authToken;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder enableMediaAutoPlayback(boolean enableMediaAutoPlayback) {
    this.enableMediaAutoPlayback = enableMediaAutoPlayback;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder hideHeader(boolean hideHeader) {
    this.hideHeader = hideHeader;
    return this;
  }

  @Override
  public WebViewNavigatorData.Builder wordsLive(boolean wordsLive) {
    this.wordsLive = wordsLive;
    return this;
  }

  @Override
  public WebViewNavigatorData build() {
    // For example, a builder with only url set fails with "Missing required properties:
    // enableMediaAutoPlayback hideHeader wordsLive".
    String missing = "";
    if (this.enableMediaAutoPlayback == null) {
      missing += " enableMediaAutoPlayback";
    }
    if (this.hideHeader == null) {
      missing += " hideHeader";
    }
    if (this.wordsLive == null) {
      missing += " wordsLive";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // The three flags are non-null after the check above, so unboxing them into Value's boolean
    // parameters cannot throw. The six nullable fields pass through as they are.
    return new Value(
          this.url,
          this.title,
          this.navBarColor,
          this.timeLeft,
          this.baseURL,
          this.authToken,
          this.enableMediaAutoPlayback,
          this.hideHeader,
          this.wordsLive);
  }

  /**
   * Value is private, so instances are reachable only through build(). Every field is final, so a
   * built value never changes.
   */
  private static final class Value extends WebViewNavigatorData {
    private final String url;
    private final String title;
    private final Integer navBarColor;
    private final String timeLeft;
    private final String baseURL;
    private final String authToken;
    private final boolean enableMediaAutoPlayback;
    private final boolean hideHeader;
    private final boolean wordsLive;

    Value(
        String url,
        String title,
        Integer navBarColor,
        String timeLeft,
        String baseURL,
        String authToken,
        boolean enableMediaAutoPlayback,
        boolean hideHeader,
        boolean wordsLive) {
      this.url = url;
      this.title = title;
      this.navBarColor = navBarColor;
      this.timeLeft = timeLeft;
      this.baseURL = baseURL;
      this.authToken = authToken;
      this.enableMediaAutoPlayback = enableMediaAutoPlayback;
      this.hideHeader = hideHeader;
      this.wordsLive = wordsLive;
    }

    @Override
    public String url() {
      return url;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public Integer navBarColor() {
      return navBarColor;
    }

    @Override
    public String timeLeft() {
      return timeLeft;
    }

    @Override
    public String baseURL() {
      return baseURL;
    }

    @Override
    public String authToken() {
      return authToken;
    }

    @Override
    public boolean enableMediaAutoPlayback() {
      return enableMediaAutoPlayback;
    }

    @Override
    public boolean hideHeader() {
      return hideHeader;
    }

    @Override
    public boolean wordsLive() {
      return wordsLive;
    }

    @Override
    public String toString() {
      // String concatenation prints a null field as "null", so unset properties show up as, for
      // example, "title=null".
      return "WebViewNavigatorData{"
          + "url=" + url + ", "
          + "title=" + title + ", "
          + "navBarColor=" + navBarColor + ", "
          + "timeLeft=" + timeLeft + ", "
          + "baseURL=" + baseURL + ", "
          + "authToken=" + authToken + ", "
          + "enableMediaAutoPlayback=" + enableMediaAutoPlayback + ", "
          + "hideHeader=" + hideHeader + ", "
          + "wordsLive=" + wordsLive
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof WebViewNavigatorData) {
        WebViewNavigatorData that = (WebViewNavigatorData) o;
        // Each nullable property matches when both sides are null or when equals holds. For
        // example, url null against url() "x" is false, and null against null is true. A null
        // argument fails instanceof and returns false.
        return (this.url == null ? that.url() == null : this.url.equals(that.url()))
            && (this.title == null ? that.title() == null : this.title.equals(that.title()))
            && (this.navBarColor == null ? that.navBarColor() == null : this.navBarColor.equals(that.navBarColor()))
            && (this.timeLeft == null ? that.timeLeft() == null : this.timeLeft.equals(that.timeLeft()))
            && (this.baseURL == null ? that.baseURL() == null : this.baseURL.equals(that.baseURL()))
            && (this.authToken == null ? that.authToken() == null : this.authToken.equals(that.authToken()))
            && this.enableMediaAutoPlayback == that.enableMediaAutoPlayback()
            && this.hideHeader == that.hideHeader()
            && this.wordsLive == that.wordsLive();
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      // A null field contributes 0 and a set one contributes its hashCode. h is multiplied by
      // 1000003 before each field, so the same value in a different field changes the result.
      h ^= (url == null) ? 0 : this.url.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : this.title.hashCode();
      h *= 1000003;
      h ^= (navBarColor == null) ? 0 : this.navBarColor.hashCode();
      h *= 1000003;
      h ^= (timeLeft == null) ? 0 : this.timeLeft.hashCode();
      h *= 1000003;
      h ^= (baseURL == null) ? 0 : this.baseURL.hashCode();
      h *= 1000003;
      h ^= (authToken == null) ? 0 : this.authToken.hashCode();
      h *= 1000003;
      // 1231 and 1237 match Boolean.hashCode for true and false.
      h ^= this.enableMediaAutoPlayback ? 1231 : 1237;
      h *= 1000003;
      h ^= this.hideHeader ? 1231 : 1237;
      h *= 1000003;
      h ^= this.wordsLive ? 1231 : 1237;
      return h;
    }
  }
}

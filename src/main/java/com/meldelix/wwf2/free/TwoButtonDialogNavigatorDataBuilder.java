/*
 * Builds the immutable settings of a two-button dialog: theme, title, subtitle, button layout,
 * both button texts, and a weakly held result callback and cancel listener. Setters refuse null at
 * once with a NullPointerException that names the property, and build() then requires all eight
 * properties, listing every missing one in a single IllegalStateException. The Value constructor
 * repeats the null checks, so a Value never holds a null field, and its equals and hashCode can
 * call methods on every field without guards. The callback and cancel listener arrive already
 * wrapped in WeakReference, so holding this data does not by itself keep them from being
 * collected.
 */
package com.meldelix.wwf2.free;

import android.content.DialogInterface;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigator$Data$Builder;
import java.lang.ref.WeakReference;

/**
 * Builder that {@link TwoButtonDialogNavigator$Data#builder()} hands out.
 */
public final class TwoButtonDialogNavigatorDataBuilder extends TwoButtonDialogNavigator$Data$Builder {
  private Integer theme;
  private String title;
  private CharSequence subtitle;
  /**
   * Boxed so that build() can tell "never set" (null) apart from false; the setter takes a
   * primitive, so once set this is never null.
   */
  private Boolean stackButtonsVertically;
  private CharSequence positiveTitle;
  private String negativeTitle;
  /**
   * The WeakReference object is stored as given; its referent may be cleared later, and the
   * builder neither checks for that nor prevents it.
   */
  private WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
  private WeakReference<DialogInterface.OnCancelListener> onCancelListener;

  public TwoButtonDialogNavigatorDataBuilder() {
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setTheme(Integer theme) {
    // Failing here rather than in build() makes the exception surface at the setter call that
    // passed null; every reference-typed setter below follows the same pattern.
    if (theme == null) {
      throw new NullPointerException("Null theme");
    }
    this.theme = theme;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setTitle(String title) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setSubtitle(CharSequence subtitle) {
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setStackButtonsVertically(boolean stackButtonsVertically) {
    // Autoboxes to Boolean, which is how build() later knows this was set.
    this.stackButtonsVertically = stackButtonsVertically;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setPositiveTitle(CharSequence positiveTitle) {
    if (positiveTitle == null) {
      throw new NullPointerException("Null positiveTitle");
    }
    this.positiveTitle = positiveTitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setNegativeTitle(String negativeTitle) {
    if (negativeTitle == null) {
      throw new NullPointerException("Null negativeTitle");
    }
    this.negativeTitle = negativeTitle;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setCallback(WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback) {
    if (callback == null) {
      throw new NullPointerException("Null callback");
    }
    this.callback = callback;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data$Builder setOnCancelListener(WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
    if (onCancelListener == null) {
      throw new NullPointerException("Null onCancelListener");
    }
    this.onCancelListener = onCancelListener;
    return this;
  }

  @Override
  public TwoButtonDialogNavigator$Data build() {
    // Gathers every unset property before failing, so one exception reports them all. For example,
    // a builder with only theme and title set fails with "Missing required properties: subtitle
    // stackButtonsVertically positiveTitle negativeTitle callback onCancelListener".
    String missing = "";
    if (this.theme == null) {
      missing += " theme";
    }
    if (this.title == null) {
      missing += " title";
    }
    if (this.subtitle == null) {
      missing += " subtitle";
    }
    if (this.stackButtonsVertically == null) {
      missing += " stackButtonsVertically";
    }
    if (this.positiveTitle == null) {
      missing += " positiveTitle";
    }
    if (this.negativeTitle == null) {
      missing += " negativeTitle";
    }
    if (this.callback == null) {
      missing += " callback";
    }
    if (this.onCancelListener == null) {
      missing += " onCancelListener";
    }
    if (!missing.isEmpty()) {
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    // Unboxes stackButtonsVertically into the constructor's boolean, which cannot throw because
    // the check above proved it non-null.
    return new Value(
          this.theme,
          this.title,
          this.subtitle,
          this.stackButtonsVertically,
          this.positiveTitle,
          this.negativeTitle,
          this.callback,
          this.onCancelListener);
  }

  /**
   * The boolean is stored as a primitive because the builder has already proved it was set.
   */
  private static final class Value extends TwoButtonDialogNavigator$Data {
    private final Integer theme;
    private final String title;
    private final CharSequence subtitle;
    private final boolean stackButtonsVertically;
    private final CharSequence positiveTitle;
    private final String negativeTitle;
    private final WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback;
    private final WeakReference<DialogInterface.OnCancelListener> onCancelListener;

    Value(
        Integer theme,
        String title,
        CharSequence subtitle,
        boolean stackButtonsVertically,
        CharSequence positiveTitle,
        String negativeTitle,
        WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback,
        WeakReference<DialogInterface.OnCancelListener> onCancelListener) {
      // Repeats the builder's checks so that "no field is null" holds within Value itself; the
      // first null found in declaration order is the one reported.
      if (theme == null) {
        throw new NullPointerException("Null theme");
      }
      this.theme = theme;
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      if (subtitle == null) {
        throw new NullPointerException("Null subtitle");
      }
      this.subtitle = subtitle;
      this.stackButtonsVertically = stackButtonsVertically;
      if (positiveTitle == null) {
        throw new NullPointerException("Null positiveTitle");
      }
      this.positiveTitle = positiveTitle;
      if (negativeTitle == null) {
        throw new NullPointerException("Null negativeTitle");
      }
      this.negativeTitle = negativeTitle;
      if (callback == null) {
        throw new NullPointerException("Null callback");
      }
      this.callback = callback;
      if (onCancelListener == null) {
        throw new NullPointerException("Null onCancelListener");
      }
      this.onCancelListener = onCancelListener;
    }

    @Override
    public Integer theme() {
      return theme;
    }

    @Override
    public String title() {
      return title;
    }

    @Override
    public CharSequence subtitle() {
      return subtitle;
    }

    @Override
    public boolean stackButtonsVertically() {
      return stackButtonsVertically;
    }

    @Override
    public CharSequence positiveTitle() {
      return positiveTitle;
    }

    @Override
    public String negativeTitle() {
      return negativeTitle;
    }

    @Override
    public WeakReference<DialogMvpPresenter.DialogResultCallback<Boolean>> callback() {
      return callback;
    }

    @Override
    public WeakReference<DialogInterface.OnCancelListener> onCancelListener() {
      return onCancelListener;
    }

    @Override
    public String toString() {
      // The CharSequence fields print through their own toString, and the weak references print as
      // the reference objects, not their referents.
      return "TwoButtonDialogNavigator$Data{"
          + "theme=" + theme + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "stackButtonsVertically=" + stackButtonsVertically + ", "
          + "positiveTitle=" + positiveTitle + ", "
          + "negativeTitle=" + negativeTitle + ", "
          + "callback=" + callback + ", "
          + "onCancelListener=" + onCancelListener
          + "}";
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TwoButtonDialogNavigator$Data) {
        TwoButtonDialogNavigator$Data that = (TwoButtonDialogNavigator$Data) o;
        // Fields call equals directly because none can be null here. WeakReference does not
        // override equals, so two Values that wrap the same listener in different WeakReference
        // objects are not equal.
        return this.theme.equals(that.theme())
            && this.title.equals(that.title())
            && this.subtitle.equals(that.subtitle())
            && this.stackButtonsVertically == that.stackButtonsVertically()
            && this.positiveTitle.equals(that.positiveTitle())
            && this.negativeTitle.equals(that.negativeTitle())
            && this.callback.equals(that.callback())
            && this.onCancelListener.equals(that.onCancelListener());
      }
      return false;
    }

    @Override
    public int hashCode() {
      int h = 1;
      h *= 1000003;
      h ^= this.theme.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.subtitle.hashCode();
      h *= 1000003;
      // The boolean adds 1231 when true and 1237 when false, the same values Boolean.hashCode
      // uses.
      h ^= this.stackButtonsVertically ? 1231 : 1237;
      h *= 1000003;
      h ^= this.positiveTitle.hashCode();
      h *= 1000003;
      h ^= this.negativeTitle.hashCode();
      h *= 1000003;
      h ^= this.callback.hashCode();
      h *= 1000003;
      h ^= this.onCancelListener.hashCode();
      return h;
    }
  }
}

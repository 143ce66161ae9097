/*
 * Bundles a required FlowContext with an optional deferred WordsLiveNavigatorData as an immutable
 * value, created through the nested Builder. build() fails only when flowContext is missing;
 * deferredNavigatorData may be left null, and equals and hashCode treat that null as an ordinary
 * value.
 */
package com.meldelix.wwf2.free;

import androidx.annotation.Nullable;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigator;
import com.meldelix.wwf3.wordslive.ui.WordsLiveFTUENavigatorData;
import com.meldelix.wwf3.wordslive.ui.WordsLiveNavigatorData;

/**
 * Value class of {@link WordsLiveFTUENavigatorData}.
 */
public final class AutoValue_WordsLiveFTUENavigatorData extends WordsLiveFTUENavigatorData {
  private final WordsLiveFTUENavigator.FlowContext flowContext;
  private final WordsLiveNavigatorData deferredNavigatorData;

  AutoValue_WordsLiveFTUENavigatorData(
      WordsLiveFTUENavigator.FlowContext flowContext,
      @Nullable WordsLiveNavigatorData deferredNavigatorData) {
    // flowContext is the only checked parameter; deferredNavigatorData is stored as given, null
    // included.
    if (flowContext == null) {
      throw new NullPointerException("Null flowContext");
    }
    this.flowContext = flowContext;
    this.deferredNavigatorData = deferredNavigatorData;
  }

  @Override
  public WordsLiveFTUENavigator.FlowContext flowContext() {
    return flowContext;
  }

  @Override
  @Nullable
  public WordsLiveNavigatorData deferredNavigatorData() {
    return deferredNavigatorData;
  }

  @Override
  public String toString() {
    return "WordsLiveFTUENavigatorData{"
        + "flowContext=" + flowContext + ", "
        + "deferredNavigatorData=" + deferredNavigatorData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any WordsLiveFTUENavigatorData by accessor values; two instances with the same
    // flowContext and both deferred values null are equal.
    if (o instanceof WordsLiveFTUENavigatorData) {
      WordsLiveFTUENavigatorData that = (WordsLiveFTUENavigatorData) o;
      return this.flowContext.equals(that.flowContext())
          && (this.deferredNavigatorData == null ? that.deferredNavigatorData() == null : this.deferredNavigatorData.equals(that.deferredNavigatorData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A null deferredNavigatorData contributes 0, so the hash is then (1000003 ^ flowContext hash)
    // * 1000003, with int overflow wrapping.
    int h = 1;
    h *= 1000003;
    h ^= this.flowContext.hashCode();
    h *= 1000003;
    h ^= (deferredNavigatorData == null) ? 0 : this.deferredNavigatorData.hashCode();
    return h;
  }

  public static final class Builder extends WordsLiveFTUENavigatorData.Builder {
    private WordsLiveFTUENavigator.FlowContext flowContext;
    private WordsLiveNavigatorData deferredNavigatorData;

    public Builder() {
    }

    @Override
    public WordsLiveFTUENavigatorData.Builder flowContext(WordsLiveFTUENavigator.FlowContext flowContext) {
      if (flowContext == null) {
        throw new NullPointerException("Null flowContext");
      }
      this.flowContext = flowContext;
      return this;
    }

    @Override
    public WordsLiveFTUENavigatorData.Builder deferredNavigatorData(@Nullable WordsLiveNavigatorData deferredNavigatorData) {
      // Accepts null, which clears a value set earlier; the result is then the same as never
      // calling this setter.
      this.deferredNavigatorData = deferredNavigatorData;
      return this;
    }

    @Override
    public WordsLiveFTUENavigatorData build() {
      // With flowContext unset the message is "Missing required properties: flowContext".
      String missing = "";
      if (this.flowContext == null) {
        missing += " flowContext";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WordsLiveFTUENavigatorData(
            this.flowContext,
            this.deferredNavigatorData);
    }
  }
}

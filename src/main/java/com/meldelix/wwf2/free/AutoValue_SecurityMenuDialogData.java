/*
 * Bundles the options for a security menu dialog about one opponent into an immutable object built
 * through its Builder. The options cover whether the dialog came from chat, which actions are
 * shown or disabled, a title and a result callback. build() requires the nine boolean and identity
 * values, while titleText and callback may be left unset and are then null. The constructor
 * insists on a non-null opponentName. equals and hashCode cover every field, including the
 * callback.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogData;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenter;

/**
 * Value class of {@link SecurityMenuDialogData}.
 */
public final class AutoValue_SecurityMenuDialogData extends SecurityMenuDialogData {
  /**
   * All fields are final. opponentName is never null, while titleText and callback may be null.
   */
  private final boolean fromChat;
  private final String opponentName;
  private final long opponentId;
  private final boolean showClearConversation;
  private final boolean disableClearConversation;
  private final boolean disableReportUser;
  private final boolean disableBlockUser;
  private final boolean showBlockUserOnly;
  private final boolean showChatMute;
  private final String titleText;
  private final SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback;

  /**
   * opponentName is checked before any field is assigned, so a null name throws before the object
   * holds anything. build() already reports a missing name, so this check can fail only for direct
   * callers within this package.
   */
  AutoValue_SecurityMenuDialogData(
      boolean fromChat,
      String opponentName,
      long opponentId,
      boolean showClearConversation,
      boolean disableClearConversation,
      boolean disableReportUser,
      boolean disableBlockUser,
      boolean showBlockUserOnly,
      boolean showChatMute,
      String titleText,
      SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback) {
    if (opponentName == null) {
      throw new NullPointerException("Null opponentName");
    }
    this.fromChat = fromChat;
    this.opponentName = opponentName;
    this.opponentId = opponentId;
    this.showClearConversation = showClearConversation;
    this.disableClearConversation = disableClearConversation;
    this.disableReportUser = disableReportUser;
    this.disableBlockUser = disableBlockUser;
    this.showBlockUserOnly = showBlockUserOnly;
    this.showChatMute = showChatMute;
    // titleText and callback are stored without a check, so null passes straight through to the
    // accessors.
    this.titleText = titleText;
    this.callback = callback;
  }

  @Override
  public boolean fromChat() {
    return fromChat;
  }

  @Override
  public String opponentName() {
    return opponentName;
  }

  @Override
  public long opponentId() {
    return opponentId;
  }

  @Override
  public boolean showClearConversation() {
    return showClearConversation;
  }

  @Override
  public boolean disableClearConversation() {
    return disableClearConversation;
  }

  @Override
  public boolean disableReportUser() {
    return disableReportUser;
  }

  @Override
  public boolean disableBlockUser() {
    return disableBlockUser;
  }

  @Override
  public boolean showBlockUserOnly() {
    return showBlockUserOnly;
  }

  @Override
  public boolean showChatMute() {
    return showChatMute;
  }

  @Override
  public String titleText() {
    return titleText;
  }

  @Override
  public SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback() {
    return callback;
  }

  @Override
  public String toString() {
    return "SecurityMenuDialogData{"
        + "fromChat=" + fromChat + ", "
        + "opponentName=" + opponentName + ", "
        + "opponentId=" + opponentId + ", "
        + "showClearConversation=" + showClearConversation + ", "
        + "disableClearConversation=" + disableClearConversation + ", "
        + "disableReportUser=" + disableReportUser + ", "
        + "disableBlockUser=" + disableBlockUser + ", "
        + "showBlockUserOnly=" + showBlockUserOnly + ", "
        + "showChatMute=" + showChatMute + ", "
        + "titleText=" + titleText + ", "
        + "callback=" + callback
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SecurityMenuDialogData) {
      SecurityMenuDialogData that = (SecurityMenuDialogData) o;
      // callback takes part in equality through its own equals. Two data objects with identical
      // flags but different callback objects are therefore unequal unless that callback type's
      // equals says otherwise.
      return this.fromChat == that.fromChat()
          && this.opponentName.equals(that.opponentName())
          && this.opponentId == that.opponentId()
          && this.showClearConversation == that.showClearConversation()
          && this.disableClearConversation == that.disableClearConversation()
          && this.disableReportUser == that.disableReportUser()
          && this.disableBlockUser == that.disableBlockUser()
          && this.showBlockUserOnly == that.showBlockUserOnly()
          && this.showChatMute == that.showChatMute()
          && (this.titleText == null ? that.titleText() == null : this.titleText.equals(that.titleText()))
          && (this.callback == null ? that.callback() == null : this.callback.equals(that.callback()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each boolean contributes 1231 for true and 1237 for false, as Boolean.hashCode does, before
    // the running value is multiplied again.
    h ^= fromChat ? 1231 : 1237;
    h *= 1000003;
    h ^= opponentName.hashCode();
    h *= 1000003;
    // XORs the high and low 32 bits of opponentId. For example, opponentId 7 contributes 7.
    h ^= (int) ((opponentId >>> 32) ^ opponentId);
    h *= 1000003;
    h ^= showClearConversation ? 1231 : 1237;
    h *= 1000003;
    h ^= disableClearConversation ? 1231 : 1237;
    h *= 1000003;
    h ^= disableReportUser ? 1231 : 1237;
    h *= 1000003;
    h ^= disableBlockUser ? 1231 : 1237;
    h *= 1000003;
    h ^= showBlockUserOnly ? 1231 : 1237;
    h *= 1000003;
    h ^= showChatMute ? 1231 : 1237;
    h *= 1000003;
    // A null titleText or callback contributes 0, which matches equals treating two nulls as
    // equal.
    h ^= (titleText == null) ? 0 : titleText.hashCode();
    h *= 1000003;
    h ^= (callback == null) ? 0 : callback.hashCode();
    return h;
  }

  /**
   * The boxed Boolean and Long fields start as null, so build() can tell an unset flag from false.
   * Setters do no null checks and return this for chaining.
   */
  public static final class Builder extends SecurityMenuDialogData.Builder {
    private Boolean fromChat;
    private String opponentName;
    private Long opponentId;
    private Boolean showClearConversation;
    private Boolean disableClearConversation;
    private Boolean disableReportUser;
    private Boolean disableBlockUser;
    private Boolean showBlockUserOnly;
    private Boolean showChatMute;
    private String titleText;
    private SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback;

    public Builder() {
    }

    @Override
    public SecurityMenuDialogData.Builder fromChat(boolean fromChat) {
      this.fromChat = fromChat;
      return this;
    }

    /**
     * Accepts null without complaint. A null name is reported only when build() runs.
     */
    @Override
    public SecurityMenuDialogData.Builder opponentName(String opponentName) {
      this.opponentName = opponentName;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder opponentId(long opponentId) {
      this.opponentId = opponentId;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder showClearConversation(boolean showClearConversation) {
      this.showClearConversation = showClearConversation;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder disableClearConversation(boolean disableClearConversation) {
      this.disableClearConversation = disableClearConversation;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder disableReportUser(boolean disableReportUser) {
      this.disableReportUser = disableReportUser;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder disableBlockUser(boolean disableBlockUser) {
      this.disableBlockUser = disableBlockUser;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder showBlockUserOnly(boolean showBlockUserOnly) {
      this.showBlockUserOnly = showBlockUserOnly;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder showChatMute(boolean showChatMute) {
      this.showChatMute = showChatMute;
      return this;
    }

    /**
     * titleText and callback are optional, and build() passes them on even when they are null.
     */
    @Override
    public SecurityMenuDialogData.Builder titleText(String titleText) {
      this.titleText = titleText;
      return this;
    }

    @Override
    public SecurityMenuDialogData.Builder callback(SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback) {
      this.callback = callback;
      return this;
    }

    /**
     * Checks the nine required values in declaration order and throws once, listing every missing
     * name. For example, a builder where only fromChat and opponentName were set reports "Missing
     * required properties: opponentId showClearConversation disableClearConversation
     * disableReportUser disableBlockUser showBlockUserOnly showChatMute".
     */
    @Override
    public SecurityMenuDialogData build() {
      String missing = "";
      if (this.fromChat == null) {
        missing += " fromChat";
      }
      if (this.opponentName == null) {
        missing += " opponentName";
      }
      if (this.opponentId == null) {
        missing += " opponentId";
      }
      if (this.showClearConversation == null) {
        missing += " showClearConversation";
      }
      if (this.disableClearConversation == null) {
        missing += " disableClearConversation";
      }
      if (this.disableReportUser == null) {
        missing += " disableReportUser";
      }
      if (this.disableBlockUser == null) {
        missing += " disableBlockUser";
      }
      if (this.showBlockUserOnly == null) {
        missing += " showBlockUserOnly";
      }
      if (this.showChatMute == null) {
        missing += " showChatMute";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All checked Boolean and Long fields are non-null at this point, so unboxing them into the
      // constructor's primitive parameters cannot fail.
      return new AutoValue_SecurityMenuDialogData(
          this.fromChat,
          this.opponentName,
          this.opponentId,
          this.showClearConversation,
          this.disableClearConversation,
          this.disableReportUser,
          this.disableBlockUser,
          this.showBlockUserOnly,
          this.showChatMute,
          this.titleText,
          this.callback);
    }
  }
}

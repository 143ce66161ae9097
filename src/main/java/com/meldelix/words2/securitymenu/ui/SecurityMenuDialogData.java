/*
 * Packs every option the security menu needs for one opponent into one immutable AutoValue value,
 * which is built through the nested Builder. SecurityMenuDialogNavigator reads it and passes each
 * field unchanged to the presenter factory. builder() presets showBlockUserOnly to false and the
 * two @Nullable properties may stay unset. Every other property, including each primitive boolean,
 * must be set before build(), because AutoValue's builder rejects a build that leaves a required
 * property unset.
 */
package com.meldelix.words2.securitymenu.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_SecurityMenuDialogData;

/**
 * What the security menu shows for one opponent, handed to {@link SecurityMenuDialogNavigator}.
 */
@AutoValue
public abstract class SecurityMenuDialogData {
    /**
     * True when the menu is opened from a chat.
     */
    public abstract boolean fromChat();
    public abstract String opponentName();
    public abstract long opponentId();
    public abstract boolean showClearConversation();
    public abstract boolean disableClearConversation();
    public abstract boolean disableReportUser();
    public abstract boolean disableBlockUser();

    /**
     * When set, the menu goes straight to the block confirmation.
     */
    public abstract boolean showBlockUserOnly();
    public abstract boolean showChatMute();
    /**
     * May be null; it is passed to the presenter as is.
     */
    @Nullable public abstract String titleText();
    /**
     * May be null; the navigator passes whatever is here to the presenter factory unchanged.
     */
    @Nullable public abstract SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback();

    /**
     * Every setter returns the same builder, so calls can be chained in any order before build().
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder fromChat(boolean fromChat);
        public abstract Builder opponentName(String opponentName);
        public abstract Builder opponentId(long opponentId);
        public abstract Builder showClearConversation(boolean showClearConversation);
        public abstract Builder disableClearConversation(boolean disableClearConversation);
        public abstract Builder disableReportUser(boolean disableReportUser);
        public abstract Builder disableBlockUser(boolean disableBlockUser);
        public abstract Builder showBlockUserOnly(boolean showBlockUserOnly);
        public abstract Builder showChatMute(boolean showChatMute);
        public abstract Builder titleText(@Nullable String titleText);
        public abstract Builder callback(@Nullable SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback callback);
        public abstract SecurityMenuDialogData build();
    }

    /**
     * The full menu is the default; only callers that want the block step alone set
     * showBlockUserOnly.
     */
    public static Builder builder() {
        // Because of this preset, a caller that never touches showBlockUserOnly still passes
        // AutoValue's required-property check. A later showBlockUserOnly(true) on the returned
        // builder replaces the preset.
        return new AutoValue_SecurityMenuDialogData.Builder()
                .showBlockUserOnly(false);
    }
}

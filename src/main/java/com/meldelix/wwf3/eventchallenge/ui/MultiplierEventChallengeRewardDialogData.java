/*
 * Payload for the reward dialog, annotated for AutoValue, with nothing of its own beyond
 * BaseDialogPresenterData; create returns a new MultiplierEventChallengeRewardDialogDataImpl on
 * each call.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.MultiplierEventChallengeRewardDialogDataImpl;

@AutoValue
public abstract class MultiplierEventChallengeRewardDialogData extends BaseDialogPresenterData {
    public static MultiplierEventChallengeRewardDialogData create() {
        return new MultiplierEventChallengeRewardDialogDataImpl();
    }
}

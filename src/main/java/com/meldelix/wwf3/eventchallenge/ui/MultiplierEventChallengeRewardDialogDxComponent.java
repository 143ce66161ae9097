/*
 * Defines the injector that fills the reward dialog view's injected members from the bindings of
 * MultiplierEventChallengeRewardDialogDxModule.
 */
package com.meldelix.wwf3.eventchallenge.ui;

/**
 * Subcomponent of the multiplier event challenge reward dialog: injects the dialog view with the
 * presenter built around it and its data.
 */
@dagger.Subcomponent(modules = MultiplierEventChallengeRewardDialogDxModule.class)
public interface MultiplierEventChallengeRewardDialogDxComponent {
    void inject(MultiplierEventChallengeRewardDialogView view);
}

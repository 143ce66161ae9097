package com.meldelix.words2;

import com.google.common.collect.Lists;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.zlmc.domain.ProfilesController;

import java.util.List;

/**
 * Runs after the friends-and-opponents users are fetched. The friends display is refreshed on
 * error as well as on success.
 */
final class Words2UXActivity$6$1 implements AppModelCallback<List<User>> {
    final Words2UXActivity$6 task;

    Words2UXActivity$6$1(Words2UXActivity$6 words2UXActivity$6) {
        this.task = words2UXActivity$6;
    }

    @Override
    public final void onError(AppModelErrorCode appModelErrorCode, String str) {
        this.task.activity.updateFriendsPlayingAndBadge();
    }

    @Override
    public final void onComplete(List<User> list) {
        this.task.activity.updateFriendsPlayingAndBadge();
        this.task.activity.eventBus.dispatchEvent(new Event(Event.Type.USERS_RETRIEVED_FROM_SERVER));
        // Account ids are sent as decimal strings. The transformed view is copied into an array
        // sized to the list.
        String[] accountIds = Lists.transform(list, user -> toAccountIdString(user)).toArray(new String[list.size()]);
        // Profiles are fetched on the executor scheduler. A failure is only logged, so the
        // profiles event is not sent then.
        ProfilesController.getInstance().getProfileInfoObservable(accountIds, null).subscribeOn(W2Schedulers.executorScheduler()).subscribe(profiles -> onProfilesRetrieved(profiles), throwable -> onProfilesError(throwable));
    }

    private static String toAccountIdString(User user) {
        return Long.toString(user.getMeldelixAccountId());
    }

    private void onProfilesRetrieved(List profiles) {
        this.task.activity.eventBus.dispatchEvent(new Event(Event.Type.USER_PROFILES_RETRIEVED_FROM_SERVER));
    }

    private void onProfilesError(Throwable throwable) {
        this.task.activity.exceptionLogger.caughtException(throwable);
    }
}

/*
 * Receives the user fetched after a sender-redemption push and acts on it. The manager first gets
 * the push's friend name and a raised sender-redemption flag. Then a local notification goes out,
 * but only while the app is backgrounded and the manager has a context; otherwise the ad-free
 * state is re-read and REFERRALS_DIALOG_UPDATED is dispatched. The post-execute and error
 * callbacks do nothing.
 */
package com.meldelix.words2.ui.referrals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.words2.user.data.User;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wfframework.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

final class W2ReferralsManager$4 extends SimpleRemoteServiceCallback<User, User> {
    final String sendersUsername;
    final W2ReferralsManager manager;

    W2ReferralsManager$4(W2ReferralsManager manager, Context context, AppModelCallback callback, String sendersUsername) {
        super(context, null);
        this.manager = manager;
        this.sendersUsername = sendersUsername;
    }

    @Override
    public final void onPostExecute(int i, User user) {

        // no-op
    }

    @Override
    public final void onComplete(int i, User user) {

        this.manager.sendersUsername = this.sendersUsername;
        this.manager.setShowRedemptionDialog( false, true);
        if (this.manager.appInBackground && this.manager.context != null) {
            // The title follows the ad state captured at start, not the current one.
            String title = this.manager.hadNoAdsFromStart()? this.manager.context.getString(R.string.referrals_title_redemption_no_ads) :
                    this.manager.context.getString(R.string.referrals_title_redemption_has_ads);
            // With a friend name, no-ads users get a string naming the friend and has-ads users
            // get one with the sender's ad-free days (7 with the default 604800 seconds). Without
            // a name, no-ads users get the generic string and has-ads users get the same days
            // string.
            String body = this.sendersUsername != null? this.manager.hadNoAdsFromStart()? this.manager.context.getString(R.string.referrals_sender_redemption_pn_no_ads, this.sendersUsername) :
                    this.manager.context.getString(R.string.referrals_sender_redemption_pn_has_ads, this.manager.getAdFreeDays(true)) : this.manager.hadNoAdsFromStart() ?
                    this.manager.context.getString(R.string.referrals_sender_redemption_pn_no_ads_generic):
                    this.manager.context.getString(R.string.referrals_sender_redemption_pn_has_ads, this.manager.getAdFreeDays(true));
            Bitmap icon = BitmapFactory.decodeResource(this.manager.context.getResources(), R.drawable.gift_referrals_invite_popup_purple);
            Intent intent = com.meldelix.words2.W2ComponentProvider.get().provideGameNotificationManager().onCreateIntentForOtherNotifications();
            // The fetched user's id, narrowed to int, is used as the notification id.
            Toybox.getNotificationManager().postLocalNotification(this.manager.context,
                    (int) user.getUserId(),
                    com.meldelix.wfframework.R.drawable.notification_icon,
                    icon,
                    title,
                    body,
                    intent,
                    null,
                    false,
                    null,
                    true,
                    0);
        } else {
            // In the foreground, the inventory is read again and listeners are told to rebuild the
            // referral dialog.
            this.manager.refreshNoAdsStatus();
            EventBus.getInstance().dispatchEvent(new Event(Event.Type.REFERRALS_DIALOG_UPDATED));
        }

    }

    @Override
    public final void onError(int i, RemoteServiceErrorCode remoteServiceErrorCode, String str) {

        // no-op.
    }
}

/*
 * JS numbers arrive as boxed Double and are narrowed to the delegate's long or int inside each
 * posted lambda. The conversion, and any NullPointerException from a null argument, therefore
 * happens later on the UI thread, not during the bridge call.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;

import javax.inject.Inject;

/**
 * Passes chat conversation calls from JS to the injected IDelegate, on the UI thread.
 */
public class RNConversationBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
        void showGame(long gameId);

        void updateUserIsMuted(long userId, boolean isMuted);

        void markConversationAsRead(String conversationId, int messageCount);

        void resetChatCountOnGameboard();

        void reportUser(String username);

        void joinConversationWithZid(long zid);
    }

    @Inject
    RNHelper mRNHelper;

    @Inject
    IDelegate mDelegate;

    public RNConversationBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNConversationBridge";
    }

    @ReactMethod
    public void showGame(Double gameId)
    {
        // longValue drops any fraction toward zero, so 42.0 and 42.9 both become 42. A value past
        // Long.MAX_VALUE becomes Long.MAX_VALUE, and NaN becomes 0.
        UIUtils.runOnUIThread(() -> mDelegate.showGame(gameId.longValue()));
    }

    @ReactMethod
    public void updateUserIsMuted(Double userId, Boolean isMuted)
    {
        // Both arguments are unboxed inside the lambda, so a null userId or isMuted throws on the
        // UI thread.
        UIUtils.runOnUIThread(() -> mDelegate.updateUserIsMuted(userId.longValue(), isMuted));
    }

    @ReactMethod
    public void markConversationAsRead(String conversationId, Double messageCount)
    {
        // intValue narrows to int: 5.0 gives 5, and a count above Integer.MAX_VALUE becomes
        // Integer.MAX_VALUE.
        UIUtils.runOnUIThread(() -> mDelegate.markConversationAsRead(conversationId, messageCount.intValue()));
    }

    @ReactMethod
    public void resetChatCountOnGameboard()
    {
        UIUtils.runOnUIThread(() -> mDelegate.resetChatCountOnGameboard());
    }

    @ReactMethod
    public void reportUser(String username)
    {
        UIUtils.runOnUIThread(() -> mDelegate.reportUser(username));
    }

    @ReactMethod
    public void joinConversationWithZid(Double zid)
    {
        // A zid above 2^53 cannot be held exactly as a JS number, so it may already be off before
        // this conversion.
        UIUtils.runOnUIThread(() -> mDelegate.joinConversationWithZid(zid.longValue()));
    }
}

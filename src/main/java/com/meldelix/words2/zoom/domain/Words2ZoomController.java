package com.meldelix.words2.zoom.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.zoom.data.ZoomClientSession;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory;
import com.meldelix.words2.zoom.data.ZoomMessage;

import java.net.URLEncoder;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * Kept as one instance, so every caller shares one relay and at most one session.
 */
@Singleton
public class Words2ZoomController
{
    @SuppressWarnings("unused")
    private static final String TAG = Words2ZoomController.class.getSimpleName();

    private ZoomClientSessionFactory mZoomClientSessionFactory;
    private PublishRelay<ZoomMessage> mZoomRelay;
    private ZoomClientSession mZoomClient;
    private boolean mIsInit;

    public static Words2ZoomController getInstance()
    {
        return W2ComponentProvider.get().provideWords2ZoomController();
    }

    // Construct dependencies to inject
    @Inject
    Words2ZoomController(final ZoomClientSessionFactory zoomClientSessionFactory,
                         @Named("zoom_relay")final PublishRelay<ZoomMessage> zoomRelay)
    {
        this.mZoomClientSessionFactory = zoomClientSessionFactory;
        this.mZoomClient = null;
        this.mZoomRelay = zoomRelay;
    }

    public void init()
    {
        // Later calls return at once, so the factory never creates a second session on this
        // controller.
        if (mIsInit) {
            return;
        }

        mIsInit = true;
        // The session is given the same relay that getZoomMessages exposes.
        mZoomClient = mZoomClientSessionFactory.create(mZoomRelay);
    }

    public Observable<ZoomMessage> getZoomMessages()
    {
        return this.mZoomRelay;
    }

    public ZoomClientSession getZoomSession()
    {
        // Null until init has run.
        return this.mZoomClient;
    }

    public boolean isAvailable()
    {
        // False before init as well as when the session reports it is not connected.
        return (mZoomClient != null) && mZoomClient.isConnected();
    }

    /**
     * Tells the other player of a conversation that the user started or stopped typing, as the older
     * appmodel controller did: a "user_is_typing" message, URL-encoded, for the recipient's account.
     * The zoom connection is the React Native side's, so the message goes to it as an event. Like the
     * older controller's sendCommand, it is dropped, not queued, while zoom is unavailable.
     */
    public void sendTypingIndicatorMessage(long recipientId, String gameChannelId, boolean isTyping)
    {
        JSONObject isTypingPayload = new JSONObject();
        try {
            isTypingPayload.put("type", "user_is_typing");
            isTypingPayload.put("conversation_id", gameChannelId);
            isTypingPayload.put("is_typing", isTyping);
            JSONObject message = new JSONObject();
            message.put("recipientId", recipientId);
            message.put("message", URLEncoder.encode(isTypingPayload.toString()));
            if (isAvailable()) {
                W2ComponentProvider.get().provideRNHelper().sendEvent("zoomSendMessageRequested", message.toString());
            }
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}

package com.meldelix.words2.zoom.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.zoom.data.ZoomClientSession;
import com.meldelix.words2.zoom.data.ZoomClientSessionFactory;
import com.meldelix.words2.zoom.data.ZoomMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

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
}

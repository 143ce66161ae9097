/*
 * Runs the program against a game server started for each application. onCreate starts the server,
 * replaces the shared static API client, and clears the cached profile service by reflection. It
 * then publishes the server's URL in a system property, and only after that lets the base class
 * build its component. onTerminate clears the property and stops the server.
 */
package com.meldelix.robolectric;

import com.meldelix.gameserver.GameServer;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.network.MeldelixApiAuthInterceptor;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.Words3Application;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

/**
 * The program on the game server's stand-in (stubs/com/meldelix/gameserver): each test's application starts its own
 * stand-in and points the program at it before the program builds its component, and stops it when the test ends.
 * The Meldelix API providers share one static client, made for the first application (or set by FakeServerApplication):
 * it gets a plain one, with the program's own token header; the profile service that a static keeps is dropped, so
 * that this application's component makes it again. Tests name it in @Config(application = GameServerApplication.class).
 */
public class GameServerApplication extends Words3Application {

    private GameServer server;

    @Override
    public void onCreate() {
        try {
            server = GameServer.start();
            Field shared = MeldelixApiBaseProvider.class.getDeclaredField("httpClient");
            shared.setAccessible(true);
            // The shared client gets only the auth interceptor, replacing whatever an earlier
            // application, such as one that answers requests itself, put there.
            shared.set(null, new OkHttpClient.Builder().addInterceptor(new MeldelixApiAuthInterceptor()).build());
            Field profiles = ZLMCHttpRemoteService.class.getDeclaredField("instance");
            profiles.setAccessible(true);
            profiles.set(null, null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Set before super.onCreate(), so the component built there can pick up this server's URL.
        System.setProperty(Words2Application.GAME_SERVER_PROPERTY, server.url());
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        // The property is cleared first, so that a later application never inherits the URL of a
        // stopped server.
        System.clearProperty(Words2Application.GAME_SERVER_PROPERTY);
        server.stop();
        super.onTerminate();
    }
}

/*
 * Checks that a friend's picture is fetched from the address the friend was made with. A loopback
 * HTTP server serves a small PNG made in memory, and the test polls until one of the listener's
 * two callbacks has written to a shared reference, which holds either a picture or an error.
 */
package com.meldelix.toybox.facebook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.meldelix.toybox.facebook.listeners.FacebookFriendImageListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/** A toybox class: no game is needed, so a plain application hosts it here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookFriendTest {

    @Test
    public void anInvitableFriendsPictureLoadsFromItsOwnAddress() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2 by 2 RGB image encoded as PNG gives the server real image bytes, so decoding the
        // answer can succeed.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free loopback port, which the URL below reads back.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/ann.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ann.png";
            final AtomicReference<Object> result = new AtomicReference<>();
            new FacebookFriend("Ann Lee", "token-ann", url).loadImage(RuntimeEnvironment.getApplication(), false,
                    new FacebookFriendImageListener() {
                        @Override
                        public void onDownloadImage(long facebookId, Bitmap image) {
                            result.set(image);
                        }

                        @Override
                        public void onDownloadImageError(long facebookId) {
                            result.set("error");
                        }
                    });
            // Up to 200 rounds of 50 ms, about 10 seconds, each running the main looper so
            // callbacks posted there are delivered.
            for (int i = 0; i < 200 && result.get() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // An error leaves the string "error", which fails the instanceof check and shows in
            // the message.
            assertTrue("picture expected, got " + result.get(), result.get() instanceof Bitmap);
        } finally {
            // Stopping with no delay frees the port even when the assertion fails.
            server.stop(0);
        }
    }
}

package com.meldelix.robolectric;

import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.Words3Application;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * The program with its game server answered in the test: the application's own hook for extra HTTP interceptors
 * ends each request here, with the answer set for its method and the end of its path (404 when none is set).
 * Nothing leaves the
 * machine. Tests name it in @Config(application = FakeServerApplication.class).
 */
public class FakeServerApplication extends Words3Application {

    private final Map<String, Object[]> answers = new HashMap<>();
    /** Each request as "METHOD path?query" followed by its body. */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    public synchronized void answer(String methodAndPath, int code, String json) {
        answers.put(methodAndPath, new Object[] {code, json});
    }

    /**
     * The Meldelix API providers (stats ...) share one static client, made for the first application: it gets this one's
     * server. The profile service is kept in a static taken from the first application's component, with a client made
     * then: it is dropped, so that this application's component makes it again.
     */
    @Override
    public void onCreate() {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        addDebugInterceptors(client);
        try {
            Field shared = MeldelixApiBaseProvider.class.getDeclaredField("httpClient");
            shared.setAccessible(true);
            shared.set(null, client.build());
            Field profiles = ZLMCHttpRemoteService.class.getDeclaredField("instance");
            profiles.setAccessible(true);
            profiles.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void addDebugInterceptors(OkHttpClient.Builder builder) {
        builder.addInterceptor(chain -> respond(chain.request()));
    }

    private synchronized Response respond(Request request) throws java.io.IOException {
        Buffer body = new Buffer();
        if (request.body() != null) {
            request.body().writeTo(body);
        }
        String query = request.url().encodedQuery();
        requests.add(request.method() + " " + request.url().encodedPath() + (query == null ? "" : "?" + query)
                + " " + body.readUtf8());
        Object[] answer = null;
        for (Map.Entry<String, Object[]> entry : answers.entrySet()) {
            String[] methodAndPath = entry.getKey().split(" ", 2);
            if (request.method().equals(methodAndPath[0]) && request.url().encodedPath().endsWith(methodAndPath[1])) {
                answer = entry.getValue();
            }
        }
        int code = answer == null ? 404 : (Integer) answer[0];
        String json = answer == null ? "{}" : (String) answer[1];
        return new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("fake")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }
}

package com.belnerio.holyquranlite.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.belnerio.holyquranlite.webservices.WebService;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Rule that starts the stand-in community backend (stubs/backend) with its seed on a free loopback
 * port for each test and points the app's backend setting at it.
 */
public final class StubBackend extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        // FileProvider keeps the folders it resolved in a static cache, but every Robolectric test
        // has folders of its own: forget the last test's.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        server = BackendServer.start(0, "stubs/backend/seed.json");
        System.setProperty(WebService.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    @Override
    protected void after() {
        System.clearProperty(WebService.BASE_URL_PROPERTY);
        server.stop();
    }

    /**
     * A URL on this backend, for a path such as "media/messages/message-01.png".
     */
    String url(String path) {
        return "http://127.0.0.1:" + server.getPort() + "/" + path;
    }

    /**
     * An ID token of the shape Firebase issues (header.payload.signature) naming the user.
     */
    static String token(String uid, String name) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(("{\"user_id\":\"" + uid + "\",\"name\":\"" + name + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".sig";
    }

    /**
     * Runs the main looper (where Volley delivers answers) until the condition holds, for at most
     * ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out waiting for the backend", condition.getAsBoolean());
    }
}

/*
 * Exercises CustomRequest against the StubBackend rule. Body and content type are read straight
 * off a built request. Requests are then sent through the shared Volley queue, and whatever either
 * listener receives first is taken as the outcome. Both listeners write into one shared list, so
 * every send clears it and then waits until a callback lands.
 */
package com.belnerio.holyquranlite.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.belnerio.holyquranlite.util.CustomRequest;
import com.belnerio.holyquranlite.util.MySingleton;
import com.belnerio.holyquranlite.webservices.WebService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CustomRequestTest {

    @Rule
    public final StubBackend backend = new StubBackend();

    /**
     * Holds the outcome of a send in arrival order: a JSONObject from the success listener or a
     * VolleyError from the error listener.
     */
    private final List<Object> answers = new ArrayList<>();

    /**
     * Both listeners append to answers, so a test reads the outcome the same way whichever path
     * fired.
     */
    private CustomRequest request(String url, Map<String, String> params) {
        return new CustomRequest(Request.Method.POST, url, params, answers::add,
                (VolleyError error) -> answers.add(error));
    }

    /**
     * Clearing first means the wait and get(0) see only this request's result; the queue answers
     * on its own thread, hence the wait.
     */
    private Object send(CustomRequest request) throws InterruptedException {
        answers.clear();
        MySingleton.getInstance(RuntimeEnvironment.getApplication()).getRequestQueue().add(request);
        StubBackend.waitFor(() -> !answers.isEmpty());
        return answers.get(0);
    }

    /**
     * Params go out as a form body (and none without params); the JSON answer reaches the listener;
     * a refusal status and an answer that is not a JSON object reach the error listener.
     */
    @Test
    public void formParamsJsonAnswersAndErrors() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", "7");
        params.put("note", "a&b c");
        CustomRequest quote = request(WebService.getBaseUrl() + "quotes/get", params);
        // LinkedHashMap keeps id before note; "&" is encoded as %26 and the space as "+", and
        // every pair ends with "&", the last one included.
        assertEquals("id=7&note=a%26b+c&", new String(quote.getBody(), StandardCharsets.UTF_8));
        assertTrue(quote.getBodyContentType().startsWith("application/x-www-form-urlencoded"));
        // Without params the body is null, not an empty array.
        assertNull(request(WebService.getBaseUrl() + "home/get", null).getBody());

        assertEquals("quote-07.png", ((JSONObject) send(quote)).getString("name"));

        // Reusing the same map with an unknown id makes the backend refuse with 404, which reaches
        // the error listener with its network response attached.
        params.put("id", "999");
        VolleyError missing = (VolleyError) send(request(WebService.getBaseUrl() + "quotes/get", params));
        assertEquals(404, missing.networkResponse.statusCode);

        // A PNG body cannot parse as a JSON object, so Volley reports a ParseError; the assertion
        // message shows what arrived instead.
        Object image = send(request(backend.url("media/quotes/quote-01.png"), null));
        assertTrue(String.valueOf(image), image instanceof ParseError);
    }
}

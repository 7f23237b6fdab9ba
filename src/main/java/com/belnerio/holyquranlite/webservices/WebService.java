/*
 * Sends the app's HTTP calls to its backend through Volley and turns each JSON reply into model
 * objects for one WebServiceListener. Each request method builds a URL from getBaseUrl plus path
 * segments, or takes one from the caller. It wraps that URL in a StringRequest or CustomRequest
 * with a success and an error callback, sets the same retry policy, and adds it to the queue held
 * by the MySingleton instance, then returns at once. Replies arrive later; each is parsed, often
 * with a Gson that has a DateDeserializer for Date fields, and the outcome goes to
 * listener.onSuccess as a Page, model, String, list or null, or to listener.onError as a message.
 * One listener serves every call of an instance, so overlapping calls deliver to the same
 * callbacks in whatever order their replies come back.
 */
package com.belnerio.holyquranlite.webservices;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belnerio.holyquranlite.models.Background;
import com.belnerio.holyquranlite.models.DateDeserializer;
import com.belnerio.holyquranlite.models.Home;
import com.belnerio.holyquranlite.models.Message;
import com.belnerio.holyquranlite.models.Page;
import com.belnerio.holyquranlite.models.Place;
import com.belnerio.holyquranlite.models.Prayer;
import com.belnerio.holyquranlite.models.PrayerStats;
import com.belnerio.holyquranlite.models.Quote;
import com.belnerio.holyquranlite.models.RemoteConfig;
import com.belnerio.holyquranlite.models.Sawab;
import com.belnerio.holyquranlite.models.SawabStats;
import com.belnerio.holyquranlite.models.Zikar;
import com.belnerio.holyquranlite.util.CustomRequest;
import com.belnerio.holyquranlite.util.MySingleton;

import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebService {
    /**
     * Log tag for the numbered Log.i traces written in updatePrayerStats.
     */
    private final static String TAG = WebService.class.getSimpleName();
    /**
     * Volley request tag shared by the list and single-item calls for prayers, sawab, backgrounds,
     * messages, quotes, zikar and home, so one RequestQueue.cancelAll with this value would drop
     * all of them at once; the two delete calls carry their own literal tags instead.
     */
    private static final String TAG_LIST_PRAYERS = "TAG_LIST_PRAYERS";
    /**
     * Keys for the parameter maps handed to CustomRequest; PARAM_ID and PARAM_TOKEN_ID fill the
     * maps of deletePrayer, deleteSawab and getQuote, while the other calls put their values into
     * the URL path.
     */
    private static final String PARAM_EMAIL = "email";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_PROFILE_PIC = "profilePic";
    private static final String PARAM_LAT = "lat";
    private static final String PARAM_LON = "lon";
    private static final String PARAM_CITY = "city";
    private static final String PARAM_COUNTRY = "country";
    private static final String PARAM_SHOW_CITY = "showCity";
    private static final String PARAM_SHOW_PIC = "showPic";
    private static final String PARAM_PAGE_NO = "pageNo";
    private static final String PARAM_SIZE = "size";
    private static final String PARAM_ID = "id";
    private static final String PARAM_TOKEN_ID = "tokenId";
    private static final String PARAM_USER_ID = "userId";
    private static final String PARAM_ZIKAR_ID = "zikarId";
    private static final String PARAM_TARGET_VALUE = "targetValue";
    private static final String PARAM_COUNT = "count";
    private static final String PARAM_COMPLETED = "completed";
    private static final String PARAM_SAWAB_ID = "sawabId";
    private static final String PARAM_PRAYER_ID = "prayerId";
    private static final String PARAM_TEXT = "text";
    private static final String PARAM_GET_NEW = "getNew";

    /**
     * System property that points the app at another backend, such as the stand-in under
     * stubs/backend: -Dholyquranlite.backend=http://127.0.0.1:8080/api/v1/
     */
    public static final String BASE_URL_PROPERTY = "holyquranlite.backend";

    /**
     * The only receiver of results for this instance; most callbacks test it for null first, so a
     * null listener lets a request run with its outcome discarded.
     */
    private final WebServiceListener listener;
    /**
     * Holder of the Volley RequestQueue, looked up once per WebService; each request method adds
     * its request to that queue.
     */
    private final MySingleton mySingleton;

    /**
     * Construction only stores the listener and fetches the MySingleton instance for the context;
     * nothing is sent until a request method is called.
     */
    public WebService(Context context, WebServiceListener listener) {
        this.listener = listener;
        this.mySingleton = MySingleton.getInstance(context);
    }

    /**
     * The backend's API base, ending in "/". Read on every call, so a change of the property
     * applies to the next request.
     */
    public static String getBaseUrl() {
        // Callers append paths such as "user/save" straight onto this value, so a property set
        // without a trailing "/" would fuse its last segment with the path; the default already
        // ends in "/".
        return System.getProperty(BASE_URL_PROPERTY, "http://backend.example/api/v1/");
    }

    /**
     * An image host's URL as the app loads it: unchanged, or with the backend property set, the
     * same host and path under that backend's /media/ folder (which the stand-in serves).
     */
    public static String getMediaUrl(String url) {
        // With the property unset the image URL is returned untouched, so the media rewrite and
        // the backend switch are turned on together by one setting.
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null) {
            return url;
        }
        return URI.create(base).resolve("/media/") + url.replaceFirst("^https?://", "");
    }

    /**
     * Shared catch handler for parse failures: forwards the exception's message, or a fixed text
     * when the message is null (as with many NullPointerExceptions), and does nothing without a
     * listener.
     */
    private void notifyError(Exception e) {
        if (listener != null) {
            listener.onError(e.getMessage() != null ? e.getMessage() : "Something went wrong");
        }
    }

    public void submitUser(String userId) {
        // The user id is the last path segment; by string concatenation a null id becomes the text
        // "null" in the URL.
        String url = getBaseUrl() + "user/save" + "/" + userId;
        // A StringRequest hands the body over as text, so it is parsed into a JSONObject here
        // before any field is read.
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                Page page = new Page();
                // getBoolean throws JSONException when "content" is absent or not boolean-like
                // (org.json also accepts the strings "true" and "false"), and the catch below
                // turns that into onError.
                boolean content = jsonObject.getBoolean("content");
                if (content) {
                    // On success the listener gets a Page whose content is the Boolean true rather
                    // than a list, so a receiver that also handles list pages must check the
                    // content type.
                    page.setContent(true);
                    if (listener != null) {
                        listener.onSuccess(page);
                    }
                } else if (listener != null) {
                    listener.onError("Something went wrong");
                }
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(e);
            }
        }, error -> {
            if (listener != null) {
                listener.onError(error.toString());
            }
        });
        // Volley's DefaultRetryPolicy with a 30000 ms first timeout, one retry and multiplier 1.0;
        // on each retry Volley adds timeout times multiplier to the timeout, so the second attempt
        // gets 60000 ms and a silent server costs about 90 s before onErrorResponse. Every request
        // in this class uses these same numbers.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Adding to the queue starts the request in the background; the result reaches the caller
        // only through the listener.
        mySingleton.getRequestQueue().add(request);
    }

    /**
     * The caller supplies the full URL with its query; the parameter map is empty, so nothing
     * beyond the URL is added by this method.
     */
    public void getNearByPlaces(String url) {
        HashMap<String, String> params = new HashMap<>();
        CustomRequest request = new CustomRequest(Request.Method.GET, url, params,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {

                                        List<Place> places = new ArrayList<>();
                                        String status = response.getString("status");
                                        // Any status other than "OK" leaves the list empty and
                                        // still reports onSuccess, so to the listener a refused
                                        // query looks like a query with no matches.
                                        if (status != null && status.equals("OK")) {
                                            JSONArray results = response.getJSONArray("results");
                                            if (results != null && results.length() > 0) {


                                                // One Gson is built per reply and reused for every
                                                // result in the loop.
                                                GsonBuilder gsonBuilder = new GsonBuilder();
                                                gsonBuilder.registerTypeAdapter(Date.class,
                                                        new DateDeserializer());

                                                Gson gson = gsonBuilder.create();
                                                for (int i = 0; i < results.length(); i++) {


                                                    JSONObject obj = results.getJSONObject(i);
                                                    // Gson fills Place from matching top-level fields;
                                                    // the coordinates sit nested under geometry.location
                                                    // and are copied by hand below.
                                                    Place place = gson.fromJson(obj.toString(),
                                                            Place.class);
                                                    if (place != null) {
                                                        // getJSONObject and getString throw instead of
                                                        // returning null when a key is missing, so one
                                                        // result lacking geometry, location, lat or lng ends
                                                        // the whole reply in onError rather than being
                                                        // skipped.
                                                        JSONObject geometry = obj.getJSONObject("geometry");
                                                        if (geometry != null) {

                                                            JSONObject location = geometry.getJSONObject("location");
                                                            if (location != null) {
                                                                // getString gives a number's text form, e.g. 12.5
                                                                // becomes "12.5", which parseDouble then turns back
                                                                // into the double stored on the place.
                                                                String latStr = location.getString("lat");
                                                                String lonStr = location.getString("lng");
                                                                if (latStr != null && lonStr != null) {
                                                                    place.setLatitude(Double.parseDouble(latStr));
                                                                    place.setLongitude(Double.parseDouble(lonStr));
                                                                }
                                                            }
                                                        }
                                                        // Results are kept in the reply's order; only a null
                                                        // from Gson is left out.
                                                        places.add(place);
                                                    }
                                                }
                                            }
                                        }

                                        if (listener != null) {
                                            // The listener receives a List<Place>, empty when the
                                            // status was not OK or the results array was empty.
                                            listener.onSuccess(places);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        notifyError(e);
                                    }
                                }
                            }, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (listener != null) {
                                        listener.onError(error.toString());
                                    }
                                }
                            });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        mySingleton.getRequestQueue().add(request);
    }

    public void submitPrayer(String userId, String text, double lat, double lon, String city, String country, boolean showCity, boolean showPic) {
        // Every argument becomes one path segment in this order, with doubles and booleans in
        // Java's text form: lat 12.5 and showCity true give ".../12.5/.../true/..." in the URL.
        String urlFull = getBaseUrl() + "prayers" +
                "/save" + "/" + userId + "/" + text + "/" + lat + "/" + lon + "/" + city + "/" + country + "/" + showCity
                + "/" + showPic;
        StringRequest request = new StringRequest(Request.Method.POST, urlFull, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // The reply must carry isSuccess; if it is missing, getBoolean throws and the
                // catch reports onError.
                boolean isSuccess = jsonObject.getBoolean("isSuccess");
                if (listener != null) {
                    if (isSuccess) {
                        // On success the server's message string is passed on; a reply with
                        // isSuccess true but no message throws here and is reported as an error.
                        listener.onSuccess(jsonObject.getString("message"));
                    } else {
                        // On failure the server's message is used when present, otherwise the
                        // fixed fallback text.
                        listener.onError(jsonObject.optString("message", "Something went wrong"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(e);
            }
        }, error -> {
            if (listener != null) {
                listener.onError(error.toString());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        mySingleton.getRequestQueue().add(request);
    }

    public void updatePrayerStats(String tokenId, String prayerId, boolean getNew) {
        // getNew fills a path segment and also decides below which model the reply is parsed into.
        String urlFull = getBaseUrl() + "prayers" + "/updateStat/" + prayerId + "/" + getNew;
        // The token is an optional last segment: prayerId p1, getNew true and a null token give
        // ".../prayers/updateStat/p1/true".
        if (tokenId != null) {
            urlFull +=  "/" + tokenId;
        }
        CustomRequest jsonObjectRequest = new CustomRequest(Request.Method.POST, urlFull, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The numbered Log.i calls only record how far the handler got; they
                            // do not change what reaches the listener.
                            Log.i(TAG, "11111 >>>>>>>");
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new DateDeserializer());

                            Gson gson = gsonBuilder.create();
                            Log.i(TAG, "22222 >>>>>>>");
                            // The reply is read twice: Gson maps it onto the models.Response
                            // wrapper to get the success flag and data, then the raw "content"
                            // object is parsed again below into the concrete model.
                            com.belnerio.holyquranlite.models.Response resp = gson.fromJson(response.toString(), com.belnerio.holyquranlite.models.Response.class);
                            Log.i(TAG, "33333 >>>>>>> " + resp.getMessage() + " success = " + resp.isSuccess() + " data= " + resp.getData());
                            if (resp.isSuccess()) {
                                Object res = null;
                                Log.i(TAG, "444444 >>>>>>>");
                                // With no data res stays null, and the listener still gets
                                // onSuccess(null).
                                if (resp.getData() != null) {
                                    Log.i(TAG, "555555 >>>>>>>");
                                    // If "content" is absent or not an object this throws, and the
                                    // catch turns a reply the server marked successful into
                                    // onError.
                                    JSONObject content = response.getJSONObject("content");
                                    Log.i(TAG, "666666 >>>>>>>");
                                    // getNew true parses content as a Prayer, false as a
                                    // PrayerStats, so the receiver must expect the type matching
                                    // the flag it passed.
                                    if (getNew) {

                                        res = gson.fromJson(content.toString(), Prayer.class);
                                    } else {
                                        res = gson.fromJson(content.toString(), PrayerStats.class);
                                    }
                                    Log.i(TAG, "777777 >>>>>>>");
                                }
                                Log.i(TAG, "8888888 >>>>>>>");
                                if (listener != null) {
                                    Log.i(TAG, "9999999 >>>>>>>");
                                    listener.onSuccess(res);
                                    Log.i(TAG, "10000000 >>>>>>>");
                                }
                            } else {
                                Log.i(TAG, "Is Successs False >>>>>>>");
                                if (listener != null) {
                                    // A failed update is also delivered as onSuccess(null), so a
                                    // receiver cannot tell it apart from a success without data
                                    // and should treat null as nothing to show.
                                    listener.onSuccess(null);
                                }
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "111111111111111111111 >>>>>>>");
                            e.printStackTrace();
                            if (listener != null) {
                                Log.i(TAG, "22222222222222222222 >>>>>>>");
                                // Same message choice as notifyError, written out here with extra
                                // log lines.
                                if (e.getMessage() != null) {
                                    listener.onError(e.getMessage());
                                } else {
                                    listener.onError("Something went wrong");
                                }
                            } else {
                                Log.i(TAG, "33333333333333333 >>>>>>>");
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(TAG, "444444444444444 >>>>>>>");
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Access the RequestQueue through your singleton class.
        mySingleton.getRequestQueue().add(jsonObjectRequest);
    }

    public void getPrayers(int pageNo, int size, String tokenId) {
        // pageNo and size go into the path unchecked: pageNo 0, size 20 and no token give
        // ".../prayers/list/0/20".
        String urlFull = getBaseUrl() + "prayers" + "/list" + "/" + pageNo + "/" + size;
        if (tokenId != null) {
            urlFull +=  "/" + tokenId;
        }
        CustomRequest jsonObjectRequest = new CustomRequest(Request.Method.POST, urlFull, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Page page = new Page();

                            // The page fields come from the reply, not from the arguments, and all
                            // four keys are required; a missing one throws and the listener gets
                            // onError.
                            JSONArray items = response.getJSONArray("content");
                            int total = response.getInt("totalElements");
                            int size = response.getInt("pageSize");
                            int pageNo = response.getInt("pageNo");

                            page.setPageNo(pageNo);
                            page.setSize(size);
                            // Here total holds totalElements, the item count, whereas
                            // getBackgrounds, getMessages, getQuotes and getZikar store totalPages
                            // in the same field.
                            page.setTotal(total);

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new DateDeserializer());

                            Gson gson = gsonBuilder.create();
                            List<Prayer> prayers = new ArrayList<>();
                            if (items != null) {
                                for (int i = 0; i < items.length(); i++) {

                                    JSONObject jsonObject = items.getJSONObject(i);
                                    // Each item is mapped whole by Gson and kept in reply order.
                                    Prayer prayer = gson.fromJson(jsonObject.toString(),
                                            Prayer.class);

                                    prayers.add(prayer);
                                }
                                // The listener receives the Page with a List<Prayer> as content.
                                page.setContent(prayers);
                                if (listener != null) {
                                    listener.onSuccess(page);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Access the RequestQueue through your singleton class.

        jsonObjectRequest.setTag(TAG_LIST_PRAYERS);

        mySingleton.getRequestQueue().add(jsonObjectRequest);
    }

    public void getPrayer(String id) {
        // The map stays empty; the id travels in the JSON body written by the getBody override
        // below.
        HashMap<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(Request.Method.POST,
                getBaseUrl() + "prayers" + "/get",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The reply wraps the prayer: isSuccess plus a "content" object.
                            boolean isSuccess = response.getBoolean("isSuccess");
                            if (isSuccess) {
                                GsonBuilder gsonBuilder = new GsonBuilder();
                                gsonBuilder.registerTypeAdapter(Date.class,
                                        new DateDeserializer());

                                Gson gson = gsonBuilder.create();

                                JSONObject content = response.getJSONObject("content");
                                if (content != null) {
                                    // The content object is mapped to one Prayer, which is handed
                                    // to the listener.
                                    Prayer p = gson.fromJson(content.toString(), Prayer.class);
                                    if (listener != null) {
                                        listener.onSuccess(p);
                                    }
                                }
                            } else if (listener != null) {
                                // A false isSuccess passes on the server's message or the fallback
                                // text.
                                listener.onError(response.optString("message", "Something went wrong"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }

        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The id is quoted and escaped so it stays a single JSON string value
                String str =  "{ \"id\" : " + JSONObject.quote(id) + " }";
                // getBytes uses the platform default charset, UTF-8 on Android; an id of ab"c is
                // sent as { "id" : "ab\"c" }.
                return str.getBytes();
            }

            @Override
            public String getBodyContentType() {
                // Declares the body as JSON so the server parses it as JSON rather than as form
                // fields.
                return "application/json";
            }

        };
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Tagged with the list tag, so cancelling the lists also cancels a pending single-prayer
        // fetch.
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

    public void deletePrayer(String id, String tokenId) {
        // Unlike the other prayer calls, id and token go in the parameter map; how they reach the
        // server is up to CustomRequest.
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_ID, id);
        params.put(PARAM_TOKEN_ID, tokenId);

        CustomRequest request = new CustomRequest(Request.Method.POST,
                getBaseUrl() + "prayers" + "/delete",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean isSuccess = response.getBoolean("isSuccess");
                            if (listener != null) {
                                if (isSuccess) {
                                    // A successful delete delivers the server's message string, so
                                    // the receiver gets a String rather than a model.
                                    listener.onSuccess(response.getString("message"));
                                } else {
                                    listener.onError(response.optString("message", "Something went wrong"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }

        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Its own tag keeps a delete running when the list tag is cancelled.
        request.setTag("TAG_DELETE_PRAYER");
        mySingleton.getRequestQueue().add(request);
    }

    public void submitSawab(String userId, String zikarId, String targetValue, long count, double lat, double lon, String city, String country, boolean showCity, boolean showPic) {
        // Segments follow the argument order: userId u1, zikarId z1, targetValue "100" and count
        // 33 give ".../sawab/save/u1/z1/100/33/" followed by lat, lon, city, country and the two
        // flags.
        String urlFull = getBaseUrl() + "sawab" + "/save" + "/" + userId + "/" + zikarId + "/" + targetValue + "/" + count
                + "/" + lat + "/" + lon + "/" + city + "/" + country + "/" + showCity + "/" + showPic;
        // Null parameters: everything the server needs is already in the URL.
        CustomRequest request = new CustomRequest(Request.Method.POST, urlFull, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean isSuccess = response.getBoolean("isSuccess");
                            if (listener != null) {
                                if (isSuccess) {
                                    // As in submitPrayer, success yields the message string and
                                    // failure the message or fallback text.
                                    listener.onSuccess(response.getString("message"));
                                } else {
                                    listener.onError(response.optString("message", "Something went wrong"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));

        mySingleton.getRequestQueue().add(request);
    }

    public void getSawab(int pageNo, int page, String tokenId, boolean completed) {
        // The argument named page fills the page-size segment: pageNo 0, page 10 and completed
        // true give ".../sawab/list/0/10/true", then the token if present.
        String urlFull = getBaseUrl() + "sawab" + "/list"  + "/" + pageNo + "/" + page + "/" + completed;
        if (tokenId != null) {
            urlFull +=  "/" + tokenId;
        }
        CustomRequest jsonObjectRequest = new CustomRequest(Request.Method.POST, urlFull, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Page page = new Page();

                            JSONArray items = response.getJSONArray("content");

                            // As in getPrayers, total holds totalElements rather than a page
                            // count.
                            int total = response.getInt("totalElements");
                            int size = response.getInt("pageSize");
                            int pageNo = response.getInt("pageNo");

                            page.setPageNo(pageNo);
                            page.setSize(size);
                            page.setTotal(total);

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new DateDeserializer());

                            Gson gson = gsonBuilder.create();
                            List<Sawab> sawabs = new ArrayList<>();
                            if (items != null) {
                                for (int i = 0; i < items.length(); i++) {

                                    JSONObject jsonObject = items.getJSONObject(i);
                                    Sawab sawab = gson.fromJson(jsonObject.toString(),
                                            Sawab.class);

                                    // The nested "zikar" object is parsed on its own and set on
                                    // the Sawab, replacing whatever Gson put there; an item
                                    // without it throws and the whole page ends in onError.
                                    JSONObject zikarObj = jsonObject.getJSONObject("zikar");
                                    if (zikarObj != null) {
                                        Zikar zikar = gson.fromJson(zikarObj.toString(), Zikar.class);
                                        sawab.setZikar(zikar);
                                    }
                                    sawabs.add(sawab);
                                }
                                // The listener receives a Page with a List<Sawab> in reply order.
                                page.setContent(sawabs);
                                if (listener != null) {
                                    listener.onSuccess(page);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Access the RequestQueue through your singleton class.

        jsonObjectRequest.setTag(TAG_LIST_PRAYERS);

        mySingleton.getRequestQueue().add(jsonObjectRequest);
    }

    public void getSawab(String id) {
        // The id is a path segment and no body is sent.
        String urlFull = getBaseUrl() + "sawab" + "/get" + "/" + id;
        CustomRequest request = new CustomRequest(Request.Method.POST, urlFull,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            boolean isSuccess = response.getBoolean("isSuccess");
                            if (isSuccess) {
                                // A successful reply must hold a "content" object; a missing one
                                // throws and is reported through notifyError.
                                JSONObject content = response.getJSONObject("content");
                                if (content != null) {
                                    GsonBuilder gsonBuilder = new GsonBuilder();
                                    gsonBuilder.registerTypeAdapter(Date.class,
                                            new DateDeserializer());

                                    Gson gson = gsonBuilder.create();
                                    // The content is mapped whole to one Sawab, which is passed on
                                    // only when Gson returns an object.
                                    Sawab sawab = gson.fromJson(content.toString(), Sawab.class);
                                    if (sawab != null) {
                                        if (listener != null) {
                                            listener.onSuccess(sawab);
                                        }
                                    }
                                }
                            } else if (listener != null) {
                                // A false isSuccess passes on the server's message or the fallback
                                // text.
                                listener.onError(response.optString("message", "Something went wrong"));
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }

            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

    public void updateSawabStats(String tokenId, String sawabId, int value) {
        // The increment is a path segment: sawabId s1 and value 5 give
        // ".../sawab/updateStat/s1/5", then the token if present.
        String urlFull = getBaseUrl() + "sawab" + "/updateStat/" + sawabId + "/" + value;
        if (tokenId != null) {
            urlFull +=  "/" + tokenId;
        }
        CustomRequest jsonObjectRequest = new CustomRequest(Request.Method.POST, urlFull, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new DateDeserializer());

                            Gson gson = gsonBuilder.create();
                            // As in updatePrayerStats, the wrapper gives the flag and data while
                            // the raw "content" is parsed into the model.
                            com.belnerio.holyquranlite.models.Response resp = gson.fromJson(response.toString(), com.belnerio.holyquranlite.models.Response.class);
                            // Three outcomes: success with data gives a SawabStats, failure gives
                            // a fixed onError text, and success with no data calls neither
                            // callback, so a caller must not wait on a reply in that case.
                            if (resp.isSuccess() && resp.getData() != null) {
                                JSONObject content = response.getJSONObject("content");
                                Object res = gson.fromJson(content.toString(), SawabStats.class);
                                if (listener != null) {
                                    listener.onSuccess(res);
                                }
                            } else if (!resp.isSuccess() && listener != null) {
                                listener.onError("Something went wrong");
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }
        });

        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Access the RequestQueue through your singleton class.
        mySingleton.getRequestQueue().add(jsonObjectRequest);
    }

    public void deleteSawab(String id, String tokenId) {
        // Same shape as deletePrayer: id and token travel in the parameter map, only the path
        // differs.
        HashMap<String, String> params = new HashMap<>();
        params.put(PARAM_ID, id);
        params.put(PARAM_TOKEN_ID, tokenId);

        CustomRequest request = new CustomRequest(Request.Method.POST,
                getBaseUrl() + "sawab" + "/delete",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            boolean isSuccess = response.getBoolean("isSuccess");
                            if (listener != null) {
                                if (isSuccess) {
                                    // Success delivers the server's message string; failure its
                                    // message or the fallback.
                                    listener.onSuccess(response.getString("message"));
                                } else {
                                    listener.onError(response.optString("message", "Something went wrong"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }

        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Its own tag, separate from both the list tag and the prayer delete tag.
        request.setTag("TAG_DELETE_SAWAB");
        mySingleton.getRequestQueue().add(request);
    }

    public void getBackgrounds(int pageNo, int size) {
        // Page number and size are the last two path segments, e.g. pageNo 1, size 12 give
        // ".../backgrounds/list/1/12".
        StringRequest request = new StringRequest(Request.Method.POST,
                getBaseUrl() + "backgrounds" + "/list"  + "/" + pageNo + "/" + size,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        Page page = new Page();
                        List<Background> backgrounds = new ArrayList<>();

                        JSONArray items = obj.getJSONArray("content");

                        // Here total is the page count from totalPages; all three metadata keys
                        // are required and a missing one throws.
                        int total = obj.getInt("totalPages");
                        int size1 = obj.getInt("pageSize");
                        int pageNo1 = obj.getInt("pageNo");

                        page.setPageNo(pageNo1);
                        page.setSize(size1);
                        page.setTotal(total);

                        if (items != null) {
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new DateDeserializer());

                            Gson gson = gsonBuilder.create();

                            for (int i = 0; i < items.length(); i++) {

                                JSONObject jsonObject = items.getJSONObject(i);
                                // Each item is mapped whole to a Background and kept in reply
                                // order.
                                Background background = gson.fromJson(jsonObject.toString(),
                                        Background.class);

                                backgrounds.add(background);
                            }
                            // The listener receives a Page with a List<Background> as content.
                            page.setContent(backgrounds);
                            if (listener != null) {
                                listener.onSuccess(page);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(e.getMessage());
                    }
                }, error -> {

            if (listener != null) {
                listener.onError(error.toString());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

    public void getMessages(int pageNo, int size) {

        // Messages are fetched a page at a time, with the page number and size as path segments.
        StringRequest request = new StringRequest(Request.Method.POST,
                getBaseUrl() + "messages" + "/list" + "/" + pageNo + "/" + size,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        Page page = new Page();

                        JSONArray items = obj.getJSONArray("content");
                        // Each metadata key here is optional and defaults to 0; the Page ends with
                        // totalPages as its total, so a reply holding only content and totalPages
                        // 4 gives pageNo 0, size 0 and total 4.
                        int total = 0;
                        if (obj.has("totalElements")) {
                            total = obj.getInt("totalElements");
                        }

                        int size1 = 0;

                        if (obj.has("pageSize")) {
                            size1 = obj.getInt("pageSize");
                        }

                        int pageNo1 = 0;
                        if (obj.has("pageNo")) {
                            pageNo1 = obj.getInt("pageNo");
                        }

                        int totalPages = 0;
                        if (obj.has("totalPages")) {
                            totalPages = obj.getInt("totalPages");
                        }

                        page.setPageNo(pageNo1);
                        page.setSize(size1);
                        page.setTotal(totalPages);

                        if (items != null) {
                            List<Message> messages = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++){
                                JSONObject jsonObject = items.getJSONObject(i);
                                // Messages are built by hand rather than by Gson: english and
                                // meaning fall back to "NA", while url is left at the Message
                                // default when absent.
                                Message message = new Message();
                                if (jsonObject.has("english")) {
                                    message.setEnglish(jsonObject.getString("english"));
                                } else {
                                    message.setEnglish("NA");
                                }

                                if (jsonObject.has("meaning")) {
                                    message.setMeaning(jsonObject.getString("meaning"));
                                } else {
                                    message.setMeaning("NA");
                                }

                                if (jsonObject.has("url")) {
                                    message.setUrl(jsonObject.getString("url"));
                                }

                                messages.add(message);
                            }
                            // The listener receives a Page with a List<Message> in reply order.
                            page.setContent(messages);
                            if (listener != null) {
                                listener.onSuccess(page);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyError(e);
                    }
                }, error -> {

            if (listener != null) {
                listener.onError(error.toString());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

    public void getQuotes(int pageNo, int size) {

        // Quotes use the same paged path shape as messages and zikar.
        StringRequest request = new StringRequest(Request.Method.POST,
                getBaseUrl() + "quotes" + "/list" + "/" + pageNo + "/" + size,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        Page page = new Page();

                        JSONArray items = obj.getJSONArray("content");
                        // As in getMessages, each metadata key is optional with default 0, and
                        // total takes totalPages.
                        int totalPages = 0;
                        if (obj.has("totalPages")) {
                            totalPages = obj.getInt("totalPages");
                        }
                        int size1 = 0;
                        if (obj.has("pageSize")) {
                            size1 = obj.getInt("pageSize");
                        }
                        int pageNo1 = 0;
                        if (obj.has("pageNo")) {
                            pageNo1 = obj.getInt("pageNo");
                        }
                        int totalElements = 0;
                        if (obj.has("totalElements")) {
                            totalElements = obj.getInt("totalElements");
                        }

                        page.setPageNo(pageNo1);
                        page.setSize(size1);
                        page.setTotal(totalPages);

                        if (items != null) {
                            List<Quote> quotes = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++){
                                JSONObject jsonObject = items.getJSONObject(i);
                                Quote quote = new Quote();
                                // name and id are required for each item; a missing one throws and
                                // the whole page fails, while getInt also accepts numeric strings,
                                // so "7" becomes 7.
                                quote.setName(jsonObject.getString("name"));
                                quote.setId(jsonObject.getInt("id"));

                                quotes.add(quote);
                            }
                            // The listener receives a Page with a List<Quote> in reply order.
                            page.setContent(quotes);
                            if (listener != null) {
                                listener.onSuccess(page);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyError(e);
                    }
                }, error -> {

            if (listener != null) {
                listener.onError(error.toString());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

    public void getQuote(String id) {
        HashMap<String, String> params = new HashMap<>();
        // The quote id goes in the parameter map rather than the path.
        params.put(PARAM_ID, id);

        CustomRequest request = new CustomRequest(Request.Method.POST,
                getBaseUrl() + "quotes" + "/get",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The reply is the quote itself, with top-level id and name and no
                            // isSuccess wrapper; a missing key throws and becomes onError.
                            int iid = response.getInt("id");
                            String name =
                                    response.getString("name");
                            Quote quote = new Quote();
                            quote.setName(name);
                            quote.setId(iid);
                            if (listener != null) {
                                // The listener gets a Quote built from just those two fields.
                                listener.onSuccess(quote);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }

        });

        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

    public void getZikar(int pageNo, int size) {

        // Zikar pages use the same paged path shape as the other lists.
        StringRequest request = new StringRequest(Request.Method.POST,
                getBaseUrl() + "zikar" + "/list" + "/" + pageNo + "/" + size,
                response -> {
                    try {
                        JSONObject obj = new JSONObject(response);

                        Page page = new Page();

                        JSONArray items = obj.getJSONArray("content");
                        // Unlike getMessages and getQuotes, all three metadata keys are required
                        // here, and total is the page count.
                        int totalPages = obj.getInt("totalPages");
                        int size1 = obj.getInt("pageSize");
                        int pageNo1 = obj.getInt("pageNo");

                        page.setPageNo(pageNo1);
                        page.setSize(size1);
                        page.setTotal(totalPages);

                        if (items != null) {
                            List<Zikar> zikar = new ArrayList<>();

                            for (int i = 0; i < items.length(); i++){
                                JSONObject jsonObject = items.getJSONObject(i);
                                // Built by hand: id stays unset when absent, english, meaning and
                                // arabic fall back to "NA", and url stays unset.
                                Zikar zikar1 = new Zikar();
                                if (jsonObject.has("id")) {
                                    zikar1.setId(jsonObject.getString("id"));
                                }
                                if (jsonObject.has("english")) {
                                    zikar1.setEnglish(
                                            jsonObject.getString("english"));
                                } else {
                                    zikar1.setEnglish("NA");
                                }

                                if (jsonObject.has("meaning")) {
                                    zikar1.setMeaning(jsonObject.getString("meaning"));
                                } else {
                                    zikar1.setMeaning("NA");
                                }

                                if (jsonObject.has("arabic")) {
                                    zikar1.setArabic(jsonObject.getString("arabic"));
                                } else {
                                    zikar1.setArabic("NA");
                                }

                                if (jsonObject.has("url")) {
                                    zikar1.setUrl(jsonObject.getString("url"));
                                }

                                zikar.add(zikar1);
                            }
                            // The listener receives a Page with a List<Zikar> in reply order.
                            page.setContent(zikar);
                            if (listener != null) {
                                listener.onSuccess(page);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        notifyError(e);
                    }
                }, error -> {

            if (listener != null) {
                listener.onError(error.toString());
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

    public void getHome() {

        // The map is empty; the home call sends no arguments of its own.
        HashMap<String, String> params = new HashMap<>();

        CustomRequest request = new CustomRequest(Request.Method.POST,
                getBaseUrl() + "home" + "/get",
                params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // Every section is optional; an absent key leaves its variable null
                            // and the matching Home field unset, but a key whose value is not an
                            // object, such as JSON null, throws and fails the whole home reply.
                            JSONObject message = null;
                            if (response.has("message")) {
                                message = response.getJSONObject("message");

                            }
                            JSONObject background = null;
                            if (response.has("background")) {
                                background = response.getJSONObject("background");

                            }

                            JSONObject prayer = null;
                            if (response.has("prayer")) {
                                prayer = response.getJSONObject("prayer");
                            }

                            JSONObject sawab = null;
                            // Unlike the other sections, sawab is read in its own try, so a
                            // non-object value is only printed and sawab stays null.
                            try {


                                if (response.has("sawab")) {
                                    sawab = response.getJSONObject("sawab");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A "makkahLive" entry replaces the sawab entry when present
                            try {
                                // When makkahLive is present but not an object, getJSONObject
                                // throws before assigning, so any sawab read above is kept.
                                if (response.has("makkahLive")) {
                                    sawab = response.getJSONObject("makkahLive");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            JSONObject quote = null;
                            if (response.has("quote")) {
                                quote = response.getJSONObject("quote");
                            }

                            JSONObject configs = null;
                            if (response.has("configs")) {
                                configs = response.getJSONObject("configs");
                            }

                            GsonBuilder gsonBuilder = new GsonBuilder();
                            gsonBuilder.registerTypeAdapter(Date.class,
                                    new DateDeserializer());

                            Gson gson = gsonBuilder.create();

                            // Home gets only the sections that were present and parsed, and is
                            // delivered even when every section is missing.
                            Home home = new Home();
                            if (message != null) {
                                Message msg = gson.fromJson(message.toString(), Message.class);
                                if (msg != null) {
                                    home.setMessage(msg);
                                }
                            }

                            if (background != null) {
                                Background back = gson.fromJson(background.toString(), Background.class);
                                if (back != null) {
                                    home.setBackground(back);
                                }
                            }

                            if (prayer != null) {
                                Prayer prayer1 = gson.fromJson(prayer.toString(), Prayer.class);
                                if (prayer1 != null) {
                                    home.setPrayer(prayer1);
                                }
                            }

                            if (sawab != null) {
                                // Whichever object won above, sawab or makkahLive, is parsed as a
                                // Sawab.
                                Sawab sawab2 = gson.fromJson(sawab.toString(), Sawab.class);
                                if (sawab2 != null) {
                                    home.setSawab(sawab2);
                                }
                            }

                            if (quote != null) {
                                Quote quote1 = gson.fromJson(quote.toString(), Quote.class);
                                if (quote1 != null) {
                                    home.setQuote(quote1);
                                }
                            }

                            if (configs != null) {
                                // "configs" holds a nested object with its own "configs" array; if
                                // that inner array is missing, getJSONArray throws and the whole
                                // reply fails.
                                JSONArray jsonArray = configs.getJSONArray("configs");
                                // The list is set only when the array has entries, so an empty
                                // array leaves Home's configs at their default rather than an
                                // empty list.
                                if (jsonArray != null && jsonArray.length() > 0) {
                                    List<RemoteConfig> remoteConfigList = new ArrayList<>();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject json = jsonArray.getJSONObject(i);
                                        if (json != null) {
                                            RemoteConfig remoteConfig =
                                                    gson.fromJson(json.toString(), RemoteConfig.class);
                                            // Entries that Gson maps to null are dropped; the rest
                                            // keep their reply order.
                                            if (remoteConfig != null) {
                                                remoteConfigList.add(remoteConfig);
                                            }
                                        }
                                    }
                                    home.setConfigs(remoteConfigList);
                                }
                            }

                            if (listener != null) {
                                // The listener receives the Home object as a single result.
                                listener.onSuccess(home);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyError(e);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (listener != null) {
                    listener.onError(error.toString());
                }
            }

        });

        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                1,
                1.0F));
        // Tagged with the list tag, so the home fetch is cancelled together with the list
        // requests.
        request.setTag(TAG_LIST_PRAYERS);
        mySingleton.getRequestQueue().add(request);
    }

}

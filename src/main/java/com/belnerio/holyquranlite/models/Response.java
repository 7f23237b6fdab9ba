package com.belnerio.holyquranlite.models;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: {"isSuccess": .., "message": .., "content": ..}. data holds the
 * content as Gson read it (a map for an object); callers re-read it from the JSON when they need a
 * typed object.
 */
public class Response {

    @SerializedName("isSuccess")
    private boolean success;
    private String message;
    @SerializedName("content")
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}

package com.belnerio.holyquranlite.models;

/**
 * One key/value setting sent with the home payload, such as makkah_live_url.
 */
public class RemoteConfig {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}

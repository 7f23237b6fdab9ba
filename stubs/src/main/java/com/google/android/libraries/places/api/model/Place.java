// Stand-in for the Places SDK's Place (the SDK is not served here): a place picked in the
// autocomplete. Instances come only from Autocomplete.getPlaceFromIntent.
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {

    public Place() {
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    /** Which place fields an autocomplete request asks for. */
    public enum Field {
        ID,
        ADDRESS,
        LAT_LNG
    }
}

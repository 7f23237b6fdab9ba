// Stand-in for the Places SDK's Autocomplete (the SDK is not served here). The autocomplete screen
// is not rebuilt: IntentBuilder makes a plain Intent that no activity in this app handles, and
// getPlaceFromIntent reads a place back from plain extras of a result intent:
//   "place_id", "place_name", "place_address" (strings),
//   "place_latitude", "place_longitude" (doubles; both needed for a LatLng).
// getStatusFromIntent always reports that autocomplete is not available.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    private static final String ACTION_AUTOCOMPLETE =
            "com.google.android.libraries.places.widget.action.AUTOCOMPLETE";
    private static final String EXTRA_MODE = "mode";
    private static final String EXTRA_FIELDS = "fields";
    private static final String EXTRA_PLACE_ID = "place_id";
    private static final String EXTRA_PLACE_NAME = "place_name";
    private static final String EXTRA_PLACE_ADDRESS = "place_address";
    private static final String EXTRA_PLACE_LATITUDE = "place_latitude";
    private static final String EXTRA_PLACE_LONGITUDE = "place_longitude";

    private Autocomplete() {
    }

    /** Reads the place out of a result intent's extras; fields that are absent are null. */
    public static Place getPlaceFromIntent(Intent intent) {
        String id = null;
        String name = null;
        String address = null;
        LatLng latLng = null;
        if (intent != null) {
            id = intent.getStringExtra(EXTRA_PLACE_ID);
            name = intent.getStringExtra(EXTRA_PLACE_NAME);
            address = intent.getStringExtra(EXTRA_PLACE_ADDRESS);
            if (intent.hasExtra(EXTRA_PLACE_LATITUDE) && intent.hasExtra(EXTRA_PLACE_LONGITUDE)) {
                latLng = new LatLng(intent.getDoubleExtra(EXTRA_PLACE_LATITUDE, 0.0),
                        intent.getDoubleExtra(EXTRA_PLACE_LONGITUDE, 0.0));
            }
        }
        return new IntentPlace(id, name, address, latLng);
    }

    public static Status getStatusFromIntent(Intent intent) {
        return new Status(CommonStatusCodes.ERROR, "Places autocomplete is not available in this build");
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        /** An intent for this app's package that no activity handles. */
        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            Intent intent = new Intent(ACTION_AUTOCOMPLETE);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_MODE, mode.name());
            intent.putStringArrayListExtra(EXTRA_FIELDS, fieldNames);
            return intent;
        }
    }

    private static final class IntentPlace extends Place {
        private final String id;
        private final String name;
        private final String address;
        private final LatLng latLng;

        IntentPlace(String id, String name, String address, LatLng latLng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = latLng;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAddress() {
            return address;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}

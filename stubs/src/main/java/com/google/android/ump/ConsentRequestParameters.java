// Stand-in for Google's User Messaging Platform ConsentRequestParameters (the UMP SDK is not
// served here): default parameters of a consent request; none can be set.
package com.google.android.ump;

public final class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public Builder() {
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}

// Stand-in for Google's User Messaging Platform FormError (the UMP SDK is not served here): an
// error from a consent request or form. The stand-in never fails, so it never creates one.
package com.google.android.ump;

public class FormError {

    private final int errorCode;
    private final String message;

    FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}

// Stand-in for Google User Messaging Platform (com.google.android.ump:user-messaging-platform), which is not served here.
// It answers as the real SDK does where no consent is required: the update succeeds, status NOT_REQUIRED, ads may be
// requested, and no form is shown (the dismissed listener gets no error). Results arrive on the main looper.
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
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

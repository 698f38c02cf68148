/*
 * Lists three SDK feature constants, and declaration order fixes each one's ordinal.
 */
package app.sdk;

public enum SdkFeature {
    CRASHLYTICS,
    PERFORMANCE,
    MATT_SAYS_HI,
}

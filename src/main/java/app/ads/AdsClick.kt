package app.ads

import android.app.Activity

/** Set when the user taps "continue" on a full-screen onboarding native ad. */
var adsClick = false

/** A new onboarding native ad has loaded for [activity]: its tap-to-continue flag starts unset. */
fun adsClickStatus(activity: Activity) {
    adsClick = false
}

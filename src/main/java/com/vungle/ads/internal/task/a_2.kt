/*
 * Builds the cleanup job at priority 0. A given ad id goes into its extras, and update-current is
 * set only when no id is passed.
 */
package com.vungle.ads.internal.task

import android.os.Bundle

object a_2 {
    fun makeJobInfo(adId: String? = null): JobInfo {
        val cleanupJob = JobInfo("CleanupJob")
            .setPriority(0)

        val extras = Bundle()
        if (adId != null) {
            extras.putString("AD_ID_KEY", adId)
        }

        return cleanupJob
            .setExtras(extras)
            .setUpdateCurrent(adId == null)
    }
}

/*
 * Starts crash reporting for the application with the build's configured app id.
 */
package com.jalvimex.base

import android.app.Application

import com.tencent.bugly.crashreport.CrashReport

object BuglyHelper {
    fun init(application: Application){
        CrashReport.initCrashReport(application,BuildConfig.BUGLY_ID,false)
    }

}

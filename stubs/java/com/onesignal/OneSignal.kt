// Stand-in for the OneSignal push SDK (a service that can't be had here): records what the app sets, sends nothing.
package com.onesignal

import android.content.Context

object OneSignal {
    var appContext: Context? = null
        private set
    var currentAppId: String? = null
        private set
    var currentExternalUserId: String? = null
        private set

    fun initWithContext(context: Context) {
        appContext = context.applicationContext
    }

    fun setAppId(appId: String) {
        currentAppId = appId
    }

    fun setExternalUserId(externalId: String) {
        currentExternalUserId = externalId
    }
}

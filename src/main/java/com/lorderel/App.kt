package com.lorderel

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.multidex.MultiDex
import com.example.myapp.MyEventBusIndex
import com.lorderel.di.ApplicationModule
import com.onesignal.OneSignal
import net.danlew.android.joda.JodaTimeAndroid
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import toothpick.Toothpick

class App : Application() {
    companion object {
        /**
         * Set in onCreate, so reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: App
        private const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so classes in secondary dex files are loadable by everything that
        // starts afterwards.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this

        JodaTimeAndroid.init(this)

        // Subscribers are found through the generated index. The default bus can be installed
        // only once per process, and tests create the App again in the same process: the first
        // bus, built the same way, stays.
        try {
            EventBus.builder().addIndex(MyEventBusIndex()).installDefaultEventBus()
        } catch (e: EventBusException) {
        }

        // The "Scopes#App" scope name must match wherever injection later opens this scope, or
        // ApplicationModule bindings are not found.
        Toothpick
            .openScope("Scopes#App")
            .installModules(
                ApplicationModule(this)
            )

        // Notification channels exist only from API 26; creating the same id again leaves the
        // existing channel unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).run {
                createNotificationChannel(
                    NotificationChannel(
                        "LORDEREL",
                        "LORDEREL",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);
    }

}

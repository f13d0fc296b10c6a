// Stand-in for the ihsanbal LoggingInterceptor library: only the calls the app makes, written from its callers.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

enum class Level { NONE, BASIC, HEADERS, BODY }

/** Logs requests and responses to logcat through okhttp's HttpLoggingInterceptor; loggable(false) logs nothing. */
class LoggingInterceptor private constructor(builder: Builder) : Interceptor {

    private val delegate = HttpLoggingInterceptor { message -> Log.println(builder.priority, builder.tag, message) }
        .setLevel(
            if (!builder.loggable) HttpLoggingInterceptor.Level.NONE
            else HttpLoggingInterceptor.Level.valueOf(builder.level.name)
        )

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)

    class Builder {
        internal var loggable = true
        internal var level = Level.BASIC
        internal var priority = Log.INFO
        internal var tag = "LoggingI"

        fun loggable(isLoggable: Boolean) = apply { loggable = isLoggable }

        fun setLevel(level: Level) = apply { this.level = level }

        /** Logcat priority, e.g. Log.INFO (4). */
        fun log(priority: Int) = apply { this.priority = priority }

        fun tag(tag: String) = apply { this.tag = tag }

        fun build() = LoggingInterceptor(this)
    }
}

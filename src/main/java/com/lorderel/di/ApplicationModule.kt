/*
 * Builds the app-wide object graph for Toothpick. One Gson, one OkHttp client and one Retrofit API
 * proxy are created when the module is constructed. They are then bound as fixed instances
 * alongside Android context services, a socket manager and the repository. The repository receives
 * the same API proxy, preferences object and resources held here.
 */
package com.lorderel.di

import android.content.Context
import android.content.res.Resources

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.lorderel.data.network.LorderelAPI
import com.lorderel.data.preferences.Preferences
import com.lorderel.data.socket.SocketManager
import com.lorderel.repositories.LorderelRepository
import com.lorderel.repositories.LorderelRepositoryImpl

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApplicationModule(
    context: Context
) : toothpick.config.Module() {
    /**
     * The Kotlin field firstName is written and read as first_name, and null fields are sent as
     * explicit JSON null rather than left out.
     */
    private val gson = GsonBuilder()
        .serializeNulls()
        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        .create()
    private val prefs = Preferences(context)
    private val res = context.resources

    init {
        // loggable(false) keeps the interceptor silent; switching it on logs request and response
        // headers under the tag REST.
        val logging = LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.HEADERS)
            .log(4)
            .tag("REST")
            .build()
        val client = OkHttpClient.Builder()
            .addInterceptor(logging)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        val api = Retrofit
            .Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .baseUrl("https://api.fitness-service.example")
            .client(client)
            .build()
            .create(LorderelAPI::class.java)

        // toInstance binds a ready object, so every injection of these types receives that same
        // instance instead of a new one.
        bind(Context::class.java).toInstance(context)
        bind(Preferences::class.java).toInstance(Preferences(context))
        bind(Gson::class.java).toInstance(gson)
        bind(LorderelAPI::class.java).toInstance(api)
        bind(Resources::class.java).toInstance(context.resources)
        bind(SocketManager::class.java).toInstance(SocketManager(context))
        bind(LorderelRepository::class.java).toInstance(
            LorderelRepositoryImpl(api, prefs, res)
        )
    }
}

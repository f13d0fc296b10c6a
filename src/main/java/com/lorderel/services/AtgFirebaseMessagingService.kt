/*
 * Handles Firebase Cloud Messaging callbacks. A new registration token is saved to Preferences,
 * and each incoming data message becomes a system notification that opens a screen. The message's
 * type entry selects a PushType. That type decides the target activity, the data key whose JSON
 * Gson parses into a model, and the extra name under which the model is passed. The intent is
 * wrapped in a PendingIntent and posted on the LORDEREL channel.
 */
package com.lorderel.services

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.lorderel.R
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassArgs
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.Move
import com.lorderel.data.models.RecordedClass
import com.lorderel.data.models.Tip
import com.lorderel.data.models.notification.NotificationFeedArgs
import com.lorderel.data.preferences.Preferences
import com.lorderel.ui.screens.feeds.feed.FeedActivity
import com.lorderel.ui.screens.live.details.LiveClassActivity
import com.lorderel.ui.screens.player.PlayerActivity

class AtgFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Each line builds its own Preferences object; the token is stored and newToken is set to
     * true, and nothing in this class sets it back.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Preferences(this).pushToken = token
        Preferences(this).newToken = true
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showNotification(this, remoteMessage)
    }

    private fun showNotification(context: Context, message: RemoteMessage) {
        // A message with no type entry in its data map shows nothing.
        val typeRaw = message.data["type"] ?:return
        // Uses the same naming policy as ApplicationModule, so snake_case keys in the payload map
        // onto camelCase model fields.
        val gson = GsonBuilder()
            .serializeNulls()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create()
        // Any type that is not in PushType, e.g. "news", is dropped with no notification.
        val type = PushType.values().firstOrNull { it.name == typeRaw.toUpperCase() } ?: return
        // This when and the next are expressions, so the compiler requires a branch for every
        // PushType; the statement-form when below must be kept in step by hand.
        val activityClass = when(type) {
            PushType.TIP, PushType.LIVE_CLASS_VIDEO,
            PushType.RECORDED_CLASS_MOVE, PushType.RECORDED_CLASS -> PlayerActivity::class.java
            PushType.LIVE_CLASS -> LiveClassActivity::class.java
            PushType.FEED -> FeedActivity::class.java
        }
        // Trace: type live_class becomes LIVE_CLASS, data["live_class"] is parsed as LiveClass,
        // and LiveClassActivity receives it wrapped in LiveClassArgs under the extra args. FEED
        // alone reads its JSON from the key object.
        val args = when(type) {
            PushType.TIP -> gson.fromJson(message.data["tip"], Tip::class.java)
            PushType.LIVE_CLASS -> gson.fromJson(message.data["live_class"], LiveClass::class.java)
            PushType.LIVE_CLASS_VIDEO -> gson.fromJson(message.data["live_class_video"], LiveClassVideo::class.java)
            PushType.RECORDED_CLASS_MOVE -> gson.fromJson(message.data["recorded_class_move"], Move::class.java)
            PushType.RECORDED_CLASS -> gson.fromJson(message.data["recorded_class"], RecordedClass::class.java)
            PushType.FEED -> gson.fromJson(message.data["object"], NotificationFeedArgs::class.java)
        }
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target activity, removes
        // the activities above it and delivers the intent through onNewIntent.
        val intent = Intent(this, activityClass)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        when(type) {
            PushType.TIP -> intent.putExtra("tip", args as Tip)
            PushType.LIVE_CLASS -> intent.putExtra("args", LiveClassArgs(liveClass = args as LiveClass))
            PushType.LIVE_CLASS_VIDEO -> intent.putExtra("liveClassVideo", args as LiveClassVideo)
            PushType.RECORDED_CLASS_MOVE -> intent.putExtra("move", args as Move)
            PushType.RECORDED_CLASS -> intent.putExtra("recordedClass", args as RecordedClass)
            PushType.FEED -> intent.putExtra("notification_feed", args as NotificationFeedArgs)
        }
        // The id is the clock truncated to Int, so notifications that arrive at different
        // milliseconds do not replace each other; as the request code it also keeps each
        // notification's PendingIntent, and so its extras, apart.
        val id = System.currentTimeMillis().toInt()
        // FLAG_UPDATE_CURRENT makes a matching PendingIntent take this intent's extras instead of
        // keeping the old ones.
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // The title and body come from the message's notification part and are null for data-only
        // messages; on Android 8 and later a channel with this id must exist for the notification
        // to show.
        val builder = NotificationCompat.Builder(context, "LORDEREL")
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(message.notification?.title)
            .setContentText(message.notification?.body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message.notification?.body))
            .setAutoCancel(true)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(id, builder.build())
    }

    /**
     * Enum names are compared with the upper-cased type string, so recorded_class_move matches
     * RECORDED_CLASS_MOVE.
     */
    enum class PushType {
        TIP, LIVE_CLASS, LIVE_CLASS_VIDEO, RECORDED_CLASS_MOVE, RECORDED_CLASS, FEED
    }
}

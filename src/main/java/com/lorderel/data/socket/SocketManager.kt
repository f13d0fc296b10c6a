/*
 * Keeps a single Socket.IO connection authenticated by a token query parameter and turns its four
 * app events into typed listener callbacks. connect() tears down any earlier socket, registers
 * logging handlers and the app-event handlers, then opens the connection. Each app event parses
 * its first argument as a JSONObject through the shared gson and delivers the result on the UI
 * thread. disconnect() closes the socket and removes its handlers but keeps the field, so a later
 * connect() replaces it.
 */
package com.lorderel.data.socket

import android.content.Context
import android.util.Log
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.lorderel.data.models.Message
import com.lorderel.data.models.Pause
import com.lorderel.data.models.Status
import io.socket.client.IO
import io.socket.client.Socket
import org.jetbrains.anko.runOnUiThread
import org.json.JSONObject

class SocketManager(val context: Context) {

    private var socket: Socket? = null
    /**
     * Handed to each fromSocket parser; it writes nulls and maps field names to lower-case
     * underscore form, for example hasLiveClass to has_live_class.
     */
    internal var gson = GsonBuilder().serializeNulls().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /**
     * Kinds reported to the listener; each server event name is one of these names lower-cased,
     * for example HAS_LIVE_CLASS listens on has_live_class.
     */
    enum class Events {
        STATUS,
        PAUSE,
        MESSAGE,
        HAS_LIVE_CLASS;
    }

    /**
     * Each call disconnects the previous socket, then builds a new one and replaces the field.
     */
    fun connect(token: String, listener: ((Events, Any?) -> Unit)? = null) {
        disconnect()
        val options = IO.Options()
        // Connection timeout of 5000 ms; with reconnection on, the client retries by itself after
        // a drop.
        options.timeout = 5000
        options.reconnection = true
        // The token travels in the query string of the handshake request.
        options.query = "token=${token}"
        socket = IO.socket("https://api.app-server.example:85", options)

        socket?.on(Socket.EVENT_CONNECT) { Log.d("LOGGER", "SOCKET: EVENT_CONNECT") }
        socket?.on(Socket.EVENT_MESSAGE) { Log.d("LOGGER", "SOCKET: EVENT_MESSAGE") }
        socket?.on(Socket.EVENT_DISCONNECT) { Log.d("LOGGER", "SOCKET: EVENT_DISCONNECT") }
        socket?.on(Socket.EVENT_CONNECT_ERROR) { Log.d("LOGGER", "SOCKET: EVENT_CONNECT_ERROR") }
        socket?.on(Socket.EVENT_CONNECT_TIMEOUT) { }

        socket?.on("STATUS".lowercase()) {
            // Socket callbacks arrive off the main thread, so results are posted to the UI thread
            // before the listener sees them.
            context.runOnUiThread {
                listener?.invoke(Events.STATUS, Status.fromSocket(gson, it[0] as JSONObject))
            }
        }
        socket?.on("HAS_LIVE_CLASS".lowercase()) {
            context.runOnUiThread {
                listener?.invoke(
                    Events.HAS_LIVE_CLASS,
                    (it[0] as JSONObject).getBoolean("has_live_class")
                )
            }
        }
        socket?.on("PAUSE".lowercase()) {
            context.runOnUiThread {
                listener?.invoke(Events.PAUSE, Pause.fromSocket(gson, it[0] as JSONObject))
            }
        }
        socket?.on("MESSAGE".lowercase()) {
            context.runOnUiThread {
                listener?.invoke(Events.MESSAGE, Message.fromSocket(gson, it[0] as JSONObject))
            }
        }

        socket?.connect()
    }

    fun disconnect() {
        socket?.disconnect()
        // off() with no arguments removes every handler, so the old socket can no longer reach a
        // previous listener.
        socket?.off()
    }
}

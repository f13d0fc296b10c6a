package com.lorderel.data.models.request

/**
 * This holds one chat message sent as the field named message.
 */
data class MessageRequest(
    var message:String
)

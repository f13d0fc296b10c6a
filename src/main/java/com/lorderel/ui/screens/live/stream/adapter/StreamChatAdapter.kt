/*
 * Binds each chat message into an InstructorInfoSmallView row and starts a timer whose first
 * callback removes that message from the adapter.
 */
package com.lorderel.ui.screens.live.stream.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorderel.R
import com.lorderel.data.models.Message
import com.lorderel.ui.view.InstructorInfoSmallView
import com.lorderel.utils.extensions.timer

class StreamChatAdapter : BaseQuickAdapter<Message, BaseViewHolder>(R.layout.item_stream_message) {

    override fun convert(helper: BaseViewHolder, message: Message) {
        helper.getView<InstructorInfoSmallView>(R.id.viewMessage).setMessage(message)
        // Remove the message from the chat after 7 seconds
        timer(7000,
                {
                    // The message is looked up again when the callback runs because earlier
                    // removals shift positions; -1 means it is already gone, for example after a
                    // rebind started a second timer, so nothing is removed.
                    data.indexOf(message)
                            .takeIf { it != -1 }
                            ?.let { remove(it) }
                },
                {
                })
    }
}

/*
 * Shows either an instructor's name with one or two avatars, or a message sender's avatar, name
 * and text, switching between two view groups. Tapping the view opens InstructorActivity with the
 * most recently set instructor as a Serializable extra. Taps do nothing until an instructor is
 * set, and setMessage leaves that instructor unchanged.
 */
package com.lorderel.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.Message
import com.lorderel.databinding.ViewInstructorInfoSmallBinding
import com.lorderel.ui.screens.user.instructor.InstructorActivity
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.show
import java.io.Serializable

class InstructorInfoSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewInstructorInfoSmallBinding
    var instructorInfo: Instructor? = null

    init {
        binding = ViewInstructorInfoSmallBinding.inflate(LayoutInflater.from(context), this, true)

        // The lambda reads instructorInfo at tap time, so a later setInstructor call changes which
        // instructor is opened.
        binding.root.onClick { instructorInfo?.let { context.startActivity(Intent(context, InstructorActivity::class.java).putExtra("instructor", it as Serializable))  } }
    }

    fun setInstructor(instructor: Instructor){
        binding.groupOnlyName.show()
        binding.groupOther.hide()

        instructorInfo = instructor
        binding.tvInstructorOnlyName.text = instructor.fullName

        // With a subprofile, the instructor's own photo goes to the second image and the
        // subprofile photo to the first. Without one, only the first image is used.
        if (instructor.subprofile != null) {
            binding.ivInstructor2.show()
            binding.ivInstructor2.loadAvatar(instructor.photo)
            binding.ivInstructor1.loadAvatar(instructor.subprofile?.photo)
        }
        else{
            binding.ivInstructor2.hide()
            binding.ivInstructor1.loadAvatar(instructor.photo)
        }
    }

    fun setTitle(title: String){
        // Nothing in this view hides the label again once a title is set.
        binding.tvLabel.show()
        binding.tvLabel.text = title
    }

    fun setLiveClass(liveClass: LiveClass){
        instructorInfo = liveClass.instructor
        setInstructor(liveClass.instructor)
    }

    fun setMessage(message: Message){
        binding.groupOnlyName.hide()
        binding.groupOther.show()

        binding.ivInstructor1.loadAvatar(message.user.photo)
        binding.tvInstructorName.text = message.user.fulName
        binding.tvMessage.show()
        binding.tvMessage.text = message.message

    }
}

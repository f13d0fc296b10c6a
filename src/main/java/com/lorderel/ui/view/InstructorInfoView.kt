/*
 * Shows an instructor's name, one or two avatars, an optional label line and a rating inside an
 * inflated layout, for a live class, a recorded video, a bare instructor or a chat message. Layout
 * XML attributes choose the avatar count and display mode during init. After that, callers set a
 * mode and call one of the set methods. The mode and single setters only toggle child visibility,
 * while the set methods fill text and images and remember the instructor for the click handler
 * that opens the instructor screen.
 */
package com.lorderel.ui.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorderel.R
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LiveClass
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.Message
import com.lorderel.databinding.ViewInstructorInfoBinding
import com.lorderel.ui.screens.user.instructor.InstructorActivity
import com.lorderel.utils.extensions.hide
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.show

class InstructorInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewInstructorInfoBinding

    /**
     * Declaration order matters: the instructorMode attribute is read as an ordinal into these
     * values, so reordering them changes what existing layouts select.
     */
    enum class Mode {
        ONLY_NAME,
        RECORDED,
        LIVE,
        REVIEWS,
        CHAT_MESSAGE,
        STREAM
    }

    /**
     * Stays null until setLiveClass, setInstructor or setLiveClassVideo runs, and while it is null
     * the root click does nothing; setMessage leaves it unchanged.
     */
    var instructorInfo: Instructor? = null

    /**
     * Each mode decides only the visibility of the reviews group and the label; STREAM also shows
     * viewStream, which no other branch touches.
     */
    var mode: Mode = Mode.ONLY_NAME
        set(value) {
            when (value) {
                Mode.ONLY_NAME -> {
                    binding.groupReviews.hide()
                    binding.tvLabel.hide()
                }
                Mode.RECORDED -> {
                    binding.groupReviews.hide()
                    binding.tvLabel.hide()
                }
                Mode.LIVE -> {
                    binding.groupReviews.hide()
                    binding.tvLabel.show()
                }
                Mode.REVIEWS -> {
                    binding.groupReviews.show()
                    binding.tvLabel.hide()
                }
                Mode.CHAT_MESSAGE -> {
                    binding.groupReviews.hide()
                    binding.tvLabel.show()
                }
                Mode.STREAM -> {
                    binding.groupReviews.hide()
                    binding.tvLabel.hide()
                    binding.viewStream.show()
                }
            }
            field = value
        }

    /**
     * True means one avatar, so the second image is hidden; the set methods derive it from whether
     * the instructor has a subprofile.
     */
    var single: Boolean = false
        set(value) {
            if (value) {
                binding.ivInstructor2.hide()
            } else {
                binding.ivInstructor2.show()
            }
            field = value
        }

    init {
        // This must run before the attributes are applied, because the single and mode setters
        // dereference the lateinit binding.
        binding = ViewInstructorInfoBinding.inflate(LayoutInflater.from(context), this, true)
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.InstructorInfoView,
                defStyleAttr,
                0
            ).apply {
                if (hasValue(R.styleable.InstructorInfoView_instructorSingleAvatar)) {
                    single = getBoolean(R.styleable.InstructorInfoView_instructorSingleAvatar, false)
                }

                if (hasValue(R.styleable.InstructorInfoView_instructorMode)) {
                    // The stored integer indexes Mode.values(), so 2 yields LIVE; a value outside
                    // 0 to 5 throws.
                    mode = Mode.values()[getInt(R.styleable.InstructorInfoView_instructorMode, 0)]
                }
            }.recycle()
        }


        binding.rootInstructorInfo.onClick {
            instructorInfo?.let {
                context.startActivity(Intent(context, InstructorActivity::class.java).putExtra("instructor", it))
            }
        }

    }




    fun setLiveClass(liveClass: LiveClass) {
        instructorInfo = liveClass.instructor

        binding.tvInstructorName.text = liveClass.instructor.fullName
        // A null currentWeek falls back to 1, giving "Currently on Week 1".
        binding.tvLabel.text = "Currently on Week ${liveClass.currentWeek ?: 1}"
        single = liveClass.instructor.subprofile == null

        // With a subprofile, the first avatar shows the subprofile photo and the second shows the
        // instructor's own photo.
        if (liveClass.instructor.subprofile != null) {
            binding.ivInstructor2.show()
            binding.ivInstructor2.loadAvatar(liveClass.instructor.photo)
            binding.ivInstructor1.loadAvatar(liveClass.instructor.subprofile?.photo)

        } else {
            binding.ivInstructor2.hide()
            binding.ivInstructor1.loadAvatar(liveClass.instructor.photo)
        }
    }


    fun setInstructor(instructor: Instructor) {
        instructorInfo = instructor

        binding.tvInstructorName.text = instructor.fullName
        single = instructor.subprofile == null

        if (instructor.subprofile != null) {
            binding.ivInstructor2.loadAvatar(instructor.photo)
            binding.ivInstructor1.loadAvatar(instructor.subprofile!!.photo)

        } else {
            binding.ivInstructor1.loadAvatar(instructor.photo)
        }
    }

    fun setLiveClassVideo(video: LiveClassVideo) {
        instructorInfo = video.instructor
        binding.tvInstructorName.text = video.instructor.fullName
        single = video.instructor.subprofile == null

        if (video.instructor.subprofile != null) {
            binding.ivInstructor2.loadAvatar(video.instructor.photo)
            binding.ivInstructor1.loadAvatar(video.instructor.subprofile?.photo)

        } else {
            binding.ivInstructor1.loadAvatar(video.instructor.photo)
        }
        // A missing review rating is shown as zero stars.
        binding.rating.rating = video.reviews.rating?:0f

    }

    /**
     * Fills only the avatar, name and label from the message author, and forces the label visible
     * whatever the mode; instructorInfo and single keep their previous values.
     */
    fun setMessage(message: Message) {
        binding.ivInstructor1.loadAvatar(message.user.photo)
        binding.tvInstructorName.text = message.user.fulName
        binding.tvLabel.show()
        binding.tvLabel.text =  message.message
    }

}

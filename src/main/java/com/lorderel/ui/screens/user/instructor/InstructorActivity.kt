/*
 * Shows an instructor's avatar, full name and bio. A second avatar and name appear when the
 * instructor has a subprofile. The Instructor arrives as a serializable intent extra, which
 * setupUI reads.
 */
package com.lorderel.ui.screens.user.instructor

import android.os.Bundle
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Instructor
import com.lorderel.databinding.ActivityInstructorBinding
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.show

class InstructorActivity : BaseActivity() {
    lateinit var binding: ActivityInstructorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstructorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // setupUI must run after the binding is inflated, because it writes into the binding's
        // views.
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        // The non-null cast throws if the launching intent carries no Instructor under
        // "instructor".
        val instructor = intent.getSerializableExtra("instructor") as Instructor
        binding.ivFirstInstructor.loadAvatar(instructor.photo)
        binding.tvFirstName.setText("${instructor.firstName} ${instructor.lastName}")
        if (instructor.subprofile != null) {
            binding.groupSecondInstructor.show()
            binding.ivSecondInstructor.loadAvatar(instructor.subprofile!!.photo)
            binding.tvSecondName.setText("${instructor.subprofile!!.firstName} ${instructor.subprofile!!.lastName}")
        }
        binding.tvBio.setText(instructor.bio)
    }
}

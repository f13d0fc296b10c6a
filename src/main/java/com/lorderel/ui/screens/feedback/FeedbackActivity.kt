/*
 * Feedback screen shown after a class, where the user rates it and writes a review. The presenter
 * is built by providePresenter from the app-scope repository and the class passed in the intent.
 * The presenter fills the header through showInfo. The Done button sends the star rating and
 * review text back to it.
 */
package com.lorderel.ui.screens.feedback

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.LiveClassVideo
import com.lorderel.data.models.RecordedClass
import com.lorderel.databinding.ActivityFeedbackBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.extensions.loadAvatar
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.text
import toothpick.Scope
import toothpick.Toothpick

class FeedbackActivity : BaseActivity(), FeedbackView {
    lateinit var binding: ActivityFeedbackBinding

    @InjectPresenter
    lateinit var presenter: FeedbackPresenterImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupUI, which reads binding.btnDone.
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupUI()

    }

    override fun setupUI() {
        super.setupUI()

        binding.btnDone.onClick {
            // toInt truncates the bar's float rating, so 3.5 stars is sent as 3.
            presenter.onDoneClick(binding.rating.rating.toInt(), binding.etFeedback.text())
        }
    }

    override fun showInfo(instructor: Instructor?, title: String) {

        // A null instructor leaves a null photo and a null name.
        binding.avatar.loadAvatar(instructor?.photo)
        binding.tvName.text = instructor?.fullName
        // The newline puts the class title on its own line under the greeting.
        binding.tvCongratulations.text = "Congratulations on finishing \n${title}"
    }

    @ProvidePresenter
    fun providePresenter(): FeedbackPresenterImpl {
        val parentScope: Scope = Toothpick.openScope("Scopes#App")
        return FeedbackPresenterImpl(
            parentScope.getInstance(LorderelRepository::class.java),
            intent.getSerializableExtra("liveClassVideo") as? LiveClassVideo,
            intent.getSerializableExtra("recordedClass") as? RecordedClass)
    }
}

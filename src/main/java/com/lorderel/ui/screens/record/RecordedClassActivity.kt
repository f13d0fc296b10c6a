/*
 * Shows one recorded class. The activity inflates its view binding, sends clicks on the cover, the
 * favorite button and both lists to the presenter, and draws whatever the presenter pushes through
 * the view methods. The presenter is built in providePresenter from an app-scope repository and
 * the class carried by the launching intent. The moves list keeps its expanded or collapsed state
 * only in the adapter's data, which the show-more button reads on each click.
 */
package com.lorderel.ui.screens.record

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.base.BaseView
import com.lorderel.data.models.RecordedClass
import com.lorderel.databinding.ActivityRecordedClassBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.record.adapter.MovesAdapter
import com.lorderel.ui.screens.record.adapter.RelatedRecordedClassesAdapter
import com.lorderel.utils.extensions.load
import com.lorderel.utils.extensions.show
import com.lorderel.utils.extensions.showed
import toothpick.Toothpick

class RecordedClassActivity : BaseActivity(),
    RecordedClassView {

    @InjectPresenter
    lateinit var presenter: RecordedClassPresenterImpl

    /**
     * The bound reference reads presenter when the adapter is first created. The lazy delegate
     * delays that until setupUI, and the injected field must be set by then or the access throws.
     */
    private val movesAdapter by lazy { MovesAdapter(presenter::onMoveClick) }
    private val relatedAdapter by lazy { RelatedRecordedClassesAdapter(presenter::onRelatedRecordClick) }

    lateinit var binding: ActivityRecordedClassBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setupUI, which reads its views.
        binding = ActivityRecordedClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        binding.cover.setOnClickListener {
            presenter.onPlayClick()
        }
        binding.btnFavorite.setOnClickListener {
            presenter.onChangeFavoriteClick()
        }
        binding.rvMoves.adapter = movesAdapter
        binding.rvRelatedClasses.adapter = relatedAdapter
    }

    override fun onRetryClick() {
        presenter.onRefresh()
    }

    override fun showRecordedClass(recordedClass: RecordedClass) {
        // The lock overlay is visible only when the class has not been accessed.
        binding.viewLock.showed(!recordedClass.accessed)
        binding.ivCover.load(recordedClass.photo)
        binding.viewInstructorInfo.setInstructor(recordedClass.instructor)
        // A missing category or difficulty level sets null text here instead of failing.
        binding.tvTitle.text = recordedClass.category?.name
        binding.tvSubtitle.text = recordedClass.title
        binding.tvLevel.text = recordedClass.difficultyLevel?.name
        binding.tvDescription.text = recordedClass.description
        calculateMoves(recordedClass)
        binding.btnFavorite.setBackgroundResource(
            if (recordedClass.isFavorite)
                R.drawable.btn_bookmark_video_checked
            else R.drawable.btn_bookmark_video_default
        )

        binding.btnFavorite.setImageResource(
            if (recordedClass.isFavorite)
                R.drawable.ic_bookmark_checked
            else R.drawable.ic_bookmark_default
        )
    }

    // Shows the first five moves; the button toggles between those and the full list
    private fun calculateMoves(recordedClass: RecordedClass) {
        // The handler works out the current state from the adapter size. With 8 moves, 5 shown is
        // not over five, so it expands to all 8 and shows "Show less". A second click sees 8 > 5
        // and collapses back to 5 with "Show more".
        binding.btnShowMore.setOnClickListener {
            recordedClass.moves?.let {
                binding.btnShowMore.showed(it.size > 5)
                if (movesAdapter.data.size > 5) {
                    binding.btnShowMore.text = "Show more"
                    movesAdapter.setNewData(it.subList(0, 5))
                } else {
                    binding.btnShowMore.text = "Show less"
                    movesAdapter.setNewData(it)
                }
            }
        }
        // On first display, a list of more than five starts collapsed. A list of five or fewer is
        // shown whole and the button is hidden.
        recordedClass.moves?.let {
            binding.btnShowMore.showed(it.size > 5)
            if (it.size > 5) {
                binding.btnShowMore.text = "Show more"
                movesAdapter.setNewData(it.subList(0, 5))

            } else {
                binding.btnShowMore.text = "Show less"
                movesAdapter.setNewData(it) }
        }
    }

    /**
     * Restyles only the favorite button, both its background and its icon, with the same choice
     * made in showRecordedClass.
     */
    override fun setFavorite(isFavorite: Boolean) {
        binding.btnFavorite.setBackgroundResource(
            if (isFavorite)
                R.drawable.btn_bookmark_video_checked
            else R.drawable.btn_bookmark_video_default
        )
        binding.btnFavorite.setImageResource(
            if (isFavorite)
                R.drawable.ic_bookmark_checked
            else R.drawable.ic_bookmark_default
        )
    }

    override fun showRelatedRecordedClasses(recordedClasses: List<RecordedClass>) {
        binding.groupRelatedClasses.show()
        relatedAdapter.setNewData(recordedClasses)
    }

    @ProvidePresenter
    fun providePresenter(): RecordedClassPresenterImpl {
        val repository = Toothpick
            .openScope("Scopes#App")
            .getInstance(LorderelRepository::class.java)
        // A missing extra makes this cast throw, so the launching intent must carry the class
        // under this key.
        val rc = intent.getSerializableExtra("recordedClass") as RecordedClass
        return RecordedClassPresenterImpl(repository, rc)
    }
}

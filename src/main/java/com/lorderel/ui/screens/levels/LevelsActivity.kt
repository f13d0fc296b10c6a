/*
 * Shows a titled list of levels as the view half of LevelsPresenterImpl. The presenter is built
 * from the serialized LevelsArgs stored under the "args" intent extra. It pushes the title and the
 * level list into this activity, and row taps in the adapter go straight back to the presenter's
 * onLevelClick.
 */
package com.lorderel.ui.screens.levels

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Level
import com.lorderel.data.models.LevelsArgs
import com.lorderel.databinding.ActivityLevelsBinding
import com.lorderel.ui.screens.levels.adapter.LevelsAdapter

class LevelsActivity : BaseActivity(), LevelsView {

    lateinit var binding: ActivityLevelsBinding

    @InjectPresenter
    lateinit var presenter: LevelsPresenterImpl

    /**
     * The bound reference reads presenter as soon as it is evaluated, so the adapter is built
     * lazily and first touched in setupUI, after the presenter has been injected.
     */
    private val levelsAdapter: LevelsAdapter by lazy {
        LevelsAdapter(presenter::onLevelClick)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setupUI, because setupUI reads binding.rvLevels.
        binding = ActivityLevelsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()

        setupUI()
    }

    override fun setupUI() {
        super.setupUI()

        binding.rvLevels.adapter = levelsAdapter
    }

    override fun showTitle(title: String) {
        binding.toolbar.title = title
    }

    override fun showLevels(levels: List<Level>) {
        levelsAdapter.setNewData(levels)
    }

    //Providing
    @ProvidePresenter
    fun providePresenter(): LevelsPresenterImpl = LevelsPresenterImpl(intent.getSerializableExtra("args") as LevelsArgs)

}

/*
 * Shows the instructors of one category as a list, with the presenter driving every state change
 * through the TeachersView callbacks. The presenter is built from the app-scope repository and the
 * TeachersArgs passed as the "args" intent extra. Adapter row clicks go straight back to the
 * presenter.
 */
package com.lorderel.ui.screens.teachers

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.Instructor
import com.lorderel.data.models.TeachersArgs
import com.lorderel.databinding.ActivityTeachersBinding
import com.lorderel.repositories.LorderelRepository
import com.lorderel.ui.screens.teachers.adapter.TeachersAdapter
import toothpick.Toothpick

class TeachersActivity : BaseActivity(), TeachersView {

    @InjectPresenter lateinit var presenter: TeachersPresenterImpl

    /**
     * Lazy, so the presenter is not read until setupUI first uses the adapter, after
     * super.onCreate has run.
     */
    private val adapter by lazy { TeachersAdapter(presenter::onInstructorClick) }

    lateinit var binding: ActivityTeachersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before setupToolbar and setupUI, because setupUI reads
        // binding.rvTeachers.
        binding = ActivityTeachersBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupToolbar()
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        binding.rvTeachers.adapter = adapter
    }

    override fun showEmpty(text: String) {
        binding.emptyView.text = text
        // Calls the inherited no-argument overload once the message is in place, so the empty view
        // already shows this text.
        this.showEmpty()
    }

    override fun showInstructors(instructors: List<Instructor>) {
        adapter.setNewData(instructors)
    }

    @ProvidePresenter
    fun providePresenter(): TeachersPresenterImpl {
        // The activity must be started with a TeachersArgs under "args"; otherwise the cast on the
        // next line throws. The !! also throws if the scope returns no repository.
        val repository = Toothpick.openScope("Scopes#App").getInstance(LorderelRepository::class.java)!!
        val args = intent.getSerializableExtra("args") as TeachersArgs
        return TeachersPresenterImpl(repository, args)
    }

}

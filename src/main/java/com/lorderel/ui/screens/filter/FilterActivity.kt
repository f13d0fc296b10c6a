/*
 * Filter screen that collects the user's choices and forwards them to its presenter. It reads the
 * isDances extra into the presenter, then sets up a toolbar whose menu action resets the filter
 * and a button that applies it. Its three expandable sections share one layout: a tvTitle in
 * parentLayout and a list with id rv in secondLayout. The presenter calls showFilter or
 * showFilterDances through FilterView to fill those lists, and each list change goes straight back
 * to the matching presenter method.
 */
package com.lorderel.ui.screens.filter

import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.lorderel.R
import com.lorderel.base.BaseActivity
import com.lorderel.data.models.FilterDances
import com.lorderel.data.models.FilterSubjects
import com.lorderel.databinding.ActivityFilterBinding
import com.lorderel.ui.screens.filter.adapter.FilterDancesAdapter
import com.lorderel.ui.screens.filter.adapter.FilterInstructorsAdapter
import com.lorderel.ui.screens.filter.adapter.FilterSubjectsAdapter
import com.lorderel.utils.extensions.enableToggle
import com.lorderel.utils.extensions.onClick
import com.lorderel.utils.extensions.show

import toothpick.Toothpick

class FilterActivity : BaseActivity(), FilterView {

    /**
     * Assigned by FilterActivity$$PresentersBinder with the instance returned from
     * providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: FilterPresenterImpl

    lateinit var binding: ActivityFilterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An absent extra counts as false.
        val isDances = intent.getBooleanExtra("isDances", false)
        presenter.isDances = isDances

        // The menu_filter action calls onResetClick.
        setupToolbar(R.menu.menu_filter, presenter::onResetClick)
        setupUI()
    }

    override fun setupUI() {
        super.setupUI()
        binding.btnApply.onClick { presenter.onApplyClick() }
        // Each section's views are looked up by the same ids inside that section, so each title
        // must be set on its own parentLayout.
        binding.expandableInstructors.parentLayout.findViewById<TextView>(R.id.tvTitle).text = getString(R.string.filter_title_instructors)
        binding.expandableSubjects.parentLayout.findViewById<TextView>(R.id.tvTitle).text = "Category"
        binding.expandableDances.parentLayout.findViewById<TextView>(R.id.tvTitle).text = "Dances"
        binding.expandableInstructors.enableToggle()
        binding.expandableSubjects.enableToggle()
        binding.expandableDances.enableToggle()
    }

    /**
     * This method and showFilterDances both replace the instructors adapter, so whichever is
     * called last decides that list.
     */
    override fun showFilter(filterSubjects: FilterSubjects) {
        binding.expandableSubjects.show()
        val recyclerInstructor = binding.expandableInstructors.secondLayout.findViewById<RecyclerView>(R.id.rv)
        recyclerInstructor.adapter = FilterInstructorsAdapter(filterSubjects.instructors ,presenter::onInstructorCheckChange)
        binding.expandableSubjects.secondLayout.findViewById<RecyclerView>(R.id.rv).adapter = FilterSubjectsAdapter(filterSubjects.categories ,presenter::onSubjectCheckChange)
    }

    override fun showFilterDances(filterDances: FilterDances) {
        binding.expandableDances.show()
        val recyclerStyle = binding.expandableDances.secondLayout.findViewById<RecyclerView>(R.id.rv)
        binding.expandableInstructors.secondLayout.findViewById<RecyclerView>(R.id.rv).adapter = FilterInstructorsAdapter(filterDances.instructors ,presenter::onInstructorCheckChange)
        recyclerStyle.adapter = FilterDancesAdapter(filterDances.classTypes , presenter::onDancesCheckChange)
    }

    /**
     * The presenter comes from the Toothpick scope opened under the name "Scopes#App".
     */
    @ProvidePresenter
    fun providePresenter(): FilterPresenterImpl = Toothpick.openScope("Scopes#App").getInstance(FilterPresenterImpl::class.java)
}

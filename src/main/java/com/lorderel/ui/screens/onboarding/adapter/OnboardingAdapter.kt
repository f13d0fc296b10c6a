/*
 * Supplies a four-page onboarding pager: page 0 is a video fragment built from the url given to
 * the constructor, and pages 1 to 3 are default fragments, each built from one text and drawable
 * resource pair.
 */
package com.lorderel.ui.screens.onboarding.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lorderel.R
import com.lorderel.ui.screens.onboarding.fragments.OnboardingDefaultFragment
import com.lorderel.ui.screens.onboarding.fragments.OnboardingVideoFragment

class OnboardingAdapter(fragmentManager: FragmentManager, val url: String) :
    FragmentPagerAdapter(fragmentManager) {

    private val pairs = listOf(
        Pair(R.string.onboarding_2, R.drawable.onboarding_1),
        Pair(R.string.onboarding_3, R.drawable.onboarding_2),
        Pair(R.string.onboarding_4, R.drawable.onboarding_3)
    )

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                OnboardingVideoFragment.instance(url)
            }
            else -> {
                // Offset by one because page 0 is the video, so position 1 maps to pairs[0] and
                // position 3 maps to pairs[2].
                OnboardingDefaultFragment.instance(pairs[position - 1])
            }
        }
    }

    override fun getCount() = 4
}

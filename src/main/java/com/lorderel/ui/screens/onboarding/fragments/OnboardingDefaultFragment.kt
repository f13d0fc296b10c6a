/*
 * Shows one onboarding page. instance stores a text resource id and an image resource id in the
 * arguments, onCreateView inflates the binding, and onViewCreated reads both ids back into the
 * message text and the phone image.
 */
package com.lorderel.ui.screens.onboarding.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.lorderel.databinding.FragmentOnboardingDefaultBinding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textResource

class OnboardingDefaultFragment : Fragment() {

    lateinit var binding: FragmentOnboardingDefaultBinding

    companion object {
        fun instance(pair: Pair<Int, Int>): OnboardingDefaultFragment {
            val instance = OnboardingDefaultFragment()
            val bundle = Bundle()
            bundle.putInt("textRes", pair.first)
            bundle.putInt("imageRes", pair.second)
            instance.arguments = bundle
            return instance
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentOnboardingDefaultBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has assigned binding, and the ids are the ones instance put
        // in the arguments; a missing key would read as 0 rather than null.
        binding.tvMessage.textResource = arguments?.getInt("textRes")!!
        binding.ivPhone.imageResource = arguments?.getInt("imageRes")!!
    }
}

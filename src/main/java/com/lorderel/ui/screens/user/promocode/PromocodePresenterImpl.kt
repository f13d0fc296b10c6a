/*
 * Submits a promo code to the repository and turns the result into view actions. onSaveClick hands
 * the string to setPromocode. That method shows a loading dialog in runOnBg's first lambda and
 * calls repository.setPromocode in its second block. It then passes the response to letOnUI, whose
 * first lambda hides the dialog before the result is matched.
 */
package com.lorderel.ui.screens.user.promocode

import com.arellomobile.mvp.InjectViewState
import com.lorderel.base.BasePresenter
import com.lorderel.data.models.result.Result
import com.lorderel.repositories.LorderelRepository
import com.lorderel.utils.Screen
import com.lorderel.utils.extensions.letOnUI
import com.lorderel.utils.extensions.runOnBg
import javax.inject.Inject

@InjectViewState
class PromocodePresenterImpl @Inject constructor(
    private val repository: LorderelRepository
): BasePresenter<PromocodeView>(), PromocodePresenter {
    /**
     * The code is forwarded exactly as typed, with no trimming or empty check.
     */
    override fun onSaveClick(promocode: String) {
        setPromocode(promocode)
    }

    private fun setPromocode(promocode: String) = runOnBg({
        viewState.showDialogLoading()
    }) {
        val response = repository.setPromocode(promocode)

        letOnUI(response, {
            viewState.hideDialogLoading()
        }) {
            // Success opens the PROMOCODE_DONE screen, and Incorrect closes this screen with a
            // fixed message. The remaining cases go to the matching proceed handlers, and only
            // Failure carries its error along.
            when (it) {
                is Result.Success -> proceedSuccess()
                is Result.Unauthorized -> proceedUnauthorized()
                is Result.Incorrect -> proceedIncorrect()
                is Result.Offline -> proceedOffline()
                is Result.Failure -> proceedFailed(it.error)
            }
        }
    }

    private fun proceedSuccess(){
        viewState.showScreen(Screen.PROMOCODE_DONE);
    }

    private fun proceedIncorrect(){
        viewState.closeScreen("Promo Code is Incorrect or Expired")
    }
}

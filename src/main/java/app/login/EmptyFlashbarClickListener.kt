package app.login

import com.evvato.amxremit.interfaces.FlashbarButtonClickListener

/**
 * Both callbacks do nothing, so clicking either flashbar button is simply ignored.
 */
class EmptyFlashbarClickListener : FlashbarButtonClickListener {
    override fun onNegativeBtnClicked() {

    }

    override fun onPositiveBtnClicked() {

    }
}

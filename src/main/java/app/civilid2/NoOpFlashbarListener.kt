/*
 * Flashbar listener whose two buttons do nothing, for sheets that only inform.
 */
package app.civilid2

import com.evvato.amxremit.interfaces.FlashbarButtonClickListener

class NoOpFlashbarListener : FlashbarButtonClickListener {
    override fun onNegativeBtnClicked() {}
    override fun onPositiveBtnClicked() {}
}

/*
 * Copies a notification into observable fields once, at construction, for the row layout to bind,
 * and forwards the row's clicks to the listener. Buttons map to actions by position. The click
 * handlers read model.actions again at click time, index 0 for primary and 1 for secondary.
 */
package app.login

import android.view.View
import androidx.databinding.ObservableField
import app.common.AppUtils
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.interfaces.NotificationClickListener
import com.evvato.amxremit.interfaces.ViewModel
import com.evvato.amxremit.model.NotificationActionModel
import com.evvato.amxremit.model.NotificationModel

/**
 * Row model of one notification (row_notification_list_item): title, message, date and image, and
 * up to two action buttons taken from the notification's actions. A button label of "0E" hides
 * that button; a null action list hides the action footer.
 */
class ButtonsModel(
    private val activity: BaseActivity,
    private val model: NotificationModel,
    private val listener: NotificationClickListener
) : ViewModel {

    @JvmField val title = ObservableField<String>()
    @JvmField val subtitle = ObservableField<String>()
    @JvmField val value = ObservableField<String>()
    @JvmField val iconUrl = ObservableField<String>()
    @JvmField val items = ObservableField<List<NotificationActionModel>>()
    @JvmField val primaryLabel = ObservableField<String>()
    @JvmField val secondaryLabel = ObservableField<String>()

    init {
        title.set(model.title)
        subtitle.set(model.message)
        // The date is kept as epoch milliseconds in text; anything unparsable is shown blank.
        value.set(model.notificationDate?.toLongOrNull()?.let { AppUtils.formatEpochToDate(it) } ?: "")
        iconUrl.set(model.imageUrl)
        val actions = model.actions
        // An empty list is stored as null too, so the footer sees a single value for both "no
        // actions" cases.
        items.set(if (actions.isNullOrEmpty()) null else actions)
        // With one action, the primary label is its title and the secondary becomes HIDDEN. An
        // action that is present but has a null title is hidden as well.
        primaryLabel.set(actions?.getOrNull(0)?.actionTitle ?: HIDDEN)
        secondaryLabel.set(actions?.getOrNull(1)?.actionTitle ?: HIDDEN)
    }

    fun onPrimaryClick(view: View) {
        // A click for a missing action does nothing, matching the hidden button.
        model.actions?.getOrNull(0)?.let { listener.onActionClicked(it) }
    }

    fun onSecondaryClick(view: View) {
        model.actions?.getOrNull(1)?.let { listener.onActionClicked(it) }
    }

    fun onContainerClick(view: View) {
        listener.onNotificationClicked()
    }

    /** A row holds nothing that needs releasing; the list screen closes itself. */
    override fun close() {}

    companion object {
        /** Label value that the row layout treats as "no button". */
        const val HIDDEN = "0E"
    }
}

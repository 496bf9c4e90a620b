package pin

import com.evvato.amxremit.BaseActivity

/**
 * A simple holder class for a [BaseActivity] reference.
 *
 * @param baseActivity The initial [BaseActivity] instance.
 */
class ActivityRefHolder(private val baseActivity: BaseActivity) {
    /**
     * The currently held reference to the [BaseActivity].
     */
    private var currentActivity: BaseActivity = baseActivity
}

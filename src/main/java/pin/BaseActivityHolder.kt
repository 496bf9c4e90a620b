package pin

import com.evvato.amxremit.BaseActivity

/**
 * A simple holder class for a [BaseActivity] reference.
 *
 * @param baseActivity The initial [BaseActivity] instance.
 */
class BaseActivityHolder(private val baseActivity: BaseActivity) {
    /**
     * The currently held activity instance.
     */
    private var currentActivity: BaseActivity = baseActivity
}

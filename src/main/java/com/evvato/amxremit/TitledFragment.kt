/*
 * Derives a tab title that is never null from each subclass's screen name, falling back to the
 * empty string when the name is null.
 */
package com.evvato.amxremit

import androidx.fragment.app.Fragment

/**
 * A fragment that names itself: pagers show [title] as the tab text and analytics use the
 * screen name.
 */
abstract class TitledFragment : Fragment() {

    abstract fun getScreenName(): String?

    val title: String
        get() = getScreenName() ?: ""
}

/*
 * A plain view whose only job is to show a shadow drawable as its background; applyShadowType maps
 * TOP or BOTTOM to its drawable and sets it through setShadow.
 */
package ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.evvato.amxremit.R

class ShadowView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    View(context, attrs, defStyle) {
    enum class ShadowType {
        TOP, BOTTOM
    }

    private fun setShadow(resource: Int) {
        background = ContextCompat.getDrawable(context, resource)
    }

    /**
     * Each call replaces the current background, so the last type applied is the one shown.
     */
    fun applyShadowType(type: ShadowType) {
        when (type) {
            ShadowType.TOP -> setShadow(R.drawable.shadow_top)
            ShadowType.BOTTOM -> setShadow(R.drawable.shadow_bottom)
        }
    }
}

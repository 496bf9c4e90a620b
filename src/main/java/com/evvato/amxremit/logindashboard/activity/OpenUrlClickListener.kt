/*
 * Opens a URL held in a shared holder with an ACTION_VIEW intent when the view is clicked.
 */
package com.evvato.amxremit.logindashboard.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import kotlin.jvm.internal.Ref

class OpenUrlClickListener internal constructor(
    private val activity: PreLoginActivity,
    private val url: Ref.ObjectRef<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        val appPackageName = activity.getPackageName()
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url.element as String)
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        url.element as String
                    )
                )
            )
        }
    }
}

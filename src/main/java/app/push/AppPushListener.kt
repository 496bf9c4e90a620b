/*
 * Subclasses PushMessageListener and overrides four of its methods, each of which only calls the
 * superclass version with the same arguments, so behaviour matches the base class.
 */
package app.push

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener

class AppPushListener : PushMessageListener() {

    override fun k(context: Context, payload: String) {
        super.k(context, payload)
    }

    override fun u(context: Context, payload: Bundle) {
        super.u(context, payload)
    }

    override fun v(activity: Activity, payload: Bundle) {
        super.v(activity, payload)
    }

    override fun x(context: Context, payload: Bundle) {
        super.x(context, payload)
    }
}

/*
 * Keeps one Android Context in a volatile field and forwards each new value from setContext to
 * every registered listener.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    private val listeners = CopyOnWriteArraySet<ContextListener>()
    @Volatile
    private var context: Context? = null


    fun addListener(listener: ContextListener) {
        // A listener added after setContext hears the stored context immediately; clearContext
        // tells no one.
        context?.run { listener.onContextChanged(this) }
        listeners.add(listener)
    }

    fun clearContext() {
        context = null
    }

    fun setContext(context: Context) {
        this.context = context
        listeners.forEach { it.onContextChanged(context) }
    }

    fun getContext(): Context? {
        return context
    }

    fun removeListener(listener: ContextListener){
        listeners.remove(listener)
    }

}

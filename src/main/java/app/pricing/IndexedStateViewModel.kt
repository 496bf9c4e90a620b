/*
 * Holds three MutableLiveData values, starting at 0 likes, 0 views and not liked, and exposes them
 * only as read-only LiveData so observers cannot write to them. Each setter replaces one value
 * outright; no count is incremented here.
 */
package app.pricing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The live counters of one tutorial reel: its like count (index state), its view count (value
 * state) and whether the customer liked it (flag state). The reel page observes them and the
 * like and view actions update them.
 */
class IndexedStateViewModel : ViewModel() {

    private val index = MutableLiveData(0)
    private val value = MutableLiveData(0)
    private val flag = MutableLiveData(false)

    /** The like count. */
    val indexState: LiveData<Int>
        get() = index

    /** The view count. */
    val valueState: LiveData<Int>
        get() = value

    /** True when the customer liked the reel. */
    val flagState: LiveData<Boolean>
        get() = flag

    /**
     * Assigning value must happen on the main thread. LiveData's postValue is the call meant for
     * background threads.
     */
    fun setIndexState(count: Int) {
        index.value = count
    }

    fun setValueState(count: Int) {
        value.value = count
    }

    fun setFlagState(liked: Boolean) {
        flag.value = liked
    }
}

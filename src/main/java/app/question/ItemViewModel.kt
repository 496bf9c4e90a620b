/*
 * Backs one image cell in a grid through observable fields. The constructor publishes the image
 * URL and a selected or default placeholder drawable, and sets the loading flag to true. Either
 * image-load callback clears that flag, and a click reports the cell's position to the listener.
 */
package app.question

import android.view.View
import androidx.databinding.ObservableField
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.interfaces.GridImageSelectionListener
import com.evvato.amxremit.interfaces.ImageLoadListener
import com.evvato.amxremit.interfaces.ViewModel

class ItemViewModel(
    private val activity: BaseActivity,
    private val imageUrl: String,
    private val selected: Boolean,
    private val listener: GridImageSelectionListener,
    private val position: Int
) : ViewModel, ImageLoadListener {
    /**
     * Exposes this instance itself so that bindings can reach the item through an observable.
     */
    val selectedObservable = ObservableField<ViewModel>()
    val imageUrlObservable = ObservableField<String>()
    val placeholderObservable = ObservableField<Int>()
    val loadingObservable = ObservableField<Boolean>(false)

    init {
        selectedObservable.set(this)
        loadingObservable.set(true)
        updateImage()
    }

    private fun updateImage() {
        imageUrlObservable.set(imageUrl)
        // The placeholder is chosen once from the constructor's selected value and is not changed
        // later.
        if (selected) {
            placeholderObservable.set(R.drawable.image_selected)
        } else {
            placeholderObservable.set(R.drawable.image_default)
        }
    }

    override fun close() {}
    /**
     * The clicked view is ignored, and only the stored position is passed on.
     */
    fun onImageClicked(view: View) {
        listener.onImageSelected(position)
    }

    override fun onImageLoadFailure() {
        loadingObservable.set(false)
    }

    override fun onImageLoadSuccess() {
        loadingObservable.set(false)
    }
}

/*
 * Keeps a single process-wide transaction type string, empty until set and readable by every
 * caller of getInstance.
 */
package app.alrevik

class TrnxTypeState private constructor() {
    var trnxType = ""
    companion object {
        @Volatile
        private var instance: TrnxTypeState? = null

        fun getInstance(): TrnxTypeState {
            return instance ?: synchronized(this) {
                instance ?: TrnxTypeState().also { instance = it }
            }
        }
    }
}

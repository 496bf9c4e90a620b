/*
 * Shows the beneficiary list in a full-width dialog without a title, with a checkbox on each row,
 * and hands the checked rows to OnShareListener when Share is pressed. Selection lives in
 * BeneListShareAdapter; the dialog reads adapter.selectedItems only at that moment. Close and
 * Cancel both dismiss without calling the listener.
 */
package app.remittance.transaction

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneListShareModel
import android.view.WindowManager

class BeneShareDialog(context: Context,
					  private val dataList: ArrayList<BeneListShareModel>,
					  private val listener: OnShareListener)  : Dialog(context) {
	private lateinit var recyclerView: RecyclerView
	private lateinit var btnShare : Button
	private lateinit var btnCancel: Button
	private lateinit var closeButton: ImageView
	/**
	 * The row callback does nothing because the adapter keeps its own selection set.
	 */
	private val adapter = BeneListShareAdapter(dataList) { position, isChecked ->
		// selection is tracked by the adapter itself
	}

	/**
	 * Receives a non-empty copy of the checked rows.
	 */
	interface OnShareListener {
		fun onShare(selectedItems: List<BeneListShareModel>)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		requestWindowFeature(Window.FEATURE_NO_TITLE)
		setContentView(R.layout.dialog_bene_list_share)

		// Copies the current window attributes and overrides only the width, so the dialog spans
		// the screen while its other window settings stay as they were.
		val layoutParams = WindowManager.LayoutParams()
		layoutParams.copyFrom(window?.attributes)
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
		window?.attributes = layoutParams

		recyclerView = findViewById(R.id.recycler_view)
		btnShare = findViewById(R.id.btn_share)
		closeButton = findViewById(R.id.closeButton)
		btnCancel = findViewById(R.id.btn_cancel)

		recyclerView.layoutManager = LinearLayoutManager(context)
		recyclerView.adapter = adapter

		btnShare.setOnClickListener {
			val selected = adapter.selectedItems
			// With nothing checked, a toast is shown and the dialog stays open.
			if (selected.isEmpty()) {
				Toast.makeText(context, "Please select beneficiary to share", Toast.LENGTH_SHORT).show()
				return@setOnClickListener
			}
			// The listener runs before dismiss, so the dialog is still showing while it handles
			// the selection.
			listener.onShare(selected)
			dismiss()
		}

		closeButton.setOnClickListener {
			dismiss()
		}

		btnCancel.setOnClickListener {
			dismiss()
		}
	}
}

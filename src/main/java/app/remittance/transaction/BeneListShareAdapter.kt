/*
 * Binds beneficiary rows (name, the tel_no text followed by the contact number, and a checkbox) to
 * a RecyclerView, and keeps the checked rows in a set owned by the adapter. Each checkbox click
 * updates that set before calling the listener with the row position and the new state, and the
 * set is read back through selectedItems.
 */
package app.remittance.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvato.amxremit.R
import com.evvato.amxremit.model.BeneListShareModel

class BeneListShareAdapter(private val dataList: ArrayList<BeneListShareModel>, private val listener: (Int, Boolean) -> Unit) :
		RecyclerView.Adapter<BeneListShareAdapter.BeneViewHolder>() {

	/**
	 * HashSet membership uses the model's equals and hashCode, so two entries that are equal by
	 * those share one checked state.
	 */
	private val selected = HashSet<BeneListShareModel>()

	/**
	 * Returns a new list copied from the set, in the set's iteration order rather than the order
	 * of dataList.
	 */
	val selectedItems: List<BeneListShareModel>
		get() = selected.toList()

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeneViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_share_bene_list, parent, false)
		return BeneViewHolder(view)
	}

	override fun getItemCount() = dataList.size

	override fun onBindViewHolder(holder: BeneViewHolder, position: Int) {
		val item = dataList[position]
		holder.bind(item, listener)
	}

	inner class BeneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val nameView: TextView = itemView.findViewById(R.id.tv_beneficiary_name)
		private val phoneView: TextView = itemView.findViewById(R.id.tv_contact_number)
		private val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

		fun bind(item: BeneListShareModel, listener: (Int, Boolean) -> Unit) {
			nameView.text = item.beneficiaryName
			phoneView.text = itemView.context.getString(R.string.tel_no) + item.contactNumber

			// The checkbox is restored from the set on every bind because recycled holders keep
			// their previous row's state; the click listener is replaced each time for the same
			// reason.
			checkBox.isChecked = item in selected
			checkBox.setOnClickListener {
				val isSelected = checkBox.isChecked
				if (isSelected) selected.add(item) else selected.remove(item)
				// adapterPosition can be RecyclerView.NO_POSITION while a layout update is
				// pending.
				listener(adapterPosition, isSelected)
			}
		}
	}
}

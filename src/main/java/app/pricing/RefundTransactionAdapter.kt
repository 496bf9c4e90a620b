/*
 * Binds a list of refund transactions into RecyclerView rows, each showing a year/number reference
 * and a formatted date. setTransactions replaces the whole list and triggers a full rebind. Until
 * it is first called, the adapter reports zero rows.
 */
package app.pricing

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.databinding.RefundItemBinding
import com.evvato.amxremit.model.RefundTransactionDetailsModel

class RefundTransactionAdapter(private val context: Context) :
    RecyclerView.Adapter<RefundTransactionAdapter.RefundViewHolder>() {

    private var transactions: List<RefundTransactionDetailsModel>? = null

    fun setTransactions(userlist1: List<RefundTransactionDetailsModel>) {

        transactions = userlist1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundViewHolder {
        val binding = RefundItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RefundViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return transactions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RefundViewHolder, position: Int) {
        bindItem(holder, position)
    }

    inner class RefundViewHolder(private val binding: RefundItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val tranNoView: TextView = binding.textViewTranNo as TextView
        val tranDateView: TextView = binding.textViewTranDate as TextView

    }

    private fun bindItem(holder: RefundViewHolder, position: Int) {
        // Joins docYear and docNo with a slash, so year 24 and number 145 give "24/145". A missing
        // item prints "null/null".
        holder.tranNoView.text = "${transactions?.get(position)?.docYear}/${transactions?.get(position)?.docNo}"
        // docDate is converted to Long before formatting. If the item or its date is null, the
        // safe-call chain yields null and the date text is cleared.
        holder.tranDateView.text = transactions?.get(position)?.docDate?.toLong()?.let { AppUtils.formatEpochToDate(it) }
    }
}

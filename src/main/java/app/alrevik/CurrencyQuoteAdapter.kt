/*
 * Draws a string list for a spinner, using the same list_item row for both the closed view and the
 * dropdown entries and writing each string into its currency quote text view.
 */
package app.alrevik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.evvato.amxremit.R

internal class CurrencyQuoteAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(position, convertView, parent)
    }

    /**
     * A new row is inflated on each call and convertView is never reused; the layout resource
     * passed to the constructor is not used for drawing.
     */
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rowView = inflater.inflate(R.layout.list_item, parent, false)


        val tv_fc_currency_quote = rowView.findViewById<View>(R.id.textview_fc_currency_quote) as TextView
        tv_fc_currency_quote.text = getItem(position)

        return rowView
    }
}

package app.pricing

import androidx.recyclerview.widget.RecyclerView

/**
 * The type of the data-binding variable of the account list dialog (account_dialog_layout, ListBinding): the adapter
 * that the binding sets on the dialog's list.
 */
abstract class RecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()

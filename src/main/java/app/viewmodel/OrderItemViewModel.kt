/*
 * Turns one order history record into observable fields for a data-bound list row. The constructor
 * does all the work once: it formats the order and delivery dates, the customer name and the
 * inventory ID, maps the status code to a text, colour and icon, and picks a row colour from the
 * list position. The getters hand those fields to the layout, and onItemClicked passes the record
 * back to the click listener.
 */
package app.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import app.common.AppUtils
import com.evvato.amxremit.BaseActivity
import com.evvato.amxremit.R
import com.evvato.amxremit.fxOrder.model.OrderHistoryModel
import com.evvato.amxremit.interfaces.OrderClickListener
import com.evvato.amxremit.interfaces.ViewModel

class OrderItemViewModel : ViewModel {

    private lateinit var orderModel: OrderHistoryModel
    private lateinit var activity: BaseActivity
    private lateinit var clickListener: OrderClickListener


    /**
     * Kotlin runs property initialisers before a secondary constructor body, so the fields
     * declared further down already exist when this body sets them.
     */
    constructor(
        baseActivity: BaseActivity,
        orderHistoryModel: OrderHistoryModel,
        orderClickListener: OrderClickListener,
        position : Int
    ) {
        this.activity = baseActivity
        this.orderModel = orderHistoryModel
        this.clickListener = orderClickListener

        // Text equal to "null" or "0", in any case, counts as no date; only the part before the
        // first space is converted from dd/MM/yyyy to dd MMM, so any time after a space is
        // dropped.
        if (!TextUtils.isEmpty(orderModel.documentDate) && !orderModel.documentDate.equals("null", true) && !orderModel.documentDate.equals("0", true)) {
            orderLabel.set("${"Order"}: ${AppUtils.convertDateFormat(orderModel.documentDate.split(" ".toRegex())[0], "dd/MM/yyyy", "dd MMM")}")
        }

        if (!TextUtils.isEmpty(orderModel.customerName) && !orderModel.customerName.equals("null", true)) {
            // The result of formatName is asserted non-null, so a null from it throws here and
            // stops the constructor.
            customerName.set(AppUtils.formatName(orderModel.customerName)!!.uppercase())

            // This reads documentDate again because it sits in the customer name branch, so it
            // repeats the check above.
            if (!TextUtils.isEmpty(orderModel.documentDate) && !orderModel.documentDate.equals("null", true) && !orderModel.documentDate.equals("0", true)) {
                // dateText is filled only when a customer name is present, so a row without a name
                // shows no date block even if the date is valid.
                var  date = AppUtils.convertDateFormat(orderModel.documentDate.split(" ".toRegex())[0], "dd/MM/yyyy", "dd MMM")

                // A null from the conversion leaves dateText unset.
                if (date != null) {
                    // Put day and month on separate lines
                    date = if (date.contains(" ")) date.replace(" ", "\n") else date

                    dateText.set(date)
                }
            }
        }

        // Both the delivery date and the delivery time must be non-empty; only the date part
        // before the first space is formatted, and the time follows after a comma.
        if (!TextUtils.isEmpty(orderModel.deliveryDate) && orderModel.deliveryDate != null && !TextUtils.isEmpty(
                orderModel.deliveryTime) && orderModel.deliveryTime != null) {
            deliveryInfo.set("${"Delivery"} : ${AppUtils.formatDeliveryDate(orderModel.deliveryDate.split(" ".toRegex())[0])}, ${orderModel.deliveryTime}")
        }

        // inventoryVisible starts false and turns true only here, so the inventory text is shown
        // only when an ID exists.
        if (!TextUtils.isEmpty(orderModel.inventoryId) && orderModel.inventoryId != null) {
            inventoryVisible.set(true)
            inventoryText.set("${"Inventory ID"}: ${orderModel.inventoryId}")
        }

        if (!TextUtils.isEmpty(orderModel.orderStatusCode)) {
            // Several codes share one appearance: PCK, OFD_CNF and OFD_ACK all show as packed.
            // Codes not listed leave the status text, colour and icon unset.
            when (orderModel.orderStatusCode) {
                "OFD" -> {
                    statusText.set(activity.getResources().getString(R.string.out_for_deliver))
                    statusColor.set(ContextCompat.getColor(activity, R.color.grey))
                    statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_package_delivered))
                }
                "PCK","OFD_CNF","OFD_ACK" -> {
                    statusText.set(activity.getResources().getString(R.string.packed))
                    statusColor.set(ContextCompat.getColor(activity, R.color.grey))
                    statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_packed_new))
                }
                "DVD" -> {
                    statusText.set(activity.getResources().getString(R.string.delivered))
                    statusColor.set(ContextCompat.getColor(activity, R.color.colorPrimary))
                    statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_package_delivered))
                }
                "ACP", "ORD" -> {
                    statusText.set(activity.getResources().getString(R.string.ordered))
                    statusColor.set(ContextCompat.getColor(activity, R.color.grey))
                    statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_ordered_new))
                }

                "CND","CND_ACK" -> {
                    statusText.set(activity.getResources().getString(R.string.cancelled))
                    statusColor.set(ContextCompat.getColor(activity, R.color.red))
                    statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_cancelled_new))
                }

                "RTD","RTD_ACK" -> {
                    statusText.set(activity.getResources().getString(R.string.returned))
                    statusColor.set(ContextCompat.getColor(activity, R.color.red))
                    statusIcon.set(ContextCompat.getDrawable(activity, R.drawable.ic_return_new))
                }
            }
        }

        // Alternate row colour by position
        if (position % 2 == 0) {
            // Positions 0, 2 and 4 get this colour, while 1, 3 and 5 get the other. In Kotlin a
            // negative odd position gives -1, which is not 0, so it also takes the second colour.
            rowColor.set("#1b9d3a")
        } else {
            rowColor.set("#07571a")
        }

    }
    private val orderSummary = ObservableField<Any>()
    private val orderLabel = ObservableField<Any>()
    private val deliveryInfo = ObservableField<Any>()
    private val customerName = ObservableField<Any>()
    private val subtitle = ObservableField<Any>()
    private val statusText = ObservableField<Any>()
    private val inventoryText = ObservableField<Any>()
    private val placeholderText = ObservableField<Any>()
    private val amountText = ObservableField<Any>()
    private val statusColor = ObservableField<Any>()
    private val totalText = ObservableField<Any>()
    private val priceText = ObservableField<Any>()
    private val dateText = ObservableField<Any>()
    private val rowColor = ObservableField<Any>()

    /**
     * This is the only field with a non-null start value; the others stay null until the
     * constructor sets them.
     */
    private val inventoryVisible = ObservableField<Boolean>(false)


    private val statusIcon = ObservableField<Any>()




  fun onItemClicked(view : View){
      // The raw record goes to the listener, not the formatted fields.
      clickListener.onOrderClicked(orderModel)
  }

    /**
     * Each getter returns the same ObservableField instance every time, so later set calls reach
     * any binding that holds it.
     */
    fun getDeliveryInfo(): ObservableField<Any> {
        return deliveryInfo
    }

    fun getInventoryText(): ObservableField<Any> {
        return inventoryText
    }

    fun getStatusText(): ObservableField<Any> {
        return statusText
    }

    fun getStatusColor(): ObservableField<Any> {
        return statusColor
    }

    fun getStatusIcon(): ObservableField<Any> {
        return statusIcon
    }

    fun getRowColor(): ObservableField<Any> {
        return rowColor
    }

    fun getCustomerName(): ObservableField<Any> {
        return customerName
    }


    fun getDateText(): ObservableField<Any> {
        return dateText
    }

    fun getInventoryVisible(): ObservableField<Boolean> {
        return inventoryVisible
    }

    override fun close() {

    }

}

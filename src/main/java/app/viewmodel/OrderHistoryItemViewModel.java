/*
 * Turns one OrderHistoryModel into display strings for an order history row. Dates are
 * reformatted, status codes become localized labels, the address is upper-cased and an OTP token
 * is built from a prefix and a decrypted customer part. Everything is computed once in the
 * constructor, and fields whose source is null keep their defaults. Edit and delete clicks go
 * unchanged to listeners supplied by the caller.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.evvato.amxremit.BaseActivity;
import com.evvato.amxremit.R;
import com.evvato.amxremit.fxOrder.model.OrderHistoryModel;

import app.common.AppUtils;
import app.common.StringCipher;

public class OrderHistoryItemViewModel {
    private BaseActivity activity;
    private OrderHistoryModel orderModel;
    /**
     * Supplied by the list owner; onEditClick and onDeleteClick only forward to these, so both
     * must be non-null before the row is clicked.
     */
    private View.OnClickListener editListener;
    private View.OnClickListener deleteListener;

    public final ObservableField<String> documentDate = new ObservableField<>();
    public final ObservableField<String> orderStatus = new ObservableField<>();
    public final ObservableField<String> transactionType = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> deliveryDate = new ObservableField<>();
    public final ObservableField<String> deliveryTime = new ObservableField<>();
    public final ObservableField<String> customerName = new ObservableField<>();
    public final ObservableField<String> deliveryAddress = new ObservableField<>();
    public final ObservableField<String> inventoryId = new ObservableField<>();
    public final ObservableField<String> referenceNo = new ObservableField<>();
    public final ObservableField<String> otpToken = new ObservableField<>();
    /**
     * Flags for the optional inventory and OTP parts; each turns true only when its value is
     * filled in below.
     */
    public final ObservableField<Boolean> hasInventory = new ObservableField<>(false);
    public final ObservableField<Boolean> hasOtpToken = new ObservableField<>(false);

    public OrderHistoryItemViewModel(BaseActivity activity, OrderHistoryModel orderModel,
                                     View.OnClickListener editListener,
                                     View.OnClickListener deleteListener){
        this.activity = activity;
        this.orderModel = orderModel;
        this.editListener = editListener;
        this.deleteListener = deleteListener;

        // TextUtils.isEmpty already treats null as empty, so this requires an inventory id that is
        // not empty.
        if (!TextUtils.isEmpty(orderModel.getInventoryId()) && orderModel.getInventoryId() != null){
            hasInventory.set(true);
            inventoryId.set(orderModel.getInventoryId());
        }
        if (orderModel.getDocumentDate() != null){
            // Only the text before the first space is reformatted, so a trailing time part is
            // dropped.
            documentDate.set(AppUtils.COMPANION.reformatDateSlashMonthAbbrev(orderModel.getDocumentDate().split(" ")[0]));
        }
        // Several codes share a label: ORD and ACP show ordered; PCK, OFD_ACK and OFD_CNF show
        // packed; OFD shows out for delivery; RTD_ACK and RTD show returned; CND_ACK and CND show
        // cancelled; DVD shows delivered. Any other code leaves orderStatus unset.
        if (orderModel.getOrderStatusCode() != null){
            if (orderModel.getOrderStatusCode().equals("ORD")){
                orderStatus.set(activity.getResources().getString(R.string.ordered));
            } else if (orderModel.getOrderStatusCode().equals("ACP")){
                orderStatus.set(activity.getResources().getString(R.string.ordered));
            } else if(orderModel.getOrderStatusCode().equals("PCK")){
                orderStatus.set(activity.getResources().getString(R.string.packed));
            } else if(orderModel.getOrderStatusCode().equals("OFD_ACK")){
                orderStatus.set(activity.getResources().getString(R.string.packed));
            } else if(orderModel.getOrderStatusCode().equals("OFD_CNF")){
                orderStatus.set(activity.getResources().getString(R.string.packed));
            } else if(orderModel.getOrderStatusCode().equals("OFD")){
                orderStatus.set(activity.getResources().getString(R.string.out_for_deliver));
            } else if(orderModel.getOrderStatusCode().equals("RTD_ACK")){
                orderStatus.set(activity.getResources().getString(R.string.returned));
            } else if(orderModel.getOrderStatusCode().equals("RTD")){
                orderStatus.set(activity.getResources().getString(R.string.returned));
            } else if (orderModel.getOrderStatusCode().equals("CND_ACK")){
                orderStatus.set(activity.getResources().getString(R.string.cancelled));
            } else if (orderModel.getOrderStatusCode().equals("CND")){
                orderStatus.set(activity.getResources().getString(R.string.cancelled));
            } else if (orderModel.getOrderStatusCode().equals("DVD")){
                orderStatus.set(activity.getResources().getString(R.string.delivered));
            }
        }
        if (orderModel.getTransactionTypeDesc() != null){
            transactionType.set(orderModel.getTransactionTypeDesc());
        }
        if (orderModel.getMultiAmount() != null){
            // String.valueOf gives the plain text form of the amount, with no currency or digit
            // formatting.
            amount.set(String.valueOf(orderModel.getMultiAmount()));
        }
        if (orderModel.getDeliveryDate() != null){
            // The date part before the first space is read as dd/MM/yyyy and rewritten as
            // dd-MMM-yyyy, so a month number becomes an abbreviated month name.
            deliveryDate.set(AppUtils.COMPANION.reformatDateWithPatterns(orderModel.getDeliveryDate().split(" ")[0], "dd/MM/yyyy", "dd-MMM-yyyy"));
        }
        if (orderModel.getDeliveryTime() != null){
            deliveryTime.set(orderModel.getDeliveryTime());
        }
        if (orderModel.getCustomerName() != null) {
            customerName.set(orderModel.getCustomerName());
        }
        if (orderModel.getDeliveryAddress() != null){
            // Upper-cased with the default locale before display.
            deliveryAddress.set(orderModel.getDeliveryAddress().toUpperCase());
        }
        if (orderModel.getTransactionReferenceNo() != null){
            referenceNo.set(orderModel.getTransactionReferenceNo());
        }

        // Both the prefix and the customer token must be non-empty; otherwise hasOtpToken stays
        // false and otpToken stays null.
        if (!TextUtils.isEmpty(orderModel.getOtpTokenPrefix()) && orderModel.getOtpTokenPrefix() != null &&
                !TextUtils.isEmpty(orderModel.getOtpTokenCustomer()) && orderModel.getOtpTokenCustomer() != null){
            hasOtpToken.set(true);
            // The customer part is decrypted with String.valueOf(getDeliveryDetSeqId()) as the
            // key. The shown token is the prefix, a hyphen, then the decrypted value.
            otpToken.set(orderModel.getOtpTokenPrefix() + "-" +  StringCipher.decryptWithKey(orderModel.getOtpTokenCustomer(), String.valueOf(orderModel.getDeliveryDetSeqId())));
        }

    }

    public void onEditClick(View view){
        editListener.onClick(view);
    }

    public void onDeleteClick(View view){
        deleteListener.onClick(view);
    }
}

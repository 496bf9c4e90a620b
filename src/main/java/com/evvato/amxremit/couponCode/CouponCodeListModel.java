/*
 * Models one remittance coupon that Gson maps to and from JSON through its three exposed fields,
 * and compares coupons by value over all three.
 */
package com.evvato.amxremit.couponCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A remittance coupon: its code, the discount on the commission it gives (percent), and the
 * discount text the pricing response returns once it is applied. A coupon typed by the customer
 * starts with the code alone. Two coupons are equal when all three values are.
 */
public class CouponCodeListModel {

    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("discPercentOnCommission")
    private double discPercentOnCommission;
    /**
     * Stays null until it is set or filled from JSON.
     */
    @Expose
    @SerializedName("couponDiscountPercentStr")
    private String couponDiscountPercentStr;

    /**
     * Gson can create instances through this constructor; fields missing from the JSON keep their
     * defaults, 0.0 and null.
     */
    public CouponCodeListModel() {
    }

    /**
     * Sets the code only. It equals another coupon with the same code only if that coupon also has
     * a 0.0 discount and a null text.
     */
    public CouponCodeListModel(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public double getDiscPercentOnCommission() {
        return discPercentOnCommission;
    }

    public void setDiscPercentOnCommission(double discPercentOnCommission) {
        this.discPercentOnCommission = discPercentOnCommission;
    }

    public String getCouponDiscountPercentStr() {
        return couponDiscountPercentStr;
    }

    public void setCouponDiscountPercentStr(String couponDiscountPercentStr) {
        this.couponDiscountPercentStr = couponDiscountPercentStr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponCodeListModel)) {
            return false;
        }
        CouponCodeListModel other = (CouponCodeListModel) o;
        // Double.compare treats NaN as equal to itself and 0.0 and -0.0 as different, in step with
        // the boxed Double that hashCode uses.
        return Double.compare(discPercentOnCommission, other.discPercentOnCommission) == 0
                && Objects.equals(couponCode, other.couponCode)
                && Objects.equals(couponDiscountPercentStr, other.couponDiscountPercentStr);
    }

    @Override
    public int hashCode() {
        // Uses the same three values as equals, so the equals and hashCode contract holds in
        // hash-based collections.
        return Objects.hash(couponCode, discPercentOnCommission, couponDiscountPercentStr);
    }
}

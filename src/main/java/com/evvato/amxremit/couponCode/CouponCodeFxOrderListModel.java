/*
 * Models one FX-order coupon that Gson maps to and from JSON through its two exposed fields, and
 * compares coupons by value.
 */
package com.evvato.amxremit.couponCode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An FX-order coupon: its type (sent with the checkout) and the discount on delivery it gives
 * (percent), which the apply response sets. A coupon typed by the customer starts with the type
 * alone. Two coupons are equal when both values are.
 */
public class CouponCodeFxOrderListModel {

    @Expose
    @SerializedName("couponCodeType")
    private String couponCodeType;
    @Expose
    @SerializedName("discPercentOnDelivery")
    private double discPercentOnDelivery;

    /**
     * Gson can create instances through this constructor; a field missing from the JSON keeps its
     * default, which is 0.0 for the discount.
     */
    public CouponCodeFxOrderListModel() {
    }

    /**
     * Sets the type only, so the discount stays 0.0 until it is set. Such a coupon is not equal to
     * one of the same type that has a discount.
     */
    public CouponCodeFxOrderListModel(String couponCodeType) {
        this.couponCodeType = couponCodeType;
    }

    public String getCouponCodeType() {
        return couponCodeType;
    }

    public void setCouponCodeType(String couponCodeType) {
        this.couponCodeType = couponCodeType;
    }

    public double getDiscPercentOnDelivery() {
        return discPercentOnDelivery;
    }

    public void setDiscPercentOnDelivery(double discPercentOnDelivery) {
        this.discPercentOnDelivery = discPercentOnDelivery;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CouponCodeFxOrderListModel)) {
            return false;
        }
        CouponCodeFxOrderListModel other = (CouponCodeFxOrderListModel) o;
        // Double.compare, unlike ==, treats NaN as equal to itself and keeps 0.0 and -0.0 apart,
        // which matches hashCode, since that hashes the boxed Double.
        return Double.compare(discPercentOnDelivery, other.discPercentOnDelivery) == 0
                && Objects.equals(couponCodeType, other.couponCodeType);
    }

    @Override
    public int hashCode() {
        // Uses the same two values as equals, so equal coupons hash alike in sets and maps.
        return Objects.hash(couponCodeType, discPercentOnDelivery);
    }
}

/*
 * Wraps an action, copying its type and payload, and adds a coupon code.
 */
package app.action

class CouponAction(
    action: Action,
    val couponCode: String
) : Action(action) {
    override fun toString(): String {
        return "CouponAction(actionType=$actionType, payload=$payload,, couponCode='$couponCode')"
    }

}

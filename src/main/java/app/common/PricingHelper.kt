package app.common

/**
 * Pricing support of the send-money screen. DynamicPricingController keeps a reference to one;
 * no member of it is called.
 */
class PricingHelper

/*
 * Four constants, front, back, both and single, with no fields or methods.
 */
package app.kyc.dialogs;

public enum CaptureSide {
    front,
    back,
    both,
    single
}

/*
 * Channels a transfer can go through.
 */
package app.payment.model;

public enum TransferMode {

    BPB, UPI
}

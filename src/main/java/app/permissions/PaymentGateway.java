/*
 * Two constants; name() and toString() give the lowercase identifiers as written.
 */
package app.permissions;

public enum PaymentGateway {
    paytm,
    ccavenue;
}

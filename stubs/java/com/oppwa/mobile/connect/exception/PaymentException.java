// Stand-in for the OPPWA mobile SDK's PaymentException (not served): a payment provider failure.
package com.oppwa.mobile.connect.exception;

public class PaymentException extends Exception {
}

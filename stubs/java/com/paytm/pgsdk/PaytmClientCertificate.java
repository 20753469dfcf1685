// Stand-in for Paytm's PaytmClientCertificate (not served): the optional client certificate given to
// PaytmPGService.initialize; the app passes none.
package com.paytm.pgsdk;

public class PaytmClientCertificate {

    private PaytmClientCertificate() {
    }
}

// Stand-in for com.paytm.pgsdk.PaytmOrder (also d.l.a.e_2): the order parameters given to the payment gateway.
package com.paytm.pgsdk;

import java.util.Map;

public class PaytmOrder {
    public PaytmOrder(Map<String, String> requestParamMap) {
    }
}

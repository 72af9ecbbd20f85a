// Stand-in for com.paytm.pgsdk.PaytmOrder under its obfuscated name d.l.a.e_2.
package d.l.a;

import com.paytm.pgsdk.PaytmOrder;

import java.util.Map;

public class e_2 extends PaytmOrder {
    public e_2(Map<String, String> requestParamMap) {
        super(requestParamMap);
    }
}

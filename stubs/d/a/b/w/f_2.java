// Stand-in for com.android.volley.toolbox.HurlStack (obfuscated d.a.b.w.f_2): URLs go through portal.PortalUrl.rewrite (the backend stand-in when portal.url is set).
package d.a.b.w;

import com.android.volley.toolbox.HurlStack;

import portal.PortalUrl;

public class f_2 extends HurlStack {
    public f_2() {
        super(PortalUrl::rewrite);
    }
}

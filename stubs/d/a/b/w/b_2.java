// Stand-in for com.android.volley.toolbox.BasicNetwork (obfuscated d.a.b.w.b_2).
package d.a.b.w;

import com.android.volley.toolbox.BasicNetwork;

public class b_2 extends BasicNetwork {
    public b_2(f_2 stack) {
        super(stack);
    }
}

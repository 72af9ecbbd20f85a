// Stand-in for com.google.firebase.iid.InstanceIdResult (obfuscated d.f.c.m.q): a() = getToken.
package d.f.c.m;

public class q {
    private final String id;
    private final String token;

    public q(String id, String token) {
        this.id = id;
        this.token = token;
    }

    public String a() {
        return token;
    }
}

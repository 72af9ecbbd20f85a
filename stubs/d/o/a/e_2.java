// Stand-in for com.squareup.picasso.Callback (obfuscated d.o.a.e_2): a = onSuccess, b = onError.
package d.o.a;

public interface e_2 {
    void a();

    void b(Exception e);
}

// Stand-in for com.google.android.play.core.tasks.OnSuccessListener (obfuscated d.f.a.d.a.h.b_2): b(result) = onSuccess.
package d.f.a.d.a.h;

public interface b_2 {
    void b(Object result);
}

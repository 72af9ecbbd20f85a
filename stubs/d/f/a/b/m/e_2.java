// Stand-in for com.google.android.gms.tasks.OnSuccessListener under its obfuscated name d.f.a.b.m.e_2: b(result) = onSuccess.
package d.f.a.b.m;

import com.google.android.gms.tasks.OnSuccessListener;

public interface e_2 extends OnSuccessListener<Object> {
    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}

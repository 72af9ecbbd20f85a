// Stand-in for com.bumptech.glide.util.Executors (obfuscated d.b.a.t.e_2): b = directExecutor.
package d.b.a.t;

import java.util.concurrent.Executor;

public final class e_2 {
    public static final Executor b = Runnable::run;
}

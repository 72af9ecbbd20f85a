// Stand-in for com.bumptech.glide.request.transition.Transition<R> (obfuscated d.b.a.r.j.d_2): the stand-in passes none (null).
package d.b.a.r.j;

public interface d_2<R> {
}

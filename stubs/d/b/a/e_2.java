// Stand-in for com.bumptech.glide.Priority (obfuscated d.b.a.e_2).
package d.b.a;

public enum e_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}

// Stand-in for okio.BufferedSource (obfuscated l.g_2).
package l;

public interface g_2 extends v {
}

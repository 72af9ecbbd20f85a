// Stand-in for okhttp3.MediaType (obfuscated k.u).
package k;

public class u {
}

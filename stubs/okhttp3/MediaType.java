// Stand-in for okhttp3.MediaType.
package okhttp3;

public class MediaType {
}

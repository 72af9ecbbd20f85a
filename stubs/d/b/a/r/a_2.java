// Stand-in for com.bumptech.glide.request.BaseRequestOptions (obfuscated d.b.a.r.a_2): holds the placeholder and error images; z = isAutoCloneEnabled.
package d.b.a.r;

public class a_2 {
    public boolean z;
    public int placeholderId;
    public int errorId;
}

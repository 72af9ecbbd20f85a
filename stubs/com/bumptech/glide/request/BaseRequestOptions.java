// Stand-in for com.bumptech.glide.request.BaseRequestOptions: holds the placeholder and error images.
package com.bumptech.glide.request;

public class BaseRequestOptions {
    public boolean isAutoCloneEnabled;
    public int placeholderId;
    public int errorId;
}

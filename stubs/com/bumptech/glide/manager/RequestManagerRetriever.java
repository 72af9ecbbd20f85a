// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever.
package com.bumptech.glide.manager;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.RequestManager;

public class RequestManagerRetriever {
    public RequestManager get(Activity activity) {
        return new RequestManager(activity);
    }

    public RequestManager get(Context context) {
        return new RequestManager(context);
    }

    /**
     * Fragment arguments are ignored; a new manager each call.
     */
    public RequestManager supportFragmentGet(Context context, Object fragmentManager, Object fragment, boolean visible) {
        return new RequestManager(context);
    }
}

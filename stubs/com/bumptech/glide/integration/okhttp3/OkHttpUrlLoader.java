// Stand-in for com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader: only its Factory is named.
package com.bumptech.glide.integration.okhttp3;

import okhttp3.OkHttpClient;

public class OkHttpUrlLoader {
    public static class Factory {
        public final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }
    }
}

// Stand-in for com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader: only its Factory is named.
package com.bumptech.glide.integration.okhttp3;

public class OkHttpUrlLoader {
    public static class Factory {
        public final k.w client;

        public Factory(k.w client) {
            this.client = client;
        }
    }
}

// Stand-in for com.bumptech.glide.load.model.GlideUrl: named only as a class literal.
package com.bumptech.glide.load.model;

public class GlideUrl {
}

// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (real name; same class as d.b.a.n.u.k_2, whose static a it shares).
package com.bumptech.glide.load.engine;

import d.b.a.n.u.k_2;

public class DiskCacheStrategy extends k_2 {
}

// Stand-in for com.bumptech.glide.load.resource.bitmap.CenterInside: a transformation this stand-in does not apply.
package com.bumptech.glide.load.resource.bitmap;

public class CenterInside {
}

package app.network;

import android.graphics.Bitmap;

import d.a.b.w.i_2;

public class BitmapLruCache extends c.f.f_2 implements i_2.c_2 {
    public BitmapLruCache() {
        // The budget is an eighth of the max heap in KiB; a 256 MiB heap gives 32768.
        super((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
    }

    @Override
    public int d(Object obj, Object obj2) {
        Bitmap bitmap = (Bitmap) obj2;
        // Sizes are in KiB to match the budget; 4000 row bytes × 1000 rows gives 3906.
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }


}

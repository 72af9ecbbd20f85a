package com.lorvarel.SunteckReality.CommonFiles.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;
import com.bumptech.glide.Glide;

/**
 * An image that zooms with a pinch (1x to 4x). It shows a default image while its URL loads.
 */
public class ZoomableImageView extends ImageView {
    public int defaultImageResId;
    public String url;
    public float scale = 1f;
    public ScaleGestureDetector scaleDetector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    public void setDefaultImageResId(int resId) {
        defaultImageResId = resId;
        setImageResource(resId);
    }

    /** Loads the image at url; the loader argument is the app's image loader, kept for callers. */
    public void b(String url, Object imageLoader) {
        this.url = url;
        if (defaultImageResId != 0) {
            setImageResource(defaultImageResId);
        }
        if (url != null && url.length() > 0) {
            Glide.with(getContext()).load(url).into(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        return true;
    }
}

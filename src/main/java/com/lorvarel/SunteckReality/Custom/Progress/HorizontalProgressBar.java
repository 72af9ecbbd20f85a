/*
 * A horizontal progress bar view that fills a bar from left to right and can print the current
 * value as a percentage. Styling is read once from XML attributes in the constructor, onMeasure
 * fixes the size and the background bounds, and onDraw paints background, fill and text from the
 * shared progress field. setPercent sets a target and posts a message to ProgressHandler, which
 * raises progress by one per message, redraws and notifies the listener until progress reaches the
 * target. Because the handler is created in the constructor, setPercent only works on a fully
 * constructed view.
 */
package com.lorvarel.SunteckReality.Custom.Progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.shared.core.AppointmentListFragment;
import app.shared.core.custom.progress.listener.ProgressListener;
import app.shared.core.custom.progress.unit.DimensionUnit;

import java.lang.ref.WeakReference;

public class HorizontalProgressBar extends View {

  public Paint backgroundPaint;
  public Paint progressPaint;
  public Paint textPaint;
  public int backgroundColor;
  public int progressColor;
  public int textColor;
  /**
   * Current animated value, counted in whole steps toward percent and used directly as the fill
   * fraction out of 100 and as the displayed text.
   */
  public int progress = 0;
  public int style;
  public static final int DEFAULT_BACKGROUND_COLOR = Color.parseColor("#ffffff");
  public static final int DEFAULT_PROGRESS_COLOR = Color.parseColor("#ffffff");

  /**
   * Stays 0 unless style is 1, so the square style never rounds even if a radius attribute is set.
   */
  public int cornerRadius;
  public boolean showText;
  public int textSize;
  public float borderWidth;
  public int textHorizontalAlign;
  public int textVerticalAlign;
  /**
   * Set by onMeasure and read by onDraw, so the fill width is 0 until the first measure pass.
   */
  public int measuredWidth;
  /**
   * -1 means no height attribute was given and onMeasure must choose one; any other value is kept
   * as the final height.
   */
  public int height;
  public boolean isRounded = false;
  public float percent = 0;
  public RectF bounds;
  public RectF progressRect;

  public ProgressHandler handler;
  public ProgressListener listener;

  public HorizontalProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    //get custom values from xml

    TypedArray custom =
      context.getTheme()
        .obtainStyledAttributes(attrs, AppointmentListFragment.HprobAttrs, 0, 0);

    // Attribute positions index into AppointmentListFragment.HprobAttrs; a style value of 1
    // selects rounded corners for both background and fill.
    style = custom.getInteger(5, 0);
    cornerRadius = 1 == style ? custom.getDimensionPixelSize(
        3, (int) (DimensionUnit.displayMetrics.density * 4.0F))
      : 0;
    isRounded = 1 == style;

    backgroundColor =
      custom.getColor(1, DEFAULT_BACKGROUND_COLOR);
    progressColor = custom.getColor(4, DEFAULT_PROGRESS_COLOR);
    showText = custom.getBoolean(7, true);
    textColor = custom.getColor(6, Color.BLACK);
    textSize = custom.getDimensionPixelSize(10,
      (int) (DimensionUnit.displayMetrics.scaledDensity * 12.0F));
    // -1 when text is off, which onDraw never reads because the text branch is skipped.
    textHorizontalAlign = showText ? custom.getInteger(8, 1)
      : -1;
    textVerticalAlign = showText ? custom.getInteger(9, 1) : -1;
    borderWidth = custom.getDimensionPixelSize(0, 0);
    // Converts the pixel width to density units, rounds to nearest and caps it at 6, yet onDraw
    // then uses the result as pixels; for example 20px at density 2 gives 10.5, truncated to 10,
    // then capped to 6.
    borderWidth = (int) (borderWidth / getContext().getResources().getDisplayMetrics().density + 0.5f) > 6
      ? 6 : (int) (borderWidth / getContext().getResources().getDisplayMetrics().density + 0.5f);
    height = custom.getDimensionPixelSize(2, -1);
    // An explicit zero height becomes 10 pixels so the bar is never invisible, while -1 is left
    // for onMeasure.
    height = -1 == height ? -1 : (0 == height ? 10 : height);
    custom.recycle();

    //init background
    bounds = new RectF();
    backgroundPaint = new Paint();
    backgroundPaint.setAntiAlias(true);
    backgroundPaint.setStyle(Paint.Style.FILL);
    backgroundPaint.setColor(backgroundColor);

    //handler for refresh ui
    handler = new ProgressHandler(this);
  }

  /**
   * Drives the fill animation one step per message; it holds the view weakly so a queued message
   * does not keep the view alive.
   */
  public static class ProgressHandler extends Handler {
    public WeakReference<View> viewRef;

    public ProgressHandler(View view) {
      viewRef = new WeakReference<>(view);
    }

    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1: //refreshing timer when message received
          HorizontalProgressBar progressBar = (HorizontalProgressBar) viewRef.get();
          // The listener gets the value before it is incremented, so with a target of 3 starting
          // from 0 it sees 0, 1, 2 and 3, while the view redraws at 1, 2 and 3.
          int value = progressBar.progress;
          if (null != progressBar.listener) {
            progressBar.listener.onProgress(progressBar, value);
          }
          // A fractional target such as 2.5 stops at 3, because 2 is still below it and gets one
          // more step.
          if (progressBar.progress < progressBar.getPercent()) {
            progressBar.progress = progressBar.progress + 1;
            progressBar.invalidate();

            Message msgRefresh = progressBar.handler.obtainMessage();
            msgRefresh.arg1 = progressBar.progress;
            msgRefresh.what = 1;
            progressBar.handler.sendMessage(msgRefresh);
          } else {
            //cancel all message
            progressBar.handler.removeCallbacksAndMessages(null);
          }
          break;

        case 2: //stop refresh timer
          //cancel all message
          removeCallbacksAndMessages(null);
          break;
      }
    }
  }

  public float getPercent() {
    return percent;
  }

  /**
   * Starts or restarts the animation toward the given target; values above 100 are allowed,
   * keeping the bar full while the text keeps counting.
   */
  public void setPercent(float percent) {
    if (percent < 0) {
      throw new IllegalArgumentException("Percent can't be smaller than zero now.");
    }
    this.percent = percent;
    // A lower target restarts the count from zero, e.g. progress 80 and setPercent(50) animates 0
    // to 50 rather than shrinking.
    if (percent < this.progress) {
      this.progress = 0;
    }
    Message msgRefresh = handler.obtainMessage();
    msgRefresh.what = 1;
    msgRefresh.arg1 = progress;
    handler.sendMessage(msgRefresh);
  }

  public void setProgressListener(ProgressListener listener) {
    this.listener = listener;
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (!isRounded) {
      canvas.drawRect(bounds, backgroundPaint);
    } else {
      canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, backgroundPaint);
    }
    // Rect and paints are created lazily on the first draw, so colors or text size changed after
    // that first draw are not picked up.
    if (null == progressRect) {
      progressRect = new RectF();
    }
    float top = bounds.top + borderWidth;
    float left = bounds.left + borderWidth;
    float bottom = bounds.bottom - borderWidth;
    // Fill width is a share of the measured width offset by the border, e.g. width 250, progress
    // 40, border 2 gives a right edge of 102.
    float right = measuredWidth / 100f * progress + borderWidth;
    boolean isPercent100 = progress >= 100;
     // At 100 or more the fill is clamped to the inset right edge so it never overshoots the
     // background.
     right = isPercent100 ? (bounds.right - borderWidth) : right ;

    progressRect.set(left, top, right, bottom);
    if (null == progressPaint) {
      progressPaint = new Paint();
      progressPaint.setAntiAlias(true);
      progressPaint.setColor(progressColor);
      progressPaint.setStyle(Paint.Style.FILL);
    }

    if (!isRounded) {
      canvas.drawRect(progressRect, progressPaint);
    } else {
      canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint);
    }

    if (showText) {
      if (null == textPaint) {
        textPaint = new Paint();

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setLinearText(true);
      }

      float xOffset;
      float yOffset;
      switch (textHorizontalAlign) {
        case 0: // if align left
          xOffset = bounds.left;
          break;
        case 1: // if align center
          // Requires the parent to be a ViewGroup; its left padding is subtracted from the centre
          // x used as the text start.
          xOffset = bounds.centerX() - ((ViewGroup) this.getParent()).getPaddingLeft();
          break;
        case 2: // if align right
          xOffset = bounds.right - textPaint.measureText(String.valueOf(progress).concat("%"));
          break;
        default: // center
          xOffset = bounds.centerX() - ((ViewGroup) this.getParent()).getPaddingLeft();
      }

      switch (textVerticalAlign) {
        case 0: // if align text to top
          yOffset = bounds.top - 6;
          break;
        case 1: // if align text to vertical center
          yOffset = bounds.centerY();
          break;
        case 2: // if align text to bottom
          yOffset = bounds.bottom - 6;
          break;
        default: // vertical center
          yOffset = bounds.centerY();
      }

      String text = String.valueOf(progress).concat("%");
      Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
      // Half the font height minus its descent moves the baseline so the text sits vertically
      // centred on yOffset.
      float baseLineOffset = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
      canvas.drawText(text, xOffset, yOffset + baseLineOffset, textPaint);
    }
  }

  @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
    int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);

    if (MeasureSpec.EXACTLY == specModeWidth) {
      // Only an exact width is honoured; a zero exact width or any other mode falls back to 250
      // pixels.
      measuredWidth = MeasureSpec.getSize(widthMeasureSpec) == 0 ? 250 : MeasureSpec.getSize(widthMeasureSpec);
    } else {
      measuredWidth = 250;
    }

    // Height is resolved only while it is still -1, so after the first measure it stays fixed for
    // later passes.
    if (-1 == height) {
      if (MeasureSpec.EXACTLY == specModeHeight) {
        height = MeasureSpec.getSize(heightMeasureSpec) == 0 ? 10 : MeasureSpec.getSize(heightMeasureSpec);
      } else {
        height = 10;
      }
    }

    setMeasuredDimension(measuredWidth, height);

    // Keeps the background rectangle matching the measured size that onDraw paints into.
    if (null != bounds) {
      this.bounds.set(0, 0, measuredWidth, height);
    }

  }
}

/*
 * Draws a circular countdown dial: a ring, a wedge that sweeps clockwise from twelve o'clock in
 * proportion to elapsed over total time, an inner circle and a centred image. onMeasure sizes
 * every shape and the finish-text layout from the smaller measured side, and onDraw reads those
 * values on each frame. While startTime is positive the timer counts as running and onDraw reposts
 * itself every invalidateTime ms. Once time is up it scrolls the finish text upward for
 * finishTextShowTime ms, or skips that when the text is empty, then calls stopTiming, which banks
 * the elapsed span and notifies the listener.
 */
package com.brirotix.offer.main.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Scroller;

public class TimerView2 extends View {
    /* 刷新频率 */
    public long invalidateTime = 20;
    /* 圆环宽度比例 */
    public float ringWidthPer = .2f;
    /* 内容图片相对圆环的比例 */
    public float imgWidthPer = .35f;
    /* 计时结束时用于完成时展示文本持续时间 */
    public int finishTextShowTime = 2000;
    public String finishText = "";
    public int textSize = 30;
    public int textColor = Color.RED;
    /* 计时总时长，单位：毫秒 */
    public long allTime = 1000 * 60;
    /* 已过去时长 */
    public long elapsedTime = 0;
    /* 启动计时时的系统时间 */
    public long startTime = -1;
    public int innerCircleColor = Color.WHITE;
    /**
     * imgSrcRect stays empty for this default bitmap until onMeasure sets it, because the
     * initializer does not go through setInnerImg.
     */
    public Bitmap innerImg = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_dialog_info);
    public int ringColor = Color.GRAY;
    public int ovalColor = Color.RED;
    /* 圆环宽度（像素） */
    public int ringWidthPx;
    /* 内圆半径 */
    public int innerRadius;
    /* 画布中心点离画布左边距 */
    public int center;
    /**
     * Non-null only while the finish text is animating: onDraw creates it on the first time-up
     * frame and clears it when the scroll ends.
     */
    public Scroller scroller = null;
    public OnTimingListener listener = null;

    public interface OnTimingListener {
        void onTimingFinish();
    }

    public final Paint paint = new Paint();
    public final TextPaint textPaint = new TextPaint();
    public StaticLayout textLayout = null;
    public final Rect imgSrcRect = new Rect();
    public final Rect imgDstRect = new Rect();
    public final RectF arcRect = new RectF();

    public TimerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Before layout getWidth() returns 0, so these fields start at 0; onMeasure replaces them
        // with real sizes.
        ringWidthPx = (int) (getWidth() * ringWidthPer);
        center = getWidth();
        innerRadius = center - ringWidthPx;
    }

    public TimerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ringWidthPx = (int) (getWidth() * ringWidthPer);
        center = getWidth();
        innerRadius = center - ringWidthPx;
    }

    public void setInvalidateTime(long invalidateTime) {
        this.invalidateTime = invalidateTime;
    }

    public void setRingWidthPer(float ringWidthPer) {
        this.ringWidthPer = ringWidthPer;
    }

    public void setImgWidthPer(float imgWidthPer) {
        this.imgWidthPer = imgWidthPer;
    }

    public void setFinishTextShowTime(int finishTextShowTime) {
        this.finishTextShowTime = finishTextShowTime;
    }

    public void setFinishText(String finishText) {
        this.finishText = finishText;
        // onMeasure builds textLayout for the new text before the next draw.
        requestLayout();
    }

    /**
     * Reaches textPaint only in onMeasure, and only when finishText is non-empty, so the new size
     * shows after the next measure pass.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorRes(int textColorRes) {
        setTextColor(getResources().getColor(textColorRes, null));
    }

    public void setAllTime(long allTime) {
        this.allTime = allTime;
    }

    public void setInnerCircleColor(int innerCircleColor) {
        this.innerCircleColor = innerCircleColor;
    }

    public void setInnerCircleColorRes(int innerCircleColorRes) {
        setInnerCircleColor(getResources().getColor(innerCircleColorRes, null));
    }

    /**
     * Only the source rect is refreshed here; imgDstRect keeps its last measured bounds, and
     * passing null hides the image.
     */
    public void setInnerImg(Bitmap innerImg) {
        this.innerImg = innerImg;
        if (innerImg != null) {
            imgSrcRect.set(0, 0, innerImg.getWidth(), innerImg.getHeight());
        }
    }

    public void setInnerImg(int innerImgRes) {
        setInnerImg(BitmapFactory.decodeResource(getResources(), innerImgRes));
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public void setRingColorRes(int ringColorRes) {
        setRingColor(getResources().getColor(ringColorRes, null));
    }

    public void setOvalColor(int ovalColor) {
        this.ovalColor = ovalColor;
    }

    public void setOvalColorRes(int ovalColorRes) {
        setOvalColor(getResources().getColor(ovalColorRes, null));
    }

    public void setOnTimingListener(OnTimingListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画圆环（用大圆充当）
        paint.setColor(ringColor);
        // The full disc of radius center acts as the ring; the wedge and the inner circle are
        // painted over it.
        canvas.drawCircle(center, center, innerRadius + ringWidthPx, paint);

        // 画动画弧
        float sweep = 0;
        if (allTime > 0) {
            // A running timer adds the live span since startTime to the banked elapsedTime; with
            // allTime 60000 and 15000 ms elapsed, sweep is 0.25 × 360 = 90 degrees, a quarter turn
            // from -90 (twelve o'clock).
            long elapsedTime = startTime > 0 ? this.elapsedTime + (System.currentTimeMillis() - startTime) : this.elapsedTime;
            sweep = 1.f * elapsedTime / allTime * 360;
        }
        paint.setColor(ovalColor);
        // useCenter true draws a pie wedge whose middle the inner circle then covers, so only the
        // ring band shows progress; sweep is not clamped, and past allTime the wedge covers the
        // whole disc.
        canvas.drawArc(arcRect, -90, sweep, true, paint);

        // 画内圆
        paint.setColor(innerCircleColor);
        canvas.drawCircle(center, center, innerRadius, paint);
        // 画图片
        if (innerImg != null)
            canvas.drawBitmap(innerImg, imgSrcRect, imgDstRect, paint);

        // 画文本
        long elapsedTime = startTime > 0 ? this.elapsedTime + (System.currentTimeMillis() - startTime) : this.elapsedTime;
        // The span is recomputed here, so the time-up decision can differ by a few ms from the
        // sweep drawn above.
        boolean isTimeUp = elapsedTime >= allTime;
        if (isTimeUp) { // 计时结束时显示文本
            // 文本为空则无需绘制
            if (TextUtils.isEmpty(finishText))
                stopTiming();
            else if (startTime > 0) {
                if (scroller == null) {
                    scroller = new Scroller(getContext());
                    // Moves Y from center up to ringWidthPx over finishTextShowTime; with center
                    // 100 and ringWidthPx 20 the text rises from 100 to 20 over 2000 ms.
                    scroller.startScroll(0, center, 0, -(center - ringWidthPx), finishTextShowTime);
                }
                if (scroller.computeScrollOffset()) {
                    canvas.save();
                    canvas.translate(center, scroller.getCurrY());
                    textLayout.draw(canvas);
                    canvas.restore();
                    // Frames keep coming only while the scroll is in progress; when it ends the
                    // else branch stops the timer.
                    postInvalidateDelayed(invalidateTime);
                } else {
                    // Clearing the scroller lets a later run start a fresh animation.
                    scroller = null;
                    stopTiming();
                }
            }
        } else {
            // 若计时未启动，则无需继续刷新画面
            if (startTime > 0)
                postInvalidateDelayed(invalidateTime);
        }
    }

    /**
     * 停止计时
     */
    public final void stopTiming() {
        // Banks the running span and marks the timer stopped with -1. The listener is notified
        // only when a running timer stops, so later draws do not notify it again.
        if (startTime > 0) {
            elapsedTime += (System.currentTimeMillis() - startTime);
            startTime = -1;
            if (listener != null)
                listener.onTimingFinish();
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Shapes fit a square of the smaller side; a 200×300 view gives length 200, center 100,
        // ringWidthPx 20 at the default 0.2 ratio, and innerRadius 80.
        int length = Math.min(getMeasuredWidth(), getMeasuredHeight());
        center = length / 2;
        ringWidthPx = (int) (center * ringWidthPer);
        innerRadius = center - ringWidthPx;
        // The arc spans the full square, so the wedge reaches the outer edge of the ring.
        arcRect.set(0, 0, length, length);

        paint.setAntiAlias(true);

        if (innerImg != null) {
            int imgMargin = (int) (center * imgWidthPer);
            // With center 100 and imgWidthPer 0.35 the margin is 35, giving a 130-pixel square
            // image from 35 to 165.
            imgDstRect.set(imgMargin, imgMargin, length - imgMargin, length - imgMargin);
            imgSrcRect.set(0, 0, innerImg.getWidth(), innerImg.getHeight());
        }

        if (!TextUtils.isEmpty(finishText)) {
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);
            textPaint.setFakeBoldText(true);
            // Lines wrap at the inner circle's diameter, 160 px when innerRadius is 80; the 0.8
            // multiplier set next tightens the spacing between lines.
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(finishText, 0, finishText.length(), textPaint, innerRadius * 2);
            builder.setLineSpacing(0, 0.8f);
            textLayout = builder.build();
        }
    }
}

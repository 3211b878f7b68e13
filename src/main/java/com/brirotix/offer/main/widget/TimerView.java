/*
 * Draws a circular countdown: a disc whose coloured wedge grows clockwise from the top as time
 * runs, an inner circle with an image, and, once time is up, an optional growing text badge with a
 * gif. onMeasure fits the circle into the view and fills the rectangles that onDraw reads. Time is
 * elapsedTime plus the live span since startTime; start, pause and reset change these, and onDraw
 * keeps scheduling redraws while the timer runs or the badge animates. When time runs out, onDraw
 * pauses the timer and posts a RewardTimerTask once, then posts a TimerUpdater once the badge is
 * finished.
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
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Scroller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;

import app.memory.CacheConstants;
import app.memory.TimedEntry;

import app.timer.RewardTimerTask;
import app.timer.TimerUpdater;

public class TimerView extends View {

    /**
     * Delay in milliseconds between redraws while the timer runs or the badge grows.
     */
    public long invalidateTime = 5L;

    /**
     * Fractions of the radius or half-width that size the margin, text gap, ring and image;
     * changes take effect at the next measure or draw.
     */
    public float outGapPer = 0.25F;
    public float textBottomGapPer = 0.12F;

    public float ringWidthPer = 0.2F;
    public float imgWidthPer = 0.33F;

    /**
     * tipsTextShowTime is the badge grow-in time in ms and also the gif's total play time;
     * finishTextGap is in dp.
     */
    public int tipsTextShowTime = 1500;
    public int finishTextGap = 3;

    public OnTimingListener onTimingListener;

    /**
     * finishNotified limits the RewardTimerTask to one post per run, and tipsDone marks the badge
     * animation as finished; reset clears both.
     */
    public boolean finishNotified = false;
    public boolean showText = false;
    public boolean tipsDone = false;

    public String tipsText = "";

    public int textSize = 18;
    public int textColor = Color.WHITE;
    public int textBgColor = Color.RED;


    /**
     * allTime is the full duration in ms, elapsedTime holds time from earlier runs, and startTime
     * is the wall-clock start of the current run, or -1 while stopped.
     */
    public long allTime = 60000L;
    public long elapsedTime = 0L;
    public long startTime = -1L;

    public int ringColor = 0xff888888;
    public int ovalColor = Color.RED;
    public int innerCircleColor = Color.WHITE;

    /**
     * The view has no size at construction, so these start at 0 until onMeasure sets the real
     * centre.
     */
    public int centerX = getWidth() / 2;
    public int centerY = getHeight() / 2;

    public int ringWidth;
    public int innerRadius;

    public int offsetX = 0;
    public int offsetY = 0;

    public int radius = 0;
    public int diameter = 0;

    public Bitmap innerImg = BitmapFactory.decodeResource(getResources(), android.R.drawable.ic_dialog_info);
    public GifBitmapProvider gifLoader;
    public TimedEntry gifEntry;

    public final Paint paint = new Paint();
    public final TextPaint textPaint = new TextPaint();
    public final Rect imgSrcRect = new Rect();
    public final Rect gifSrcRect = new Rect();
    public final Rect imgDstRect = new Rect();
    public final RectF arcRect = new RectF();
    public final RectF textBgRect = new RectF();

    /**
     * Used only as a number animator: its y value is the badge text size as it grows.
     */
    public final Scroller scroller;

    public TimerView(Context context, AttributeSet attr) {
        super(context, attr);

        // centerX is still 0 here, so both values start at 0 and are recomputed in onMeasure.
        ringWidth = (int) (centerX * ringWidthPer);
        innerRadius = centerX - ringWidth;
        scroller = new Scroller(getContext());
        gifEntry = null;
        gifLoader = null;
        onTimingListener = null;

        initTextPaint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // A wide view uses the full height as the diameter and centres the circle horizontally:
        // for 300 by 200 the radius is 100 and the circle spans x 50 to 250.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            radius = getMeasuredHeight() / 2;
            offsetX = getMeasuredWidth() / 2 - radius;
            offsetY = 0;
        } else {
            // Otherwise the outGapPer share of half the width is kept as margin. For 200 by 400,
            // offsetX is 25 and the radius 75, which fits, so offsetY is 125 and the circle spans
            // 25,125 to 175,275. A radius above half the height is limited by the height instead.
            offsetX = (int) (getMeasuredWidth() / 2 * outGapPer);
            radius = getMeasuredWidth() / 2 - offsetX;
            if (radius > getMeasuredHeight() / 2) {
                radius = getMeasuredHeight() / 2;
                offsetX = getMeasuredWidth() / 2 - radius;
                offsetY = 0;
            } else {
                offsetY = getMeasuredHeight() / 2 - radius;
            }
        }

        // With radius 75 and the default ratio, the ring is 15 wide, the inner radius 60 and the
        // diameter 150.
        ringWidth = (int) (radius * ringWidthPer);
        innerRadius = radius - ringWidth;
        diameter = radius + radius;

        // Symmetric offsets make a square that bounds the full circle, used for the progress
        // wedge.
        arcRect.set(offsetX,
                offsetY,
                getMeasuredWidth() - offsetX,
                getMeasuredHeight() - offsetY);

        paint.setAntiAlias(true);

        if (innerImg != null) {
            // The image is inset from the circle's bounds by imgWidthPer of the radius: radius 75
            // gives a gap of 24, so it spans 49,149 to 151,251. While innerImg is null, imgDstRect
            // keeps its old value.
            int imgGap = (int) (radius * imgWidthPer);
            imgDstRect.set(offsetX + imgGap,
                    offsetY + imgGap,
                    getMeasuredWidth() - (offsetX + imgGap),
                    getMeasuredHeight() - (offsetY + imgGap));

            imgSrcRect.set(0, 0, innerImg.getWidth(), innerImg.getHeight());
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(ringColor);
        // innerRadius plus ringWidth equals radius, so this disc is the whole circle.
        canvas.drawCircle(centerX, centerY, innerRadius + ringWidth, paint);

        float sweepAngle = 0.0F;

        // The sweep is the used share of allTime in degrees: 15000 of 60000 ms gives 90. With
        // allTime 0 or less, nothing is swept and none of the timing logic below runs.
        if (allTime > 0L) {
            long runningTime = elapsedTime;
            if (isRunning()) {
                runningTime += System.currentTimeMillis() - startTime;
            }
            sweepAngle = runningTime * 1.0F / allTime * 360.0F;
        }

        paint.setColor(ovalColor);
        // The wedge starts at the top (-90 degrees) and includes the centre; the inner circle
        // drawn next covers the middle, leaving a coloured band.
        canvas.drawArc(arcRect, -90.0F, sweepAngle, true, paint);
        paint.setColor(innerCircleColor);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);

        // The static image is hidden only while a gif is set and the badge grows in after time is
        // up.
        if ((gifEntry == null) || (allTime <= 0L) || (!isTimeUp()) || (!showText) || (tipsDone)) {
            if (innerImg != null) {
                canvas.drawBitmap(innerImg, imgSrcRect, imgDstRect, paint);
            }
        }

        if (allTime > 0L) {
            if (isTimeUp()) {
                // Freezes the count at or past allTime so later draws stop adding time.
                pause();
                if (!finishNotified) {
                    finishNotified = true;
                    post(new RewardTimerTask(this));
                }

                if (showText) {
                    // With no text there is nothing to animate, so the badge is marked finished at
                    // once and TimerUpdater is posted a single time.
                    if (TextUtils.isEmpty(tipsText)) {
                        if (!tipsDone) {
                            tipsDone = true;
                            post(new TimerUpdater(this));
                        }
                    } else {
                        paint.setColor(textBgColor);
                        textPaint.setColor(textColor);

                        // Once finished, the text is drawn at full size with no animation.
                        if (tipsDone) {
                            scroller.forceFinished(true);
                            textPaint.setTextSize(textSize);
                        } else {
                            if (scroller.isFinished()) {
                                // Text grows from 5 (or 1 when textSize is 5 or less) to textSize
                                // over tipsTextShowTime ms; with 18 that is 5 to 18 over 1500 ms.
                                // Starting also restarts the gif from its first frame.
                                int minValue = textSize > 5 ? 5 : 1;
                                scroller.startScroll(0, minValue, 0, textSize - minValue, tipsTextShowTime);
                                if (gifEntry != null) {
                                    gifEntry.firstTimestamp = -1L;
                                    gifEntry.entry.resetFrameIndex();
                                }
                            }

                            scroller.computeScrollOffset();
                            textPaint.setTextSize(scroller.getCurrY());

                            Bitmap gifBitmap;
                            if (gifEntry != null) {
                                if (gifEntry.lastTimestamp > 0L) {
                                    // Pick the gif frame from the elapsed share of one loop.
                                    int repeatCount = gifEntry.entry.getLoopCount();
                                    // With lastTimestamp 1500 and 3 loops, a cycle is 500 ms;
                                    // after 1200 ms passTime is 200 and playRate 0.4, so with 10
                                    // frames frame 4 is shown. With zero frames, index 0 fails the
                                    // bound check and no frame is drawn.
                                    long oneCycle = gifEntry.lastTimestamp / (repeatCount <= 0 ? 1 : repeatCount);
                                    long currentTimestamp = SystemClock.uptimeMillis();
                                    if (gifEntry.firstTimestamp <= 0L) {
                                        gifEntry.firstTimestamp = currentTimestamp;
                                    }
                                    long passTime = (currentTimestamp - gifEntry.firstTimestamp) % oneCycle;
                                    float playRate = (float) passTime / oneCycle;
                                    int newFrameIndex = (int) (playRate * gifEntry.entry.getFrameCount());
                                    if ((newFrameIndex < 0) || (newFrameIndex >= gifEntry.entry.getFrameCount())) {
                                        gifBitmap = null;
                                    } else {
                                        // The decoder steps frame by frame, wrapping round, up to the one to show.
                                        while (gifEntry.entry.getCurrentFrameIndex() != newFrameIndex) {
                                            gifEntry.entry.advance();
                                        }
                                        gifBitmap = gifEntry.entry.getNextFrame();
                                    }
                                } else {
                                    // Without a set play time, each draw simply takes the
                                    // decoder's next frame.
                                    gifBitmap = gifEntry.entry.getNextFrame();
                                }

                                if (gifBitmap != null) {
                                    gifSrcRect.set(0, 0, gifBitmap.getWidth(), gifBitmap.getHeight());
                                    canvas.drawBitmap(gifBitmap, gifSrcRect, imgDstRect, paint);
                                }
                            }
                        }

                        float baseX = centerX;
                        // The badge bottom sits textBottomGapPer of the radius above the circle's
                        // bottom: radius 75 and offsetY 125 give 275 minus 9, which is 266.
                        float baseY = radius * textBottomGapPer;
                        baseY = diameter + offsetY - baseY;

                        float textWidth = textPaint.measureText(tipsText);
                        float realTextWidth = textWidth;
                        float wSize = diameter;
                        // The badge is at least the diameter scaled by how far the text has grown,
                        // so at full size it spans at least the diameter; longer text widens it.
                        float textScale = textPaint.getTextSize() / textSize * wSize;
                        if (realTextWidth < textScale) {
                            realTextWidth = textScale;
                        }

                        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                        float fontHeight = fontMetrics.descent - fontMetrics.ascent;

                        // finishTextGap converted from dp to whole pixels with rounding: 3 dp at
                        // density 2 gives 6.
                        int offset = (int) (finishTextGap * getContext().getResources().getDisplayMetrics().density + 0.5F);

                        // The badge is centred on the view width, with offset extra on each side:
                        // width 200 and text width 150 give left 19 and right 181.
                        float rectLeft = (getWidth() - realTextWidth) / 2.0F - offset;
                        textBgRect.set(rectLeft,
                                baseY - fontHeight,
                                getWidth() - rectLeft,
                                baseY);

                        canvas.drawRoundRect(textBgRect,
                                50.0F,
                                50.0F,
                                paint);

                        // This reduces to baseY minus descent, so the descenders end at the badge
                        // bottom; centre alignment centres the text on baseX.
                        float newBaseY = fontHeight - fontMetrics.descent + (baseY - fontHeight);
                        canvas.drawText(tipsText, baseX, newBaseY, textPaint);

                        // Redraws every invalidateTime ms until the grow-in ends, then marks it
                        // done and posts TimerUpdater once.
                        if (!tipsDone) {
                            if (scroller.isFinished()) {
                                tipsDone = true;
                                post(new TimerUpdater(this));
                            }
                            postInvalidateDelayed(invalidateTime);
                        }
                    }
                }
            } else if (isRunning()) {
                // A running timer redraws every invalidateTime ms; a paused, unfinished timer
                // schedules nothing.
                postInvalidateDelayed(invalidateTime);
            }
        }
    }

    /**
     * Centre alignment makes drawText's x the middle of the text; size and colour are set again in
     * onDraw before the badge is drawn.
     */
    public final void initTextPaint() {
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setFakeBoldText(true);
    }

    /**
     * startTime is -1 while stopped, so a positive value means a run is in progress.
     */
    public final boolean isRunning() {
        return startTime > 0L;
    }

    /**
     * Counts earlier runs plus the live span; an allTime of 0 or less is always reached.
     */
    public final boolean isTimeUp() {
        long runningTime = elapsedTime;
        if (isRunning()) {
            runningTime += System.currentTimeMillis() - startTime;
        }
        return runningTime >= allTime;
    }

    /**
     * Stopping the scroller makes onDraw start the grow-in afresh the next time the badge is
     * shown.
     */
    public final void reset() {
        elapsedTime = 0L;
        startTime = -1L;
        finishNotified = false;
        showText = false;
        tipsDone = false;
        scroller.forceFinished(true);
        postInvalidate();
    }

    /**
     * A timer already at its end restarts from zero; otherwise time already spent is kept, so
     * pausing at 20000 of 60000 and starting again resumes the wedge at 120 degrees.
     */
    public final void start() {
        if (!isRunning()) {
            if (isTimeUp()) {
                reset();
            } else {
                finishNotified = false;
            }
            startTime = System.currentTimeMillis();
            postInvalidate();
        }
    }

    /**
     * Moves the live span into elapsedTime and clears startTime; a stopped timer is left
     * unchanged.
     */
    public final void pause() {
        if (startTime > 0L) {
            elapsedTime += System.currentTimeMillis() - startTime;
            startTime = -1L;
        }
    }

    public TimerView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);

        ringWidth = (int) (centerX * ringWidthPer);
        innerRadius = centerX - ringWidth;
        scroller = new Scroller(getContext());
        gifEntry = null;
        gifLoader = null;
        onTimingListener = null;

        initTextPaint();
    }

    public interface OnTimingListener {

    }

    /**
     * These setters only store values and request no redraw, so changes show at the next onMeasure
     * or onDraw.
     */
    public void setAllTime(long allTime) {
        this.allTime = allTime;
    }

    public void setFinishTextGap(int gap) {
        finishTextGap = gap;
    }

    public void setImgWidthPer(float imgWidthPer) {
        this.imgWidthPer = imgWidthPer;
    }

    public void setInnerCircleColor(int innerCircleColor) {
        this.innerCircleColor = innerCircleColor;
    }

    public void setInnerCircleColorRes(int innerCircleColorRes) {
        setInnerCircleColor(getResources().getColor(innerCircleColorRes, null));
    }

    public void setInnerImg(int drawableId) {
        setInnerImg(BitmapFactory.decodeResource(getResources(), drawableId));
    }

    /**
     * Updates the source rectangle at once; the destination rectangle is set only in onMeasure,
     * and only while an image is present.
     */
    public void setInnerImg(Bitmap innerImg) {
        this.innerImg = innerImg;
        if (innerImg != null) {
            imgSrcRect.set(0, 0, innerImg.getWidth(), this.innerImg.getHeight());
        }
    }

    /**
     * Reads the whole raw resource into memory in 16 KB chunks and hands the bytes to a
     * StandardGifDecoder backed by Glide's bitmap and array pools. A read error is logged, and the
     * decoder is still wrapped in a TimedEntry.
     */
    public void setInnerGif(int rawId) {
        Glide glide = Glide.get(getContext());
        gifLoader = new GifBitmapProvider(glide.getBitmapPool(), glide.getArrayPool());
        Context context = getContext();
        gifEntry = null;
        if (gifLoader != null) {
            int defaultValue = CacheConstants.INITIAL_COUNT;
            InputStream stream = context.getResources().openRawResource(rawId);
            StandardGifDecoder frameLoader = new StandardGifDecoder(gifLoader);
            if (stream != null) {
                try {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);
                    byte[] chunk = new byte[16384];
                    while (true) {
                        int read = stream.read(chunk, 0, 16384);
                        if (read == -1) {
                            break;
                        }
                        buffer.write(chunk, 0, read);
                    }
                    buffer.flush();
                    frameLoader.read(buffer.toByteArray());
                } catch (IOException e) {
                    Log.w("\u05d5", "Error reading data from stream", e);
                }
            } else {
                // Nothing to decode: the decoder is left without data and shows no frame.
            }
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    Log.w("\u05d5", "Error closing stream", e);
                }
            }
            gifEntry = new TimedEntry(frameLoader);
        }
        // The gif's total play time follows the badge grow-in time; onDraw divides it by the loop
        // count to pick frames.
        if (tipsTextShowTime > 0) {
            gifEntry.lastTimestamp = tipsTextShowTime;
        }
    }

    public void setInvalidateTime(long invalidateTime) {
        this.invalidateTime = invalidateTime;
    }

    public void setOnTimingListener(OnTimingListener onTimingListener) {
        this.onTimingListener = onTimingListener;
    }

    public void setOutGapPer(float outGapPer) {
        this.outGapPer = outGapPer;
    }

    public void setOvalColor(int ovalColor) {
        this.ovalColor = ovalColor;
    }

    public void setOvalColorRes(int ovalColorRes) {
        setOvalColor(getResources().getColor(ovalColorRes, null));
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public void setRingColorRes(int ringColorRes) {
        setRingColor(getResources().getColor(ringColorRes, null));
    }

    public void setRingWidthPer(float ringWidthPer) {
        this.ringWidthPer = ringWidthPer;
    }

    public void setTextBgColor(int textBgColor) {
        this.textBgColor = textBgColor;
    }

    public void setTextBgColorRes(int textBgColorRes) {
        setTextBgColor(getResources().getColor(textBgColorRes, null));
    }

    public void setTextBottomGapPer(float textBottomGapPer) {
        this.textBottomGapPer = textBottomGapPer;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextColorRes(int textColorRes) {
        setTextColor(getResources().getColor(textColorRes, null));
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTipsText(String tipsText) {
        this.tipsText = tipsText;
    }

    /**
     * Also updates the gif's play time so its frames keep pace with the new grow-in length.
     */
    public void setTipsTextShowTime(int showTime) {
        tipsTextShowTime = showTime;
        if (gifEntry != null) {
            gifEntry.lastTimestamp = tipsTextShowTime;
        }
    }
}

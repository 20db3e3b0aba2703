/*
 * Draws one clip's segment as a bar inside a timeline the width of the view, with the start and
 * end times printed above the bar's two ends. setData stores the positions and builds the labels.
 * onDraw maps each position to an x coordinate in proportion to totalDuration, draws the labels in
 * a text row, draws the bar and a bitmap below that row, then shades the space outside the
 * segment. setNoAudio and setViewDisable change the colours and bitmap, and redraw only when the
 * flag actually changes. setData must run first, because nothing is drawn until endPos and
 * totalDuration are positive.
 */
package vn.kr.rington.maker.ui.video_merger.video_view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import vn.kr.rington.maker.R;

public class MergeAudioWaveView extends View {
    /**
     * Positions share the unit of totalDuration, and formatDuration reads them as milliseconds for
     * the labels.
     */
    private int startPos, endPos, totalDuration;
    private Paint textPaint, wavePaint;
    private Context context;
    private String startText, endText;
    /**
     * noAudio switches the bar to the disabled bitmap and no-audio colour; viewDisable picks
     * between the two colour sets used for text, bar and outside areas.
     */
    private boolean noAudio, viewDisable;
    private Bitmap whiteViewBm, disableViewBm;
    /**
     * minHeight is the lower bound applied in onMeasure; waveTopOffset is the pixel gap between
     * the text row and the bar.
     */
    private int minHeight, waveTopOffset;

    public MergeAudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public MergeAudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    /**
     * Both constructors share this setup: dp sizes are converted with the current screen density,
     * and the white bitmap is decoded once here, while the disabled bitmap waits until setNoAudio
     * first changes the flag.
     */
    private void init(Context context) {
        this.context = context;
        viewDisable = false;
        waveTopOffset = dpToPx(context,2);
        minHeight = dpToPx(context, 21);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(context.getResources().getColor(R.color.colorAudioBackground));
        textPaint.setTextSize(dpToPx(context,6));
        textPaint.setTextAlign(Paint.Align.LEFT);

        wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(context.getResources().getColor(R.color.colorAudioDurationText));

        whiteViewBm = BitmapFactory.decodeResource(context.getResources(), R.drawable.merge_audio_waveview_white);
    }
    /**
     * The labels are built once here rather than on every draw, e.g. startPos 65000 becomes
     * "01:05". This method does not call invalidate, so new values appear on the next redraw.
     */
    public void setData(int startPos, int endPos, int totalDuration) {
        this.startPos = startPos;
        this.endPos = endPos;
        this.totalDuration = totalDuration;
        startText = formatDuration(startPos,false);
        endText = formatDuration(endPos,false);
        StringBuilder sb = new StringBuilder();
        sb.append("setDuration, ")
                .append("start=").append(startPos)
                .append(", end=").append(endPos)
                .append(", total=").append(totalDuration);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipping the draw when totalDuration is zero avoids dividing by zero in the x mapping
        // below.
        if (endPos > 0 && totalDuration > 0) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            // For example, startPos 30000 with totalDuration 120000 on a 400 px view gives
            // waveStartX 100.
            float waveStartX = startPos * 1.f / totalDuration * viewWidth;
            float waveEndX = endPos * 1.f / totalDuration * viewWidth;

            //Draw top text
            textPaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioDurationText) : context.getResources().getColor(R.color.colorAudioDurationTextDisable));
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float fontHeight = fontMetrics.descent - fontMetrics.ascent;
            // Using |ascent| as the baseline puts the top of the text at y = 0, so the text row is
            // fontHeight tall.
            float baseLine = Math.abs(fontMetrics.ascent);
            StringBuilder sb = new StringBuilder();
            sb.append("onDraw")
                    .append(", waveStartX=").append(waveStartX)
                    .append(", waveEndX=").append(waveEndX)
                    .append(", viewWidth=").append(viewWidth)
                    .append(", baseLine=").append(baseLine);
            canvas.drawText(startText, waveStartX, baseLine, textPaint);
            float endTextWidth = textPaint.measureText(endText);
            // Subtracting the measured width right-aligns the end label to the bar's right edge.
            canvas.drawText(endText, waveEndX - endTextWidth, baseLine, textPaint);

            //Draw wave
            wavePaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioActive) : (noAudio ? context.getResources().getColor(R.color.colorAudioBackgroundDisableNoAudio) : context.getResources().getColor(R.color.colorAudioInActive)));
            canvas.drawRect(waveStartX, fontHeight + waveTopOffset, waveEndX, viewHeight, wavePaint);

            // The bitmap is drawn unscaled, with its top-left corner at the bar's top-left corner.
            Bitmap bm = noAudio ? disableViewBm : whiteViewBm;
            canvas.drawBitmap(bm, waveStartX, waveTopOffset + fontHeight, wavePaint);

            int viewBackgroundColor = context.getResources().getColor(R.color.colorAudioBackground);

            //Areas outside the wave
            float left = waveStartX - 0;
            // leftSign is 0 when the segment starts at the left edge and 1 when it starts further
            // right.
            int leftSign = left == 0 ? 0 : (left < 0 ? -1 : 1);
            // A segment that starts at the left edge but ends early has only a right-hand
            // remainder to shade.
            if (leftSign == 0 && waveEndX < viewWidth){
                wavePaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioBackground) : context.getResources().getColor(R.color.colorAudioBackgroundDisable));
                canvas.drawRect(waveEndX, fontHeight + waveTopOffset, viewWidth, viewHeight, wavePaint);
            }

            // Exact equality holds when endPos equals totalDuration, because the ratio is then
            // exactly 1 and the product is exactly viewWidth. Only the left remainder is shaded.
            if (waveEndX == viewWidth && leftSign > 0) {
                wavePaint.setColor(viewDisable ? context.getResources().getColor(R.color.colorAudioLeft) : context.getResources().getColor(R.color.colorAudioBackgroundDisable));
                canvas.drawRect(0, fontHeight + waveTopOffset, waveStartX, viewHeight, wavePaint);
            }

            // A segment in the middle gets both sides shaded in one colour. A segment covering the
            // full width matches none of these cases and shades nothing.
            if (leftSign > 0 && waveEndX < viewWidth) {
                wavePaint.setColor(viewDisable ? viewBackgroundColor : context.getResources().getColor(R.color.colorAudioBackgroundDisable));
                canvas.drawRect(0, fontHeight + waveTopOffset, waveStartX, viewHeight, wavePaint);
                canvas.drawRect(waveEndX, fontHeight + waveTopOffset, viewWidth, viewHeight, wavePaint);
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure mode is ignored. The height is raised to at least minHeight, e.g. 21 dp at
        // density 2 is 42 px.
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, Math.max(minHeight, measuredHeight));
    }
    /**
     * The disabled bitmap is decoded on the first actual change of the flag and kept for later
     * draws.
     */
    public void setNoAudio(boolean isNoAudio){
        if (this.noAudio != isNoAudio) {
            StringBuilder sb = new StringBuilder();
            sb.append("isNoAudio=").append(isNoAudio).append(",ViewDisable=").append(viewDisable);
            this.noAudio = isNoAudio;
            if (disableViewBm == null){
                disableViewBm = BitmapFactory.decodeResource(context.getResources(), R.drawable.merge_audio_waveview_disable);
            }
            invalidate();
        }
    }
    /**
     * Redraws only when the value changes, so repeated calls with the same flag cost nothing.
     */
    public void setViewDisable(boolean viewDisable) {
        if (this.viewDisable != viewDisable) {
            StringBuilder sb = new StringBuilder();
            sb.append("setViewDisable=").append(viewDisable);
            this.viewDisable = viewDisable;
            invalidate();
        }
    }

    /**
     * Truncates to whole seconds and shows tenths only on request, e.g. 3725400 ms gives "1:02:05"
     * or "1:02:05.4", and 65400 ms gives "01:05".
     */
    public String formatDuration(long millis, boolean display100Ms) {
        int seconds = (int) (millis / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        int mins = minutes % 60;
        int secs = seconds % 60;

        if (hours == 0 && mins == 0 && secs == 0) {
            secs = 0;
        }

        // 3600000 ms is one hour; below it the hour field is dropped and minutes are zero-padded.
        if (millis < 3600000) {
            if (display100Ms) {
                return String.format(Locale.ENGLISH, "%02d:%02d.%d", mins, secs, (millis % 1000) / 100);
            } else {
                return String.format(Locale.ENGLISH, "%02d:%02d", mins, secs);
            }
        } else {
            if (display100Ms) {
                return String.format(Locale.ENGLISH, "%d:%02d:%02d.%d", hours, mins, secs, (millis % 1000) / 100);
            } else {
                return String.format(Locale.ENGLISH, "%d:%02d:%02d", hours, mins, secs);
            }
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 2 dp at density 2.75 gives
     * 5.5 + 0.5, which becomes 6.
     */
    public int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)((dp * density) + 0.5f);
    }
}

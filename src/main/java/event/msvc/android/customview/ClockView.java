/*
 * Draws an analogue clock in onDraw from two int fields and one shared Paint; each setter stores
 * its value and calls invalidate so the view redraws. The geometry is recomputed on every draw
 * from the size minus padding. Angles run clockwise from twelve o'clock, hence x = cx + sin and y
 * = cy - cos.
 */
package event.msvc.android.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Analogue clock face: a circle with twelve hour marks, and hour and minute hands at the time
 * set through setHour and setMinute, all drawn in the clock colour (black by default).
 */
public class ClockView extends View {

    private int hour;
    private int minute;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * This is the constructor layout inflation uses; there is no code-only constructor.
     */
    public ClockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * @param hour 0-23; 13 shows the same as 1
     */
    public void setHour(int hour) {
        this.hour = hour;
        invalidate();
    }

    public void setMinute(int minute) {
        this.minute = minute;
        invalidate();
    }

    public void setClockColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // The stroke scales with the size but is at least 2px, and the radius leaves one stroke
        // width free: a 200x200 view without padding gives stroke 5 and radius 95.
        float stroke = Math.max(2f, Math.min(width, height) / 40f);
        float radius = Math.min(width, height) / 2f - stroke;
        // A view too small for its stroke draws nothing.
        if (radius <= 0)
            return;

        // Face
        paint.setStrokeWidth(stroke);
        canvas.drawCircle(cx, cy, radius, paint);

        // Hour marks
        for (int i = 0; i < 12; i++) {
            double angle = Math.toRadians(i * 30);
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            canvas.drawLine(cx + sin * radius * 0.85f, cy - cos * radius * 0.85f,
                    cx + sin * radius * 0.95f, cy - cos * radius * 0.95f, paint);
        }

        // Hour hand: 30 degrees per hour plus the minutes' share of the hour.
        double hourAngle = Math.toRadians((hour % 12) * 30 + minute * 0.5);
        // Example: hour 13 and minute 30 give 30 + 15 = 45 degrees; this hand is twice the base
        // stroke wide and half the radius long.
        paint.setStrokeWidth(stroke * 2);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(hourAngle) * radius * 0.5f,
                cy - (float) Math.cos(hourAngle) * radius * 0.5f, paint);

        // Minute hand: 6 degrees per minute.
        double minuteAngle = Math.toRadians(minute * 6);
        // Minute 30 gives 180 degrees, pointing straight down; this hand is longer (0.8 of the
        // radius) and thinner than the hour hand.
        paint.setStrokeWidth(stroke * 1.2f);
        canvas.drawLine(cx, cy, cx + (float) Math.sin(minuteAngle) * radius * 0.8f,
                cy - (float) Math.cos(minuteAngle) * radius * 0.8f, paint);

        // Centre
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, stroke * 1.5f, paint);
        // The Paint is shared across draws, so its style goes back to STROKE for the next onDraw;
        // the stroke width is reset at the top of each draw.
        paint.setStyle(Paint.Style.STROKE);
    }
}

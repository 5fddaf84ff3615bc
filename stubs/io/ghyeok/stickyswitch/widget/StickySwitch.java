// Stands in for the StickySwitch widget: a two-sided switch drawn with Canvas; a tap flips it.
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class StickySwitch extends View {
    public enum Direction { LEFT, RIGHT }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable leftIcon, rightIcon;
    private String leftText = "", rightText = "";
    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftIcon(Drawable icon) {
        leftIcon = icon;
        postInvalidate();
    }

    public void setRightIcon(Drawable icon) {
        rightIcon = icon;
        postInvalidate();
    }

    public void setLeftText(String text) {
        leftText = text;
        postInvalidate();
    }

    public void setRightText(String text) {
        rightText = text;
        postInvalidate();
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
        postInvalidate();
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(width / 3, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), r = getHeight() * 0.3f;
        boolean right = direction == Direction.RIGHT;
        // Colors are fixed here, while StickySwitch takes its background and switch colors from
        // attributes.
        paint.setColor(0xFF424242);
        canvas.drawRoundRect(0, 0, w, r * 2, r, r, paint);
        paint.setColor(0xFFE91E63);
        canvas.drawRoundRect(right ? w / 2 : 0, 0, right ? w : w / 2, r * 2, r, r, paint);
        drawHalf(canvas, leftIcon, leftText, w / 4, !right);
        drawHalf(canvas, rightIcon, rightText, w * 3 / 4, right);
    }

    private void drawHalf(Canvas canvas, Drawable icon, String text, float cx, boolean on) {
        int h = getHeight(), s = h * 2 / 5, x = (int) cx - s / 2;
        int alpha = on ? 255 : 90;
        if (icon != null) {
            icon.setBounds(x, h / 10, x + s, h / 10 + s);
            icon.setAlpha(alpha);
            icon.draw(canvas);
        }
        paint.setColor(0xFFFFFFFF);
        paint.setAlpha(alpha);
        paint.setTextSize(h * 0.3f);
        canvas.drawText(text, cx - paint.measureText(text) / 2, h - paint.descent(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Flips at once, without the sliding animation that StickySwitch plays.
            direction = direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT;
            invalidate();
            if (listener != null) {
                listener.onSelectedChange(direction);
            }
        }
        return true;
    }
}

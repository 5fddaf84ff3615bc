// Stands in for the AnimatedCheckBox widget: a rounded square drawn with Canvas, ticked when checked.
package com.animsh.animatedcheckbox;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.checkbox.CheckBoxAttrs;
import app.checkbox.CheckBoxClickListener;
import app.checkbox.CheckBoxRedrawTask;
import app.checkbox.CheckBoxShowTask;

public class AnimatedCheckBox extends View {
    public interface e_2 {
        void a(boolean checked);
    }

    public boolean z;
    public int m;
    private boolean checked;
    private final int checkedColor, uncheckedColor, tickColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e_2 listener;

    public AnimatedCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, CheckBoxAttrs.attributeIds);
        checked = z = a.getBoolean(0, false);
        checkedColor = a.getColor(1, 0xFF4CAF50);
        uncheckedColor = a.getColor(2, 0xFFBDBDBD);
        tickColor = a.getColor(3, 0xFFFFFFFF);
        a.recycle();
        paint.setStrokeCap(Paint.Cap.ROUND);
        setOnClickListener(new CheckBoxClickListener(this));
    }

    public void toggle() {
        checked = !checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void c() {
        if (listener != null) {
            listener.a(true);
        }
        post(new CheckBoxShowTask(this));
    }

    public void d() {
        if (listener != null) {
            listener.a(false);
        }
        post(new CheckBoxRedrawTask(this));
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = z = checked;
        postInvalidate();
    }

    public void setOnCheckedChangeListener(e_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()), stroke = s / 10, r = s / 5;
        paint.setStrokeWidth(stroke);
        paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setColor(checked ? checkedColor : uncheckedColor);
        canvas.drawRoundRect(stroke / 2, stroke / 2, s - stroke / 2, s - stroke / 2, r, r, paint);
        if (checked && z) {
            paint.setColor(tickColor);
            canvas.drawLine(s * 0.25f, s * 0.52f, s * 0.43f, s * 0.7f, paint);
            canvas.drawLine(s * 0.43f, s * 0.7f, s * 0.75f, s * 0.32f, paint);
        }
    }
}

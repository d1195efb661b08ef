package com.galtetec.jdc.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with progress out of max.
 */
public class CircleProgressBar extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();
	private int max = 100;
	private int progress;
	private int target;
	private int stepMillis;

	private final Runnable stepper = new Runnable() {
		@Override
		public void run() {
			progress = Math.min(target, progress + Math.max(1, max / 100));
			invalidate();
			if (progress < target) {
				postDelayed(this, stepMillis);
			}
		}
	};

	public CircleProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setMax(int max) {
		this.max = max;
		invalidate();
	}

	/**
	 * stepMillis 0 shows progress at once; otherwise the ring fills up to it from empty, one
	 * hundredth of max every stepMillis milliseconds.
	 */
	public void setProgress(int progress, int stepMillis) {
		removeCallbacks(stepper);
		target = progress;
		this.stepMillis = stepMillis;
		if (stepMillis <= 0) {
			this.progress = progress;
			invalidate();
		} else {
			this.progress = 0;
			post(stepper);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float size = Math.min(getWidth(), getHeight());
		float stroke = size / 12;
		paint.setStrokeWidth(stroke);
		oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
		paint.setColor(0xFFE0E0E0);
		canvas.drawArc(oval, 0, 360, false, paint);
		paint.setColor(0xFF6BBD3D);
		canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, paint);
	}
}

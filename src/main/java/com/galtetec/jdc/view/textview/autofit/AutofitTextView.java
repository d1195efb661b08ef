package com.galtetec.jdc.view.textview.autofit;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text below the size set on it when the text is wider than the
 * view, so the text fits on its width.
 */
public class AutofitTextView extends TextView {

	private float maxTextSize;

	public AutofitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxTextSize = getTextSize();
	}

	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		maxTextSize = getTextSize();
		refit();
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int before, int after) {
		super.onTextChanged(text, start, before, after);
		refit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		refit();
	}

	private void refit() {
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		if (width <= 0 || maxTextSize <= 0) {
			return;
		}
		TextPaint paint = new TextPaint(getPaint());
		paint.setTextSize(maxTextSize);
		float textWidth = paint.measureText(getText().toString());
		// Text width grows in proportion to the text size.
		super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textWidth > width ? maxTextSize * width / textWidth : maxTextSize);
	}
}

package com.gitonway.lee.niftynotification.lib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for niftynotification's NiftyNotificationView: a message that slides into a container
 * of the activity (found by id), stays for the display time, slides out and is removed.
 */
public class NiftyNotificationView extends TextView {
	private final ViewGroup container;
	private final Effects effect;
	private final Configuration.Builder style;

	private NiftyNotificationView(Activity activity, String msg, Effects effect, int containerId, Configuration config) {
		super(activity);
		this.container = (ViewGroup) activity.findViewById(containerId);
		this.effect = effect;
		style = config.values;
		setText(msg);
		setTextColor(Color.parseColor(style.textColor));
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor(style.backgroundColor));
		background.setStroke(1, Color.parseColor(style.borderColor));
		setBackground(background);
		int padding = (int) (style.textPaddingDp * getResources().getDisplayMetrics().density);
		setPadding(padding, padding, padding, padding);
		setMaxLines(style.textLines);
		setGravity(style.textGravity);
	}

	public static NiftyNotificationView build(Activity activity, String msg, Effects effect, int containerId,
			Configuration config) {
		return new NiftyNotificationView(activity, msg, effect, containerId, config);
	}

	/**
	 * Sets what a tap on the notification does.
	 */
	public NiftyNotificationView a(View.OnClickListener listener) {
		setOnClickListener(listener);
		return this;
	}

	/**
	 * Shows the notification; with stay true it is not taken away after the display time.
	 */
	public void a(boolean stay) {
		container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, style.gravity));
		startAnimation(effect.animation(true, style.animDuration));
		if (!stay) {
			postDelayed(() -> startAnimation(effect.animation(false, style.animDuration)),
					style.animDuration + style.displayDuration);
			postDelayed(() -> container.removeView(this), 2 * style.animDuration + style.displayDuration);
		}
	}
}

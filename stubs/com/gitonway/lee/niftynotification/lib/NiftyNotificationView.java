package com.gitonway.lee.niftynotification.lib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for niftynotification's NiftyNotificationView: a message that slides into a container
 * of the activity (found by id), stays for the display time, slides out and is removed.
 */
public class NiftyNotificationView {
	private final ViewGroup container;
	private final Effects effect;
	private final Configuration.Builder style;
	private final TextView view;

	private NiftyNotificationView(Activity activity, String msg, Effects effect, int containerId, Configuration config) {
		this.container = (ViewGroup) activity.findViewById(containerId);
		this.effect = effect;
		style = config.values;
		view = new TextView(activity);
		view.setText(msg);
		view.setTextColor(Color.parseColor(style.textColor));
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.parseColor(style.backgroundColor));
		background.setStroke(1, Color.parseColor(style.iconBackgroundColor));
		view.setBackground(background);
		float density = activity.getResources().getDisplayMetrics().density;
		int padding = (int) (style.textPaddingDp * density);
		view.setPadding(padding, padding, padding, padding);
		view.setHeight((int) (style.viewHeightDp * density));
		view.setMaxLines(style.textLines);
		view.setGravity(style.textGravity);
	}

	public static NiftyNotificationView build(Activity activity, String msg, Effects effect, int containerId,
			Configuration config) {
		return new NiftyNotificationView(activity, msg, effect, containerId, config);
	}

	/**
	 * Sets what a tap on the notification does.
	 */
	public NiftyNotificationView setOnClickListener(View.OnClickListener listener) {
		view.setOnClickListener(listener);
		return this;
	}

	/**
	 * Shows the notification and takes it away after the display time. repeat lets the library
	 * queue the same message again while it shows; this stand-in shows each call once.
	 */
	public void show(boolean repeat) {
		container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		view.startAnimation(effect.animation(true, style.animDuration));
		view.postDelayed(() -> view.startAnimation(effect.animation(false, style.animDuration)),
				style.animDuration + style.displayDuration);
		view.postDelayed(() -> container.removeView(view), 2 * style.animDuration + style.displayDuration);
	}
}

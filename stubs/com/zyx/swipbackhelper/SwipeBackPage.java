package com.zyx.swipbackhelper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the swipe-back helper's page: a layer around the activity's content. A drag that
 * starts within the edge (the smaller of distance px and fringe x width from the left) and runs
 * to the right, at most tolerance x as far up or down as across, moves the content with the
 * finger; let go past percent x width, it closes the screen (finish), else the content returns.
 */
public class SwipeBackPage extends FrameLayout {
	private final Activity activity;
	private final List<SwipeBackListener> listeners = new ArrayList<>();
	private final int touchSlop;
	private boolean enabled;
	private int distance;
	private float percent;
	private float tolerance;
	private float fringe;
	private float downX;
	private float downY;
	private boolean fromEdge;

	SwipeBackPage(Activity activity) {
		super(activity);
		this.activity = activity;
		touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
	}

	public SwipeBackPage setSwipeBackEnable(boolean enable) {
		enabled = enable;
		return this;
	}

	public SwipeBackPage setSwipeDistance(int distance) {
		this.distance = distance;
		return this;
	}

	public SwipeBackPage setSwipePercent(float percent) {
		this.percent = percent;
		return this;
	}

	public SwipeBackPage setSwipeTolerance(float tolerance) {
		this.tolerance = tolerance;
		return this;
	}

	public SwipeBackPage setSwipeFringe(float fringe) {
		this.fringe = fringe;
		return this;
	}

	public SwipeBackPage addListener(SwipeBackListener listener) {
		listeners.add(listener);
		return this;
	}

	void wrapContent() {
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		if (getParent() == null) {
			View content = decor.getChildAt(0);
			decor.removeView(content);
			addView(content);
			decor.addView(this);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			fromEdge = enabled && downX <= Math.min(distance, fringe * getWidth());
			if (fromEdge) {
				for (SwipeBackListener listener : listeners) {
					listener.onEdgeTouch();
				}
			}
			return false;
		}
		float dx = event.getX() - downX;
		return fromEdge && event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop
				&& Math.abs(event.getY() - downY) <= tolerance * dx;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!fromEdge) {
			return false;
		}
		View content = getChildAt(0);
		int dx = (int) Math.max(0, event.getX() - downX);
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				content.setTranslationX(dx);
				for (SwipeBackListener listener : listeners) {
					listener.onScroll((float) dx / getWidth(), dx);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (dx > percent * getWidth()) {
					for (SwipeBackListener listener : listeners) {
						listener.onScrollToClose();
					}
					activity.finish();
				} else {
					content.setTranslationX(0);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				content.setTranslationX(0);
				break;
			default:
				break;
		}
		return true;
	}
}

package com.zyx.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the SlidingUpPanelLayout widget: the first child is the main content, the second
 * the panel. Collapsed, the panel shows its top 68dp below the content; expandPanel moves it up to its full height, collapsePanel back
 * down, and each tells the listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

	public interface PanelSlideListener {
		void onPanelSlide(View panel, float slideOffset);

		void onPanelExpanded(View panel);

		void onPanelCollapsed(View panel);

		void onPanelAnchored(View panel);

		void onPanelHidden(View panel);
	}

	private final int panelHeight;
	private boolean expanded;
	private PanelSlideListener listener;

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		panelHeight = (int) (68 * getResources().getDisplayMetrics().density);
	}

	public void setPanelSlideListener(PanelSlideListener listener) {
		this.listener = listener;
	}

	public void expandPanel() {
		slideTo(true);
	}

	public void collapsePanel() {
		slideTo(false);
	}

	public boolean isPanelExpanded() {
		return expanded;
	}

	/**
	 * This stand-in has no anchor point: the panel is only ever collapsed or expanded.
	 */
	public boolean isPanelAnchored() {
		return false;
	}

	private void slideTo(boolean expand) {
		if (expanded == expand) {
			return;
		}
		expanded = expand;
		requestLayout();
		View panel = getChildAt(1);
		if (listener != null) {
			listener.onPanelSlide(panel, expand ? 1f : 0f);
			if (expand) {
				listener.onPanelExpanded(panel);
			} else {
				listener.onPanelCollapsed(panel);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(Math.max(0, height - panelHeight), MeasureSpec.EXACTLY));
		int panelSpec = getChildAt(1).getLayoutParams().height;
		getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), panelSpec >= 0
				? MeasureSpec.makeMeasureSpec(panelSpec, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(height, panelSpec == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		View panel = getChildAt(1);
		getChildAt(0).layout(0, 0, r - l, Math.max(0, height - panelHeight));
		int top = height - (expanded ? panel.getMeasuredHeight() : panelHeight);
		panel.layout(0, top, r - l, top + panel.getMeasuredHeight());
	}
}

package com.jeremyfeinstein.slidingmenu.lib.app;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for SlidingMenu's SlidingFragmentActivity: the menu (setBehindContentView) and the
 * content (setContentView) share one FrameLayout, the menu behind. The content shows until
 * showMenu or a drag to the right that starts within 48dp of the left edge shows the
 * menu in its place; showContent brings the content back.
 */
public class SlidingFragmentActivity extends FragmentActivity {
	private FrameLayout root;
	private View menu;
	private View content;
	private float edgeDownX = -1;

	private FrameLayout root() {
		if (root == null) {
			root = new FrameLayout(this);
			super.setContentView(root);
		}
		return root;
	}

	public void setBehindContentView(int layoutResID) {
		setBehindContentView(getLayoutInflater().inflate(layoutResID, root(), false));
	}

	public void setBehindContentView(View view) {
		root().removeView(menu);
		menu = view;
		root.addView(menu, 0);
		menu.setVisibility(content == null ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setContentView(int layoutResID) {
		setContentView(getLayoutInflater().inflate(layoutResID, root(), false));
	}

	@Override
	public void setContentView(View view) {
		root().removeView(content);
		content = view;
		root.addView(content);
		showContent();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			boolean nearEdge = event.getX() <= 48 * getResources().getDisplayMetrics().density;
			edgeDownX = !isMenuShowing() && nearEdge ? event.getX() : -1;
		} else if (edgeDownX >= 0 && event.getActionMasked() == MotionEvent.ACTION_MOVE
				&& event.getX() - edgeDownX > ViewConfiguration.get(this).getScaledTouchSlop()) {
			edgeDownX = -1;
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(cancel);
			cancel.recycle();
			showMenu();
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	public void showContent() {
		if (menu != null) {
			menu.setVisibility(View.GONE);
		}
		if (content != null) {
			content.setVisibility(View.VISIBLE);
		}
	}

	public void showMenu() {
		if (menu != null) {
			menu.setVisibility(View.VISIBLE);
		}
		if (content != null) {
			content.setVisibility(View.GONE);
		}
	}

	public boolean isMenuShowing() {
		return menu != null && menu.getVisibility() == View.VISIBLE;
	}
}

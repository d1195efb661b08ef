/*
 * Lays out a PagerAdapter's pages one view-height each, page n at n times the height, and changes
 * page by scrolling this view vertically. populate keeps items limited to the current page and its
 * direct neighbours, and onMeasure calls it, so setAdapter and restore only request a layout. A
 * drag follows the finger; on release a Scroller animates to the chosen page. scrollState is set
 * to 1 when a drag starts and to 2 while settling, and onLayout snaps to curItem only at 0.
 */
package com.galtetec.jdc.view.verticalview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows a PagerAdapter's pages stacked vertically, one page a screen. Dragging up or down moves
 * between pages and snaps to one; the current page and its neighbours are kept instantiated.
 */
public class VerticalViewPager extends ViewGroup {

	/**
	 * One instantiated page: the adapter's object and the position it was created for.
	 */
	static class ItemInfo {
		Object object;
		int position;
	}

	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
	private final ItemPositionComparator comparator = new ItemPositionComparator();
	private final Runnable endScrollRunnable = new EndScrollRunnable(this);
	/**
	 * Advances the animation by one frame and posts endScrollRunnable once the Scroller has
	 * finished.
	 */
	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				scrollTo(0, scroller.getCurrY());
				postOnAnimation(this);
			} else {
				post(endScrollRunnable);
			}
		}
	};
	private final Scroller scroller;
	private final int touchSlop;
	private final int minimumVelocity;
	private PagerAdapter adapter;
	/**
	 * Index of the page the view settles on, kept between 0 and count-1 by clamp, or 0 when there
	 * are no pages.
	 */
	private int curItem;
	private int scrollState;
	private boolean dragging;
	private float initialMotionY;
	private float lastMotionY;
	private VelocityTracker velocityTracker;

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new ScrollInterpolator());
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minimumVelocity = configuration.getScaledMinimumFlingVelocity();
	}

	/**
	 * Pages are created on the next measure, outside any fragment transaction that is running.
	 */
	public void setAdapter(PagerAdapter adapter) {
		// The old adapter's pages are destroyed inside a single startUpdate/finishUpdate pair
		// before the new adapter is taken.
		if (this.adapter != null) {
			this.adapter.startUpdate(this);
			for (ItemInfo ii : items) {
				this.adapter.destroyItem(this, ii.position, ii.object);
			}
			this.adapter.finishUpdate(this);
			items.clear();
		}
		this.adapter = adapter;
		curItem = 0;
		scrollTo(0, 0);
		requestLayout();
	}

	void setScrollState(int state) {
		scrollState = state;
	}

	private int clamp(int item) {
		int count = adapter == null ? 0 : adapter.getCount();
		// With no pages count-1 is -1 and the outer max still gives 0; with 3 pages clamp(5) gives
		// 2.
		return Math.max(0, Math.min(item, count - 1));
	}

	/**
	 * Instantiates the current page and its neighbours and destroys the pages farther away.
	 */
	void populate() {
		if (adapter == null) {
			return;
		}
		adapter.startUpdate(this);
		// Walking backwards lets items.remove(i) run without skipping the next entry. A page goes
		// when it is more than one away from curItem or lies past the end of a shrunken adapter.
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			if (Math.abs(ii.position - curItem) > 1 || ii.position >= adapter.getCount()) {
				adapter.destroyItem(this, ii.position, ii.object);
				items.remove(i);
			}
		}
		ItemInfo current = null;
		// With 5 pages, curItem 0 visits positions 0 and 1, and curItem 4 visits 3 and 4.
		for (int pos = Math.max(0, curItem - 1); pos <= Math.min(adapter.getCount() - 1, curItem + 1); pos++) {
			ItemInfo found = null;
			for (ItemInfo ii : items) {
				if (ii.position == pos) {
					found = ii;
				}
			}
			if (found == null) {
				found = new ItemInfo();
				found.position = pos;
				found.object = adapter.instantiateItem(this, pos);
				items.add(found);
			}
			if (pos == curItem) {
				current = found;
			}
		}
		Collections.sort(items, comparator);
		if (current != null) {
			// With an empty adapter the loop never runs and current stays null, so no primary item
			// is set.
			adapter.setPrimaryItem(this, curItem, current.object);
		}
		adapter.finishUpdate(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
		// Pages added by instantiateItem exist only after populate, so it runs before the children
		// are measured; each child gets this view's full size.
		populate();
		int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int childHeight = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childWidth, childHeight);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			for (ItemInfo ii : items) {
				if (adapter.isViewFromObject(child, ii.object)) {
					// With height 800, page 2 spans 1600 to 2400; a child matching no item is not
					// laid out.
					child.layout(0, ii.position * height, r - l, (ii.position + 1) * height);
				}
			}
		}
		// During a drag or a settle the scroll position belongs to the finger or the Scroller, so
		// it is not reset here.
		if (scrollState == 0) {
			scrollTo(0, curItem * height);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			initialMotionY = lastMotionY = ev.getY();
			// A touch that lands while the Scroller is still running is taken at once, so the
			// moving pages can be caught.
			dragging = !scroller.isFinished();
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfMoved(ev.getY());
			break;
		default:
			dragging = false;
		}
		return dragging;
	}

	private void startDragIfMoved(float y) {
		// touchSlop keeps small jitters from starting a drag, and resetting lastMotionY keeps the
		// page from jumping by the slop distance.
		if (!dragging && Math.abs(y - initialMotionY) > touchSlop) {
			dragging = true;
			lastMotionY = y;
			setScrollState(1);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// With no pages the touch is not consumed.
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		int height = getHeight();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			removeCallbacks(scrollStep);
			scroller.forceFinished(true);
			initialMotionY = lastMotionY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			startDragIfMoved(ev.getY());
			if (dragging) {
				int maxY = (adapter.getCount() - 1) * height;
				// Scrolls by the finger's movement since the last event, kept between 0 and the
				// top of the last page; 3 pages of 800 cap scrollY at 1600.
				scrollTo(0, (int) Math.max(0, Math.min(maxY, getScrollY() + lastMotionY - ev.getY())));
				lastMotionY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A cancel, a release without a drag, or a zero height keeps curItem.
			int target = curItem;
			if (dragging && height > 0 && ev.getAction() == MotionEvent.ACTION_UP) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getYVelocity();
				// With height 800 and scrollY 1000, page is 1 and offset is 0.25. A slow release
				// goes to page 1, and a fast upward fling, which has negative velocity, goes to
				// page 2.
				int page = getScrollY() / height;
				float offset = (getScrollY() - page * height) / (float) height;
				// A fling goes the way the finger moved; a slow release goes to the nearer page.
				if (Math.abs(velocity) > minimumVelocity) {
					target = velocity > 0 ? page : page + 1;
				} else {
					target = offset > 0.5f ? page + 1 : page;
				}
			}
			dragging = false;
			// The tracker goes back to its pool at each gesture end, and the next event obtains a
			// new one.
			velocityTracker.recycle();
			velocityTracker = null;
			curItem = clamp(target);
			smoothScrollTo(curItem * height);
			break;
		}
		return true;
	}

	/**
	 * Settles on y in steps, one each animation frame; then scrolling has ended.
	 */
	private void smoothScrollTo(int y) {
		setScrollState(2);
		// The duration is always 400 ms, whatever the distance.
		scroller.startScroll(0, getScrollY(), 0, y - getScrollY(), 400);
		// Removing first keeps a single step loop running.
		removeCallbacks(scrollStep);
		postOnAnimation(scrollStep);
	}

	@Override
	public Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.position = curItem;
		if (adapter != null) {
			// Only the page index and the adapter's state are saved; populate rebuilds the pages.
			ss.adapterState = adapter.saveState();
		}
		return ss;
	}

	@Override
	public void onRestoreInstanceState(Parcelable state) {
		if (!(state instanceof SavedState)) {
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		// Without an adapter, the saved position and adapter state are dropped.
		if (adapter != null) {
			adapter.restoreState(ss.adapterState, ss.loader);
			curItem = clamp(ss.position);
			requestLayout();
		}
	}

	public static class SavedState extends BaseSavedState {
		int position;
		Parcelable adapterState;
		ClassLoader loader;

		public SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			// A null loader falls back to this class's loader so adapterState can still be read.
			if (loader == null) {
				loader = getClass().getClassLoader();
			}
			position = in.readInt();
			adapterState = in.readParcelable(loader);
			this.loader = loader;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			// Must match the constructor's read order, position then adapterState; the loader
			// itself is not written.
			out.writeInt(position);
			out.writeParcelable(adapterState, flags);
		}

		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());
	}
}

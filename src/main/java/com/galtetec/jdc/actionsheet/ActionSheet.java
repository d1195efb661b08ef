/*
 * Shows a bottom sheet of choices in its own full-screen, transparent application window over the
 * hosting Activity. Each show method attaches this view through the WindowManager if it has no
 * parent and fades in the MaskView that init placed behind the sheet. It then rebuilds
 * sheetContainer with an optional title, one row per entry and an optional cancel button, and
 * slides the container up. Row listeners pass the row index to the caller's ResultCallback.
 * Cancel, back (when allowed) and, once canCancel is set, mask taps lead to hide(), which fades
 * the mask and slides the container down; DismissAnimationListener then removes the window and
 * notifies hideListener.
 */
package com.galtetec.jdc.actionsheet;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 屏幕从下到上的弹出菜单
 *
 */
public class ActionSheet extends RelativeLayout {

	/**
	 * Keeps the Activity so DismissAnimationListener can skip teardown once it is finishing; init
	 * builds the mask and container before any show call.
	 */
	public ActionSheet(Activity context) {
		super(context);
		this.activity = context;
		init();
	}

	/**
	 * The context must be an Activity, or this cast throws ClassCastException; the same holds for
	 * the two constructors below.
	 */
	public ActionSheet(Context context) {
		super(context);
		this.activity = (Activity)context;
		init();
	}

	public ActionSheet(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (Activity)context;
		init();
	}

	public ActionSheet(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.activity = (Activity)context;
		init();
	}

	/**
	 * Milliseconds for the mask fade and for the sheet sliding in and out.
	 */
	protected static final long ANIMATION_DURATION = 200;
	protected Activity activity;
	/**
	 * Vertical column pinned to the bottom of this view; every show method empties and refills it.
	 */
	protected LinearLayout sheetContainer;
	protected MaskView mask;
	/**
	 * Replaced with a new TextView on each show that has a non-blank title.
	 */
	protected TextView titleView;
	/**
	 * Used to attach this view as its own window on show and, in DismissAnimationListener, to
	 * remove it after hiding.
	 */
	protected WindowManager windowManager;
	protected GestureDetector gestureDetector;
	/**
	 * Read by BackKeyListener when the back key is pressed: true lets back hide the sheet, false
	 * keeps it shown.
	 */
	boolean keyBackDismiss = false;

	public boolean isKeyBackDismiss() {
		return keyBackDismiss;
	}

	public void setKeyBackDismiss(boolean keyBackDismiss) {
		this.keyBackDismiss = keyBackDismiss;
	}

	/**
	 * Called by DismissAnimationListener after the window is removed; may stay null.
	 */
	protected HideListener hideListener;

	public HideListener getHideListener() {
		return hideListener;
	}

	/**
	 * Returns this so it can be chained before a show call.
	 */
	public ActionSheet setHideListener(HideListener hideListener) {
		this.hideListener = hideListener;
		return this;
	}

	/**
	 * 初始化
	 */
	protected void init() {
		// The mask adds itself to this layout here, before sheetContainer, so the container draws
		// above the mask.
		mask = new MaskView(getContext(), this);
		// Taps on the mask are ignored until hide() sets canCancel to true.
		mask.setCanCancel(false);
		mask.setDurationMillis(ANIMATION_DURATION);
		// Whenever the mask hides, ActionSheetMaskListener calls hide(), so the sheet leaves
		// together with it.
		mask.setOnMaskListener(new ActionSheetMaskListener(this));

		sheetContainer = new LinearLayout(getContext());
		sheetContainer.setOrientation(LinearLayout.VERTICAL);
		// 5 dp of side padding, e.g. 10 px at density 2; the top and bottom padding is 0 dp.
		int padding = (int) DimensionUtils.applyDimension(getContext(),
				TypedValue.COMPLEX_UNIT_DIP, 5);

		int paddingBottom = (int) DimensionUtils.applyDimension(getContext(),
				TypedValue.COMPLEX_UNIT_DIP, 0);

		sheetContainer.setPadding(padding, paddingBottom, padding, paddingBottom);
		// Alpha is zero, so this background is fully transparent and the mask shows around the
		// rows.
		sheetContainer.setBackgroundColor(0x000000);
		sheetContainer.setVisibility(View.GONE);
		LayoutParams sheetParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Keeps the sheet on the bottom edge, where the slide animations start and end.
		sheetParams.addRule(ALIGN_PARENT_BOTTOM, TRUE);
		addView(sheetContainer, sheetParams);
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		gestureDetector = new GestureDetector(getContext(),
				new SheetGestureListener(this));
		setOnKeyListener(new BackKeyListener(this));
		// The view must be focusable, also in touch mode, to receive the key events
		// BackKeyListener handles.
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
	}


	/**
	 * 显示一组按钮列表
	 *
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 *
	 */
	public void showList(String[] stringArray,
			Callbacks.ResultCallback<Integer> callback) {
		// A null title means no title row; the cancel button is included.
		showTitledSheet(null, stringArray, callback, true);
	}

	/**
	 * 显示一组按钮列表
	 *
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 *
	 */
	public void showListWithDisabled(String[] stringArray,boolean[] disabledButton,
			Callbacks.ResultCallback<Integer> callback) {
		// disabledButton needs at least one entry per label, since showSheet reads it by the same
		// index.
		showSheet(null, stringArray, disabledButton, callback, true);
	}

	/**
	 * 显示一组带标题的按钮列表
	 *
	 * @param title
	 *            标题
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 */
	public void showTitledList(String title, String[] stringArray,
			Callbacks.ResultCallback<Integer> callback) {
		showTitledSheet(title, stringArray, callback, true);
	}


	/**
	 * 显示一组带标题的按钮列表
	 *
	 * @param title
	 *            标题
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 * @param showCancel
	 *            显示取消按钮
	 */
	public void showTitledSheet(String title, String[] stringArray, Callbacks.ResultCallback<Integer> callback, boolean showCancel) {
        // Attaches this view as a full-screen, transparent application window only when it has no
        // parent, so calling a show method while already shown reuses the window and only rebuilds
        // the rows.
        if (this.getParent() == null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            layoutParams.format = PixelFormat.TRANSPARENT;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(this, layoutParams);
        }
		// Does nothing if the mask is already shown.
		mask.show();
		// Margin above and below each row: 2 dp, e.g. 4 px at density 2, so adjacent rows sit 8 px
		// apart.
		int offset = (int) DimensionUtils.applyDimension(getContext(),
				TypedValue.COMPLEX_UNIT_DIP, 2);

		// One LayoutParams object is shared by every row added below.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(0, offset, 0, offset);
		sheetContainer.setVisibility(VISIBLE);
		// Drops rows from any earlier show before the new ones are built.
		sheetContainer.removeAllViews();
		// A null, empty or whitespace-only title adds no title row.
		if(title != null && !title.trim().equals("")){
			titleView = new TextView(getContext());
			titleView.setBackgroundColor(0x000000);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			titleView.setText(title);
			titleView.setTextColor(0xFFFFFFFF);
			sheetContainer.addView(titleView, params);
		}
		// stringArray must not be null; an empty array leaves only the cancel button, if any.
		int size = stringArray.length;
		for (int i = 0; i < size; i++) {
			Button button = new Button(getContext());
			button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			button.setText(stringArray[i]);
			button.setTextColor(0xFFFFFFFF);
			// Each row reports its position in stringArray; the click does not hide the sheet
			// unless the callback calls hide().
			button.setOnClickListener(new TextButtonClickListener(this, callback, i));
			sheetContainer.addView(button, params);
		}
			
		// The cancel button hides the sheet without calling the callback.
		if (showCancel) {
			Button cancelButton = new Button(getContext());
			cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			cancelButton.setTextColor(0xFFFFFFFF);
			cancelButton.setText("取消");
			cancelButton.setOnClickListener(new TextSheetCancelListener(this));
			sheetContainer.addView(cancelButton, params);
		}
		
		// Stops any slide still running before the new one starts.
		sheetContainer.clearAnimation();
		// Slides from one container height below its place (Y factor 1) up to its resting position
		// (0) over ANIMATION_DURATION.
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1, 
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		animation.setDuration(ANIMATION_DURATION);
		sheetContainer.startAnimation(animation);
	}

	/**
	 * 显示一组带标题的按钮列表
	 *
	 * @param title
	 *            标题
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 */
	public void showTitledListWithDisabled(String title,String[] stringArray,boolean[] disabledButton,Callbacks.ResultCallback<Integer> callback){
		showSheet(title, stringArray, disabledButton, callback, true);
	}


	/**
	 * 显示一组带标题的按钮列表
	 *
	 * @param title
	 *            标题
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 * @param showCancel
	 *            显示取消按钮
	 */
	public void showSheet(String title, String[] stringArray, boolean[] disabledButton, Callbacks.ResultCallback<Integer> callback, boolean showCancel) {
		// Same steps as showTitledSheet, but with 10 dp row margins, a 12 dp title,
		// ButtonClickListener and SheetCancelListener, and rows that can be hidden through
		// disabledButton.
		if (this.getParent() == null) {
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
			layoutParams.format = PixelFormat.TRANSPARENT;
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
			windowManager.addView(this, layoutParams);
		}
		mask.show();
		int offset = (int) DimensionUtils.applyDimension(getContext(),
				TypedValue.COMPLEX_UNIT_DIP, 10);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(0, offset, 0, offset);
		sheetContainer.setVisibility(VISIBLE);
		sheetContainer.removeAllViews();
		if(title != null && !title.trim().equals("")){
			titleView = new TextView(getContext());
			titleView.setBackgroundColor(0x000000);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			titleView.setText(title);
			titleView.setTextColor(0xFFFFFFFF);
			sheetContainer.addView(titleView, params);
		}
		// disabledButton must be at least as long as stringArray, or the loop throws
		// ArrayIndexOutOfBoundsException.
		int size = stringArray.length;
		for (int i = 0; i < size; i++) {
			Button button = new Button(getContext());
			button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			button.setText(stringArray[i]);
			button.setTextColor(0xFFFFFFFF);
			button.setOnClickListener(new ButtonClickListener(this, callback, i));
			// A disabled row is still added but gone, and the others keep their original index:
			// labels {A, B, C} with {false, true, false} show A and C, which report 0 and 2.
			if(disabledButton[i]){
				button.setVisibility(GONE);
			}
			sheetContainer.addView(button, params);
		}

		if (showCancel) {
			Button cancelButton = new Button(getContext());
			cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			cancelButton.setTextColor(0xFFFFFFFF);
			cancelButton.setText("取消");
			cancelButton.setOnClickListener(new SheetCancelListener(this));
			sheetContainer.addView(cancelButton, params);
		}

		sheetContainer.clearAnimation();
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		animation.setDuration(ANIMATION_DURATION);
		sheetContainer.startAnimation(animation);
	}
	
	/**
	 * 显示一组带图标的按钮列表
	 *
	 * @param title
	 *            标题
	 * @param drawableArray
	 *            图标数组
	 * @param stringArray
	 *            文本数组
	 * @param callback
	 *            回调
	 */
	public void showIconList(String title, int[] drawableArray, String[] stringArray, Callbacks.ResultCallback<Integer> callback){
		showIconSheet(title, drawableArray, stringArray, callback, true);
	}


	/**
	 * 显示一组带图标的按钮列表
	 *
	 * @param title
	 *            标题
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 * @param showCancel
	 *            显示取消按钮
	 */
	public void showIconSheet(String title, int[] drawbleArray, String[] stringArray, Callbacks.ResultCallback<Integer> callback, boolean showCancel) {
        // Same steps as showTitledSheet with 5 dp row margins and an icon on each row.
        if (this.getParent() == null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
            layoutParams.format = PixelFormat.TRANSPARENT;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            windowManager.addView(this, layoutParams);
        }
		mask.show();
		int offset = (int) DimensionUtils.applyDimension(getContext(),
				TypedValue.COMPLEX_UNIT_DIP, 5);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(0, offset, 0, offset);
		sheetContainer.setVisibility(VISIBLE);
		sheetContainer.removeAllViews();
		if(title != null && !title.trim().equals("")){
			titleView = new TextView(getContext());
			titleView.setBackgroundColor(0x000000);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			titleView.setText(title);
			titleView.setTextColor(0xFFFFFFFF);
			sheetContainer.addView(titleView, params);
		}
		int size = stringArray.length;
		for (int i = 0; i < size; i++) {
			Button button = new Button(getContext());
			button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			button.setText(stringArray[i]);
			button.setTextColor(0xFFFFFFFF);
			button.setGravity(Gravity.CENTER);
			// drawbleArray holds drawable resource IDs, one per label, drawn left of the text at
			// their intrinsic size; an unknown ID makes getDrawable throw
			// Resources.NotFoundException.
			button.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawbleArray[i]), null, null, null);
			button.setOnClickListener(new IconButtonClickListener(this, callback, i));
			sheetContainer.addView(button, params);
		}
			
		if (showCancel) {
			Button cancelButton = new Button(getContext());
			cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			cancelButton.setTextColor(0xFFFFFFFF);
			cancelButton.setText("取消");
			cancelButton.setOnClickListener(new IconSheetCancelListener(this));
			sheetContainer.addView(cancelButton, params);
		}
		
		sheetContainer.clearAnimation();
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1, 
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		animation.setDuration(ANIMATION_DURATION);
		sheetContainer.startAnimation(animation);
	}

	/**
	 * 展示一个View到底部
	 * @param view
	 */
	public void showView(View view){
		// Shows the caller's view as the only content: no title, no cancel button, and clicks are
		// left to the view itself.
		if (this.getParent() == null) {
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
			layoutParams.format = PixelFormat.TRANSPARENT;
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
			windowManager.addView(this, layoutParams);
		}
		mask.show();
		int offset = (int) DimensionUtils.applyDimension(getContext(),
				TypedValue.COMPLEX_UNIT_DIP, 2);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The view spans the container with no margins.
		params.setMargins(0, 0, 0, 0);
		sheetContainer.setVisibility(VISIBLE);
		sheetContainer.removeAllViews();
		// view must not already have a parent, or addView throws IllegalStateException;
		// removeAllViews above detaches it if it was shown here before.
		sheetContainer.addView(view, params);
		sheetContainer.clearAnimation();
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1, 
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		animation.setDuration(ANIMATION_DURATION);
		sheetContainer.startAnimation(animation);
	}

	/**
	 * 显示一组带图标的文本按钮列表
	 *
	 * @param title
	 *            标题
	 * @param stringArray
	 *            按钮列表
	 * @param callback
	 *            回调
	 * @param showCancel
	 *            显示取消按钮
	 */
	public void showTextIconSheet(final String title, final int[] drawableArray, final String[] stringArray, final Callbacks.ResultCallback<Integer> callback, boolean showCancel) {
		// Like showIconSheet, but each entry is a transparent TextView rather than a Button, wired
		// to TextViewClickListener and TextViewCancelListener.
		if (this.getParent() == null) {
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
			layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
			layoutParams.format = PixelFormat.TRANSPARENT;
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
			layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
			windowManager.addView(this, layoutParams);
		}
		mask.show();
		int offset = (int) DimensionUtils.applyDimension(getContext(),
				TypedValue.COMPLEX_UNIT_DIP, 5);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		params.setMargins(0, offset, 0, offset);
		sheetContainer.setVisibility(VISIBLE);
		sheetContainer.removeAllViews();
		if(title != null && !title.trim().equals("")){
			titleView = new TextView(getContext());
			titleView.setBackgroundColor(0x000000);
			titleView.setGravity(Gravity.CENTER);
			titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			titleView.setText(title);
			titleView.setTextColor(0xFFFFFFFF);
			sheetContainer.addView(titleView, params);
		}
		int size = stringArray.length;
		for (int i = 0; i < size; i++) {
			TextView textView = new TextView(getContext());
			textView.setBackgroundColor(0x000000);
			textView.setGravity(Gravity.CENTER);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			textView.setTextColor(0xFFFFFFFF);
			textView.setGravity(Gravity.CENTER);
			textView.setText(stringArray[i]);
			// drawableArray needs one resource ID per label, drawn left of the text.
			textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(drawableArray[i]), null, null, null);
			textView.setOnClickListener(new TextViewClickListener(this, callback, i));
			sheetContainer.addView(textView, params);
		}

		if (showCancel) {
			Button cancelButton = new Button(getContext());
			cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			cancelButton.setTextColor(0xFFFFFFFF);
			cancelButton.setText("取消");
			cancelButton.setOnClickListener(new TextViewCancelListener(this));
			sheetContainer.addView(cancelButton, params);
		}

		sheetContainer.clearAnimation();
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 1,
				TranslateAnimation.RELATIVE_TO_SELF, 0);
		animation.setDuration(ANIMATION_DURATION);
		sheetContainer.startAnimation(animation);
	}
	

	/**
	 * 隐藏对话框
	 */
	public void hide() {
		// When the mask is shown, mask.hide() calls back into this method through
		// ActionSheetMaskListener; that inner call finds the mask already hidden, so the recursion
		// stops there.
		mask.hide();
		// From here on, mask taps can hide the sheet; no show method sets this back to false.
		mask.canCancel = true;
		mask.destroyDrawingCache();
		sheetContainer.clearAnimation();
		// Slides from the resting position down by one container height.
		TranslateAnimation animation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0,
				TranslateAnimation.RELATIVE_TO_SELF, 0, 
				TranslateAnimation.RELATIVE_TO_SELF, 1);
		animation.setDuration(ANIMATION_DURATION);
		// After the slide-out, DismissAnimationListener hides the container, removes the window
		// and calls hideListener.
		animation.setAnimationListener(new DismissAnimationListener(this));
		sheetContainer.startAnimation(animation);
	}

	/**
	 * 隐藏事件监听
	 *
	 */
	public interface HideListener {
		/**
		 * 隐藏事件
		 */
		void onHidden();
	}
}

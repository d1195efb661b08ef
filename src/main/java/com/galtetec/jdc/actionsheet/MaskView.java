/*
 * Semi-transparent black overlay that adds itself to the given container at construction and fades
 * in and out with an alpha animation. The shown flag makes repeated show or hide calls do nothing,
 * and each real change notifies the OnMaskListener at once, without waiting for the fade.
 */
package com.galtetec.jdc.actionsheet;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

public class MaskView extends RelativeLayout{
	public MaskView(Context context, RelativeLayout container) {
		super(context);
		this.container = container;
		init();
	}

	/**
	 * Fade length, which is 0 until setDurationMillis is called.
	 */
	protected long durationMillis;
	protected RelativeLayout container;
	protected OnMaskListener maskListener;
	protected boolean shown;
	/**
	 * Read by MaskClickListener; it is false by default, so taps do nothing until it is set.
	 */
	protected boolean canCancel;
	
	protected void init(){
		// An alpha of 0x88 gives a roughly half-opaque black.
		setBackgroundColor(0x88000000);
		setVisibility(View.GONE);

		LayoutParams maskParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Adding here fixes the mask's place among the container's children; views added later
		// draw above it.
		container.addView(this, maskParams);
		setOnClickListener(new MaskClickListener(this));
	}

	public void setDurationMillis(long millis){
		durationMillis = millis;
	}

	public void setCanCancel(boolean canCancel) {
		this.canCancel = canCancel;
	}

	public void show(){
		if(!shown){
			shown = true;
			clearAnimation();
			setVisibility(View.VISIBLE);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
			alphaAnimation.setDuration(durationMillis);
			startAnimation(alphaAnimation);
			if(maskListener != null){
				maskListener.onShow();
			}
		}
	}
	
	public void hide(){
		if(shown){
			shown = false;
			clearAnimation();
			AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
			alphaAnimation.setDuration(durationMillis);
			alphaAnimation.setAnimationListener(new MaskHideAnimationListener(this));
			startAnimation(alphaAnimation);
			if(maskListener != null){
				maskListener.onHide();
			}
		}
	}

	/**
	 * 设置mask监听
	 */
	public void setOnMaskListener(OnMaskListener maskListener) {
		this.maskListener = maskListener;
	}

	/**
	 * mask监听
	 *
	 */
	public interface OnMaskListener {

		/**
		 * 显示
		 */
		void onShow();

		/**
		 * 隐藏
		 */
		void onHide();
	}
}

/*
 * Base fragment with shared helpers: toasts, logging, starting activities with a slide animation,
 * and several confirm and notice dialogs. It also drives social sharing. shareScreenshot stores
 * the text and picks an image, either a bundled drawable or a delayed screenshot taken by
 * ShareScreenshotHandler. showShareMenu then shows a bottom sheet whose buttons are bound to
 * ShareMenu. Each ShareMenu handler hides the sheet and shares shareContent, shareImage and the
 * download URL to one platform, reporting results through shareListener. The activity field must
 * be set, by the two-argument constructor or by onAttach, before any helper that uses it runs.
 */
package com.galtetec.jdc.fragment.share;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.velraria.tools.NetWorkUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.ShareAction;
import com.galtetec.course.R;
import com.galtetec.jdc.actionsheet.ActionSheet;
import com.galtetec.jdc.storage.StoragePaths;
import com.galtetec.jdc.view.dialog.CleanDialog;
import com.galtetec.jdc.view.dialog.TimesDialog;

public abstract class ShareFragment extends Fragment {

	/**
	 * density, screenHeight and screenWidth are filled only by the two-argument constructor; with
	 * the no-argument constructor they stay 0.
	 */
	protected float density;
	protected int screenHeight;
	protected int screenWidth;
	/**
	 * Set by the two-argument constructor and overwritten by onAttach with the host the fragment
	 * is attached to.
	 */
	protected Activity activity;
	protected View rootView;
	protected NetWorkUtils netWorkUtils;
	public Context context;
	protected ShareMenu shareMenu;
	protected com.umeng.socialize.media.UMImage shareImage;
	/**
	 * Created once per fragment and passed to every ShareAction built by ShareMenu.
	 */
	protected com.umeng.socialize.UMShareListener shareListener = new ShareListener(this);
	protected ActionSheet actionSheet;
	protected String shareContent;
	public ShareFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		// The host is stored before super.onAttach, so the toast, navigation and dialog helpers
		// use the attached activity.
		this.activity = activity;
		super.onAttach(activity);
	}
	public ShareFragment(Activity activity, Context context) {
		this.activity = activity;
		this.context = context;
		initScreen(activity, context);
	}

	private void initScreen(Activity activity, Context context) {
		netWorkUtils = new NetWorkUtils(context);
		DisplayMetrics metric = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
		screenWidth = metric.widthPixels;  // 屏幕宽度（像素）
		screenHeight = metric.heightPixels;  // 屏幕高度（像素）
		density = metric.density;  // 屏幕密度（0.75 / 1.0 / 1.5)
	}

	/**
	 * 显示 Toast
	 * @param msgId
	 */
	protected void showToast(int msgId) {
		Toast.makeText(activity, getString(msgId), Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示 Toast
	 * @param msg
	 */
	protected void showCenteredToast(String msg) {
		Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT);
		// Centered horizontally, and 10 px below the vertical center.
		toast.setGravity(Gravity.CENTER, 0, 10);
		toast.show();
	}

	/**
	 * 显示 Toast
	 * @param msgId
	 */
	protected void showLongToast(int msgId) {
		Toast.makeText(activity, getString(msgId), Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示 Toast
	 * @param msg
	 */
	protected void showLongToast(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
	}

	/**
	 * Empty hook that subclasses may override; the base class never calls it.
	 */
	protected void onMessage(int strId) {}

	protected void onMessage(String strMsg) {}

	protected void logDebug(String tagString, String msgString) {
		Log.d(tagString, msgString);
	}

	protected void logError(String tagString, String msgString) {
		Log.e(tagString, msgString);
	}

	/**
	 * 跳转到...
	 * @param cls
	 */
	protected void openActivity(Class<?> cls) {
		// Passing a null bundle means the intent carries no extras.
		openActivity(cls, null);
	}

	/**
	 * 跳转到...
	 * @param cls
	 * @param bundle
	 */
	protected void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent();
		intent.setClass(activity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
		// Called right after startActivity, so the slide-in and slide-out animations apply to this
		// transition.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * 跳转到...
	 * @param action
	 */
	protected void openAction(String action)
	{
		openAction(action, null);
	}

	/**
	 * 跳转到...
	 * @param action
	 * @param bundle
	 */
	protected void openAction(String action, Bundle bundle)
	{
		Intent intent = new Intent();
		// Implicit intent matched by action only; startActivity throws ActivityNotFoundException
		// if no activity handles it.
		intent.setAction(action);
		if (bundle != null)
		{
			intent.putExtras(bundle);
		}
		startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * 警告对话框
	 * @param title
	 * @param message
	 */
	protected AlertDialog showAlert(String title, String message) {
		// The dialog has no buttons and is returned already showing, so the caller can dismiss it.
		return new AlertDialog.Builder(activity).setTitle(title).setMessage(message).show();
	}

	/**
	 * 确认对话框
	 * @param title
	 * @param message
	 * @param ok
	 * @param okListener
	 * @param cancel
	 * @param cancelListener
	 * @return
	 */
	protected AlertDialog showConfirmDialog(String title, String message,
			String ok, DialogInterface.OnClickListener okListener,
			String cancel, DialogInterface.OnClickListener cancelListener) {
		return new AlertDialog.Builder(activity).setTitle(title)
				.setMessage(message)
				.setPositiveButton(ok, okListener)
				.setNegativeButton(cancel, cancelListener)
				.show();
	}

	/**
	 * 确认对话框
	 * @param title
	 * @param message
	 * @param imageId
	 * @param ok
	 * @param okListener
	 * @param cancel
	 * @param cancelListener
	 * @return
	 */
	protected AlertDialog showConfirmDialog(String title, String message,
			int imageId, String ok, DialogInterface.OnClickListener okListener,
			String cancel, DialogInterface.OnClickListener cancelListener) {
		return new AlertDialog.Builder(activity).setTitle(title)
				.setMessage(message)
				.setIcon(imageId)
				.setPositiveButton(ok, okListener)
				.setNegativeButton(cancel, cancelListener)
				.show();
	}

	/**
	 * callback receives "true" or "false" each time the checkbox changes, then "ok" or "cancel"
	 * from the buttons. A null callback is allowed and is simply skipped.
	 */
	protected void showOptionsDialog(String title, String message, String checkBoxText, final OnResultListener callback)
	{
		CleanDialog.Builder builder = new CleanDialog.Builder(getActivity());
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setCheckBoxText(checkBoxText);
		builder.setCheckBoxText(checkBoxText, new CleanDialog.CheckedListener()
		{

			@Override
			public void onChecked(boolean b)
			{
				if (callback != null)
				{
					// Concatenating with an empty string turns the boolean into "true" or "false".
					callback.onResult(b + "");
				}
			}
		});

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if (callback != null)
				{
					callback.onResult("ok");
				}
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if (callback != null)
				{
					callback.onResult("cancel");
				}
			}
		});

		builder.create().show();
	}

	/**
	 * Same "ok"/"cancel" protocol as showOptionsDialog, without the checkbox.
	 */
	protected void showResultDialog(String title, String message, final OnResultListener callback)
	{
		CleanDialog.Builder builder = new CleanDialog.Builder(getActivity());
		builder.setMessage(message);
		builder.setTitle(title);

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if (callback != null)
				{
					callback.onResult("ok");
				}
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
				if (callback != null)
				{
					callback.onResult("cancel");
				}
			}
		});

		builder.create().show();
	}

	protected void showNotice(String title, String message)
	{
		CleanDialog.Builder builder = new CleanDialog.Builder(getActivity());
		builder.setMessage(message);
		builder.setTitle(title);

		builder.setPositiveButton("知道了", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	/**
	 * The counts reach the caller only through TimesCallback.onTimesSet; both buttons only dismiss
	 * and report nothing.
	 */
	protected void showSaveDialog(String title, int rightCount, int wrongCount, final TimesDialog.TimesCallback callback)
	{
		TimesDialog.Builder builder = new TimesDialog.Builder(getActivity());
		builder.setTitle(title);
		builder.setRightCount(rightCount);
		builder.setWrongCount(wrongCount);
		builder.setCallback(new TimesDialog.TimesCallback() {
			@Override
			public void onTimesSet(int rightTimes, int wrongTimes) {
				if (callback != null) {
					callback.onTimesSet(rightTimes, wrongTimes);
				}
			}
		});
		builder.setPositiveButton("保存", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}

	public interface OnResultListener
	{
		public void onResult(String message);
	}

	/**
	 * 执行截屏
	 * @param shareshot 截屏 / 普通分享
	 * @param content 分享的文本
	 */
	protected void shareScreenshot(boolean shareshot, String content, Activity activity) {
		// Stored before either branch so the ShareMenu handlers can read it later, even after the
		// delayed screenshot path.
		shareContent = content;
		if (!shareshot) { // 分享文字
			// Text-only sharing still attaches the bundled show_mean drawable as the image.
			shareImage = new com.umeng.socialize.media.UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.show_mean));
			showShareMenu();
		} else { // 分享图片
			showCenteredToast("正在截屏，请稍等····");
			// The screenshot is taken 500 ms later on the handler. The message code 1 is not read,
			// because the handler overrides dispatchMessage.
			new ShareScreenshotHandler(this, activity).sendEmptyMessageDelayed(1, 500);
		}
	}

	protected void showShareMenu() {
		// A new sheet is created on each call and replaces the field, so dismissMenu hides only
		// the most recent one.
		actionSheet = new ActionSheet(getActivity());
		actionSheet.setKeyBackDismiss(true);
		View shareView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_share, null);
		shareMenu = new ShareMenu();
		// Binds each @OnClick method of ShareMenu to the view with that id inside shareView.
		ViewUtils.inject(shareMenu, shareView);
		actionSheet.showView(shareView);
	}

	/**
	 * Click targets for the dialog_share layout. Each platform handler follows the same steps:
	 * hide the sheet, then share the stored text, image and download URL.
	 */
	private class ShareMenu{
		@OnClick(R.id.tv_wechat)
		public void onWeixinClick(View view){
			dismissMenu();
			new ShareAction(ShareFragment.this.getActivity())
					.setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(shareListener)
					.withText(shareContent)
					.withTargetUrl(StoragePaths.downloadUrl)
					.withMedia(shareImage)
					.share();
		}

		@OnClick(R.id.tv_wx_cycle)
		public void onWeixinCircleClick(View view){
			dismissMenu();
			new ShareAction(ShareFragment.this.getActivity())
					.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(shareListener)
					.withText(shareContent)
					.withTargetUrl(StoragePaths.downloadUrl)
					.withMedia(shareImage)
					.share();
		}

		@OnClick(R.id.tv_qq)
		public void onQqClick(View view){
			dismissMenu();
			new ShareAction(ShareFragment.this.getActivity())
					.setPlatform(SHARE_MEDIA.QQ)
					.setCallback(shareListener)
					.withText(shareContent)
					.withTargetUrl(StoragePaths.downloadUrl)
					.withMedia(shareImage)
					.share();
		}

		@OnClick(R.id.tv_qzone)
		public void onQzoneClick(View view){
			dismissMenu();
			new ShareAction(ShareFragment.this.getActivity())
					.setPlatform(SHARE_MEDIA.QZONE)
					.setCallback(shareListener)
					.withText(shareContent)
					.withTargetUrl(StoragePaths.downloadUrl)
					.withMedia(shareImage)
					.share();
		}

		@OnClick(R.id.tv_sina)
		public void onSinaClick(View view){
			dismissMenu();
			new ShareAction(ShareFragment.this.getActivity())
					.setPlatform(SHARE_MEDIA.SINA)
					.setCallback(shareListener)
					.withText(shareContent)
					.withTargetUrl(StoragePaths.downloadUrl)
					.withMedia(shareImage)
					.share();
		}

		@OnClick(R.id.btn_cancel)
		public void onCancelClick(View v) {
			dismissMenu();
		}
		/**
		 * The null check covers a handler running before showShareMenu has set actionSheet.
		 */
		private void dismissMenu() {
			if (actionSheet != null) {
				actionSheet.hide();
			}
		}
	}
}

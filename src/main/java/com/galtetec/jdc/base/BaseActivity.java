/*
 * Abstract base for the app's plain activities, giving them a shared startup order, cleanup and UI
 * helpers. onCreate first reads the intent extras, makes a network helper and measures the screen,
 * then calls initLayout, initListeners and initData in that order. onResume and onPause report
 * page start and end to MobclickAgent. onDestroy cancels the tracked AsyncTasks, closes the
 * progress dialog and detaches swipe-back if it was enabled. The dialog helpers pair CleanDialog
 * or TimesDialog builders with small listener classes in this package, which dismiss the dialog
 * and pass "ok", "cancel", "true"/"false" or picked counts to the caller's callback.
 */
package com.galtetec.jdc.base;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.velraria.tools.NetWorkUtils;
import com.galtetec.jdc.fragment.share.ShareFragment;
import com.galtetec.jdc.view.dialog.CleanDialog;
import com.galtetec.jdc.view.dialog.TimesDialog;
import com.galtetec.course.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Override")
public abstract class BaseActivity extends FragmentActivity {

    /**
     * This is the page name sent to MobclickAgent in onResume and onPause, so every subclass
     * reports under this one name.
     */
    private final String tag = "BaseSileActivity";
    /**
     * The screen fields are filled in onCreate before the init hooks run, so subclasses can size
     * views from them inside initLayout.
     */
    protected int screenWidth;
    protected int screenHeight;
    protected float screenDensity;
    /**
     * Holds null when the activity was started without extras, so subclasses must check it before
     * reading keys.
     */
    protected Bundle intentExtras;
    /**
     * Set in the constructor, not in onCreate, so post, postDelayed and removeCallbacks work from
     * the moment the activity exists; messages reach handleMessage through ActivityHandler.
     */
    protected Handler handler;
    protected NetWorkUtils netWorkUtils;
    /**
     * Holds null exactly when no progress dialog is open; showProgress and hideProgress keep this
     * rule.
     */
    protected ProgressDialog progressDialog = null;
    protected HttpUtils httpUtils = new HttpUtils();
    protected HttpHandler httpHandler;
    /**
     * Filled only by executeTask and emptied by cancelTasks, which onDestroy calls.
     */
    protected List<AsyncTask<Void, Void, Boolean>> asyncTasks = new ArrayList<>();
    /**
     * Only enableSwipeBack sets this. It decides whether onPostCreate and onDestroy call
     * SwipeBackManager, so those hooks run only for pages that were attached.
     */
    boolean swipeBackEnabled = false;

    /**
     * Making the handler here binds it to the thread that builds the activity.
     */
    public BaseActivity() {
        handler = new ActivityHandler(this);
    }

    /**
     * The first call after creation or hideProgress creates a non-cancelable dialog showing the
     * message. Later calls set only the title, not the message. A null message shows as "null"
     * because of the string join.
     */
    public void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", message + "", false);
        } else {
            progressDialog.setTitle(message + "");
        }
    }

    /**
     * The reference is dropped, so a later showProgress creates a new dialog with its message.
     */
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentExtras = getIntent().getExtras();
        netWorkUtils = new NetWorkUtils(this);

        // The metrics come from the default display, in pixels; density is the scale factor from
        // dp to px.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
        // 初始化视图
        initLayout();
        // 初始化监听
        initListeners();
        // 初始化数据
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each page start here is matched by the page end in onPause under the same tag.
        com.umeng.analytics.MobclickAgent.onPageStart(tag);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(tag);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * Call this during onCreate, for example from an init hook. Calling it there sets the flag
     * before onPostCreate, which then runs SwipeBackManager.onPostCreate. The values are passed to
     * the swipe page unchanged: distance 1000, percent 0.5, tolerance 0.3 and fringe 0.8.
     */
    protected void enableSwipeBack() {
        swipeBackEnabled = true;
        int distance = 1000;
        float tolerance = 0.3f;
        float percent = 0.5f;
        float fringe = 0.8f;

        com.zyx.swipbackhelper.SwipeBackManager.attach(this);
        com.zyx.swipbackhelper.SwipeBackManager.getPage(this).setSwipeBackEnable(true).setSwipeDistance(distance)
                .setSwipePercent(percent).setSwipeTolerance(tolerance).setSwipeFringe(fringe)
                .addListener(new SwipeBackCallback(this));
    }

    /**
     * This toggles the swipe page directly and leaves swipeBackEnabled unchanged, so the
     * onPostCreate and onDestroy hooks still follow enableSwipeBack.
     */
    public void setSwipeBackEnabled(boolean enabled) {
        com.zyx.swipbackhelper.SwipeBackManager.getPage(this).setSwipeBackEnable(enabled);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (swipeBackEnabled) {
            com.zyx.swipbackhelper.SwipeBackManager.onPostCreate(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The steps after super stop tracked tasks and close any open progress dialog, so neither
        // outlives the activity.
        super.onDestroy();
        cancelTasks();
        hideProgress();
        if (swipeBackEnabled) {
            com.zyx.swipbackhelper.SwipeBackManager.onDestroy(this);
        }
    }

    /**
     * Does nothing by default; subclasses override it to receive messages sent to handler.
     */
    protected void handleMessage(Message msg) {
    }

    /**
     * Runs r later on the handler's thread. It returns Handler.post's result, which is false when
     * the runnable could not be queued.
     */
    public boolean post(Runnable r) {
        return handler.post(r);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }

    public Context getContext() {
        return this;
    }

    public int getDimensionPixelSize(int id) {
        return this.getContext().getResources().getDimensionPixelSize(id);
    }

    public int getColorById(int id) {
        return this.getContext().getResources().getColor(id);
    }

    protected abstract void initLayout();

    protected abstract void initData();

    protected abstract void initListeners();

    /**
     * execute() returns the same task, so the list stores the running task. A task that was
     * already executed makes AsyncTask throw IllegalStateException before it is added.
     */
    protected void executeTask(AsyncTask<Void, Void, Boolean> asyncTask) {
        asyncTasks.add(asyncTask.execute());
    }

    /**
     * cancel(true) also interrupts a task that is running. Tasks already cancelled are skipped,
     * and the list is cleared so the finished tasks are no longer held.
     */
    protected void cancelTasks() {
        for (AsyncTask<Void, Void, Boolean> asyncTask : asyncTasks) {
            if (asyncTask != null && !asyncTask.isCancelled()) {
                asyncTask.cancel(true);
            }
        }
        asyncTasks.clear();
    }

    protected void showShortToast(int MessageId) {
        Toast.makeText(this, getString(MessageId), Toast.LENGTH_SHORT).show();
    }

    public void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The centred toasts use a vertical offset of 10 px below the centre.
     */
    public void showShortCenterToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
    }

    protected void showShortCenterToast(int MessageId) {
        Toast toast = Toast.makeText(this, getString(MessageId), Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
    }

    public void showLongCenterToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
    }

    protected void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    protected void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * A null bundle adds no extras. The push-left animation is applied after every start.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    // 字符串来启动新的Activity
    protected void openAction(String string) {
        openAction(string, null);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * The action string is matched against activities that declare it, not against a class.
     */
    protected void openAction(String string, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setAction(string);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * The alert has no buttons, so it closes only by back press or touch outside.
     */
    protected AlertDialog showAlert(String title, String message) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
    }

    protected AlertDialog showConfirmDialog(String title, String message, String okText,
                                            android.content.DialogInterface.OnClickListener onOkClickListener, String cancelText,
                                            android.content.DialogInterface.OnClickListener onCancelClickListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(okText, onOkClickListener).setNegativeButton(cancelText, onCancelClickListener).show();
    }

    protected AlertDialog showIconConfirmDialog(String title, String message, int iconId, String okText,
                                                android.content.DialogInterface.OnClickListener onOkClickListener, String cancelText,
                                                android.content.DialogInterface.OnClickListener onCancelClickListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message).setIcon(iconId)
                .setPositiveButton(okText, onOkClickListener).setNegativeButton(cancelText, onCancelClickListener).show();
    }

    protected void finishSelf() {
        super.finish();
    }

    /**
     * The second setCheckBoxText call adds the check listener, so the callback gets "true" or
     * "false" from checkbox changes, "ok" from 确定 and "cancel" from 取消. With a null listener the
     * buttons only dismiss.
     */
    protected void showCallbackDialog(String title, String msg, String checkBoxText, final ShareFragment.OnResultListener listener) {
        CleanDialog.Builder builder = new CleanDialog.Builder(this);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setCheckBoxText(checkBoxText);
        builder.setCheckBoxText(checkBoxText, new BooleanChoiceListener(this, listener));
        builder.setPositiveButton("确定", new ConfirmDialogListener(this, listener));
        builder.setNegativeButton("取消", new CancelDialogListener(this, listener));
        builder.create().show();
    }

    /**
     * defRight and defWrong are the counts the dialog starts with. The 保存 and 取消 buttons only
     * dismiss; chosen counts reach listener only through ForwardingPickListener when TimesDialog
     * calls onTimesSet.
     */
    protected void showValuePickDialog(String title, int defRight, int defWrong,
                                       final TimesDialog.TimesCallback listener) {
        TimesDialog.Builder builder = new TimesDialog.Builder(this);
        builder.setTitle(title);
        builder.setRightCount(defRight);
        builder.setWrongCount(defWrong);
        builder.setCallback(new ForwardingPickListener(this, listener));
        builder.setPositiveButton("保存", new SaveDismissListener(this));
        builder.setNegativeButton("取消", new DialogCancelListener(this));
        builder.create().show();
    }

    /**
     * Sends "ok" or "cancel" to onResultListener after dismissing; with a null listener the
     * buttons only dismiss.
     */
    protected void showOkCancelDialog(String text, String message, final ShareFragment.OnResultListener onResultListener) {
        CleanDialog.Builder builder = new CleanDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(text);
        builder.setPositiveButton("确定", new ConfirmResultDialogListener(this, onResultListener));
        builder.setNegativeButton("取消", new CancelResultDialogListener(this, onResultListener));
        builder.create().show();
    }

    /**
     * Both buttons only dismiss, so the caller learns nothing about which one was pressed.
     */
    protected void showDismissDialog(String title, String message) {
        CleanDialog.Builder builder = new CleanDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确定", new OkDismissListener(this));
        builder.setNegativeButton("取消", new CancelDismissListener(this));
        builder.create().show();
    }

    protected void showAcknowledgeDialog(String title, String message) {
        CleanDialog.Builder builder = new CleanDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("知道了", new AcknowledgeDismissListener(this));
        builder.create().show();
    }
}

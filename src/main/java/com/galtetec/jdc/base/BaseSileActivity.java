/*
 * Abstract base for activities that host a sliding menu, giving them the same startup, analytics
 * and helper pattern as BaseActivity. onCreate reads the intent extras, makes a network helper and
 * measures the screen, then calls initWidgets, initListeners, initLayout and initData in that
 * order. onResume and onPause report page start and end to MobclickAgent, and onDestroy cancels
 * the AsyncTasks started through executeTask. Unlike BaseActivity it has no Handler, progress
 * dialog, swipe-back or transition animation. Its dialogs use inline listeners, apart from
 * ConfirmSileDialogListener.
 */
package com.galtetec.jdc.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.velraria.tools.NetWorkUtils;
import com.galtetec.jdc.fragment.share.ShareFragment;
import com.galtetec.jdc.view.dialog.CleanDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础activity类 实现slidingMenu的基础类 不涉及sl方面的功能
 *
 */
public abstract class BaseSileActivity extends SlidingFragmentActivity {

    /**
     * Page name passed to MobclickAgent in onResume and onPause. It is the same string
     * BaseActivity uses, so pages from both bases report under one name.
     */
    private final String tag = "BaseSileActivity";
    protected int screenWidth;
    protected int screenHeight;
    protected float screenDensity;
    protected Bundle intentExtras;
    protected NetWorkUtils netWorkUtils;

    /**
     * Holds the tasks started by executeTask until cancelTasks clears the list.
     */
    protected List<AsyncTask<Void, Void, Boolean>> asyncTasks = new ArrayList<AsyncTask<Void, Void, Boolean>>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intentExtras = getIntent().getExtras();
        netWorkUtils = new NetWorkUtils(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
        // 初始化控件
        initWidgets();
        // 初始化监听
        initListeners();
        // 初始化视图
        initLayout();
        // 初始化数据
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(tag);
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(tag);
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    /**
     * Tasks are cancelled before super.onDestroy, the reverse of BaseActivity's order.
     */
    @Override
    protected void onDestroy() {
        cancelTasks();
        super.onDestroy();
    }

    protected abstract void initWidgets();

    protected abstract void initListeners();

    protected abstract void initData();

    protected abstract void initLayout();

    /**
     * execute() returns the same task, which is tracked for cancelTasks. Running a task a second
     * time makes AsyncTask throw IllegalStateException.
     */
    protected void executeTask(AsyncTask<Void, Void, Boolean> asyncTask) {
        asyncTasks.add(asyncTask.execute());
    }

    /**
     * Cancelled tasks are skipped and running ones are interrupted. Clearing the list lets later
     * calls begin from empty.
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

    protected void showShortToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showLongToast(int MessageId) {
        Toast.makeText(this, getString(MessageId), Toast.LENGTH_LONG).show();
    }

    protected void showLongToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    protected void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Starts the activity without extras and without the push-left animation that BaseActivity
     * adds.
     */
    protected void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    // 字符串来启动新的Activity
    protected void openAction(String string) {
        openAction(string, null);
    }

    /**
     * A null bundle adds no extras; the intent is resolved by action string alone.
     */
    protected void openAction(String string, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setAction(string);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    protected AlertDialog showAlert(String title, String message) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
    }

    protected AlertDialog showConfirmDialog(String title, String messgae, String okText,
                                            android.content.DialogInterface.OnClickListener onOkClickListener, String cancelText,
                                            android.content.DialogInterface.OnClickListener onCancelClickListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(messgae)
                .setPositiveButton(okText, onOkClickListener).setNegativeButton(cancelText, onCancelClickListener).show();
    }

    protected AlertDialog showIconConfirmDialog(String title, String messgae, int icon, String okText,
                                                android.content.DialogInterface.OnClickListener onOkClickListener, String cancelText,
                                                android.content.DialogInterface.OnClickListener onCancelClickListener) {
        return new AlertDialog.Builder(this).setTitle(title).setMessage(messgae).setIcon(icon)
                .setPositiveButton(okText, onOkClickListener).setNegativeButton(cancelText, onCancelClickListener).show();
    }

    /**
     * 确定 sends "ok" through ConfirmSileDialogListener and 取消 sends "cancel" through the inline
     * listener. Both dismiss first, and neither sends anything when onResultListener is null.
     */
    protected void showCallbackDialog(String title, String message, final ShareFragment.OnResultListener onResultListener) {
        CleanDialog.Builder builder = new CleanDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确定", new ConfirmSileDialogListener(this, onResultListener));
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        if (onResultListener != null) {
                            onResultListener.onResult("cancel");
                        }
                    }
                });
        builder.create().show();
    }

    /**
     * Both buttons only dismiss, so the caller cannot tell them apart.
     */
    protected void showDismissDialog(String title, String message) {
        CleanDialog.Builder builder = new CleanDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }


    protected void showAcknowledgeDialog(String title, String message) {
        CleanDialog.Builder builder = new CleanDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setPositiveButton("知道了",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Calls super.finish directly, so an override of finish in a subclass is bypassed.
     */
    protected void finishSelf() {
        super.finish();
    }
}

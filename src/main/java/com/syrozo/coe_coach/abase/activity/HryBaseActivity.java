/*
 * Base for the app's screens: onCreate installs a shared frame with a header bar and a
 * ViewFlipper, and the overridden setContentView places each subclass layout inside that flipper,
 * so subclasses must call super.onCreate before setting content or touching the header fields.
 * Each instance registers on the default EventBus in onCreate and unregisters in onDestroy;
 * onEvent maps MessageEvent codes to overridable hooks and hands unknown codes to dealCustomEvent.
 * A grab-order push follows a fixed chain: onPushMsgReceived or event 9 calls getQiangDangData,
 * whose reply fills mData and opens the grab dialog, whose confirm calls doQiangdan, whose success
 * opens CorrectionDetailActivity from mData. Requests made through CommonObserver keep isLoading
 * current.
 */
package com.syrozo.coe_coach.abase.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.OnClick;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.abase.bean.MessageEvent;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.dialog.GrabOrdersDialog;
import com.syrozo.coe_coach.homework.CorrectionDetailActivity;
import com.syrozo.coe_coach.utils.StatusBarUtil;
import com.syrozo.coe_coach.utils.ToastManager;
import com.syrozo.coe_coach.utils.widgets.widget.ConfirmDialog;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HryBaseActivity extends RxAppCompatActivity {

    /**
     * Values compared with the pushType field of a push JSON in onPushMsgReceived.
     */
    public static final int PUSH_TYPE_GRAB_ORDER = 13; // 抢单
    public static final int PUSH_TYPE_GRAB_HOMEWORK_AGAIN = 15;//抢单退回后重新推送


    protected ImageView ivHeadBack;
    protected TextView tvHeadTitle;
    protected TextView tvHeadAction;
    protected ImageView ivHeadAction;
    protected ViewFlipper baseContainerLayout;

    /**
     * 用于请求数据时的加载动画
     */
    protected boolean isLoading = false;
    protected InputMethodManager inputMethodManager;
    protected RelativeLayout headLayout;
    protected HryRepository mRepository;
    private GrabOrdersDialog grabOrdersDialog;

    public void setHeadVisibility(int visibility) {
        headLayout.setVisibility(visibility);
    }

    public void setHeadVisibility(boolean visible) {
        // True maps to VISIBLE and false to GONE, so a hidden header takes no space in the layout.
        setHeadVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setHeadLeftButtonVisibility(int visibility) {
        ivHeadBack.setVisibility(visibility);
    }

    public void showHeadRightAction(boolean isImage) {
        // Only the chosen view is shown; neither branch hides the other, so both can end up
        // visible after two calls.
        if (isImage) {
            ivHeadAction.setVisibility(View.VISIBLE);
        } else {
            tvHeadAction.setVisibility(View.VISIBLE);
        }
    }

    public void setHeadRightText(String content) {
        tvHeadAction.setVisibility(View.VISIBLE);
        tvHeadAction.setText(content);
    }

    public void setHeadRightTextColor(int color) {
        tvHeadAction.setTextColor(color);
    }

    public void setHeadRightImg(int res) {
        ivHeadAction.setVisibility(View.VISIBLE);
        ivHeadAction.setImageResource(res);
    }

    public void setHeadTitle(int bigTitleId) {
        setHeadTitle(getString(bigTitleId));
    }


    public void setHeadTitle(String bigTitle) {
        tvHeadTitle.setText(bigTitle);
    }

    /**
     * 是否是奇葩手机
     */
    protected boolean isStrangePhone() {
        // True when Build.DEVICE equals one of a fixed set of names, ignoring case; the last two
        // names also require Build.MANUFACTURER to match.
        return "mx5".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Redmi Note2".equalsIgnoreCase(android.os.Build.DEVICE)
                || "Z00A_1".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hwH60-L02".equalsIgnoreCase(android.os.Build.DEVICE)
                || "hermes".equalsIgnoreCase(android.os.Build.DEVICE)
                || ("V4".equalsIgnoreCase(android.os.Build.DEVICE) && "Meitu".equalsIgnoreCase(android.os.Build.MANUFACTURER))
                || ("m1metal".equalsIgnoreCase(android.os.Build.DEVICE) && "Meizu".equalsIgnoreCase(android.os.Build.MANUFACTURER));


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, because this class's own setContentView adds into
        // baseContainerLayout, which is still null at this point.
        super.setContentView(R.layout.base_content_layout);

        headLayout = findViewById(R.id.head_layout);
        ivHeadBack = findViewById(R.id.iv_head_back);
        tvHeadTitle = findViewById(R.id.tv_head_title);
        tvHeadAction = findViewById(R.id.tv_head_action);
        ivHeadAction = findViewById(R.id.iv_head_action);
        baseContainerLayout = findViewById(R.id.base_container_layout);
        PushAgent.getInstance(this).onAppStart();

        //注册EventBus
        EventBus.getDefault().register(this);
        // Shared repository used by every request method below and by subclasses.
        mRepository = HryRepository.getInstance();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //如果不支持设置深色风格 为了兼容总不能让状态栏白白的看不清, 于是设置一个状态栏颜色为半透明深色,
            //这样半透明+白=灰, 状态栏的文字能看得清
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void setContentView(View view) {
        // Weight 1 with MATCH_PARENT fills the flipper; each call adds another child instead of
        // replacing the previous content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f);
        baseContainerLayout.addView(view, layoutParams);

    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with a null parent drops the root's layout attributes from the XML; the
        // parameters set in setContentView(View) apply instead.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent baseEvent) {
        // Runs on the main thread, and every live instance receives each posted event, since each
        // one registers itself in onCreate.
        switch (baseEvent.getCode()) {

            // 用户信息更新
            case 3: {
                onUserUpdate();
                break;
            }
            //退出登录信息
            case 1: {
                onUserExit();
                break;
            }
            //网络信息
            case 4: {
                onNetChanged();
                break;
            }
            case 7: {
                onExitCamp();
                break;
            }
            case 0: {
                onUserKickout();
                break;
            }
            // Code 6 is consumed here with no action, so it never reaches dealCustomEvent.
            case 6: {
            }
            break;

            case 9:
                // The event object must be an Integer message id; the cast unboxes it.
                int messageId = (int) baseEvent.getObject();
                Log.i("TAG", "onEvent: " + messageId);
                getQiangDangData(messageId);
                break;
            case 2: {
                onUserReset();
            }
            break;
            // 应用在前台时收到的推送（PushHelper）
            case 5:
                onPushMsgReceived(baseEvent.getObject());
                break;
            // Every code not listed above goes to dealCustomEvent, the hook subclasses override
            // for their own events.
            default: {
                dealCustomEvent(baseEvent);
            }


        }

    }

    /**
     * true:  完成了他父类的touch事件，原来的事件没有继续向下传播下去，事件的传播被拦截了
     * false: 该事件依然会继续向下传播，目的是完成children的能力
     * View或ViewGroup分发事件 决定是否拦截事件顺序：dispatchTouchEvent–>onInterceptTouchEvent –>onTouchEvent
     * dispatchTouchEvent的源码中，先return事件拦截onInterceptTouchEvent结果，然后return onTouchEvent结果
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no view consumed reach this method; on finger-up with a focused view
        // it hides the keyboard and returns whether that call hid it, skipping the superclass.
        if (getCurrentFocus() != null && event.getAction() == MotionEvent.ACTION_UP) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点击空白区域隐藏虚拟键盘的方法
     */
    public void hideInputKeyboard() {
        View v = getCurrentFocus();
        if (v != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 对退出登录消息进行响应
     */
    public void onUserExit() {
        finish();
    }

    /**
     * 对用户信息更新消息进行响应
     */
    public void onUserUpdate() {
    }

    /**
     * 对用户重置消息进行响应
     */
    public void onUserReset() {
    }

    /**
     * 对被踢下线消息进行响应
     */
    public void onUserKickout() {
        finish();
    }

    /**
     * 对退出训练营消息进行响应
     */
    public void onExitCamp() {
    }

    /**
     * 对网络变化消息进行响应
     */
    public void onNetChanged() {
    }

    public void dealCustomEvent(MessageEvent baseEvent) {

    }


    public void onHeadLeftButtonClick() {
        finish();
    }

    public void onHeadRightButtonClick() {
    }

    /**
     * The wiring to this method takes effect only once ButterKnife binds the activity, as
     * HryBaseImageReaderActivity does.
     */
    @OnClick({R.id.iv_head_back, R.id.tv_head_action, R.id.iv_head_action})
    public void onHeadClick(View view) {
        // Both right-hand views share one handler, so onHeadRightButtonClick cannot tell the text
        // action from the image action.
        switch (view.getId()) {
            case R.id.iv_head_back:
                onHeadLeftButtonClick();
                break;
            case R.id.tv_head_action:
                onHeadRightButtonClick();
                break;
            case R.id.iv_head_action:
                onHeadRightButtonClick();
                break;
            default:
                break;
        }
    }

    protected void onPushMsgReceived(Object pushMsg) {
        JSONObject jsonObject = (JSONObject) pushMsg;
        // Every registered activity receives event 5, so the top task's top activity is compared
        // with this class to let only the visible screen react; with MainActivity on top of
        // another subclass, only the MainActivity instance passes.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo topTask = am.getRunningTasks(1).get(0);
        String className = topTask.topActivity.getClassName();
        if (getClass().getName().equals(className)) {
            if (jsonObject != null) {
                try {
                    // optInt yields 0 for a missing pushType, which matches neither case; a
                    // missing id, campHomeworkId or studentName throws a JSONException, caught
                    // below.
                    switch (jsonObject.optInt("pushType")) {
                        case PUSH_TYPE_GRAB_ORDER: {
                            mMessageId = jsonObject.getInt("id");
                            getQiangDangData(mMessageId);
                            break;
                        }
                        case PUSH_TYPE_GRAB_HOMEWORK_AGAIN: {
                            // Type 15 skips the grab dialog and opens CorrectionDetailActivity
                            // directly, with isQiangdan set to 1 as toComment does.
                            int campHomeworkId = jsonObject.getInt("campHomeworkId");
                            String studentName = jsonObject.getString("studentName");
                            Intent intent = new Intent(HryBaseActivity.this, CorrectionDetailActivity.class);
                            intent.putExtra("studentName", studentName);
                            intent.putExtra("campHomeworkId", campHomeworkId);
                            intent.putExtra("isQiangdan", 1);
                            startActivity(intent);
                            break;
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Last grab-order id taken from a type 13 push; -1 until one arrives.
     */
    private int mMessageId = -1;

    /**
     * Loads the grab order's message into mData and offers it in the grab dialog.
     */
    public void getQiangDangData(int id) {
        // The request is bound to DESTROY, so its reply is dropped once the activity is destroyed,
        // and the id is passed on to the dialog so the grab targets the message that was shown.
        mRepository.selectMessageInfo(id)
                .compose(HryBaseActivity.this.<HttpResult<HryMessage>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<HryMessage>>() {
                    @Override
                    public void onNext(HttpResult<HryMessage> result) {
                        mData = result.data;
                        initGrabDialog(mData, id);
                    }
                });
    }

    private void initGrabDialog(HryMessage message, final int messageId) {
        // Each call replaces grabOrdersDialog, so doQiangdan dismisses the most recently built
        // dialog.
        grabOrdersDialog = new GrabOrdersDialog(HryBaseActivity.this, message, new GrabOrdersDialog.PriorityListener() {

            @Override
            public void refreshPriorityUI() {
                doQiangdan(messageId);
            }
        });
        // Touches outside do not close the dialog, but the back key still cancels it.
        grabOrdersDialog.setCanceledOnTouchOutside(false);
        grabOrdersDialog.setCancelable(true);
        grabOrdersDialog.show();
    }

    private void doQiangdan(int messageId) {
        // Also bound to DESTROY; this method dismisses the dialog only on success.
        mRepository.grabOrder(messageId)
                .compose(HryBaseActivity.this.<HttpResult<HryMessage>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<HryMessage>>() {

                    @Override
                    public void onNext(HttpResult<HryMessage> result) {
                        ToastManager.show("抢单成功，你将作为学员的专属教练");
                        // The extras come from mData, loaded by getQiangDangData; the grab
                        // response itself is not read.
                        toComment();
                        grabOrdersDialog.dismiss();
                    }
                });
    }

    /**
     * Set by getQiangDangData and read by toComment; null until a message has loaded.
     */
    private HryMessage mData;


    private void toComment() {
        Intent intent = new Intent(HryBaseActivity.this, CorrectionDetailActivity.class);
        intent.putExtra("studentName", mData.studentName);
        intent.putExtra("campHomeworkId", mData.campHomeworkId);
        intent.putExtra("isQiangdan", 1);
        startActivity(intent);
    }


    /**
     * Lets only one confirm dialog be open at a time; the dismiss listener clears it.
     */
    private boolean mDialogShowing = false;

    public void showConfirmDialog(
            String title,
            String content,
            String enterText,
            ConfirmDialog.OnClickListener enterClickListener,
            String cancelText,
            ConfirmDialog.OnClickListener cancelClickListener) {
        // A call made while a dialog is open is ignored entirely, including its listeners.
        if (mDialogShowing) {
            return;
        }
        mDialogShowing = true;
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setTitle(title)
                .setContent(content)
                .setCancelClickListener(cancelText, cancelClickListener)
                .setEnterClickListener(enterText, enterClickListener);
        confirmDialog.show();
        confirmDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mDialogShowing = false;
            }
        });
    }


    /**
     * As an inner class it sets this activity's isLoading: true on subscribe, false on error or
     * completion. Its onComplete does not call the superclass method.
     */
    public abstract class CommonObserver<T> extends HryBaseObserver<T> {
        @Override
        protected void onStart() {
            super.onStart();
            isLoading = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isLoading = false;
        }

        @Override
        public void onComplete() {
            isLoading = false;
        }
    }

    /**
     * 隐藏输入法
     */
    protected void closePan() {
        // The manager is fetched once and cached; with no focused view nothing is hidden.
        if (inputMethodManager == null)
            inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

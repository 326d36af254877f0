/*
 * Runs a course page with a video player on top, an intro panel under it and a two-tab pager of
 * course detail and chapter list. onCreate reads the course id and type from the intent, builds
 * the fragments, wires the player, then requests the course detail, whose result fills the
 * fragments through initPage. A chapter click checks login, then getAuth fetches play credentials,
 * uploads the previous chapter's progress and hands the new credentials to the player. When the
 * first frame renders, the player seeks to the saved position; on completion, progress is uploaded
 * and the chapter list advances. The mAudiodetailId, mPosition and mChapterName fields and the
 * static PlayParameter fields carry this state between the steps, and updatePlayerViewMode re-lays
 * the page whenever orientation or focus changes.
 */
package com.syrozo.coe_coach.course;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTabAdapter;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryChapter;
import com.syrozo.coe_coach.bean.ResponseAuth;
import com.syrozo.coe_coach.bean.response.ResponseCourseDetail;
import com.syrozo.coe_coach.course.fragment.DetailCourseFragment;
import com.syrozo.coe_coach.course.fragment.IntroFragment;
import com.syrozo.coe_coach.course.fragment.SectionCourseFragment;
import com.syrozo.coe_coach.sign.LoginActivity;
import com.syrozo.coe_coach.utils.StatusBarUtil;
import com.syrozo.coe_coach.video.constants.PlayParameter;
import com.syrozo.coe_coach.video.utils.FixedToastUtils;
import com.syrozo.coe_coach.video.utils.ScreenUtils;
import com.syrozo.coe_coach.video.view.choice.AlivcShowMoreDialog;
import com.syrozo.coe_coach.video.view.control.ControlView;
import com.syrozo.coe_coach.video.view.gesturedialog.BrightnessDialog;
import com.syrozo.coe_coach.video.view.more.AliyunShowMoreValue;
import com.syrozo.coe_coach.video.view.more.ShowMoreView;
import com.syrozo.coe_coach.video.view.more.SpeedValue;
import com.syrozo.coe_coach.video.view.tipsview.ErrorInfo;
import com.syrozo.coe_coach.video.widget.AliyunVodPlayerView;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Player callbacks reach this activity only through the static listener classes at the end, each
 * holding a weak reference, so the player does not keep a finished activity alive.
 */
public class CourseDetailActivity extends HryBaseActivity {

    private static final String TAG = "CourseDetailActivity";
    @BindView(R.id.rl_page)
    RelativeLayout rlPage;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.fl_info_container)
    FrameLayout flInfoContainer;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Passed with list to the tab adapter, so the order here follows the fragments added in
     * onCreate: detail first, then chapters.
     */
    private String[] titles = new String[]{"课程详情", "课程目录"};

    List<Fragment> list = new ArrayList<Fragment>();
    /**
     * Stays -1 when the intent has no "id" extra; it is sent as a string to getAuth and as an int
     * to courseInfo and uploadStudyData.
     */
    private int mId = -1;
    private int mCourseType = -1;

    private AlivcShowMoreDialog showMoreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);

        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarColor(this, Color.BLACK);

        setHeadVisibility(false);

        mId = getIntent().getIntExtra("id", -1);
        mCourseType = getIntent().getIntExtra("coursetype", -1);

        mDetailFragment = new DetailCourseFragment();
        list.add(mDetailFragment);
        mSectionFragment = SectionCourseFragment.getInstance(mId, mCourseType);
        list.add(mSectionFragment);

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed, while an
        // offscreen limit of 2 keeps both of the two pages alive when switching tabs.
        viewpager.setAdapter(new CommonTabAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, titles));
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewpager);

        // The intro fragment sits outside the pager, in its own container above the tabs;
        // commitAllowingStateLoss lets the add go through even if state was already saved.
        mIntroFragment = new IntroFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.fl_info_container, mIntroFragment);
        transaction.commitAllowingStateLoss();

        // The player view is set up before the chapter listener is registered, so an auth response
        // can reach a player that already has its listeners.
        initAliyunPlayerView();
        mSectionFragment.setOnItemClickListener(new SectionCourseFragment.OnItemClickListener() {
            @Override
            public void onClick(HryChapter chapter) {
                // The name is stored before the login check, so onTimExpiredError later
                // re-requests auth with the most recently clicked chapter name.
                mChapterName = chapter.chapterName;
                // Without login the click only opens the login screen; the chapter list, player
                // and intro stay as they were.
                if (!CoachApplication.isLogin()) {
                    Intent intent = new Intent(CourseDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                // The list highlight and intro document change at once, while the player switches
                // only when the auth response arrives.
                mSectionFragment.refreshState(chapter.detailId);
                getAuth(chapter.detailId, chapter.chapterName);
                mIntroFragment.setDocument(chapter);
            }
        });
        // Passing true makes a successful response call initPage instead of refreshPage.
        getDetail(true);
    }

    /**
     * mAudiodetailId moves to the new chapter at call time, not on response, so the old id is
     * captured first for the progress upload below.
     */
    private void getAuth(int detailId, final String chapterName) {
        // 切换前的章节，用于上报其播放进度
        final int previousDetailId = mAudiodetailId;
        mAudiodetailId = detailId;
        // bindUntilEvent(DESTROY) disposes the request when the activity is destroyed, so onNext
        // never runs against a torn-down page.
        mRepository.getAuth(mId + "", detailId, 2)
                .compose(this.<HttpResult<ResponseAuth>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseAuth>>() {
                    @Override
                    public void onNext(HttpResult<ResponseAuth> result) {
                        if (mAliyunVodPlayerView != null) {
                            // Progress is reported only when a chapter was playing before and the
                            // player has moved past 0; switching away from chapter 12 at 90500 ms
                            // calls uploadData(90500, 12).
                            if (previousDetailId > 0 && mAliyunVodPlayerView.getCurrentPosition() > 0) {
                                uploadData(mAliyunVodPlayerView.getCurrentPosition(), previousDetailId);
                            }
                        }
                        // Saved resume point in seconds, read by onFirstFrameStart once the new
                        // video renders.
                        mPosition = result.data.location;
                        // These static fields are shared with other player code, so each auth
                        // response overwrites the current video id and credential globally.
                        PlayParameter.PLAY_PARAM_VID = result.data.videoId;
                        PlayParameter.PLAY_PARAM_AUTH = result.data.playAuth;

                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setVid(PlayParameter.PLAY_PARAM_VID);
                        vidAuth.setPlayAuth(PlayParameter.PLAY_PARAM_AUTH);
                        vidAuth.setTitle(chapterName);
                        // Auto-play was turned on in initAliyunPlayerView, so new credentials lead
                        // straight to playback of the new chapter.
                        if (mAliyunVodPlayerView != null)
                            mAliyunVodPlayerView.setAuthInfo(vidAuth);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * The player position is in milliseconds and is sent in whole seconds by integer division:
     * 90500 becomes 90.
     */
    private void uploadData(long time, int audiodetailId) {
        mRepository.uploadStudyData(time / 1000, mId, audiodetailId);
    }

    /**
     * init picks between filling every fragment (initPage) and refreshing only the chapter list
     * (refreshPage).
     */
    private void getDetail(final boolean init) {
        mRepository.courseInfo(mId, mCourseType)
                .compose(this.<HttpResult<ResponseCourseDetail>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseCourseDetail>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showLoading(true);
                    }

                    @Override
                    public void onNext(HttpResult<ResponseCourseDetail> result) {
                        // An empty payload leaves mDetail and every fragment untouched; onComplete
                        // still hides the overlay.
                        if (result.data == null) {
                            return;
                        }
                        mDetail = result.data;
                        if (init) {
                            initPage();
                        } else {
                            refreshPage();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showLoading(false);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        showLoading(false);
                    }
                });
    }

    private void refreshPage() {

        mSectionFragment.refresh();
    }

    /**
     * The flag is stored in isLoading before the overlay is shown or removed.
     */
    protected void showLoading(boolean loading) {
        isLoading = loading;
        if (isLoading) {
            rlLoading.setVisibility(View.VISIBLE);
        } else {
            rlLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Filled by getDetail and read only by initPage.
     */
    private ResponseCourseDetail mDetail;
    private IntroFragment mIntroFragment;
    private DetailCourseFragment mDetailFragment;
    private SectionCourseFragment mSectionFragment;

    /**
     * Chapter id the player was last asked to load; 0 until the first auth request, and checked by
     * onStop, onCompletion and onTimExpiredError.
     */
    private int mAudiodetailId;
    /**
     * 视频播放控件
     */
    private AliyunVodPlayerView mAliyunVodPlayerView = null;
    /**
     * 当前视频播放位置
     */
    private int currentVideoPosition;

    /**
     * Finds the player in the layout, points its cache at a folder on external storage, and
     * attaches one weak-reference listener per player event.
     */
    private void initAliyunPlayerView() {
        mAliyunVodPlayerView = findViewById(R.id.video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        String sdDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        String sdCardDir = sdDir + "/coe_coach_save_cache";
        //自定义缓存路径
        mAliyunVodPlayerView.setPlayingCache(false, sdCardDir, 60 * 60, 300);
        //设置皮肤
        mAliyunVodPlayerView.setTheme(AliyunVodPlayerView.Theme.BLUE_GREEN);
        mAliyunVodPlayerView.setAutoPlay(true);

        //关注界面操作事件
        mAliyunVodPlayerView.setOnPreparedListener(new MyPrepareListener(this));
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        mAliyunVodPlayerView.setOnFirstFrameStartListener(new MyFrameInfoListener(this));
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(new MyOnTimeExpiredErrorListener(this));
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        mAliyunVodPlayerView.setOnScreenBrightness(new MyOnScreenBrightnessListener(this));
        // The player starts with the window's current brightness so its gesture control and the
        // screen agree.
        mAliyunVodPlayerView.setScreenBrightness(BrightnessDialog.getActivityBrightness(this));
    }
    /**
     * True between onStop and onResume; it keeps onFirstFrameStart from seeking while the page is
     * hidden.
     */
    private boolean mIsInBackground = false;

    /**
     * Intro and detail fragments receive the whole detail, while the chapter list gets only its
     * audiodetailId through setMediaReady.
     */
    private void initPage() {
        mIntroFragment.initPage(mDetail);
        mDetailFragment.initPage(mDetail);
        mSectionFragment.setMediaReady(mDetail.audiodetailId);
    }

    private String mChapterName;

    private void onPrepared() {

    }

    private int mPosition = 0;

    /**
     * Seeks to the saved resume point once the first frame renders, comparing seconds with the
     * duration converted from milliseconds.
     */
    private void onFirstFrameStart() {
        if (mAliyunVodPlayerView != null && !mIsInBackground) {
            Log.i(TAG, "onPrepared: " + mPosition);
            // A non-positive resume point means playback starts from the beginning.
            if (mPosition <= 0) {
                return;
            }
            int duration = mAliyunVodPlayerView.getDuration() / 1000;
            // Resume points within 5 seconds of the end are ignored: a 600000 ms video with
            // mPosition 597 leaves 3 and starts at 0, while mPosition 120 seeks to 120000.
            if (duration - mPosition <= 5) {
                return;
            }
            mAliyunVodPlayerView.seekTo(mPosition * 1000);
        }
    }

    /**
     * Uploads the final position for the finished chapter, then lets the chapter list move to the
     * following entry.
     */
    private void onCompletion() {
        FixedToastUtils.show(getApplicationContext(), R.string.toast_play_compleion);
        uploadData(mAliyunVodPlayerView.getCurrentPosition(), mAudiodetailId);
        mSectionFragment.next();
    }

    /**
     * 下一个
     */
    private void onNext() {

        //如果当前网络状态异常，点击下一个时提示。
        if (currentError == ErrorInfo.UnConnectInternet) {
            // The tip appears only for the vidsts play type, but the method returns early in
            // either case while the error is UnConnectInternet.
            if ("vidsts".equals(PlayParameter.PLAY_PARAM_TYPE)) {
                mAliyunVodPlayerView.showErrorTipView(4014, "-1", "当前网络不可用");

            }
            return;

        }
        currentVideoPosition += 1;



    }

    /**
     * 鉴权过期
     */
    private void onTimExpiredError() {
        // Re-auth is skipped until some chapter has been requested; otherwise the same chapter is
        // fetched again with the last clicked name.
        if (mAudiodetailId != 0) {
            getAuth(mAudiodetailId, mChapterName);
        }
    }

    /**
     * Starts as Normal; onNext compares it against UnConnectInternet.
     */
    private ErrorInfo currentError = ErrorInfo.Normal;

    /**
     * 设置窗口亮度
     */
    private void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps a 0 to 255 level onto the window's 0 to 1 scale: 128 gives about 0.502.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the background flag, reapplies the layout for the current orientation, and turns
        // auto-play back on after onStop switched it off, before resuming the player.
        mIsInBackground = false;
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(true);
        }
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsInBackground = true;
        // Only when a chapter has been loaded: its position is uploaded, auto-play is switched off
        // so it does not start while hidden, and the player is stopped.
        if (mAliyunVodPlayerView != null && mAudiodetailId > 0) {
            uploadData(mAliyunVodPlayerView.getCurrentPosition(), mAudiodetailId);
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * 在onConfigurationChanged、onWindowFocusChanged和onResume的时候都会调用这个方法
     */
    private void updatePlayerViewMode() {
        // Portrait shows the player at 16:9 above the content and lets the app bar collapse;
        // landscape makes the player fill the screen and hides the rest.
        if (mAliyunVodPlayerView != null) {
            int orientation = this.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //设置view的布局，宽高
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) llContent.getLayoutParams();
                layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
                //退出全屏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);

                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Height is width times 9/16, truncated: a 1080 px wide screen gives 607.
                aliVcVideoViewLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

                appbar.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                flInfoContainer.setVisibility(View.VISIBLE);
                tabLayout.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // The window and system bars go fullscreen only when isStrangePhone returns false;
                // the layout changes below apply either way.
                if (!isStrangePhone()) {
                    //设置全屏
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                    mAliyunVodPlayerView.setSystemUiVisibility(uiOptions);
                }
                AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) llContent.getLayoutParams();
                // Clearing scroll flags keeps the fullscreen player from scrolling away under the
                // app bar.
                layoutParams.setScrollFlags(0);

                appbar.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                flInfoContainer.setVisibility(View.GONE);
                tabLayout.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);

                LinearLayout.LayoutParams aliVcVideoViewLayoutParams = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released and nulled before super.onDestroy, and the other methods check
        // for null before using it.
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mAliyunVodPlayerView != null) {
            // When the player's handler returns false, the activity returns false as well and the
            // key never reaches the default activity handling.
            if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus can follow system UI changes, so the layout for the current orientation
        // is applied again.
        updatePlayerViewMode();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Time in milliseconds of the last accepted show-more click, used to drop repeated clicks.
     */
    private long oldTime;

    /**
     * 显示更多窗口
     */
    private void showMore(CourseDetailActivity activity) {
        // A new dialog is built on every call, seeded with the player's current speed and volume.
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue moreValue = new AliyunShowMoreValue();

        moreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        moreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());

        ShowMoreView showMoreView = new ShowMoreView(activity, moreValue);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // Each radio id maps to one speed; an unknown id leaves the speed as it is, and
                // the dialog closes after any choice.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);

                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);

                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);

                }
                showMoreDialog.dismiss();
            }
        });

        //亮度
        if (mAliyunVodPlayerView != null) {
            // The slider starts at the player's stored brightness.
            showMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {

            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // Each step updates both the window and the player so the two brightness values
                // stay in step.
                setWindowBrightness(progress);
                if (mAliyunVodPlayerView != null) {
                    mAliyunVodPlayerView.setScreenBrightness(progress);
                }
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

        //音量
        if (mAliyunVodPlayerView != null) {
            // The volume slider starts at the player's current volume.
            showMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        // 音量调节
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            // A slider value of 75 sets the volume to 0.75.
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // 音量值:progress/100。
                mAliyunVodPlayerView.setCurrentVolume(progress / 100.0f);
            }

            @Override
            public void onStop(SeekBar seekBar) {
            }
        });

    }

    /**
     * Forwards the prepared event only while the activity still exists; the same pattern is used
     * by every listener class below.
     */
    private static class MyPrepareListener implements IPlayer.OnPreparedListener {

        private WeakReference<CourseDetailActivity> activityWeakReference;

        public MyPrepareListener(CourseDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared() {
            CourseDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onPrepared();
            }
        }
    }

    /**
     * The first rendered frame triggers the resume seek in onFirstFrameStart.
     */
    private static class MyFrameInfoListener implements IPlayer.OnRenderingStartListener {

        private WeakReference<CourseDetailActivity> activityWeakReference;

        public MyFrameInfoListener(CourseDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onRenderingStart() {
            CourseDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onFirstFrameStart();
            }
        }
    }

    /**
     * Completion forwards to onCompletion, which uploads progress and advances the chapter list.
     */
    private static class MyCompletionListener implements IPlayer.OnCompletionListener {

        private WeakReference<CourseDetailActivity> activityWeakReference;

        public MyCompletionListener(CourseDetailActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            CourseDetailActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    //VidAuth过期
    public static class MyOnTimeExpiredErrorListener implements AliyunVodPlayerView.OnTimeExpiredErrorListener {
        /**
         * Expired credentials forward to onTimExpiredError, which requests new auth for the
         * current chapter.
         */
        WeakReference<CourseDetailActivity> weakReference;

        public MyOnTimeExpiredErrorListener(CourseDetailActivity activity) {
            weakReference = new WeakReference<CourseDetailActivity>(activity);
        }

        @Override
        public void onTimeExpiredError() {
            CourseDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.onTimExpiredError();
            }
        }
    }

    /**
     * 显示更多按钮监听事件
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {
        WeakReference<CourseDetailActivity> weakReference;

        MyShowMoreClickLisener(CourseDetailActivity activity) {
            weakReference = new WeakReference<CourseDetailActivity>(activity);
        }

        @Override
        public void showMore() {
            CourseDetailActivity activity = weakReference.get();
            if (activity != null) {
                long currTimeMillis = System.currentTimeMillis();
                // Clicks within 1000 ms of the last accepted one are dropped: after one accepted
                // at 5000, a click at 5800 is ignored and one at 6100 opens the dialog.
                if (currTimeMillis - activity.oldTime <= 1000) {
                    return;
                }
                activity.oldTime = currTimeMillis;
                activity.showMore(activity);
            }

        }
    }

    /**
     * 亮度调节监听事件
     */
    private static class MyOnScreenBrightnessListener implements AliyunVodPlayerView.OnScreenBrightnessListener {
        WeakReference<CourseDetailActivity> weakReference;

        public MyOnScreenBrightnessListener(CourseDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onScreenBrightness(int brightness) {
            CourseDetailActivity activity = weakReference.get();
            if (activity != null) {
                activity.setWindowBrightness(brightness);
                if (activity.mAliyunVodPlayerView != null) {
                    activity.mAliyunVodPlayerView.setScreenBrightness(brightness);
                }
            }

        }
    }
}

/*
 * Lets a coach grade one homework submission: load it, set a star score and a verdict, record
 * voice comments into tabs, and submit. onCreate reads the intent extras and calls getInfoData,
 * whose response is stored in responseCommentInfo and passed to initPage, which fills the views
 * and builds the tabs through setBottomTab. A long press on tvPress records audio, and a valid
 * release goes through myRecording, which converts the newest clip to MP3 with FFmpeg. UploadData
 * then appends the uploaded clip to the selected tab's list and refreshes every fragment. mTag
 * holds the chosen verdict, and an isEdit of 2 makes the whole screen read-only.
 */
package com.syrozo.coe_coach.homework;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.adapter.CommonTab2Adapter;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.Homework;
import com.syrozo.coe_coach.bean.MyHomeworkList;
import com.syrozo.coe_coach.bean.response.ResponseCommentInfo;
import com.syrozo.coe_coach.bean.response.ResponseVoice;
import com.syrozo.coe_coach.utils.RecordUtil;
import com.syrozo.coe_coach.utils.StarBar;
import com.syrozo.coe_coach.utils.ToastManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Handles clicks on the four verdict buttons and the template link through onClick below.
 */
public class CorrectionDetailActivity extends HryBaseActivity implements View.OnClickListener{

    private static final String TAG= "CorrectionDetailActivit";
    private TabLayout tabLayout;
    private ViewPager viewpager;
    private TextView tvName;
    private TextView tvHomework;
    private TextView tvTips;
    private TextView tvTime;
    private ImageView ivSpray;
    private TextView tvExcellent;
    private TextView tvPass;
    private TextView tvChange;
    private TextView tvCollectLevel;
    private TextView tvCommentModel;
    private TextView tvPress;
    private RecordUtil mRecorduUtil;
    private Chronometer tvTimeShow;
    private LinearLayout llVoiceSpray;
    /**
     * The chosen verdict, sent as homeworkIsGreat: 1 for tvExcellent, 0 for tvPass, 2 for
     * tvChange, 3 for tvCollectLevel, and -1 while none is chosen, which blocks submitting.
     */
    private int mTag = -1;

    /**
     * Stays null until the first load returns data; initPage may append an extra entry to its
     * list, and uploads add clips to that list.
     */
    private ResponseCommentInfo responseCommentInfo;
    private int campHomeworkId;
    private String studentName;
    /**
     * A value of 1 submits through addHomeworkFreedom, and any other value, including -1 when the
     * extra is absent, submits through addHomework.
     */
    private int isQiangdan;
    /**
     * A value of 2 makes the screen read-only: stars stay untouchable, verdict clicks and
     * recording are refused, submit is refused, and no blank tab is added.
     */
    private int isEdit;
    /**
     * Wall-clock time of the last ACTION_DOWN; myRecording subtracts it from the release time to
     * get the clip length.
     */
    private long currentTime;
    /**
     * Clip length in milliseconds, read later by UploadData both as the raw value and as a
     * formatted duration.
     */
    private long recordingTime;
    private String path;
    private String recordingPath;
    private StarBar evaluateStarBar;
    /**
     * Built while the activity is constructed on the main thread, so posted tasks run there and
     * may touch views.
     */
    private  Handler mHandler = new Handler();

    /**
     * Reschedules itself every 100 ms on the main thread. It keeps running until a release or a
     * cancel removes the pending post with removeCallbacks.
     */
    private Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            // Only levels 1 to 8 change the image in updateVolume; any other level leaves the
            // previous picture.
            int volume = mRecorduUtil.getVolume();
            Log.d("volume", volume+"");
            updateVolume(volume);
            mHandler.postDelayed(mPollTask, 100);
        }
    };
    /**
     * Index of the selected tab, starting at 0 for the first tab; UploadData appends the new clip
     * to the list at this index.
     */
    private int mCurrentPosition=0;
    /**
     * Whole seconds of the last clip, truncated: 1999 ms gives 1.
     */
    private int time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correction_detail);
        ButterKnife.bind(this);
        setHeadTitle("批改作业");
        setHeadRightText("提交");

        // Asks for recording and storage permission up front, before any press on tvPress can
        // start the recorder.
        getPermission(); //  使用权限

        tabLayout = findViewById(R.id.tab_layout);
        tvName = findViewById(R.id.tv_name);
        tvHomework = findViewById(R.id.tv_homework);
        tvTime = findViewById(R.id.tv_time);
        tvExcellent = findViewById(R.id.tv_excellent);
        tvPass = findViewById(R.id.tv_pass);
        tvCollectLevel = findViewById(R.id.tv_collect_level);
        tvCommentModel = findViewById(R.id.tv_comment_model);
        tvChange = findViewById(R.id.tv_change);
        tvPress = findViewById(R.id.tv_press);
        evaluateStarBar = findViewById(R.id.evaluate_starBar);
        llVoiceSpray = findViewById(R.id.ll_voice_spray);
        tvTimeShow = findViewById(R.id.tv_time_show);
        ivSpray = findViewById(R.id.iv_spray);
        tvTips = findViewById(R.id.tv_tips);
        viewpager = findViewById(R.id.viewpager);
        studentName = getIntent().getStringExtra("studentName");
        // Missing extras all fall back to -1.
        campHomeworkId = getIntent().getIntExtra("campHomeworkId", -1);
        isQiangdan = getIntent().getIntExtra("isQiangdan", -1);
        isEdit = getIntent().getIntExtra("isEdit", -1);
        evaluateStarBar.setIntegerMark(false);
        // Stars become touchable only when the screen is editable.
        if (isEdit!=2){
            evaluateStarBar.setCanTouch(true);
        }

        // The load is asynchronous, so the views below are wired before data arrives; initPage
        // later overwrites mTag with the saved verdict.
        getInfoData();


        tvExcellent.setOnClickListener(this);
        tvPass.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        tvCollectLevel.setOnClickListener(this);
        tvCommentModel.setOnClickListener(this);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "onTabSelected: "+tab.getText());
                // Keeps mCurrentPosition in step with the visible tab so an uploaded clip lands in
                // the list the coach is looking at.
                mCurrentPosition=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



        // Creates the recorder and the press-to-talk listener.
        initEvent();
    }
    @Override
    public void onHeadRightButtonClick() {
        super.onHeadRightButtonClick();
        // Checks run in order: read-only, then a zero score, then no verdict. The body reads
        // responseCommentInfo, which is only set once getInfoData has received data; until then
        // nothing is sent.
        if (isEdit==2){
            ToastManager.show("辅导记录不可编辑");
            return;
        }
        float starMark = evaluateStarBar.getStarMark();
        if (starMark==0){
            ToastManager.show("请给学员评分");
            return;
        }
        if (mTag==-1) {
            ToastManager.show("请选择教练建议");
            return;
        }
        if (responseCommentInfo == null) return;
        // Score and verdict come from the screen, while camp, homework and user ids come from the
        // loaded homework.
        Homework homework = new Homework();
        homework.homeworkIsGreat = mTag;
        homework.campHomeworkScore = starMark;
        homework.campHomeworkId = campHomeworkId;
        homework.campId = responseCommentInfo.homework.campId;
        homework.homeworkId = responseCommentInfo.homework.homeworkId;
        homework.userId = responseCommentInfo.homework.userId;
        // Only lists that hold at least one clip are sent. For example, three tabs where only the
        // first and third have clips send two entries, so the blank tab added by initPage is
        // dropped when nothing was recorded in it.
        ArrayList<MyHomeworkList> list = responseCommentInfo.list;
        ArrayList<MyHomeworkList> myHomeworkLists = new ArrayList<>();
        for (int i = 0; i <list.size() ; i++) {
            if (list.get(i).childList.size()!=0){
                myHomeworkLists.add(list.get(i));
            }
        }
        if (isQiangdan == 1) {
            mRepository.addHomeworkFreedom(homework,myHomeworkLists).
                    subscribe(new CommonObserver<HttpResult<Object>>() {
                        @Override
                        public void onNext(HttpResult<Object> objectHttpResult) {
                            ToastManager.show("批改完毕");
                            // Reports RESULT_OK to the caller before closing the screen.
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        } else {
            mRepository.addHomework(homework,myHomeworkLists).
                    subscribe(new CommonObserver<HttpResult<Object>>() {
                        @Override
                        public void onNext(HttpResult<Object> objectHttpResult) {
                            ToastManager.show("批改完毕");
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        }

    }


    /////////////////////////////////////////////
    private void getInfoData() {
        // Bound until DESTROY, so a response arriving after the activity is destroyed is not
        // delivered.
        mRepository.queryCommentInfo(campHomeworkId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new HryBaseObserver<HttpResult<ResponseCommentInfo>>() {
            @Override
            public void onNext(HttpResult<ResponseCommentInfo> responseCommentInfoHttpResult) {
                // When data is null, the page stays empty and submit stays blocked by the null
                // check there.
                if (responseCommentInfoHttpResult.data==null)return;
                responseCommentInfo = responseCommentInfoHttpResult.data;
                initPage();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initPage() {
        // Preloads the saved score so an edit starts from the existing grade.
        evaluateStarBar.setStarMark(responseCommentInfo.homework.campHomeworkScore) ;  //  设置初始分数
        // Uses the same highlight pattern as onClick, so the two must be changed together; a
        // homeworkIsGreat outside 0 to 3 leaves mTag at -1 and no button highlighted.
        if (responseCommentInfo.homework.homeworkIsGreat == 1){   //  选中状态
            mTag = 1;
            tvExcellent.setBackgroundResource(R.drawable.shap_both_round_green);
            tvPass.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvChange.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_gray);

            tvExcellent.setTextColor(Color.WHITE);
            tvPass.setTextColor(0xFF666666);
            tvChange.setTextColor(0xFF666666);
            tvCollectLevel.setTextColor(0xFF666666);
        } else if (responseCommentInfo.homework.homeworkIsGreat == 0){
            mTag = 0;
            tvExcellent.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvPass.setBackgroundResource(R.drawable.shap_both_round_green);
            tvChange.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_gray);

            tvExcellent.setTextColor(0xFF666666);
            tvChange.setTextColor(0xFF666666);
            tvPass.setTextColor(Color.WHITE);
            tvCollectLevel.setTextColor(0xFF666666);
        } else if (responseCommentInfo.homework.homeworkIsGreat == 2){
            mTag = 2;
            tvExcellent.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvPass.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvChange.setBackgroundResource(R.drawable.shap_both_round_green);
            tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_gray);

            tvPass.setTextColor(0xFF666666);
            tvExcellent.setTextColor(0xFF666666);
            tvChange.setTextColor(Color.WHITE);
            tvCollectLevel.setTextColor(0xFF666666);
        }else if (responseCommentInfo.homework.homeworkIsGreat == 3){
            mTag = 3;
            tvExcellent.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvPass.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvChange.setBackgroundResource(R.drawable.shap_both_round_gray);
            tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_green);

            tvPass.setTextColor(0xFF666666);
            tvExcellent.setTextColor(0xFF666666);
            tvChange.setTextColor(0xFF666666);
            tvCollectLevel.setTextColor(Color.WHITE);
        }


        tvName.setText("学员姓名："+studentName);
        tvHomework.setText(responseCommentInfo.homework.homeworkName);
        tvTime.setText(responseCommentInfo.homework.homeworkCommitTime);

        // In read-only mode there is one tab per saved list. Otherwise a blank MyHomeworkList is
        // appended for new recordings: two saved lists give three tabs, the last named "点评3" and
        // empty.
        if (isEdit==2){
            titles = new String[responseCommentInfo.list.size()];
        }else {
            titles = new String[responseCommentInfo.list.size()+1];
            MyHomeworkList myHomeworkList = new MyHomeworkList();
            myHomeworkList.childList = new ArrayList<>();
            myHomeworkList.campId = responseCommentInfo.homework.campId;
            responseCommentInfo.list.add(myHomeworkList);
        }


        setBottomTab();

        // An empty homeworkUrl does nothing; any other value opens the file browser intent for it.
        tvHomework.setOnClickListener(v->{
            String homeworkUrl = responseCommentInfo.homework.homeworkUrl;
            if (!"".equals(homeworkUrl)) {
                startActivity(ActivityUtil.getFileBrowIntent(this, homeworkUrl));
            }
        });


    }


    //  设置顶部的TabItem
    String[] titles;
    List<VoiceFragment> fragments = new ArrayList<>();
    /**
     * Builds one VoiceFragment and one title per list entry, so titles must already be sized to
     * the list by initPage.
     */
    private void setBottomTab(){
        // Clearing first keeps fragment i paired with list entry i, which UploadData relies on
        // when it refreshes the fragments.
        fragments.clear();
        for (int i = 0; i <responseCommentInfo.list.size() ; i++) {
            titles[i] = "点评" + (i + 1);
            fragments.add(VoiceFragment.getInstance(responseCommentInfo.list.get(i),isEdit));
        }

        viewpager.setAdapter(new CommonTab2Adapter(getSupportFragmentManager(), fragments, titles));
        // Keeping every page alive means updateUi in UploadData reaches fragments that are off
        // screen as well.
        viewpager.setOffscreenPageLimit(fragments.size());
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewpager);
    }
    /////////////////////////////////////////////
    private void initEvent() {
        // The application context lets the recorder outlive nothing tied to this activity's
        // window.
        mRecorduUtil = new RecordUtil(getApplicationContext());

        tvPress.setOnTouchListener(new View.OnTouchListener() {

            // Fields of the listener, so the press point recorded on ACTION_DOWN is still
            // available on the later MOVE, UP and CANCEL events of the same gesture.
            float startY = 0;
            float currentY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false on ACTION_DOWN means the view does not take the gesture, so no
                // MOVE or UP of that press reaches this listener.
                if (isEdit==2){
                    ToastManager.show("辅导记录不可编辑");
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        tvPress.setText("松开 发送");
                        llVoiceSpray.setVisibility(View.VISIBLE);
                        tvTips.setText("手指上滑，取消发送");
                        llVoiceSpray.setBackgroundResource(R.mipmap.voice_spray_bac);
                        // Release time minus this value decides in myRecording whether the clip is
                        // long enough.
                        currentTime = System.currentTimeMillis();
                        tvTimeShow.setBase(SystemClock.elapsedRealtime());
                        // The base was just reset, so minutes is 0 here and the format becomes "00:%s".
                        // After 75 s the timer shows "00:01:15".
                        int minutes = (int) ((SystemClock.elapsedRealtime() - tvTimeShow.getBase()) / 1000 / 60);
                        tvTimeShow.setFormat("0" + String.valueOf(minutes) + ":%s");
                        tvTimeShow.start();
                        mRecorduUtil.startRecord();

                        // The volume poll starts only when the recorder reports that it is
                        // recording, so a failed start leaves the spray image still.
                        if (mRecorduUtil.isRecording()) {
                            mHandler.post(mPollTask);
                        }

                        // The press point that later MOVE and UP positions are compared against.
                        startY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        tvPress.setText("长按 语音点评");
                        tvTimeShow.stop();
                        llVoiceSpray.setVisibility(View.GONE);
                        currentY = event.getY();
                        // A release above the press point (smaller y) cancels the clip and stops the
                        // recorder and the volume poll. A release at or below it sends the clip.
                        if (startY-currentY > 0) {
                            Log.i("OnTouch", "-1");
                            ToastManager.show("取消");
                            mRecorduUtil.stopRecord();
                            mHandler.removeCallbacks(mPollTask);
                        }else{
                            Log.i("OnTouch","1");
                            myRecording(currentTime);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The panel switches between the cancel look and the send look as the
                        // finger crosses the press point: with startY 200, a move to 150 shows the
                        // cancel picture.
                        currentY = event.getY();
                        if (startY-currentY > 0) {
                            Log.i("OnTouch", "-1");
                            llVoiceSpray.setVisibility(View.VISIBLE);
                            llVoiceSpray.setBackgroundResource(R.mipmap.voice_spray_cancel_bac);
                            tvTips.setText("松开手指，取消发送");
                        }else{
                            Log.i("OnTouch","1");
                            llVoiceSpray.setVisibility(View.VISIBLE);
                            tvTips.setText("手指上滑，取消发送");
                            llVoiceSpray.setBackgroundResource(R.mipmap.voice_spray_bac);
                        }
                        break;
                    // A cancelled gesture drops the clip like an upward release.
                    case MotionEvent.ACTION_CANCEL:
                        tvPress.setText("长按 语音点评");
                        tvTimeShow.stop();
                        llVoiceSpray.setVisibility(View.GONE);
                        mRecorduUtil.stopRecord();
                        mHandler.removeCallbacks(mPollTask);
                        currentY = event.getY();
                        if (startY-currentY > 0) {
                            Log.i("OnTouch", "上滑");
                        }else{
                            Log.i("OnTouch","下滑");
                        }
                        break;
                }
                // Consuming every event keeps the MOVE and UP events of the gesture coming to this
                // listener.
                return true;
            }
        });
    }

    private void myRecording(long startTime) {
        // For example, a press at 10 000 ms and a release at 10 800 ms give 800 ms, which is under
        // the 1000 ms minimum, so the clip is dropped.
        recordingTime = System.currentTimeMillis() - startTime;
        time = (int) (recordingTime / 1000);

        llVoiceSpray.setVisibility(View.GONE);

        if (recordingTime < 1000) {
            ToastManager.show("录音时间太短");
            mRecorduUtil.stopRecord();
            mHandler.removeCallbacks(mPollTask);
        } else {
            mRecorduUtil.stopRecord();
            mHandler.removeCallbacks(mPollTask);

            // Looks in the recorder's folder for the clip that was just stopped.
            File file = new File(RecordUtil.AUDIO_DIR);
            File[] files = file.listFiles();
            if (files.length != 0) {
                // Clips are named by their start time, so after sorting the last one is the newest.
                Arrays.sort(files);
                recordingPath = files[files.length - 1].getAbsolutePath();
                File fileName = new File(recordingPath);
                File musicDir = getExternalFilesDir(Environment.DIRECTORY_MUSIC);
                // Every conversion writes to the same output.mp3 in the app's music folder, and
                // the -y flag lets FFmpeg overwrite the previous one.
                final File outputFile = new File(musicDir, "output.mp3");
                String[] command = getConversionCommand(fileName.getAbsolutePath(), outputFile.getAbsolutePath(), AudioFormat.MP3);
                try {
                    // Runs the conversion asynchronously; a return code of 0 means success and
                    // triggers the upload, and any other code is only logged.
                    FFmpeg.executeAsync(command, new ExecuteCallback() {
                        @Override
                        public void apply(long executionId, int returnCode) {
                            if (returnCode == 0) {
                                path = outputFile.getAbsolutePath();
                                Log.d("voice-222---", "onSuccess: " + path);
                                UploadData(outputFile);
                            } else {
                                Log.d("voice-333---", "failed: " + returnCode);
                            }
                        }
                    });
                } catch (Exception exception) {

                }
            }
        }
    }

    /**
     * Builds the FFmpeg arguments: -y to overwrite, -i with the input file, then the audio codec,
     * which is libmp3lame for MP3 and libfaac otherwise, then the output path. For example, MP3
     * gives "-y -i in.amr -c:a libmp3lame out.mp3".
     */
    private String[] getConversionCommand(String filePath, String outputFile, AudioFormat audioFormat) {
        return new String[]{"-y", ("-i"), filePath, "-c:a", (audioFormat == AudioFormat.MP3 ? "libmp3lame" : "libfaac"), outputFile};
    }

    /**
     * getFormat returns the lower-case constant name, for example "mp3" for MP3.
     */
    public enum AudioFormat {
        AMR,
        MP3;

        public String getFormat() {
            return this.name().toLowerCase();
        }
    }

    private void UploadData(File outputFile) {
        // Formats the duration as a time of day in GMT so that no local offset is added: 75 000 ms
        // becomes "00:01:15". A duration of 24 hours or more would wrap around.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String hms = formatter.format(recordingTime);
        // Sends the formatted duration, the raw milliseconds and the MP3 file, bound until
        // DESTROY.
        mRepository.uploadVoice(hms,recordingTime,outputFile)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseVoice>>() {
                    @Override
                    public void onNext(HttpResult<ResponseVoice> responseVoiceHttpResult) {
                        if (responseVoiceHttpResult.data==null)return;
                        // The clip goes into the list of the tab selected when the upload returns,
                        // which may differ from the tab selected when recording began.
                        responseCommentInfo.list.get(mCurrentPosition).childList.add(responseVoiceHttpResult.data);

                        viewpager.setCurrentItem(mCurrentPosition);
                        // Refreshes every fragment, not just the current one, relying on fragment
                        // i matching list entry i as built in setBottomTab.
                        for (int i = 0; i <responseCommentInfo.list.size() ; i++) {
                            fragments.get(i).updateUi(responseCommentInfo.list.get(i));
                        }
                    }
                });
    }

    /**
     * Maps recorder levels 1 to 8 onto images voice_1 to voice_8; other levels leave the image
     * unchanged.
     */
    private void updateVolume(int level) {
        switch (level) {
            case 1:
                ivSpray.setImageResource(R.mipmap.voice_1);
                break;
            case 2:
                ivSpray.setImageResource(R.mipmap.voice_2);
                break;
            case 3:
                ivSpray.setImageResource(R.mipmap.voice_3);
                break;
            case 4:
                ivSpray.setImageResource(R.mipmap.voice_4);
                break;
            case 5:
                ivSpray.setImageResource(R.mipmap.voice_5);
                break;
            case 6:
                ivSpray.setImageResource(R.mipmap.voice_6);
                break;
            case 7:
                ivSpray.setImageResource(R.mipmap.voice_7);
                break;
            case 8:
                ivSpray.setImageResource(R.mipmap.voice_8);
                break;
        }
    }
    //  动态权限申请
   private void getPermission(){
       RxPermissions rxPermissions = new RxPermissions(this);
       // requestEachCombined emits one combined result for both permissions. The settings dialog
       // opens only when the request is denied and no rationale may be shown, which is the case
       // after the user chose not to be asked again; a plain denial does nothing.
       rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
           if (!permission.granted && !permission.shouldShowRequestPermissionRationale){
               openPermissionsDialog();
           }
       });

   }
    private void openPermissionsDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("需要获取录音和存储权限 ，请允许授权，否则会影响您的使用。如需关闭，请到 设置-应用信息 -> 权限 中关闭！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this app's details page in system settings so the user can grant the
                // permissions by hand.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivityForResult(intent, 0);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    @Override
    public void onClick(View v) {
        // Read-only mode blocks every click here, including the link to the comment templates.
        if (isEdit==2){
            ToastManager.show("辅导记录不可编辑");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_excellent:  // 优秀作业
                // Each verdict case highlights its own button green with white text and greys the
                // other three, matching the pattern in initPage.
                mTag = 1;
                tvExcellent.setBackgroundResource(R.drawable.shap_both_round_green);
                tvPass.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvChange.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_gray);

                tvExcellent.setTextColor(Color.WHITE);
                tvPass.setTextColor(0xFF666666);
                tvChange.setTextColor(0xFF666666);
                tvCollectLevel.setTextColor(0xFF666666);
                break;
            case R.id.tv_pass:   // 合格作业
                mTag = 0;
                tvExcellent.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvPass.setBackgroundResource(R.drawable.shap_both_round_green);
                tvChange.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_gray);

                tvExcellent.setTextColor(0xFF666666);
                tvChange.setTextColor(0xFF666666);
                tvPass.setTextColor(Color.WHITE);
                tvCollectLevel.setTextColor(0xFF666666);
                break;
            case R.id.tv_change:  // 待换作业
                mTag = 2;
                tvExcellent.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvPass.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvChange.setBackgroundResource(R.drawable.shap_both_round_green);
                tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_gray);

                tvPass.setTextColor(0xFF666666);
                tvExcellent.setTextColor(0xFF666666);
                tvChange.setTextColor(Color.WHITE);
                tvCollectLevel.setTextColor(0xFF666666);
                break;
            case R.id.tv_collect_level:  //设置为收关
                mTag = 3;
                tvExcellent.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvPass.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvChange.setBackgroundResource(R.drawable.shap_both_round_gray);
                tvCollectLevel.setBackgroundResource(R.drawable.shap_both_round_green);

                tvPass.setTextColor(0xFF666666);
                tvExcellent.setTextColor(0xFF666666);
                tvChange.setTextColor(0xFF666666);
                tvCollectLevel.setTextColor(Color.WHITE);
                break;
            case R.id.tv_comment_model:
                //跳转到模板界面
                Intent intent = new Intent(this, CommentModelActivity.class);
                startActivity(intent);
                break;
        }
    }
}

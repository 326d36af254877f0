package com.syrozo.coe_coach.video;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.source.VidAuth;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.VideoAdapter;
import com.syrozo.coe_coach.bean.ResponseAuth;
import com.syrozo.coe_coach.bean.ResponseVideoList;
import com.syrozo.coe_coach.video.utils.FixedToastUtils;
import com.syrozo.coe_coach.video.utils.ScreenUtils;
import com.syrozo.coe_coach.video.widget.AliyunVodPlayerView;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * The videos of one camp course (a CampDetailLog of a camp task): the player above the list. The
 * list is queried with the "campDetailId" extra as totalId; the other ids the caller sends are not
 * needed. Progress is uploaded when the video changes, when one ends and when the screen stops.
 */
public class VideoActivity extends HryBaseActivity {
    private String campDetailId;
    private AliyunVodPlayerView mAliyunVodPlayerView;
    private RecyclerView mListView;
    private VideoAdapter mAdapter;
    /**
     * The video being played, or null before the first one is picked.
     */
    private ResponseVideoList.Video mVideo;
    private int mIndex = -1;
    /**
     * Saved position of the current video, in seconds.
     */
    private int mLocation;
    private boolean mIsInBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setHeadTitle("课程视频");
        campDetailId = getIntent().getStringExtra("campDetailId");

        mAliyunVodPlayerView = findViewById(R.id.video_view);
        mAliyunVodPlayerView.setKeepScreenOn(true);
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.setOnFirstFrameStartListener(this::onFirstFrameStart);
        mAliyunVodPlayerView.setOnCompletionListener(this::onCompletion);
        // An expired play auth asks for a new one of the same video, which goes on from its saved second.
        mAliyunVodPlayerView.setOnTimeExpiredErrorListener(() -> play(mIndex));

        mListView = findViewById(R.id.rlv);
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoAdapter();
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_content) {
                play(position);
            } else if (view.getId() == R.id.tv_document) {
                startActivity(ActivityUtil.getFileBrowIntent(this, mAdapter.getItem(position).materialUrl));
            }
        });
        mListView.setAdapter(mAdapter);
        getData();
    }

    private void getData() {
        mRepository.queryVideoList(campDetailId, 2, 0)
                .compose(this.<HttpResult<ResponseVideoList>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseVideoList>>() {
                    @Override
                    public void onNext(HttpResult<ResponseVideoList> result) {
                        if (result.data == null || result.data.videoList == null) return;
                        setHeadTitle(result.data.totalName);
                        mAdapter.setNewData(result.data.videoList);
                        // The first video starts at once.
                        if (result.data.videoList.size() > 0) {
                            play(0);
                        }
                    }
                });
    }

    /**
     * Highlights the row and asks for its play auth. The video played before reports its progress
     * once the new auth has arrived.
     */
    private void play(int position) {
        final ResponseVideoList.Video previous = mVideo;
        final ResponseVideoList.Video video = mAdapter.getItem(position);
        mIndex = position;
        mVideo = video;
        mAdapter.setPosition(position);
        mAdapter.notifyDataSetChanged();
        mRepository.getAuth(video.totalId + "", video.detailId, 2)
                .compose(this.<HttpResult<ResponseAuth>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ResponseAuth>>() {
                    @Override
                    public void onNext(HttpResult<ResponseAuth> result) {
                        if (previous != null && mAliyunVodPlayerView.getCurrentPosition() > 0) {
                            uploadData(previous);
                        }
                        mLocation = result.data.location;
                        VidAuth vidAuth = new VidAuth();
                        vidAuth.setVid(result.data.videoId);
                        vidAuth.setPlayAuth(result.data.playAuth);
                        vidAuth.setTitle(video.detailName);
                        mAliyunVodPlayerView.setAuthInfo(vidAuth);
                    }
                });
    }

    /**
     * Sends the player position in whole seconds.
     */
    private void uploadData(ResponseVideoList.Video video) {
        mRepository.uploadStudyData(mAliyunVodPlayerView.getCurrentPosition() / 1000, video.totalId, video.detailId);
    }

    /**
     * Resumes from the saved position unless it is within 5 seconds of the end.
     */
    private void onFirstFrameStart() {
        if (mIsInBackground || mLocation <= 0) return;
        if (mAliyunVodPlayerView.getDuration() / 1000 - mLocation <= 5) return;
        mAliyunVodPlayerView.seekTo(mLocation * 1000);
    }

    /**
     * Reports the finished video and moves on to the next one, if any.
     */
    private void onCompletion() {
        FixedToastUtils.show(getApplicationContext(), R.string.toast_play_compleion);
        uploadData(mVideo);
        if (mIndex + 1 < mAdapter.getData().size()) {
            play(mIndex + 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsInBackground = false;
        updatePlayerViewMode();
        mAliyunVodPlayerView.setAutoPlay(true);
        mAliyunVodPlayerView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mIsInBackground = true;
        if (mVideo != null) {
            uploadData(mVideo);
        }
        mAliyunVodPlayerView.setAutoPlay(false);
        mAliyunVodPlayerView.onStop();
    }

    @Override
    protected void onDestroy() {
        mAliyunVodPlayerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Portrait: header, 16:9 player and list. Landscape: the player alone, full screen.
     */
    private void updatePlayerViewMode() {
        boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
        if (portrait) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mAliyunVodPlayerView.setLayoutParams(lp);
        setHeadVisibility(portrait);
        mListView.setVisibility(portrait ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

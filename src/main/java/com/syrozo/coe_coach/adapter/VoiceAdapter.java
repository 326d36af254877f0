/*
 * Lists uploaded voice recordings with a numbered title, upload time, duration, a seek bar, and a
 * play/pause icon chosen from the item's playing flag. Play and delete taps go to the host as
 * child clicks. Dragging the seek bar of the playing row reports the final progress through
 * PriorityListener. Playback position and playing state are read from each item, so rebinding a
 * row shows its current state.
 */
package com.syrozo.coe_coach.adapter;

import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.response.ResponseVoice;

import java.util.List;

/**
 * 语音列表
 */
public class VoiceAdapter extends BaseQuickAdapter<ResponseVoice, BaseViewHolder> {
    /**
     * Receives seek-bar progress from the row that is playing.
     */
    private PriorityListener listener;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private int currentPosition;
    private boolean isSeekBarChanging;
    /**
     * Each convert call overwrites these three fields with the views of the row it binds, so they
     * refer to the most recently bound row.
     */
    private TextView tvTotalTime;
    private SeekBar seekBar;
    private ImageView ivPress;

    public VoiceAdapter(int layoutResId, @Nullable List<ResponseVoice> data, PriorityListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseVoice item) {
        // The title number is the adapter position plus one, so the first recording reads "语音1：".
        helper.setText(R.id.tv_title, "语音" + (helper.getAdapterPosition() + 1) + "：")
              .setText(R.id.tv_upload_time, "上传时间：" + item.createTime)
              .setText(R.id.tv_total_time, item.durationFormat);
        tvTotalTime = helper.getView(R.id.tv_total_time);
        seekBar = helper.getView(R.id.seekBar);
        ivPress = helper.getView(R.id.iv_press);
        helper.addOnClickListener(R.id.iv_press);
        helper.addOnClickListener(R.id.tv_delete);

        // The seek bar range and thumb come from item state. With duration 60000 and position
        // 15000, the thumb sits a quarter of the way along.
        seekBar.setMax(item.duration);
        seekBar.setProgress(item.position);
        // A playing item shows voice_start and a stopped one shows voice_pause.
        helper.setImageResource(R.id.iv_press, item.playing ? R.mipmap.voice_start : R.mipmap.voice_pause);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            //开始滑动
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            //滑动结束
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is reported only when the drag ends, not while dragging, only for the
                // playing row, and is always sent with isChanging false.
                isSeekBarChanging = false;
                // The callback runs only when this row's item is marked playing, so dragging a
                // stopped recording reports nothing.
                if (item.playing) listener.refreshPriorityUI(seekBar.getProgress(), isSeekBarChanging);
            }
        });
    }

    /**
     * The host implements this to move playback to the reported progress; pos carries the seek-bar
     * progress value, not a row position.
     */
    public interface PriorityListener {
        void refreshPriorityUI(int pos, boolean isChanging);
    }
}

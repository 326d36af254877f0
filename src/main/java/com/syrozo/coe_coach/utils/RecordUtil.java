package com.syrozo.coe_coach.utils;

import android.content.Context;
import android.media.MediaRecorder;

import java.io.File;

/**
 * 录音：每次录到 AUDIO_DIR 下一个新的 AMR 文件（按时间命名）
 */
public class RecordUtil {

    /**
     * Folder of the recorded clips; set (and created) by the constructor.
     */
    public static String AUDIO_DIR;

    private MediaRecorder mRecorder;
    private boolean isRecording = false;

    public RecordUtil(Context context) {
        AUDIO_DIR = context.getExternalFilesDir("audio").getPath();
    }

    /**
     * isRecording() stays false if the recorder could not start (e.g. no microphone permission).
     */
    public void startRecord() {
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(new File(AUDIO_DIR, System.currentTimeMillis() + ".amr").getPath());
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
        } catch (Exception e) {
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
        }
    }

    public void stopRecord() {
        if (mRecorder == null) return;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet (a very short press)
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
        isRecording = false;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * Loudness level 1..8 from the peak amplitude since the last call (about 0..90 dB).
     */
    public int getVolume() {
        if (mRecorder == null) return 1;
        int amplitude = mRecorder.getMaxAmplitude();
        int db = amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
        return Math.max(1, Math.min(8, db / 10 - 1));
    }
}

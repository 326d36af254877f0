// Stand-in for the Aliyun VOD player (com.aliyun.player.AliPlayer, not served), in place of the
// video player device: it renders no frames; its position runs on the main looper's clock
// (SystemClock.uptimeMillis) at the chosen speed, and every callback is posted to the main looper.
// The length of every video is the system property "aliyun.player.duration" (ms, default 60000).
// A play auth stays valid for "aliyun.player.authTimeout" ms after it is handed over (unset: for
// ever); resuming or seeking later needs the media again and reports ERROR_AUTH_EXPIRED instead.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.aliyun.player.source.VidAuth;

public class AliPlayer implements IPlayer {
    /** The SDK's code for an expired play auth. */
    public static final int ERROR_AUTH_EXPIRED = 4002;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPreparedListener;
    private OnRenderingStartListener onRenderingStartListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private VidAuth source;
    private boolean autoPlay;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private float speed = 1f;
    private float volume = 1f;
    private long duration;
    /** Position at startTime (ms). */
    private long position;
    private long startTime;
    private long authTime;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            if (onCompletionListener != null) onCompletionListener.onCompletion();
        }
    };

    public void setOnPreparedListener(OnPreparedListener l) {
        onPreparedListener = l;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener l) {
        onRenderingStartListener = l;
    }

    public void setOnCompletionListener(OnCompletionListener l) {
        onCompletionListener = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onErrorListener = l;
    }

    /** The stand-in draws no frames, so the surface is not used. */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDataSource(VidAuth source) {
        stop();
        this.source = source;
        authTime = SystemClock.uptimeMillis();
    }

    public void prepare() {
        final VidAuth vidAuth = source;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(vidAuth.getVid()) || TextUtils.isEmpty(vidAuth.getPlayAuth())) {
                    if (onErrorListener != null) onErrorListener.onError(4001, "视频鉴权信息无效");
                    return;
                }
                duration = Long.getLong("aliyun.player.duration", 60000L);
                prepared = true;
                if (onPreparedListener != null) onPreparedListener.onPrepared();
                if (autoPlay) start();
            }
        });
    }

    /** Ignored before prepare and once the end is reached; with an expired auth, reports it. */
    public void start() {
        if (!prepared || playing || position >= duration || authExpired()) return;
        playing = true;
        startTime = SystemClock.uptimeMillis();
        schedule();
        if (!rendered) {
            rendered = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
                }
            });
        }
    }

    public void pause() {
        if (!playing) return;
        position = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(end);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        playing = false;
        prepared = false;
        rendered = false;
        position = 0;
        duration = 0;
    }

    public void release() {
        stop();
        source = null;
    }

    public void seekTo(long ms) {
        if (authExpired()) return;
        position = Math.max(0, Math.min(ms, duration));
        if (playing) {
            startTime = SystemClock.uptimeMillis();
            schedule();
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        return duration;
    }

    public long getCurrentPosition() {
        if (!playing) return position;
        return Math.min(duration, position + (long) ((SystemClock.uptimeMillis() - startTime) * speed));
    }

    public void setSpeed(float speed) {
        if (playing) {
            position = getCurrentPosition();
            startTime = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (playing) schedule();
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    private boolean authExpired() {
        Long timeout = Long.getLong("aliyun.player.authTimeout");
        if (timeout == null || SystemClock.uptimeMillis() - authTime <= timeout) return false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) onErrorListener.onError(ERROR_AUTH_EXPIRED, "鉴权过期");
            }
        });
        return true;
    }

    private void schedule() {
        handler.removeCallbacks(end);
        handler.postDelayed(end, (long) ((duration - position) / speed));
    }
}

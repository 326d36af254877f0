/*
 * Wraps an AliPlayer in a FrameLayout: the constructor inflates the layout, binds the player to
 * the surface and sends player events through internal listeners that first refresh the controls
 * and then call the optional listeners the host set. updateControl is the one place that redraws
 * the seek bar, time text and play icon, and it posts mTick again after a second only while the
 * player reports playing, so the refresh loop ends on its own once playback stops. The host drives
 * the life cycle by calling onResume, onStop and onDestroy. Full screen is only a requested
 * landscape orientation, and brightness here is just a stored number that drags start from.
 */
package com.syrozo.coe_coach.video.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.video.view.control.ControlView;
import com.syrozo.coe_coach.video.view.more.SpeedValue;

import java.util.Locale;

/**
 * Player view around the Aliyun player: a surface, an error tip and a control bar (play/pause,
 * position, seek, "more", full screen). A vertical drag over the video reports a new brightness
 * (0-255) to OnScreenBrightnessListener.
 */
public class AliyunVodPlayerView extends FrameLayout {

    public enum Theme {
        BLUE_GREEN
    }

    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    private final AliPlayer mPlayer = new AliPlayer();
    private final ImageView mPlay;
    private final TextView mPosition;
    private final TextView mError;
    private final SeekBar mSeek;
    private IPlayer.OnPreparedListener mOnPreparedListener;
    private IPlayer.OnCompletionListener mOnCompletionListener;
    private IPlayer.OnRenderingStartListener mOnFirstFrameStartListener;
    private ControlView.OnShowMoreClickListener mOnShowMoreClickListener;
    private OnScreenBrightnessListener mOnScreenBrightnessListener;
    private OnTimeExpiredErrorListener mOnTimeExpiredErrorListener;
    /**
     * Kept here as well as in the player because onResume starts playback only when it is true.
     */
    private boolean mAutoPlay;
    /**
     * The starting point of a brightness drag; drags report new values but only
     * setScreenBrightness changes this.
     */
    private int mScreenBrightness;
    /**
     * Only changeSpeed updates it; it starts at normal speed.
     */
    private SpeedValue mSpeed = SpeedValue.One;
    /**
     * The touch Y at ACTION_DOWN and the brightness at that moment, the base that each MOVE is
     * measured from.
     */
    private float mDownY;
    private int mDownBrightness;
    /**
     * Refreshes the control bar every second while playing.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            updateControl();
        }
    };

    public AliyunVodPlayerView(Context context) {
        this(context, null);
    }

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        inflate(context, R.layout.view_aliyun_player, this);
        mPlay = findViewById(R.id.iv_play);
        mPosition = findViewById(R.id.tv_position);
        mError = findViewById(R.id.tv_error);
        mSeek = findViewById(R.id.seek_progress);
        // The player's output goes to the layout's surface_view.
        mPlayer.setDisplay(((SurfaceView) findViewById(R.id.surface_view)).getHolder());
        mPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles on the player's own state, then updateControl swaps the icon and starts
                // or stops the tick.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                updateControl();
            }
        });
        findViewById(R.id.tv_more).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnShowMoreClickListener != null) {
                    mOnShowMoreClickListener.showMore();
                }
            }
        });
        findViewById(R.id.tv_full).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current orientation, so the button works as a toggle both ways.
                setFullScreen(!isFullScreen());
            }
        });
        mSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek; updateControl's own setProgress calls arrive with fromUser
                // false and would otherwise seek again on every refresh.
                if (fromUser) {
                    seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // Refreshed so the seek bar max and the total time take the duration that is now
                // known.
                updateControl();
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared();
                }
            }
        });
        mPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                updateControl();
                if (mOnFirstFrameStartListener != null) {
                    mOnFirstFrameStartListener.onRenderingStart();
                }
            }
        });
        mPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // The controls are refreshed before the host listener runs, which in VideoActivity
                // may start the next video.
                updateControl();
                if (mOnCompletionListener != null) {
                    mOnCompletionListener.onCompletion();
                }
            }
        });
        mPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(int code, String msg) {
                // An expired play auth is left to the activity, which asks for a new one.
                if (code == AliPlayer.ERROR_AUTH_EXPIRED && mOnTimeExpiredErrorListener != null) {
                    mOnTimeExpiredErrorListener.onTimeExpiredError();
                    return;
                }
                // Every other error, and an expired auth with no listener set, shows msg in the
                // tip; the empty event string is not displayed.
                showErrorTipView(code, "", msg);
            }
        });
    }

    private void updateControl() {
        // Removing first keeps at most one pending tick, however often clicks, seeks and player
        // events call this.
        removeCallbacks(mTick);
        long position = mPlayer.getCurrentPosition();
        // Max and progress are both in milliseconds, so each seek bar step is one millisecond.
        mSeek.setMax(getDuration());
        mSeek.setProgress((int) position);
        // For example 75500 ms of 600000 ms shows "01:15/10:00".
        mPosition.setText(formatTime(position) + "/" + formatTime(mPlayer.getDuration()));
        mPlay.setImageResource(mPlayer.isPlaying() ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        if (mPlayer.isPlaying()) {
            postDelayed(mTick, 1000);
        }
    }

    private static String formatTime(long ms) {
        long s = ms / 1000;
        // Minutes are not folded into hours, so 3725000 ms shows "62:05"; the fixed locale keeps
        // the output independent of the device locale.
        return String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    private boolean isFullScreen() {
        // Landscape counts as full screen whatever caused it, including the user rotating the
        // device.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Full screen is landscape; the activity lays itself out in onConfigurationChanged.
     */
    private void setFullScreen(boolean fullScreen) {
        ((Activity) getContext()).setRequestedOrientation(fullScreen
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN only records the starting point; the brightness comes from the distance
        // moved since then.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
            mDownBrightness = mScreenBrightness;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && mOnScreenBrightnessListener != null) {
            // A drag over the full height changes the brightness by 255; up is brighter.
            int brightness = mDownBrightness + (int) ((mDownY - event.getY()) * 255 / getHeight());
            // For example, starting at 100 on a 600 px tall view, a 300 px upward drag gives 100 +
            // 127 = 227, and the result is clamped to 0..255.
            mOnScreenBrightnessListener.onScreenBrightness(Math.max(0, Math.min(255, brightness)));
        }
        // Returning true for every event keeps the MOVE events of a drag arriving after DOWN.
        return true;
    }

    /**
     * The stand-in player keeps no cache.
     */
    public void setPlayingCache(boolean enable, String saveDir, int maxDuration, int maxSize) {
    }

    /**
     * There is one skin only.
     */
    public void setTheme(Theme theme) {
    }

    public void setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        mPlayer.setAutoPlay(autoPlay);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnFirstFrameStartListener(IPlayer.OnRenderingStartListener listener) {
        mOnFirstFrameStartListener = listener;
    }

    /**
     * Called when the player reports that the play auth has expired; without a listener the error
     * tip shows.
     */
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        mOnTimeExpiredErrorListener = listener;
    }

    /**
     * The "more" button shows only while a listener is set.
     */
    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        mOnShowMoreClickListener = listener;
        findViewById(R.id.tv_more).setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        mOnScreenBrightnessListener = listener;
    }

    /**
     * brightness is 0 to 255. The activity applies it to its window.
     */
    public void setScreenBrightness(int brightness) {
        mScreenBrightness = brightness;
    }

    public int getScreenBrightness() {
        return mScreenBrightness;
    }

    public void setAuthInfo(VidAuth vidAuth) {
        // Hides an error tip left from an earlier source before the new one loads.
        mError.setVisibility(GONE);
        // Each call replaces the source and prepares again; VideoActivity calls this for every new
        // video and after an expired auth.
        mPlayer.setDataSource(vidAuth);
        mPlayer.prepare();
        updateControl();
    }

    /**
     * Milliseconds.
     */
    public long getCurrentPosition() {
        return mPlayer.getCurrentPosition();
    }

    /**
     * Milliseconds; 0 until prepared.
     */
    public int getDuration() {
        // The cast to int holds durations only up to Integer.MAX_VALUE milliseconds, about 24.8
        // days.
        return (int) mPlayer.getDuration();
    }

    public void seekTo(int position) {
        // position is in milliseconds, the same unit as the seek bar progress.
        mPlayer.seekTo(position);
        updateControl();
    }

    public SpeedValue getCurrentSpeed() {
        return mSpeed;
    }

    public void changeSpeed(SpeedValue speed) {
        mSpeed = speed;
        // mSpeed keeps the last value passed, so getCurrentSpeed answers without asking the
        // player.
        mPlayer.setSpeed(speed.value);
    }

    /**
     * 0 to 1.
     */
    public float getCurrentVolume() {
        return mPlayer.getVolume();
    }

    public void setCurrentVolume(float volume) {
        mPlayer.setVolume(volume);
    }

    /**
     * Shows msg over the video.
     */
    public void showErrorTipView(int errorCode, String errorEvent, String msg) {
        // errorCode and errorEvent are not shown; the tip stays until setAuthInfo hides it.
        mError.setText(msg);
        mError.setVisibility(VISIBLE);
    }

    /**
     * With auto-play on, a prepared video that has not ended plays on.
     */
    public void onResume() {
        if (mAutoPlay) {
            mPlayer.start();
        }
        updateControl();
    }

    public void onStop() {
        // Refreshed after pausing so the icon and the tick follow the player's new state.
        mPlayer.pause();
        updateControl();
    }

    public void onDestroy() {
        // The pending tick is dropped before release so updateControl does not run against the
        // released player.
        removeCallbacks(mTick);
        mPlayer.release();
    }

    /**
     * Back in full screen returns to portrait and is consumed (false); everything else is left to
     * the activity (true).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only back in landscape is handled here; VideoActivity returns false from its own
        // onKeyDown when this returns false, which consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen()) {
            setFullScreen(false);
            return false;
        }
        return true;
    }
}

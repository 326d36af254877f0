/*
 * Inflates the "more" panel, presets its speed radio group from the given AliyunShowMoreValue, and
 * passes user changes out through three listener interfaces. A speed change reaches
 * OnSpeedCheckedChangedListener with the raw checked view id, so turning it back into a SpeedValue
 * is the caller's job. Each seek bar is wrapped in a SeekListener that forwards start, progress
 * and stop; the brightness and volume interfaces add nothing to OnSeekChangeListener and only keep
 * the two setters apart. Current values come in through setBrightness and setVoiceVolume.
 */
package com.syrozo.coe_coach.video.view.more;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import com.syrozo.coe_coach.R;

/**
 * Content of the "more" dialog: playback speed, brightness (0-255) and volume (0-100).
 */
public class ShowMoreView extends LinearLayout {
    private final SeekBar seekLight;
    private final SeekBar seekVoice;
    private OnSpeedCheckedChangedListener onSpeedCheckedChangedListener;

    public ShowMoreView(Activity context, AliyunShowMoreValue moreValue) {
        super(context);
        inflate(context, R.layout.view_show_more, this);
        RadioGroup rgSpeed = findViewById(R.id.rg_speed);
        seekLight = findViewById(R.id.seek_light);
        seekVoice = findViewById(R.id.seek_voice);
        // Checked before any listener is set, so the current speed is not reported as a change.
        if (moreValue.getSpeed() == SpeedValue.OneQuartern) {
            rgSpeed.check(R.id.rb_speed_onequartern);
        } else if (moreValue.getSpeed() == SpeedValue.OneHalf) {
            rgSpeed.check(R.id.rb_speed_onehalf);
        } else if (moreValue.getSpeed() == SpeedValue.Twice) {
            rgSpeed.check(R.id.rb_speed_twice);
        } else {
            // Any other speed, including null when none was set, checks the normal option.
            rgSpeed.check(R.id.rb_speed_normal);
        }
        rgSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (onSpeedCheckedChangedListener != null) {
                    onSpeedCheckedChangedListener.onSpeedChanged(group, checkedId);
                }
            }
        });
    }

    public void setOnSpeedCheckedChangedListener(OnSpeedCheckedChangedListener listener) {
        onSpeedCheckedChangedListener = listener;
    }

    public void setBrightness(int brightness) {
        // setProgress also fires a seek listener that is already set, with fromUser false, so
        // callers can tell set values from user drags.
        seekLight.setProgress(brightness);
    }

    /**
     * volume is 0 to 1, shown as 0 to 100.
     */
    public void setVoiceVolume(float volume) {
        // For example 0.37 becomes 37; the cast truncates, so 0.999 shows 99.
        seekVoice.setProgress((int) (volume * 100));
    }

    public void setOnLightSeekChangeListener(OnLightSeekChangeListener listener) {
        // Each call replaces the listener set before on that bar.
        seekLight.setOnSeekBarChangeListener(new SeekListener(listener));
    }

    public void setOnVoiceSeekChangeListener(OnVoiceSeekChangeListener listener) {
        seekVoice.setOnSeekBarChangeListener(new SeekListener(listener));
    }

    public interface OnSpeedCheckedChangedListener {
        void onSpeedChanged(RadioGroup group, int checkedId);
    }

    public interface OnSeekChangeListener {
        void onStart(SeekBar seekBar);

        void onProgress(SeekBar seekBar, int progress, boolean fromUser);

        void onStop(SeekBar seekBar);
    }

    public interface OnLightSeekChangeListener extends OnSeekChangeListener {
    }

    public interface OnVoiceSeekChangeListener extends OnSeekChangeListener {
    }

    private static class SeekListener implements SeekBar.OnSeekBarChangeListener {
        private final OnSeekChangeListener listener;

        SeekListener(OnSeekChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The wrapped listener is called without a null check, so the seek setters need a
            // non-null listener.
            listener.onProgress(seekBar, progress, fromUser);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            listener.onStart(seekBar);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            listener.onStop(seekBar);
        }
    }
}

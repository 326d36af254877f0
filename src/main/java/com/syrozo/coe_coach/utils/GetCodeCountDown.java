/*
 * CountDownTimer that disables the get-code TextView while counting and shows the seconds left.
 * When it finishes, it re-enables the view and restores the get_code_text string.
 */
package com.syrozo.coe_coach.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.syrozo.coe_coach.R;

public class GetCodeCountDown extends CountDownTimer {
    TextView tvGetcode;

    public GetCodeCountDown(TextView tvGetcode, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tvGetcode = tvGetcode;
    }

    public GetCodeCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tvGetcode.setEnabled(false);
        // Integer division truncates, so 59999 ms remaining shows as 59S.
        tvGetcode.setText(millisUntilFinished / 1000 + "S");
    }

    @Override
    public void onFinish() {
        tvGetcode.setEnabled(true);
        tvGetcode.setText(tvGetcode.getResources().getString(R.string.get_code_text));
    }
}

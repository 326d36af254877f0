/*
 * Runs the settings screen: it inflates the settings layout, binds its views with ButterKnife and
 * shows the app version name. Each of three rows starts its own action. Change password opens the
 * registration screen on its change-password page, the version row asks Bugly's Beta for an
 * upgrade check, and the privacy row opens a web page. The binding made in onCreateView is kept in
 * unbinder and released in onDestroyView, so the bound view fields are only usable between those
 * two calls.
 */
package com.syrozo.coe_coach.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.sign.RegistActivity;
import com.syrozo.coe_coach.utils.CommonUtils;
import com.tencent.bugly.beta.Beta;

public class SettingFragment extends HryBaseFragment {

    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_private)
    TextView tvPrivate;
    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_change_password)
    TextView tvChangePassword;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.activity_setting, null);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound tvVersion, so the field is set by the time the version
        // name is written.
        tvVersion.setText(CommonUtils.versionName(mContext));
    }
    /**
     * The extras travel under the keys "page" and "unionid", which the receiving screen reads;
     * page goes under "page".
     */
    private void skipRegister(int page, String unionId) {
        Intent intent = new Intent(mContext, RegistActivity.class);
        intent.putExtra("page",page);
        intent.putExtra("unionid",unionId);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references when the view is torn down, so the fragment does not
        // keep the old view hierarchy.
        unbinder.unbind();
    }

    @Override
    public void refresh() {

    }

    @OnClick({R.id.tv_change_password, R.id.rl_version, R.id.tv_private})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                skipRegister(RegistActivity.PAGE_CHANGE,"");//修改密码
                break;
            case R.id.rl_version:
                // The first flag marks the check as started by the user and the second turns off
                // silent mode, so the result is shown on screen.
                Beta.checkUpgrade(true,false);//版本更新检测
                break;
            case R.id.tv_private:
                // The web intent comes from ActivityUtil, with the page address and the title to
                // show.
                startActivity(ActivityUtil.getWebIntent(mContext,"https://privacy.example/mobile/info.html#/","隐私政策"));
                break;
        }
    }
}

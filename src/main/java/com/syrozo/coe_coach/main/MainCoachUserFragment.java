/*
 * Shows the coach's personal page: name, round avatar, message badge and career-plan row, all
 * filled by getData from mRepository.queryCurrentCoachUser. Data loads on the first resume and
 * again whenever a screen started with request code 1 returns. The bound rows open the user-info,
 * about, feedback, settings, message, certificate, career-plan and account-cancellation screens.
 * Logout calls the Logout API and, whether it completes or fails, calls CoachApplication.exit(1)
 * and moves to LoginActivity. Both requests use bindUntilEvent(DESTROY), so their callbacks stop
 * once the fragment is destroyed.
 */
package com.syrozo.coe_coach.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.sign.LoginActivity;
import com.syrozo.coe_coach.taskLink.usercareer.CareerStaActivity;
import com.syrozo.coe_coach.user.AboutUsActivity;
import com.syrozo.coe_coach.user.AccountCancellationActivity;
import com.syrozo.coe_coach.user.FeedbackActivity;
import com.syrozo.coe_coach.user.MessageListActivity;
import com.syrozo.coe_coach.user.UserInfoActivity;
import com.trello.rxlifecycle3.android.FragmentEvent;

public class MainCoachUserFragment extends HryBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.rl_operation_guide)
    RelativeLayout rlOperationGuide;
    @BindView(R.id.rl_userinfo)
    RelativeLayout rlUserinfo;
    @BindView(R.id.tv_about_us)
    TextView tvAboutUs;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.tv_certificate)
    TextView tvCertificate;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.tv_career_plan)
    TextView tvCareerPlan;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.rl_career_plan)
    RelativeLayout rlCareerPlan;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_account_cancellation)
    TextView tvAccountCancellation;
    /**
     * Stays true until the first onResume starts a load, so later resumes do not refetch.
     */
    private boolean isFirstLoad = true;
    /**
     * The last user returned by queryCurrentCoachUser, replaced on each successful load.
     */
    private HryUser mUserData;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, so the layout's root parameters are not resolved against the
        // container. The Unbinder from the bind call is kept in unbinder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_personal_center, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume; later reloads come only from onActivityResult.
        if (isFirstLoad)
        {
            isFirstLoad = false;
            getData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by the avatar, settings and message-list launches. resultCode is
        // ignored, so any return from those screens reloads. tv_name opens UserInfoActivity
        // without a result and does not trigger a reload.
        if (requestCode == 1)
            getData();
    }

    private void getData() {
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so onNext
        // never touches views after that.
        mRepository.queryCurrentCoachUser()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<HryUser>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(HttpResult<HryUser> result) {
                        mUserData = result.data;
                        tvName.setText(mUserData.realName);
                        // The career-plan row shows only when targetAuth is 1, and its count only
                        // when targetCount > 0. For example, targetAuth 1 with targetCount 0 shows
                        // the row with the count hidden.
                        rlCareerPlan.setVisibility(mUserData.targetAuth == 1 ? View.VISIBLE : View.GONE);
                        tvCareerPlan.setVisibility(mUserData.targetCount > 0 ? View.VISIBLE : View.GONE);
                        tvCareerPlan.setText(String.valueOf(mUserData.targetCount));
                        // Example: a messageCount of 3 shows the badge "3", while 0 or a negative
                        // value hides it.
                        if (mUserData.messageCount <= 0) {
                            tvMsgNum.setVisibility(View.GONE);
                        } else {
                            tvMsgNum.setVisibility(View.VISIBLE);
                            tvMsgNum.setText(String.valueOf(mUserData.messageCount));
                        }
                        // Copies the avatar URL into the shared CoachApplication.mUser so other
                        // screens see the same picture.
                        CoachApplication.mUser.headPortrait = mUserData.headImgUrl;
                        // Glide crops the avatar to a circle and shows R.mipmap.mr while loading
                        // and on failure.
                        Glide.with(mContext)
                                .load(mUserData.headImgUrl)
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                        .error(R.mipmap.mr)
                                        .placeholder(R.mipmap.mr))
                                .into(ivAvatar);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @OnClick({R.id.tv_operation, R.id.rl_operation_guide, R.id.tv_about_us, R.id.tv_feedback, R.id.tv_setting, R.id.tv_logout, R.id.iv_avatar, R.id.tv_name, R.id.rl_career_plan, R.id.rl_msg, R.id.tv_certificate,R.id.tv_account_cancellation})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_avatar) {
            startActivityForResult(new Intent(mContext, UserInfoActivity.class), 1);
        } else if (id == R.id.tv_name) {
            startActivity(new Intent(mContext, UserInfoActivity.class));
        } else if (id == R.id.tv_operation || id == R.id.rl_operation_guide) {
            //操作指南点击不做处理
        } else if (id == R.id.tv_about_us) {
            startActivity(new Intent(mContext, AboutUsActivity.class));
        }
        else if (id == R.id.tv_feedback)
        {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        }
        else if (id == R.id.tv_setting)
        {
            // Page 3 of the common container activity, opened for a result so returning reloads
            // the profile; the certificate row below opens page 4 without one.
            startActivityForResult(ActivityUtil.getCommonContainerActivity(mContext, 3),1);
        }
        else if (id == R.id.tv_logout)
        {
            exit();
        }
        else if (id == R.id.rl_msg) {//消息中心
            startActivityForResult(new Intent(mContext, MessageListActivity.class), 1);
        }else if (id == R.id.tv_certificate)
        {
            startActivity(ActivityUtil.getCommonContainerActivity(mContext, 4));
        }
        else if (id == R.id.rl_career_plan) {
            startActivity(new Intent(mContext, CareerStaActivity.class));
        }
        else if (id == R.id.tv_account_cancellation)
        {
            startActivity(new Intent(mContext, AccountCancellationActivity.class));
        }
    }

    /**
     * 退出登录
     */
    private void exit() {
        // Skips the request while the base fragment's isLoading flag is set.
        if (isLoading)
            return;
        mRepository.Logout()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<Object>>() {
                    @Override
                    public void onNext(HttpResult<Object> value) {//退出登录不用管他有没有成功
                    }

                    @Override
                    public void onComplete() {
                        // Completion and error run the same three steps, so the user is logged out
                        // locally whatever the server answers: exit(1), open LoginActivity, then
                        // finish the host activity.
                        super.onComplete();
                        CoachApplication.exit(1);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        mActivity.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        CoachApplication.exit(1);
                        startActivity(new Intent(mContext, LoginActivity.class));
                        mActivity.finish();
                    }
                });
    }

    @Override
    public void refresh() {

    }
}

/*
 * Runs the coach profile screen: it shows the avatar, real name and sex, and lets the user change
 * them. A new avatar goes through a permission request, the Matisse picker or camera, and an
 * upload. Sex is chosen in a picker and sent as an update, and name editing is handed to
 * NameActivity. Profile data is fetched again on every onResume, so a name changed on NameActivity
 * shows on return. The fetched name and sex are kept in map, which the sex update sends whole, and
 * successful changes are written back into CoachApplication.mUser, from which the avatar is
 * reloaded.
 */
package com.syrozo.coe_coach.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.utils.ToastManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.syrozo.coe_coach.utils.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class UserInfoActivity extends HryBaseActivity {

    private static final String TAG = "UserInfoActivity";
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.rl_student_name)
    RelativeLayout rlStudentName;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;

    /**
     * Reused for each launch of NameActivity.
     */
    Intent intent;
    private int updateType = 0;
    private HryUser mUserData;
    private OptionsPickerView pvSexOptions;
    private OptionsPickerView pvIndustryOptions;
    private OptionsPickerView pvExperienceOptions;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Fields sent to updateUserInfo: getData fills realName and sex, and a sex choice then
     * overwrites sex, so the name goes out unchanged with every sex update.
     */
    private HashMap<Object, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo_coach);
        ButterKnife.bind(this);
        initpage();
    }

    private void getData() {
        mRepository.queryCurrentCoachUser()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<HryUser>>() {

                    @Override
                    public void onNext(HttpResult<HryUser> userInfo) {
                        Log.i(TAG, "onNext: " + userInfo.data);
                        mUserData = userInfo.data;

                        tvStudentName.setText(mUserData.realName);
                        // A null sex leaves the label as it was; "0" shows the female label and
                        // any other value, such as "1", shows the male one.
                        if (mUserData.sex != null) {
                            if (mUserData.sex.equals("0")) {
                                tvSex.setText("女");
                            } else {
                                tvSex.setText("男");
                            }
                        }


                        map.put("realName", mUserData.realName);
                        map.put("sex", mUserData.sex);

                    }
                });


    }

    private void initpage() {
        setHeadTitle("个人资料");
        // The avatar comes from the cached global user, not from getData, so it shows before the
        // network reply arrives.
        loadAvatar();
    }

    private void loadAvatar() {
        // Placeholder and error use the same default image, so a missing or failed avatar URL
        // still shows it inside the circle crop.
        Glide.with(this)
                .load(CoachApplication.mUser.headPortrait)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .error(R.mipmap.mr)
                        .placeholder(R.mipmap.mr))
                .into(ivAvatar);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the screen on first show and again after
        // returning from NameActivity or the picker.
        getData();
    }


    private void requestPermission() {
        // The combined request yields one result for both permissions. If it is denied but can
        // still be asked again, nothing happens and the user can tap the avatar again.
        new RxPermissions(this).requestEachCombined(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        chooseImg();
                    } else if (!permission.shouldShowRequestPermissionRationale) {
                        // At least one denied permission with ask never again
                        // Need to go to the settings
                        openPermissionsDialog();
                    }
                });
    }

    private void openPermissionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("需要获取相机和存储权限 ，请允许授权，否则会影响您的使用。如需关闭，请到 设置-应用信息 -> 权限 中关闭！");
//    设置一个PositiveButton
        builder.setPositiveButton("去手动授权", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            // Request code 0 is not matched in onActivityResult, so coming back from system
            // settings starts nothing; the user taps the avatar again.
            startActivityForResult(intent, 0);
        });
//    设置一个NegativeButton
        builder.setNegativeButton("取消", null);
//    显示出该对话框
        builder.show();
    }

    private void chooseImg() {
        // Images only and one selection, with a camera option that saves through the given file
        // provider authority. Request code 1 is what onActivityResult matches.
        Matisse.from(this)
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.syrozo.coe_coach.fileprovider", "coe_coach"))
                .maxSelectable(1)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.alivc_player_dialog_err_height))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .imageEngine(new GlideEngine())
                .forResult(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // With maxSelectable(1) the result list holds the single chosen or captured image, so
            // index 0 is its path.
            uploadAvatar(new File(Matisse.obtainPathResult(data).get(0)));
        }
    }

    private void uploadAvatar(File file) {
        // While the base class's isLoading flag is set, this upload is dropped, not queued.
        if (isLoading) {
            return;
        }
        mRepository.updateCoachHead(file)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<String>>() {

                    @Override
                    public void onNext(HttpResult<String> result) {
                        ToastManager.show("修改成功");
                        // The reply's data is the new avatar address; storing it in the global
                        // user lets loadAvatar pick it up.
                        CoachApplication.mUser.headPortrait = result.data;
                        CoachApplication.updateUserInfo(3);
                        loadAvatar();
                    }

                });
    }

    @Override
    public void onUserKickout() {
        super.onUserKickout();
        // When the base class reports the user was kicked out, this screen closes as well.
        finish();
    }

    @OnClick({R.id.rl_student_name, R.id.rl_sex, R.id.rl_avatar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_avatar:
                requestPermission();
                break;
            case R.id.rl_student_name:
                updateType = 7;
                intent = new Intent(this, NameActivity.class);
                // The current label is passed as the starting name; the fetch in onResume shows
                // the saved result on return.
                intent.putExtra("name", tvStudentName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.rl_sex:
                updateType = 1;
                showSex();
                break;
        }
    }

    private void showSex() {
        ArrayList<String> options1Items = new ArrayList<>();
        // The list order fixes the index mapping: index 0 is male (sent as "1") and index 1 is
        // female (sent as "0").
        options1Items.add("男");//1
        options1Items.add("女");//0
        pvSexOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // For example, options1 = 1 picks "女", so sex becomes "0".
                String sex = options1Items.get(options1).equals("男") ? "1" : "0";
                map.put("sex", sex);
                if (isLoading) {
                    return;
                }
                mRepository.updateUserInfo(map)
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new CommonObserver<HttpResult<HryUser>>() {

                            @Override
                            public void onNext(HttpResult<HryUser> result) {
                                // The label changes only on code 200; it shows the picked text,
                                // while the global user takes the sex value the server returned.
                                if (result.code == 200) {
                                    tvSex.setText(options1Items.get(options1));
                                    CoachApplication.mUser.sex = result.data.sex;
                                    CoachApplication.updateUserInfo(3);
                                }
                            }

                        });
            }
        })

                .setLayoutRes(R.layout.pickerview_options, view -> {
                    TextView btnCancel = view.findViewById(R.id.btnCancel);
                    TextView btnSubmit = view.findViewById(R.id.btnSubmit);
                    // The custom layout supplies its own buttons, so submit must call returnData
                    // to fire onOptionsSelect before the picker is dismissed.
                    btnCancel.setOnClickListener(v -> pvSexOptions.dismiss());
                    btnSubmit.setOnClickListener(v -> {
                        pvSexOptions.returnData();
                        pvSexOptions.dismiss();
                    });
                })
                .build();
        // A new picker is built on every tap, and pvSexOptions always points to the latest one for
        // the button handlers.
        pvSexOptions.setPicker(options1Items);
        pvSexOptions.show();

    }

}

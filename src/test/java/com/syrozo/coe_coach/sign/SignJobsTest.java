/*
 * Drives the splash, guide, login, registration, password-reset and WeChat-bind screens end to end
 * under Robolectric. Each test types into fields and clicks views as a coach would, then checks
 * toasts, form errors, saved preferences and which activity was started next. A screen started by
 * another is picked up with followStartedActivity, and the slider or bind screen's result goes
 * back to its caller through deliverResult. The SMS code is read from the server only after
 * verify, because a failed or skipped slider check leaves no code. Static state shared between
 * tests (the signed-in user, the WeChat profile property, the config preferences) is set per test,
 * and the profile property is cleared after each one.
 */
package com.syrozo.coe_coach.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputLayout;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.SplashActivity;
import com.syrozo.coe_coach.abase.activity.HryWebActivity;
import com.syrozo.coe_coach.abase.api.HryApiException;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and sign-in jobs, run through the real screens against the replacement server. */
public class SignJobsTest extends CoachTestBase {

    /**
     * Phone number for accounts created during a test. The register flow succeeds with it, while
     * the login form's default number is refused as already registered, so this number must not
     * exist in the server's starting data.
     */
    private static final String NEW_PHONE = "13712345678";

    /**
     * The WeChat profile is a JVM-wide system property that outlives a test, so it is cleared here
     * to keep a later WeChat tap from using a stale profile.
     */
    @After
    public void dropProfile() {
        System.clearProperty("umeng.wechat.profile");
    }

    // ------------------------------------------------------------------

    @Test
    public void firstStartShowsConsentGuideThenLogin() {
        // The user is a static field shared across tests, so it is reset before the splash is
        // launched.
        CoachApplication.mUser = null;
        launch(SplashActivity.class, new Intent());
        // The consent dialog shows only after time passes on the splash, so the looper is idled
        // before the latest dialog is read.
        idleFor(1000);
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_agree).performClick();
        idleFor(100);
        // Agreeing starts the guide, whose pager has three pages. The enter button is reached by
        // jumping straight to the last page, index 2, without animation.
        Activity guide = followStartedActivity();
        assertTrue(guide instanceof LaunchActivity);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2, false);
        idleFor(100);
        guide.findViewById(R.id.tv_enter).performClick();
        assertTrue(followStartedActivity() instanceof LoginActivity);
        // These two config flags record that consent was given and the first start is over.
        assertTrue(config().getBoolean("is_agreed", false));
        assertFalse(config().getBoolean("first_start", true));
    }

    @Test
    public void consentWaitsWhileTheFirstStartIsInTheBackground() {
        CoachApplication.mUser = null;
        ActivityController<SplashActivity> splash = build(SplashActivity.class, new Intent());
        // Stopping the splash before its delay ends must hold the dialog back. It appears only
        // once the activity is restarted and resumed, and the second idle gives it time to show.
        splash.pause().stop();
        idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());
        splash.restart().resume();
        idleFor(1000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laterStartWithSavedLoginOpensMain() {
        // A prior consent and a saved session make the splash skip the dialog and start the main
        // screen.
        agreed();
        signIn();
        launch(SplashActivity.class, new Intent());
        idleFor(1000);
        assertNull(ShadowDialog.getLatestDialog());
        assertStarted(MainActivity.class);
    }

    @Test
    public void laterStartWithRefusedTokenEndsAtLogin() {
        agreed();
        signIn();
        server.reset(); // drops the server's sessions: the saved token is refused with 700
        launch(SplashActivity.class, new Intent());
        // The refused token produces a toast first; the extra idle then lets the splash move on to
        // the login screen.
        waitFor("the 700 toast", () -> "该次token已经退出登录".equals(latestToast()));
        idleFor(1000);
        assertStarted(LoginActivity.class);
    }

    // ------------------------------------------------------------------

    @Test
    public void passwordSignIn() {
        CoachApplication.mUser = null;
        LoginActivity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, "13900000000");
        type(login, R.id.et_pwd, "abc12345");
        // Login is gated on this box. Without it the form only shows the agreement toast.
        click(login, R.id.cb_service);
        click(login, R.id.btn_login);
        // Sign-in completes asynchronously, so the test waits for the login screen to finish
        // before checking the started activity and the stored coach.
        waitFor("main screen", () -> login.isFinishing());
        assertStarted(MainActivity.class);
        assertEquals("登录成功", latestToast());
        assertEquals("张敏", currentCoach().realName);
    }

    // ------------------------------------------------------------------

    @Test
    public void smsSignInThroughSliderAndCountdown() {
        CoachApplication.mUser = null;
        LoginActivity login = launch(LoginActivity.class, new Intent());
        // Switches the form to SMS mode, where tv_getcode and et_code replace the password field.
        click(login, R.id.rb_duanxin);
        type(login, R.id.et_phone, "13800000000");
        verify(login, VerificationActivity.TYPE_LOGIN);
        TextView getCode = login.findViewById(R.id.tv_getcode);
        // After a passed slider check, the get-code button is disabled and counts down as digits
        // followed by "S".
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().matches("\\d+S"));
        type(login, R.id.et_code, server.smsCode("13800000000"));
        click(login, R.id.cb_service);
        click(login, R.id.btn_login);
        waitFor("main screen", () -> login.isFinishing());
        assertStarted(MainActivity.class);
        assertEquals("李明", currentCoach().realName);
    }

    // ------------------------------------------------------------------

    @Test
    public void newWeChatAccountBindsPhoneThenOpensMain() {
        CoachApplication.mUser = null;
        // A profile whose unionid the server does not know, so WeChat sign-in leads to the bind
        // page instead of the main screen.
        System.setProperty("umeng.wechat.profile", "{\"unionid\":\"wx_union_new\",\"openid\":\"wx_open_new\","
                + "\"name\":\"新教练\",\"gender\":\"男\",\"province\":\"浙江\",\"city\":\"杭州\",\"country\":\"中国\"}");
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.cb_service);
        click(login, R.id.iv_wx);
        waitFor("bind page", () -> "登录成功，请完善信息".equals(latestToast()));
        RegistActivity bind = followStartedActivity();
        // The bind page is the same screen as registration, chosen by the "page" extra.
        assertEquals(RegistActivity.PAGE_BIND, bind.getIntent().getIntExtra("page", 0));
        type(bind, R.id.et_phone, NEW_PHONE);
        verify(bind, VerificationActivity.TYPE_BIND);
        type(bind, R.id.et_code, server.smsCode(NEW_PHONE));
        click(bind, R.id.btn_regist);
        waitFor("bind", () -> bind.isFinishing());
        assertEquals("绑定成功！", latestToast());
        // Login only finishes and opens the main screen once the bind screen's result is handed
        // back to it.
        deliverResult(login, bind);
        assertTrue(login.isFinishing());
        assertStarted(MainActivity.class);
        // The new account carries the bound phone together with the unionid and name from the
        // WeChat profile.
        HryUser coach = currentCoach();
        assertEquals(NEW_PHONE, coach.coachCellphone);
        assertEquals("wx_union_new", coach.unionId);
        assertEquals("新教练", coach.realName);
    }

    // ------------------------------------------------------------------

    @Test
    public void register() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_regist);
        RegistActivity regist = followStartedActivity();
        type(regist, R.id.et_phone, NEW_PHONE);
        verify(regist, VerificationActivity.TYPE_REGIST);
        type(regist, R.id.et_code, server.smsCode(NEW_PHONE));
        type(regist, R.id.et_pwd, "newpass1");
        click(regist, R.id.btn_regist);
        waitFor("register", () -> "注册成功，去登录吧！".equals(latestToast()));
        // Proves the account exists by signing in through the repository. A successful call yields
        // an HttpResult, and a refused one an HryApiException, which the password-reset test
        // relies on.
        assertTrue(call(HryRepository.getInstance().coachSignIn(NEW_PHONE, "newpass1")) instanceof HttpResult);
    }

    // ------------------------------------------------------------------

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_forgetpwd);
        RegistActivity reset = followStartedActivity();
        type(reset, R.id.et_phone, "13900000000");
        verify(reset, VerificationActivity.TYPE_FINDPWD);
        type(reset, R.id.et_code, server.smsCode("13900000000"));
        type(reset, R.id.et_pwd, "fresh789");
        click(reset, R.id.btn_regist);
        waitFor("reset", () -> reset.isFinishing());
        assertEquals("密码重置成功！", latestToast());
        assertTrue(call(HryRepository.getInstance().coachSignIn("13900000000", "fresh789")) instanceof HttpResult);
        // After the reset, the previous password must be refused.
        assertTrue(call(HryRepository.getInstance().coachSignIn("13900000000", "abc12345")) instanceof HryApiException);
    }

    // ------------------------------------------------------------------

    @Test
    public void termsAndPrivacyOpenInWebActivity() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_service);
        HryWebActivity terms = followStartedActivity();
        assertEquals("服务条款", text(terms, R.id.tv_head_title));
        assertTrue(loadedUrl(terms).endsWith("termsService.html#/"));
        // Both links are clicked on the same login instance, and each started web screen is taken
        // from the queue in turn.
        click(login, R.id.tv_private);
        HryWebActivity privacy = followStartedActivity();
        assertEquals("隐私政策", text(privacy, R.id.tv_head_title));
        assertTrue(loadedUrl(privacy).endsWith("privacyInfo.html#/"));
    }

    // ------------------------------------------------------------------ rules

    @Test
    public void declinedConsentLeavesTheApp() {
        launch(SplashActivity.class, new Intent());
        idleFor(1000);
        // The owner activity is captured before the click, because the dialog is dismissed by it.
        Activity splash = ShadowDialog.getLatestDialog().getOwnerActivity();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        idleFor(100);
        assertTrue(splash.isFinishing());
        // Declining must finish the splash without starting anything; assertStarted(null) checks
        // that the queue of started activities is empty.
        assertStarted(null);
        assertFalse(config().getBoolean("is_agreed", false));
    }

    @Test
    public void loginFormChecksAgreementGateAndRefusal() {
        CoachApplication.mUser = null;
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TextInputLayout phone = login.findViewById(R.id.ti_phone);
        TextInputLayout pwd = login.findViewById(R.id.ti_pwd);
        // The checks run in order: empty phone, bad phone format, blocked get-code, empty
        // password, short password, agreement gate, then the server's refusal. Each click stops at
        // the first failing rule.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", phone.getError().toString());
        // An 11-digit number that the format check refuses.
        type(login, R.id.et_phone, "12800000000");
        click(login, R.id.btn_login);
        assertEquals("手机号格式不正确", phone.getError().toString());
        // With an invalid phone, get-code must not open the verification screen.
        click(login, R.id.tv_getcode);
        assertStarted(null);
        type(login, R.id.et_phone, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", pwd.getError().toString());
        // Five characters, one short of the 6–16 range; the seven-character value below passes
        // this check.
        type(login, R.id.et_pwd, "12345");
        click(login, R.id.btn_login);
        assertEquals("密码长度为6-16位", pwd.getError().toString());
        type(login, R.id.et_pwd, "1234567");
        click(login, R.id.btn_login);
        assertEquals("请先同意服务条款和隐私政策", latestToast());
        // The profile is set while the agreement is still unchecked, so the WeChat tap is gated by
        // the same toast and starts nothing.
        System.setProperty("umeng.wechat.profile", "{\"unionid\":\"wx_union_coach_10001\"}");
        click(login, R.id.iv_wx);
        assertEquals("请先同意服务条款和隐私政策", latestToast());
        assertStarted(null);
        click(login, R.id.cb_service);
        click(login, R.id.btn_login);
        waitFor("refusal", () -> "密码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        // In SMS mode the same login button checks the code field instead of the password.
        click(login, R.id.rb_duanxin);
        click(login, R.id.btn_login);
        assertEquals("请输入验证码", ((TextInputLayout) login.findViewById(R.id.ti_code)).getError().toString());
        click(login, R.id.iv_wx); // a coach whose WeChat is already bound goes straight in
        waitFor("main screen", () -> login.isFinishing());
        assertStarted(MainActivity.class);
        assertEquals("13800000000", currentCoach().coachCellphone);
    }

    @Test
    public void sliderCountdownAndRefusedCode() {
        CoachApplication.mUser = null;
        LoginActivity login = launch(LoginActivity.class, new Intent());
        TextView getCode = login.findViewById(R.id.tv_getcode);
        click(login, R.id.rb_duanxin);
        click(login, R.id.cb_service);
        type(login, R.id.et_phone, "13800000000");
        click(login, R.id.tv_getcode);
        VerificationActivity verification = followStartedActivity();
        // Leaving the verification screen without sliding returns no success, so the get-code
        // button stays enabled.
        click(verification, R.id.iv_head_back);
        deliverResult(login, verification);
        assertTrue(getCode.isEnabled());
        click(login, R.id.tv_getcode);
        VerificationActivity second = followStartedActivity();
        // Missing the gap by 40 image pixels fails the check: the screen stays open and the server
        // issues no code.
        slide(second, 40);
        waitFor("slider refusal", () -> "验证失败，请重新滑动".equals(latestToast()));
        assertFalse(second.isFinishing());
        assertNull(server.smsCode("13800000000"));
        slide(second, 0);
        waitFor("slider check", () -> second.isFinishing());
        deliverResult(login, second);
        assertFalse(getCode.isEnabled());
        // Idles through the full 60-second countdown. The button is then enabled again and shows
        // its original label.
        idleFor(60000);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
        verify(login, VerificationActivity.TYPE_LOGIN);
        assertFalse(getCode.isEnabled());
        // Appending a digit to the issued code makes it wrong, so the server refuses the sign-in
        // and login stays open.
        type(login, R.id.et_code, server.smsCode("13800000000") + "1");
        click(login, R.id.btn_login);
        waitFor("refused code", () -> "验证码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerFormChecksAndRefusals() {
        // The "page" extra selects the registration form of the shared screen.
        RegistActivity regist = launch(RegistActivity.class, new Intent().putExtra("page", RegistActivity.PAGE_REGIST));
        type(regist, R.id.et_phone, "13800000000");
        click(regist, R.id.btn_regist);
        assertEquals("请输入验证码", ((TextInputLayout) regist.findViewById(R.id.ti_code)).getError().toString());
        click(regist, R.id.tv_getcode);
        VerificationActivity verification = followStartedActivity();
        slide(verification, 0);
        // An existing number passes the slider but is refused when the code is requested.
        waitFor("refusal", () -> "该手机号已注册".equals(latestToast()));
        type(regist, R.id.et_phone, NEW_PHONE);
        verify(regist, VerificationActivity.TYPE_REGIST);
        type(regist, R.id.et_code, server.smsCode(NEW_PHONE));
        type(regist, R.id.et_pwd, "short");
        click(regist, R.id.btn_regist);
        assertEquals("密码长度为6-16位", ((TextInputLayout) regist.findViewById(R.id.ti_pwd)).getError().toString());
        // A wrong code with a valid password gets past the local checks, so the refusal comes from
        // the server.
        type(regist, R.id.et_code, "000");
        type(regist, R.id.et_pwd, "newpass1");
        click(regist, R.id.btn_regist);
        waitFor("refused code", () -> "验证码错误".equals(latestToast()));
    }

    // ------------------------------------------------------------------ helpers

    private static android.content.SharedPreferences config() {
        // The preferences file where the splash stores the consent and first-start flags.
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private static void assertStarted(Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent it returns, so each start can be asserted only
        // once. Null on either side means nothing was expected or nothing was started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls == null ? null : cls.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps "get code", passes the slider check as the coach would, and hands the result back. */
    private static void verify(Activity caller, int type) {
        click(caller, R.id.tv_getcode);
        VerificationActivity verification = followStartedActivity();
        // Confirms the caller passed the purpose that matches the flow under test.
        assertEquals(type, verification.getIntent().getIntExtra("type", 0));
        slide(verification, 0);
        waitFor("slider check", () -> verification.isFinishing());
        // The toast confirms that the server accepted the slider and sent a code.
        assertEquals("验证码已发送", latestToast());
        deliverResult(caller, verification);
    }

    /** Drags the slider's piece to the gap the coach sees, missed by dx image pixels, and lets go. */
    private static void slide(VerificationActivity verification, int dx) {
        // The seekbar is looked up only after the puzzle has loaded.
        waitFor("puzzle", () -> verification.findViewById(R.id.seekbar) != null);
        // sliderX gives the gap in source-bitmap pixels, while the seekbar uses displayed pixels.
        // For example, a gap at 120 in a bitmap 300 wide, shown 600 wide, gives a progress of 240.
        int x = server.sliderX(verification.getIntent().getStringExtra("phone")) + dx;
        ImageView big = verification.findViewById(100);
        double ratio = big.getWidth() / (double) ((BitmapDrawable) big.getDrawable()).getBitmap().getWidth();
        SeekBar seekBar = verification.findViewById(R.id.seekbar);
        seekBar.setProgress((int) Math.round(x * ratio));
        // setProgress does not simulate a touch, so the release callback that submits the position
        // is invoked by hand.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
    }

    private static void deliverResult(Activity caller, Activity called) {
        // Passes the called screen's result code and data to the caller's onActivityResult, keyed
        // by the intent that started it. The short idle lets the caller's follow-up work run.
        shadowOf(caller).receiveResult(called.getIntent(), shadowOf(called).getResultCode(), shadowOf(called).getResultIntent());
        idleFor(10);
    }

    private static String loadedUrl(HryWebActivity web) {
        android.view.ViewGroup box = web.findViewById(R.id.web);
        // The WebView is the first child of the R.id.web container; its shadow records the last
        // URL it was asked to load.
        return shadowOf((android.webkit.WebView) box.getChildAt(0)).getLastLoadedUrl();
    }
}

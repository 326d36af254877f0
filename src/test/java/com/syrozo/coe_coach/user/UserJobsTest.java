/*
 * Drives the coach app's "Me" section end to end under Robolectric: tests open real screens by
 * tapping views, follow the intents those taps start, and then check both what the screens show
 * and what the replacement server now holds, often by calling HryRepository directly. Every tap
 * goes through tap, which clicks and then idles the main looper so work posted by the click has
 * run before the next assertion. Returning from a child screen is simulated with receiveResult,
 * passing back the intent that was peeked before following it. meTab and smsCheck share the
 * sign-in and slider-verification paths. File tests host the FileDownloader service in this
 * process and set a flag that the @After method reads to unbind it.
 */
package com.syrozo.coe_coach.user;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.Request;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryFileBrowActivity;
import com.syrozo.coe_coach.abase.api.HryApiException;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.CertificateCampAdapter;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.bean.response.ResponseCertificate;
import com.syrozo.coe_coach.main.MainActivity;
import com.syrozo.coe_coach.main.MainCoachUserFragment;
import com.syrozo.coe_coach.sign.LoginActivity;
import com.syrozo.coe_coach.utils.CacheManager;
import com.syrozo.coe_coach.utils.FileUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The "Me" jobs through the real screens against the replacement server. */
public class UserJobsTest extends CoachTestBase {

    /**
     * The shadowed application is the source of every intent, permission grant and
     * started-activity queue checked below.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The singleton repository lets tests query the server behind the UI's back, so a screen's
     * claim of success is confirmed against the server's actual state.
     */
    private final HryRepository repository = HryRepository.getInstance();
    /**
     * Set only by hostFileDownloader, so unbindDownloader unbinds only in tests that actually
     * bound the service.
     */
    private boolean downloads;

    /**
     * Checks the header values against the server's coach record, then signs out and proves the
     * session is gone locally, in the cache and on the server.
     */
    @Test
    public void meTabShowsTheCoachAndSignOutClearsTheSavedLogin() {
        MainCoachUserFragment me = meTab();
        HryUser coach = currentCoach();
        assertEquals("李明", text(me.getView(), R.id.tv_name));
        assertEquals(String.valueOf(coach.messageCount), text(me.getView(), R.id.tv_msg_num));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.rl_career_plan).getVisibility());
        assertEquals(String.valueOf(coach.targetCount), text(me.getView(), R.id.tv_career_plan));
        // The avatar URL the server reports must have been copied into the signed-in user held by
        // the application.
        assertEquals(coach.headImgUrl, CoachApplication.mUser.headPortrait);
        ImageView avatar = me.getView().findViewById(R.id.iv_avatar);
        // Glide stores its request as a tag on the target view; the avatar counts as loaded once
        // that request reports complete.
        waitFor("the avatar from the server", () -> ((Request) avatar.getTag(R.id.glide_custom_view_target_tag)).isComplete());

        // Kept so the old token can be put back after sign-out clears the user, letting the next
        // call test it against the server.
        HryUser before = CoachApplication.mUser;
        tap(me.getView().findViewById(R.id.tv_logout));
        // nextStarted only peeks, so this waits for the login screen's intent without consuming
        // it.
        waitFor("login", () -> LoginActivity.class.getName().equals(nextStarted()));
        assertNull(CoachApplication.mUser);
        assertNull(CacheManager.getInstance().getUserInfo());
        assertTrue(me.getActivity().isFinishing());
        CoachApplication.mUser = before;  // the old token no longer works on the server
        // The call must come back as an HryApiException carrying error code 700 rather than a
        // result.
        assertEquals(700, ((HryApiException) call(repository.queryCurrentCoachUser())).mErrorCode);
    }

    /**
     * Each change is made through the profile screen and then checked on the server, and for the
     * name also in the local cache.
     */
    @Test
    public void changeAvatarSexAndName() throws Exception {
        MainCoachUserFragment me = meTab();
        tap(me.getView().findViewById(R.id.iv_avatar));
        // The controller is kept rather than just the activity, because the name step needs pause
        // and resume to mimic leaving and returning.
        ActivityController<UserInfoActivity> controller = followStarted();
        UserInfoActivity info = controller.get();
        // Waits until the profile has loaded the server's name and sex before any change, so later
        // text checks cannot pass on stale defaults.
        waitFor("profile", () -> "李明".equals(text(info, R.id.tv_student_name)) && "男".equals(text(info, R.id.tv_sex)));

        // avatar: the permissions, then the picker's result as MatisseActivity returns it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both permissions already granted, tapping the avatar row must go straight to the
        // Matisse picker.
        tap(info.findViewById(R.id.rl_avatar));
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        // A real image is fetched from the test server and written where the app can read it, so
        // the upload has actual bytes to send.
        File photo = new File(app.getExternalFilesDir("Pictures"), "IMG_1.png");
        byte[] bytes = bytes(server.baseUrl() + "img/photo.png");
        Files.write(photo.toPath(), bytes);
        // The result intent carries the selection extras in the form the picker returns them: a
        // URI list, a path list and the original-image flag.
        Intent result = new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, new ArrayList<>(Arrays.asList(Uri.fromFile(photo))))
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Arrays.asList(photo.getPath())))
                .putExtra(MatisseActivity.EXTRA_RESULT_ORIGINAL_ENABLE, false);
        // The picker intent is passed back as the request, so the profile handles the result as if
        // the picker had just closed.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, result);
        waitFor("upload", () -> "修改成功".equals(latestToast()));
        // After upload, the locally held avatar URL must equal the server's, and fetching that URL
        // must return the exact uploaded bytes.
        assertEquals(currentCoach().headImgUrl, CoachApplication.mUser.headPortrait);
        assertArrayEquals(bytes, bytes(CoachApplication.mUser.headPortrait));

        // sex: the picker's second item
        tap(info.findViewById(R.id.rl_sex));
        // The sex picker opens as a dialog, so it is found through ShadowDialog rather than the
        // activity's views.
        Dialog sexPicker = ShadowDialog.getLatestDialog();
        ((NumberPicker) sexPicker.getWindow().getDecorView().findViewWithTag("options1")).setValue(1);
        tap(sexPicker.findViewById(R.id.btnSubmit));
        // Choosing the second item shows 女 on screen and the server stores sex as "0".
        waitFor("sex", () -> "女".equals(text(info, R.id.tv_sex)));
        assertEquals("0", currentCoach().sex);

        // name, and the profile reloads when the coach comes back
        tap(info.findViewById(R.id.rl_student_name));
        // Pausing the profile before following the name screen lets the later resume run the
        // reload that a real return would trigger.
        controller.pause();
        NameActivity name = followStartedActivity();
        assertEquals("李明", text(name, R.id.et_name));
        ((EditText) name.findViewById(R.id.et_name)).setText("王芳");
        tap(name.findViewById(R.id.tv_head_action));
        // NameActivity finishes only after the server accepts the new name.
        waitFor("name saved", name::isFinishing);
        // Resuming makes the profile reload and show the saved name.
        controller.resume();
        waitFor("name shown", () -> "王芳".equals(text(info, R.id.tv_student_name)));
        assertEquals("王芳", currentCoach().realName);
        // The sex saved earlier must survive the name update on the server.
        assertEquals("0", currentCoach().sex);
        assertEquals("王芳", CacheManager.getInstance().getUserInfo().realName);
    }

    /**
     * Both screens must block an empty required field before any request reaches the server.
     */
    @Test
    public void emptyNameOrFeedbackIsRefused() {
        signIn();
        NameActivity name = launch(NameActivity.class, new Intent(app, NameActivity.class).putExtra("name", "李明"));
        // The clear button empties the field and then hides itself.
        tap(name.findViewById(R.id.iv_clear));
        assertEquals(View.GONE, name.findViewById(R.id.iv_clear).getVisibility());
        tap(name.findViewById(R.id.tv_head_action));
        // A blank name yields a toast, keeps the screen open, and leaves both the server record
        // and the local user unchanged.
        waitFor("refusal", () -> "姓名不能为空".equals(latestToast()));
        assertFalse(name.isFinishing());
        assertEquals("李明", currentCoach().realName);
        assertEquals("李明", CoachApplication.mUser.realName);

        // Only a phone is entered; the feedback content stays empty.
        FeedbackActivity feedback = launch(FeedbackActivity.class, new Intent(app, FeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000000");
        tap(feedback.findViewById(R.id.tv_head_action));
        // The refusal appears as an inline error on the content field; String.valueOf turns the
        // CharSequence error into a comparable string.
        assertEquals("请输入反馈内容", String.valueOf(((EditText) feedback.findViewById(R.id.et_content)).getError()));
        assertFalse(feedback.isFinishing());
        // The server recorded no feedback, so the refusal happened before any send.
        assertTrue(server.feedback().isEmpty());
    }

    /**
     * Walks from the unread count to the list, a message detail and a grab order, then checks that
     * the count drops once one message is read.
     */
    @Test
    public void readMessagesAndOpenAGrabOrder() {
        MainCoachUserFragment me = meTab();
        // The server's seed data starts the coach at 6 unread messages.
        assertEquals("6", text(me.getView(), R.id.tv_msg_num));
        tap(me.getView().findViewById(R.id.rl_msg));
        // The list's start intent is kept so its result can later be delivered back to the main
        // screen.
        Intent listIntent = shadowOf(app).peekNextStartedActivity();
        MessageListActivity list = followStartedActivity();
        RecyclerView rows = list.findViewById(R.id.listview);
        waitFor("messages", () -> rows.getAdapter().getItemCount() >= 20);
        // endsWith is used because the row's text has extra content before the message body.
        assertTrue(text(row(rows, 0), R.id.tv_content).endsWith("欢迎使用COE教练端，请完善您的个人资料。"));
        assertEquals("未读", text(row(rows, 0), R.id.tv_read));

        tap(row(rows, 0));
        // The detail intent is peeked before following, so it can serve as the request when the
        // list receives the detail's result.
        Intent detailIntent = shadowOf(app).peekNextStartedActivity();
        MessageDetailActivity detail = followStartedActivity();
        waitFor("message", () -> "欢迎使用COE教练端，请完善您的个人资料。".equals(text(detail, R.id.tv_content)));
        assertEquals("【系统消息】", text(detail, R.id.tv_type));
        // A cancelled return from the detail is enough for the list to refresh and mark the row
        // read.
        shadowOf(list).receiveResult(detailIntent, Activity.RESULT_CANCELED, null);
        waitFor("read mark", () -> "已读".equals(text(row(rows, 0), R.id.tv_read)));

        tap(row(rows, 2));  // message 9503, a grab order for order 9001
        Intent grab = shadowOf(app).peekNextStartedActivity();
        // The grab intent's "messageId" extra carries the order's id, not the message's, and
        // "mFrom" is 1.
        assertEquals(9001, grab.getIntExtra("messageId", -1));
        assertEquals(1, grab.getIntExtra("mFrom", -1));
        GrabOrdersActivity order = followStartedActivity();
        waitFor("order", () -> text(order, R.id.tv_username).length() > 0);
        // For an order that is still open, the action button offers an immediate grab.
        assertEquals("立即抢单", text(order, R.id.tv_comment));

        // Returning from the list to the main screen refreshes the unread count, here from 6 to 5.
        shadowOf(me.getActivity()).receiveResult(listIntent, Activity.RESULT_CANCELED, null);
        waitFor("count", () -> "5".equals(text(me.getView(), R.id.tv_msg_num)));
    }

    /**
     * Expected counts per camp come from the server, then the camp list, its detail tabs and the
     * certificate image viewer are checked against them.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void certificatesByCampAndACertificateImage() {
        MainCoachUserFragment me = meTab();
        tap(me.getView().findViewById(R.id.tv_certificate));
        FragmentActivity container = followStartedActivity();
        assertEquals("我的证书", text(container, R.id.tv_head_title));
        RecyclerView camps = container.findViewById(R.id.listview);
        CertificateCampAdapter adapter = (CertificateCampAdapter) camps.getAdapter();
        waitFor("camps", () -> !adapter.getData().isEmpty());
        int at = 0;
        while (adapter.getItem(at).graduateCount.equals("0")) at++;  // the first camp that has certificates
        int campId = adapter.getItem(at).campId;
        // The camp's certificates are fetched straight from the server to derive the counts the
        // row should show.
        List<ResponseCertificate> certs = ((HttpResult<List<ResponseCertificate>>) call(repository.selectStudentCertificateList(campId))).data;
        int graduates = 0, fine = 0;
        // Type "2" counts as a graduation certificate and every other type as an excellence one;
        // types 2, 2, 1 give 2 and 1, so the row should read "毕业证书2个" and "优秀证书1个".
        for (ResponseCertificate c : certs) if ("2".equals(c.type)) graduates++; else fine++;
        assertEquals("毕业证书" + graduates + "个", text(row(camps, at), R.id.tv_certificate_num));
        assertEquals("优秀证书" + fine + "个", text(row(camps, at), R.id.tv_fine_certificate));

        tap(row(camps, at));
        FragmentActivity detail = followStartedActivity();
        // The detail screen's title is the camp name from the tapped row.
        assertEquals(text(row(camps, at), R.id.tv_camp_name), text(detail, R.id.tv_head_title));
        RecyclerView graduate = null, excellent = null;
        // The two tabs are told apart by fragment class, and each one's list is the view with id
        // rlv.
        for (Fragment tab : detail.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GraduateCertificateShowFragment) graduate = tab.getView().findViewById(R.id.rlv);
            if (tab instanceof FineCertificateShowFragment) excellent = tab.getView().findViewById(R.id.rlv);
        }
        // Effectively final copies so the lambda below can read them.
        RecyclerView graduateList = graduate, excellentList = excellent;
        int graduateCount = graduates, fineCount = fine;
        // Both adapters may be attached late, so the wait requires each to exist and hold exactly
        // the expected number of items.
        waitFor("certificates", () -> graduateList.getAdapter() != null && graduateList.getAdapter().getItemCount() == graduateCount
                && excellentList.getAdapter() != null && excellentList.getAdapter().getItemCount() == fineCount);
        tap(row(graduateList, 0));
        FragmentActivity reader = followStartedActivity();
        ViewPager pager = reader.findViewById(R.id.viewpager);
        // The reader pages through all graduation certificates, one page each.
        assertEquals(graduates, pager.getAdapter().getCount());
        // The first page fragment's root view is the ImageView itself, and it is ready once a
        // drawable has been set.
        ImageView image = (ImageView) reader.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor("certificate image", () -> image.getDrawable() != null);
    }

    /**
     * Covers version check, privacy page and password change; the change is proved by signing in
     * with the new password and failing with the old one.
     */
    @Test
    public void settingsChangePasswordPrivacyAndVersion() {
        MainCoachUserFragment me = meTab();
        tap(me.getView().findViewById(R.id.tv_setting));
        FragmentActivity settings = followStartedActivity();
        assertEquals(CoachApplication.versionName, text(settings, R.id.tv_version));
        tap(settings.findViewById(R.id.rl_version));
        // When already current, the version check only shows a toast and starts no screen.
        assertEquals("当前已是最新版本", latestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        tap(settings.findViewById(R.id.tv_private));
        Activity web = followStartedActivity();
        assertEquals("隐私政策", text(web, R.id.tv_head_title));

        tap(settings.findViewById(R.id.tv_change_password));
        Activity regist = followStartedActivity();
        // The password screen arrives with the signed-in coach's phone already filled in.
        assertEquals("13800000000", text(regist, R.id.et_phone));
        smsCheck(regist, "13800000000");
        ((EditText) regist.findViewById(R.id.et_code)).setText(server.smsCode("13800000000"));
        ((EditText) regist.findViewById(R.id.et_pwd)).setText("654321");
        tap(regist.findViewById(R.id.btn_regist));
        waitFor("password changed", () -> "修改密码成功！".equals(latestToast()));
        // A successful sign-in returns an HttpResult and a rejected one an HryApiException, so the
        // result's type shows which password now works.
        assertTrue(call(repository.coachSignIn("13800000000", "654321")) instanceof HttpResult);
        assertTrue(call(repository.coachSignIn("13800000000", "123456")) instanceof HryApiException);
    }

    /**
     * Sends feedback from the Me tab and checks the body the server received.
     */
    @Test
    public void sendFeedback() {
        MainCoachUserFragment me = meTab();
        tap(me.getView().findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = followStartedActivity();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加批量点评");
        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000000");
        tap(feedback.findViewById(R.id.tv_head_action));
        waitFor("sent", feedback::isFinishing);
        assertEquals("感谢您的反馈", latestToast());
        assertEquals(1, server.feedback().size());
        // The recorded request body must contain contact then content as adjacent JSON fields.
        assertTrue(server.feedback().get(0).contains("\"contact\":\"13800000000\",\"content\":\"希望增加批量点评\""));
    }

    /**
     * The about screen's link must be a URLSpan pointing at the expected site.
     */
    @Test
    public void aboutUs() {
        MainCoachUserFragment me = meTab();
        tap(me.getView().findViewById(R.id.tv_about_us));
        Activity about = followStartedActivity();
        assertEquals(app.getString(R.string.coach_introduce), text(about, R.id.tv_introduce));
        CharSequence url = ((TextView) about.findViewById(R.id.tv_url)).getText();
        // The first URLSpan over the whole text carries the target URL.
        assertEquals("https://web.coach.example", ((Spanned) url).getSpans(0, url.length(), URLSpan.class)[0].getURL());
    }

    /**
     * Closing the account needs the slider check and an SMS code; afterwards the session is
     * cleared and the phone can no longer sign in.
     */
    @Test
    public void closeTheAccountAfterTheSmsCheck() {
        MainCoachUserFragment me = meTab();
        tap(me.getView().findViewById(R.id.tv_account_cancellation));
        Activity cancel = followStartedActivity();
        assertEquals("13800000000", text(cancel, R.id.et_phone));
        // The close button stays disabled until the verification code has been requested.
        assertFalse(cancel.findViewById(R.id.btn_cancellation).isEnabled());
        smsCheck(cancel, "13800000000");
        ((EditText) cancel.findViewById(R.id.et_code)).setText(server.smsCode("13800000000"));
        tap(cancel.findViewById(R.id.btn_cancellation));
        waitFor("closed", () -> LoginActivity.class.getName().equals(nextStarted()));
        assertEquals("账号已注销", latestToast());
        assertNull(CoachApplication.mUser);
        // Sign-in with the closed account's phone is refused with the server's "account does not
        // exist" message.
        assertEquals("该账号不存在", ((HryApiException) call(repository.coachSignIn("13800000000", "123456"))).mErrorMsg);
    }

    /**
     * A PDF is downloaded and handed to a viewer app, an image shows inline, and a video streams
     * from its URL without being saved.
     */
    @Test
    public void openFilesInPlaceOrInAnotherApp() throws Exception {
        hostFileDownloader();
        String pdf = server.baseUrl() + "files/plan.PDF";
        HryFileBrowActivity doc = launch(HryFileBrowActivity.class, ActivityUtil.getFileBrowIntent(app, pdf));
        until("handed to another app", () -> nextStarted() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        // Downloads land under the app's external file path, keeping the name taken from the URL.
        File file = new File(FileUtils.getExternalFilePath(app), "plan.PDF");
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The uppercase .PDF extension still maps to application/pdf, and the file is shared
        // through the app's FileProvider as a content URI.
        assertEquals("application/pdf", view.getType());
        assertEquals("content://com.syrozo.coe_coach.fileprovider/files/Download/plan.PDF", view.getData().toString());
        // The saved file matches the server's bytes exactly.
        assertArrayEquals(bytes(pdf), Files.readAllBytes(file.toPath()));
        tap(doc.findViewById(R.id.tv_open));  // "open with another app" opens the same file
        assertEquals(view.getData(), shadowOf(app).getNextStartedActivity().getData());

        // Images display inline: the download bar is hidden and no other app is started.
        HryFileBrowActivity image = launch(HryFileBrowActivity.class, ActivityUtil.getFileBrowIntent(app, server.baseUrl() + "files/board.png"));
        until("image shown", () -> image.findViewById(R.id.iv_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, image.findViewById(R.id.ll_download).getVisibility());
        assertNull(shadowOf(app).peekNextStartedActivity());

        String mp4 = server.baseUrl() + "files/lesson.MP4";
        HryFileBrowActivity video = launch(HryFileBrowActivity.class, ActivityUtil.getFileBrowIntent(app, mp4));
        // A video plays in the screen's VideoView straight from the remote URL, so no local copy
        // is written.
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoview).getVisibility());
        assertEquals(mp4, shadowOf((android.widget.VideoView) video.findViewById(R.id.videoview)).getVideoPath());
        assertFalse(new File(FileUtils.getExternalFilePath(app), "lesson.MP4").exists());
    }

    /**
     * When the server cannot supply the file, no viewer is started, no partial file remains, and
     * the download bar stays visible.
     */
    @Test
    public void failedDownloadOpensNothingAndLeavesNoFile() {
        hostFileDownloader();
        String url = server.baseUrl() + "gone/report.pdf";
        File file = new File(FileUtils.getExternalFilePath(app), "report.pdf");
        HryFileBrowActivity doc = launch(HryFileBrowActivity.class, ActivityUtil.getFileBrowIntent(app, url));
        // Waits for FileDownloader itself to report an error for this URL and target path.
        until("download error", () -> FileDownloader.getImpl().getStatus(url, file.getPath()) == FileDownloadStatus.error);
        // Extra idle time lets any late handling of the error run before checking that nothing was
        // opened.
        idleFor(100);
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, doc.findViewById(R.id.ll_download).getVisibility());
    }

    /**
     * Unbinds only if hostFileDownloader ran, so tests that never started the service skip this.
     */
    @After
    public void unbindDownloader() {
        if (downloads) FileDownloader.getImpl().unBindService();
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in, opens the main screen as the app does and turns to the Me tab once it has loaded. */
    private MainCoachUserFragment meTab() {
        // Signs in before launching the main screen, so the header has a current user to show.
        signIn();
        MainActivity main = launch(MainActivity.class, new Intent(app, MainActivity.class));
        // The Me tab is selected through its radio button, just as a coach would.
        tap(main.findViewById(R.id.rb_user));
        MainCoachUserFragment me = null;
        // The tab fragment is found by class among the main screen's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof MainCoachUserFragment) me = (MainCoachUserFragment) f;
        View view = me.getView();
        // The tab counts as loaded once its name matches the signed-in user's real name.
        waitFor("me tab", () -> text(view, R.id.tv_name).equals(CoachApplication.mUser.realName));
        // Clearing the started-activity queue means callers' peeks only see screens their own taps
        // start.
        shadowOf(app).clearNextStartedActivities();
        return me;
    }

    /** The slider check of VerificationActivity, opened from the screen's get-code button, as the coach's eyes solve it. */
    private void smsCheck(Activity screen, String phone) {
        tap(screen.findViewById(R.id.tv_getcode));
        // The request intent is peeked before following it, so the verification result can be
        // delivered back against it.
        Intent request = shadowOf(app).peekNextStartedActivity();
        Activity verify = followStartedActivity();
        until("slider", () -> verify.findViewById(R.id.seekbar) != null);
        SeekBar seekBar = verify.findViewById(R.id.seekbar);
        double ratio = seekBar.getMax() / 250.0;  // the piece is 50 of the picture's 300 pixels
        // If the bar's max is 100 the ratio is 0.4, so a server slider position of 125 becomes
        // progress 50.
        seekBar.setProgress((int) Math.round(server.sliderX(phone) * ratio));
        // setProgress does not fire the stop-tracking callback that a finger release would, so the
        // listener is called directly to submit the position.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        waitFor("code sent", verify::isFinishing);
        // Whatever result code the verification screen set is passed back to the calling screen.
        shadowOf(screen).receiveResult(request, shadowOf(verify).getResultCode(), null);
        idleFor(10);
        // After a short idle the get-code button shows a countdown whose text ends in "S".
        assertTrue(text(screen, R.id.tv_getcode).endsWith("S"));
    }

    /**
     * What the host does for the manifest's FileDownloader service, which Robolectric never binds:
     * a fresh service with its own database, bound in this process. The service takes over the
     * message flow that its own process would have; the app's side gets it back.
     */
    private void hostFileDownloader() {
        // Downloads are written to external storage, which needs this permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileDownloader.setupOnApplicationOnCreate(app);
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // The service is created and its binder taken directly from onBind.
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        // Registering the binder makes the app's bindService call for this component receive it.
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
        // Lets unbindDownloader know a binding exists.
        downloads = true;
    }

    /**
     * Peeks without consuming: returns the class name for an explicit intent, the action for an
     * implicit one, or null if nothing was started.
     */
    private String nextStarted() {
        Intent next = shadowOf(app).peekNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    /** A tap; the main looper then runs, as it does between a coach's taps. */
    private static void tap(View view) {
        // A click triggers only the listener; the idle afterward runs anything it posted.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the whole body at a URL with Okio; try-with-resources closes the stream even if the
     * read fails.
     */
    private static byte[] bytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
    }
}

/*
 * Exercises the main screen, push handling and the camp management screens under Robolectric. Each
 * test signs in, starts an activity with start(), acts on its views, and checks both the screen
 * and, through direct HryRepository calls, what the server now holds. follow() chains screens by
 * building the next started activity, and returnTo() hands a finished screen's result back to its
 * caller so the caller's reload can be seen. Pushes are simulated as UMessage objects with a JSON
 * custom body, delivered either as a notification click or as an in-app message. pick(), day() and
 * minute() choose picker times and build the text the screens are expected to show.
 */
package com.syrozo.coe_coach.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.PushHelper;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.SplashActivity;
import com.syrozo.coe_coach.abase.activity.CommonContainerActivity;
import com.syrozo.coe_coach.abase.activity.HryFileBrowActivity;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.CertificateApplyAdapter;
import com.syrozo.coe_coach.bean.CertificateApplyBean;
import com.syrozo.coe_coach.bean.HryCamp;
import com.syrozo.coe_coach.bean.HryCourse;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.bean.response.ResponseCertificateCamp;
import com.syrozo.coe_coach.bean.response.ResponseCoachContribute;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;
import com.syrozo.coe_coach.course.CourseDetailActivity;
import com.syrozo.coe_coach.homework.CorrectionDetailActivity;
import com.syrozo.coe_coach.taskLink.CommonLinkListActivity;
import com.syrozo.coe_coach.video.VideoActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, pushes, camps and their tasks, through the app's screens and the replacement server. */
public class MainJobsTest extends CoachTestBase {

    /**
     * One shared repository instance for the server-side checks after UI actions.
     */
    private final HryRepository repo = HryRepository.getInstance();

    // ------------------------------------------------------------------ main screen, pushes

    @Test
    public void mainScreenTabsBackTwiceNotificationPromptAndPushSetUp() {
        signIn();
        agreed();
        // Clears the device token so the later non-empty check proves that starting the main
        // screen registered for pushes.
        PushHelper.mDeviceToken = "";
        // With notifications reported as off, the main screen shows a dialog whose open button
        // leads to the app's details settings.
        shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = start(MainActivity.class, new Intent()).get();
        // The camp name appearing on the teaching tab marks the first screen as loaded.
        waitFor("camps on the teaching tab", () -> find(main, "HRBP实战训练营") != null);
        assertFalse(PushHelper.mDeviceToken.isEmpty());

        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_open));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app()).getNextStartedActivity().getAction());

        TextView title = main.findViewById(R.id.tv_head_title);
        // Each bottom button maps to a pager page from 0 to 3, and the head title follows. The
        // user tab hides the head layout entirely.
        click(main.findViewById(R.id.rb_freedom));
        assertEquals(1, main.viewpager.getCurrentItem());
        assertTrue(main.freedomFragment.getView().isShown());
        assertEquals("自由学", title.getText().toString());
        click(main.findViewById(R.id.rb_homework));
        assertEquals(2, main.viewpager.getCurrentItem());
        assertEquals("作业", title.getText().toString());
        assertNotNull(find(main, "待批改"));
        click(main.findViewById(R.id.rb_user));
        waitFor("me tab", () -> find(main, "李明") != null);
        assertEquals(3, main.viewpager.getCurrentItem());
        assertEquals(View.GONE, main.findViewById(R.id.head_layout).getVisibility());
        click(main.findViewById(R.id.rb_teach));
        assertEquals(0, main.viewpager.getCurrentItem());

        // No time passes between the two presses. The first only shows the toast and keeps the
        // activity, and the second within that window finishes it.
        main.onBackPressed();
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushClickOpensFreedomTabOrTheHomeworkToCorrect() {
        signIn();
        agreed();
        PushHelper.mDeviceToken = "";
        // The main screen is already running, so each push click below routes through the splash
        // screen to a main screen built from a new intent.
        start(MainActivity.class, new Intent());

        // pushType 13 lands on pager page 1, the freedom tab.
        MainActivity main = clickPush("{\"pushType\":13}");
        assertEquals(1, main.viewpager.getCurrentItem());
        assertEquals("自由学", text(main, R.id.tv_head_title));

        // pushType 15 opens the correction screen directly, passing the homework id and student
        // name, with isQiangdan set to 1.
        clickPush("{\"pushType\":15,\"campHomeworkId\":30001,\"studentName\":\"王芳\"}");
        Intent correction = shadowOf(app()).getNextStartedActivity();
        assertEquals(CorrectionDetailActivity.class.getName(), correction.getComponent().getClassName());
        assertEquals(30001, correction.getIntExtra("campHomeworkId", -1));
        assertEquals("王芳", correction.getStringExtra("studentName"));
        assertEquals(1, correction.getIntExtra("isQiangdan", -1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pushArrivingInTheAppOffersTheGrabAndOpensItsCorrection() {
        signIn();
        agreed();
        PushHelper.mDeviceToken = "";
        MainActivity main = start(MainActivity.class, new Intent()).get();
        // Fakes the running task list so that main is the top activity. Under that condition the
        // push is expected to raise a dialog inside main instead of a notification.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The order is read before the grab so its student name and homework id can be compared
        // with what the dialog and the correction intent carry.
        HryMessage order = ((HttpResult<HryMessage>) call(repo.selectMessageInfo(9001))).data;

        // pushType 13 with an id offers that order in a dialog.
        receivePush(main, "{\"pushType\":13,\"id\":9001}");
        Dialog grab = dialogOf(main);
        assertEquals(order.studentName, ((TextView) grab.findViewById(R.id.tv_name)).getText().toString());
        click(grab.findViewById(R.id.tv_enter));
        // The dialog closes once the grab reply arrives. The app then toasts and opens the
        // correction screen for that order's homework.
        waitFor("grab", () -> !grab.isShowing());
        assertEquals("抢单成功，你将作为学员的专属教练", latestToast());
        Intent correction = shadowOf(app()).getNextStartedActivity();
        assertEquals(CorrectionDetailActivity.class.getName(), correction.getComponent().getClassName());
        assertEquals(order.campHomeworkId, correction.getIntExtra("campHomeworkId", -1));
        // Server-side check that the grabbed order now sits in page 1 of the tutoring list.
        BaseListResult<HryMessage> tutoring = ((HttpResult<BaseListResult<HryMessage>>) call(repo.selectTaskList(1, 1))).data;
        assertTrue(tutoring.list.stream().anyMatch(m -> m.messageId == 9001));

        // An in-app pushType 15 opens the correction screen directly, with no dialog.
        receivePush(main, "{\"pushType\":15,\"campHomeworkId\":30004,\"studentName\":\"李娜\"}");
        correction = shadowOf(app()).getNextStartedActivity();
        assertEquals(30004, correction.getIntExtra("campHomeworkId", -1));
        assertEquals("李娜", correction.getStringExtra("studentName"));
    }

    // ------------------------------------------------------------------ camps and courses

    @Test
    @SuppressWarnings("unchecked")
    public void campListWithAchievementHeaderAndChart() {
        signIn();
        agreed();
        MainActivity main = start(MainActivity.class, new Intent()).get();
        ResponseCoachContribute ach = ((HttpResult<ResponseCoachContribute>) call(repo.selectCoachAchievement())).data;
        // The header is ready once the camp count matches the server's achievement data.
        waitFor("header", () -> text(main, R.id.tv_camp_num).equals(String.valueOf(ach.campCount)));
        assertEquals(String.valueOf(ach.passRate), text(main, R.id.tv_rate_achievement));
        assertEquals(String.valueOf(ach.todayCommentsCount), text(main, R.id.tv_comment_num));
        // The chart holds one point per day for seven days. Each day in commentsCountList is a map
        // whose single entry runs from a date label to a count, and that count is the point's y
        // value.
        LineDataSet line = (LineDataSet) ((LineChart) main.findViewById(R.id.linechart)).getData().getDataSetByIndex(0);
        assertEquals(7, line.values.size());
        for (int d = 0; d < 7; d++) {
            Map<String, Integer> day = ach.commentsCountList.get(d);
            assertEquals((float) day.values().iterator().next(), line.values.get(d).getY(), 0f);
        }
        // The first day's key is the label under the chart's first point.
        assertEquals(ach.commentsCountList.get(0).keySet().iterator().next(), text(main, R.id.tv_one));

        // listShowing finds the RecyclerView that contains the camp name, once it is shown.
        RecyclerView list = listShowing(main, "HRBP实战训练营");
        // The rows checked start at position 1 and show four different camp statuses.
        assertEquals("开营中", text(row(list, 1), R.id.tv_status));
        assertEquals("已结营", text(row(list, 2), R.id.tv_status));
        assertEquals("待发布", text(row(list, 3), R.id.tv_status));
        assertEquals("待设置", text(row(list, 4), R.id.tv_status));
        // Row 3 is the camp still waiting to be published. It opens without a camp id extra, so
        // the screen keeps its camp id at -1.
        click(row(list, 3));
        CampDateSetActivity camp = this.<CampDateSetActivity>follow().get();
        waitFor("camp plan", () -> camp.mCampSet != null);
        assertEquals("薪酬绩效进阶营", camp.mCampSet.campLog.campName);
        assertEquals(-1, camp.campId);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myCoursesOpenOne() {
        signIn();
        agreed();
        MainActivity main = start(MainActivity.class, new Intent()).get();
        List<HryCourse> courses = ((HttpResult<BaseListResult<HryCourse>>) call(repo.courseList(1))).data.list;
        ((TabLayout) main.findViewById(R.id.tab)).getTabAt(1).select();
        RecyclerView list = listShowing(main, courses.get(1).audioName);
        // Position 1 in the list corresponds to courses.get(1).
        click(row(list, 1));
        CourseDetailActivity detail = this.<CourseDetailActivity>follow().get();
        assertEquals(courses.get(1).id, detail.getIntent().getIntExtra("id", -1));
        waitFor("course detail", () -> find(detail, courses.get(1).audioName) != null);
    }

    // ------------------------------------------------------------------ camp times and publishing

    @Test
    @SuppressWarnings("unchecked")
    public void campStartAndEndTimeThenPublish() {
        signIn();
        CampDateSetActivity camp = openCamp(204, -1);
        // With no times chosen, the start field shows its placeholder and publishing is refused.
        assertEquals("请选择开营时间", camp.starttime.getText().toString());
        click(camp.publish);
        waitFor("refusal", () -> "请先设置开营和闭营时间".equals(latestToast()));

        // For example, start is three days ahead at 09:30, earlier two days ahead at 09:30, and
        // end twelve days ahead at 18:30.
        Calendar start = day(3, 9), earlier = day(2, 9), end = day(12, 18);
        click(camp.starttime);
        pick(start);
        waitFor("start time", () -> camp.starttime.getText().toString().equals(minute(start)));
        click(camp.endtime);
        // An end time before the start is refused, and the end field keeps its placeholder.
        pick(earlier);
        waitFor("end before start refused", () -> "闭营时间必须晚于开营时间".equals(latestToast()));
        assertEquals("请选择闭营时间", camp.endtime.getText().toString());
        click(camp.endtime);
        pick(end);
        waitFor("end time", () -> camp.endtime.getText().toString().equals(minute(end)));

        // Publishing turns camp log 204 into a running camp. The server gives it camp id 104 and
        // stores both times to the minute.
        click(camp.publish);
        waitFor("published", () -> "发布成功".equals(latestToast()));
        List<HryCamp> camps = ((HttpResult<BaseListResult<HryCamp>>) call(repo.selectMyTrainingCampLog(1))).data.list;
        HryCamp published = camps.stream().filter(c -> c.campLogId == 204).findFirst().get();
        assertEquals(HryCamp.CAMP_STATUS_ON, published.campStatus);
        assertEquals(Integer.valueOf(104), published.campId);
        assertEquals(minute(start), published.campStartTime);
        assertEquals(minute(end), published.campEndTime);
    }

    // ------------------------------------------------------------------ one task

    @Test
    public void taskUnlockTemplatesCoursewareVideosAndTools() {
        signIn();
        // Camp log 201 belongs to camp 101. Its third task, at tab index 2, is still locked.
        CampDateSetActivity camp = openCamp(201, 101);
        View third = camp.fragments.get(2).getView();
        assertEquals("任务开启", text(third, R.id.tv_open));
        click(third.findViewById(R.id.tv_open));
        // Unlocking hides the open button. The server then stores unlockType 1 for that task and
        // the tab shows the open-lock icon.
        waitFor("unlocked", () -> third.findViewById(R.id.tv_open).getVisibility() == View.GONE);
        assertEquals(1, plan(201).taskList.get(2).task.unlockType);
        assertEquals(R.mipmap.icon_clock_open, lockIcon(camp, 2));

        View first = camp.fragments.get(0).getView();
        // The first task is already open and shows its opened text instead of the button.
        assertEquals("任务已开启", text(first, R.id.tv_open));
        // Each template and courseware row opens the file browser. Only the end of the URL is
        // checked.
        click(row(first.findViewById(R.id.ll_model_container), 0));
        assertTrue(startedTo(HryFileBrowActivity.class).getStringExtra("url").endsWith("/files/role_report_template.docx"));
        click(row(first.findViewById(R.id.ll_document_container), 1));
        assertTrue(startedTo(HryFileBrowActivity.class).getStringExtra("url").endsWith("/files/three_pillars.png"));
        click(row(first.findViewById(R.id.ll_video_container), 0));
        Intent video = startedTo(VideoActivity.class);
        // The video screen receives campDetailId and campId as strings, not as ints.
        assertEquals("4001", video.getStringExtra("campDetailId"));
        assertEquals("101", video.getStringExtra("campId"));
        // A sub-coach row carries its own video list, and its first video opens with its own
        // detail id.
        click(row(row(first.findViewById(R.id.recyclerView_sub), 0).findViewById(R.id.ll_video_container), 0));
        assertEquals("4003", startedTo(VideoActivity.class).getStringExtra("campDetailId"));
        RecyclerView tools = first.findViewById(R.id.recyclerView_teach_tool);
        assertEquals("简历上传", text(row(tools, 1), R.id.tv_name));
        // A teaching-tool row opens the link list with the tool's sign and connect id.
        click(row(tools, 1));
        CommonLinkListActivity link = this.<CommonLinkListActivity>follow().get();
        assertEquals("resume", link.getIntent().getStringExtra("mSign"));
        assertEquals(6002, link.getIntent().getIntExtra("mConnectId", -1));
    }

    @Test
    public void lockIconsFollowUnlocksAfterThePlanReloads() {
        signIn();
        CampDateSetActivity camp = openCamp(201, 101);
        assertEquals(R.mipmap.icon_clock_open, lockIcon(camp, 0));
        assertEquals(R.mipmap.icon_clock_close, lockIcon(camp, 2));
        assertEquals(R.mipmap.icon_clock_close, lockIcon(camp, 3));
        // Opening the last task reloads the plan.
        ResponseCoachMyCampSet before = camp.mCampSet;
        // Replacing mCampSet with a new object is what marks the reload finished.
        click(camp.fragments.get(3).getView().findViewById(R.id.tv_open));
        waitFor("plan reloaded", () -> camp.mCampSet != before);
        assertEquals(R.mipmap.icon_clock_open, lockIcon(camp, 3));
        View opened = camp.fragments.get(3).getView().findViewById(R.id.tv_open);
        assertEquals("任务已开启", ((TextView) opened).getText().toString());
        assertEquals(View.VISIBLE, opened.getVisibility());

        // a reloaded task without sub-coaches shows none of the previous ones
        RecyclerView subs = camp.fragments.get(0).getView().findViewById(R.id.recyclerView_sub);
        assertTrue(subs.getChildCount() > 0);
        // Task 1 of the reloaded plan has no sub-coaches, so resetting fragment 0 with it must
        // empty the sub-coach list.
        camp.fragments.get(0).resetData(camp.mCampSet.taskList.get(1));
        until("sub-coaches cleared", () -> subs.getChildCount() == 0);

        View third = camp.fragments.get(2).getView();
        // Unlocking still works on a fragment whose plan was reloaded.
        click(third.findViewById(R.id.tv_open));
        waitFor("unlocked", () -> third.findViewById(R.id.tv_open).getVisibility() == View.GONE);
        assertEquals(R.mipmap.icon_clock_open, lockIcon(camp, 2));
    }

    // ------------------------------------------------------------------ a task's times

    @Test
    public void taskHomeworkAndCommentTimes() {
        signIn();
        CampDateSetActivity camp = openCamp(201, 101);
        // The time button of the third task opens the time screen, titled with the task's name and
        // its current task time.
        click(camp.fragments.get(2).getView().findViewById(R.id.tv_time_set));
        ActivityController<TimeSetctivity> times = follow();
        TimeSetctivity set = times.get();
        assertEquals("任务3", text(set, R.id.tv_name));
        assertEquals(plan(201).taskList.get(2).task.taskTime, text(set, R.id.tv_task_time));

        // For example, task time is four days ahead at 09:30, commit nine days ahead at 20:30, and
        // comment eleven days ahead at 21:30.
        Calendar task = day(4, 9), commit = day(9, 20), comment = day(11, 21);
        click(set.findViewById(R.id.rl_task_time));
        pick(task);
        // For this task the task time is shown as a date only, while the comment time keeps hours
        // and minutes.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(task.getTime()), text(set, R.id.tv_task_time));
        click(set.findViewById(R.id.rl_commit_time));
        pick(commit);
        click(set.findViewById(R.id.rl_comment_time));
        pick(comment);
        assertEquals(minute(comment), text(set, R.id.tv_comment_time));
        // Saving finishes the screen. returnTo then gives the camp screen its result, which
        // reloads the plan.
        click(set.findViewById(R.id.tv_head_action));
        waitFor("saved", set::isFinishing);
        returnTo(camp, set);

        // The reloaded tab shows the commit time to the minute on tv_send, and the server holds
        // the new comment time.
        waitFor("plan reloaded", () -> text(camp.fragments.get(2).getView(), R.id.tv_send).equals(minute(commit)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(task.getTime()), text(camp.fragments.get(2).getView(), R.id.tv_task));
        assertEquals(minute(comment), plan(201).taskList.get(2).task.commentsTime);

        // The first sub-coach row has its own time button. Its saved times appear on that row, not
        // on the task.
        click(row(camp.fragments.get(2).getView().findViewById(R.id.recyclerView_sub), 0).findViewById(R.id.tv_time_set));
        TimeSetctivity sub = this.<TimeSetctivity>follow().get();
        click(sub.findViewById(R.id.rl_task_time));
        pick(task);
        click(sub.findViewById(R.id.rl_commit_time));
        pick(commit);
        click(sub.findViewById(R.id.tv_head_action));
        waitFor("sub-task saved", sub::isFinishing);
        returnTo(camp, sub);
        waitFor("sub-task time shown", () -> text(row(camp.fragments.get(2).getView().findViewById(R.id.recyclerView_sub), 0), R.id.tv_task)
                .equals(new SimpleDateFormat("yyyy-MM-dd").format(task.getTime())));
        View subRow = row(camp.fragments.get(2).getView().findViewById(R.id.recyclerView_sub), 0);
        assertTrue(subRow.findViewById(R.id.tv_send).isShown());
        assertEquals(minute(commit), text(subRow, R.id.tv_send));
    }

    @Test
    public void aTaskWithoutTimeIsNotSavedUntilOneIsChosen() {
        signIn();
        // Camp log 204's first task has no commit time row, and saving without a task time is
        // refused, leaving the screen open.
        CampDateSetActivity camp = openCamp(204, -1);
        click(camp.fragments.get(0).getView().findViewById(R.id.tv_time_set));
        TimeSetctivity set = this.<TimeSetctivity>follow().get();
        assertEquals(View.GONE, set.findViewById(R.id.rl_commit_time).getVisibility());
        click(set.findViewById(R.id.tv_head_action));
        assertEquals("请选择任务时间", latestToast());
        assertFalse(set.isFinishing());

        Calendar unlock = day(5, 10);
        click(set.findViewById(R.id.rl_task_time));
        pick(unlock);
        // Here the task time keeps its minutes and is saved to the server in that form.
        assertEquals(minute(unlock), text(set, R.id.tv_task_time));
        click(set.findViewById(R.id.tv_head_action));
        waitFor("saved", set::isFinishing);
        assertEquals(minute(unlock), plan(204).taskList.get(0).task.taskTime);
    }

    @Test
    public void aTaskTimeWithoutCategoryKeepsItsMinutes() {
        // Started with only a name extra and no sign-in, the time screen still shows the chosen
        // task time to the minute.
        TimeSetctivity set = start(TimeSetctivity.class, new Intent().putExtra("name", "任务1")).get();
        Calendar unlock = day(5, 10);
        click(set.findViewById(R.id.rl_task_time));
        pick(unlock);
        assertEquals(minute(unlock), text(set, R.id.tv_task_time));
    }

    // ------------------------------------------------------------------ homework text

    @Test
    public void taskHomeworkRequirement() {
        signIn();
        CampDateSetActivity camp = openCamp(201, 101);
        RecyclerView homework = camp.fragments.get(1).getView().findViewById(R.id.ll_homework_container);
        // The change button on homework row 1 opens the editor, which is prefilled with the
        // current requirement.
        click(row(homework, 1).findViewById(R.id.tv_change));
        CampHomeworkEditActivity edit = this.<CampHomeworkEditActivity>follow().get();
        EditText content = edit.findViewById(R.id.content);
        assertTrue(content.getText().toString().startsWith("运用六个盒子模型"));
        content.setText("用六个盒子模型诊断所在组织，列出三个最突出的问题。");
        click(edit.findViewById(R.id.tv_head_action));
        waitFor("saved", edit::isFinishing);
        assertEquals("修改成功！", latestToast());
        // The camp screen reloads on the editor's result, and the new text appears in the same
        // row.
        returnTo(camp, edit);
        waitFor("plan reloaded", () -> text(row(homework, 1), R.id.tv_content).equals("用六个盒子模型诊断所在组织，列出三个最突出的问题。"));
    }

    // ------------------------------------------------------------------ certificates, graduation messages

    @Test
    @SuppressWarnings("unchecked")
    public void certificateGradesAndGraduationMessages() {
        signIn();
        CampDateSetActivity camp = openCamp(202, 102);
        // For a running camp, the head action button leads to certificate applications and
        // graduation messages.
        assertEquals("证书申请与毕业寄语", camp.action.getText().toString());
        click(camp.action);
        ActivityController<CommonContainerActivity> container = follow();
        RecyclerView list = container.get().findViewById(R.id.listview);
        // The first page holds 20 applications. Learning progress is shown as a whole number
        // followed by %.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 20);
        CertificateApplyBean first = ((CertificateApplyAdapter) list.getAdapter()).getItem(0);
        assertTrue(text(row(list, 0), R.id.tv_learn_progress).matches("\\d+%"));

        // tv_common grades the first student. The server then reports certificateType 2 for that
        // student.
        click(row(list, 0).findViewById(R.id.tv_common));
        waitFor("graded", () -> "操作成功".equals(latestToast()));
        click(row(list, 0).findViewById(R.id.tv_suggestion));
        // The container is paused and stopped as when another screen covers it, so that restart
        // and resume later refresh its rows.
        container.pause().stop();
        SetContentActivity write = this.<SetContentActivity>follow().get();
        ((EditText) write.findViewById(R.id.et_content)).setText("  结营快乐，继续加油！ ");
        click(write.findViewById(R.id.tv_head_action));
        waitFor("saved", write::isFinishing);
        returnTo(container.get(), write);
        container.restart().resume();
        idleFor(10);
        assertEquals("结营快乐，继续加油！", text(row(list, 0), R.id.tv_suggestion));

        list.scrollToPosition(19);
        // Scrolling to row 19 loads a second page that holds one more application, making 21.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 21);
        CertificateApplyBean saved = ((HttpResult<BaseListResult<CertificateApplyBean>>) call(
                repo.selectStudentCoachMessageList(1, "102", first.campStudentName))).data.list.get(0);
        assertEquals(2, saved.certificateType);
        assertEquals("结营快乐，继续加油！", saved.coachMessage);

        EditText search = container.get().findViewById(R.id.search);
        search.setText(first.campStudentName);
        // Passes the action from the field's IME options, as pressing the keyboard's action key
        // would, to start the search.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // A count between 1 and 20 shows that the list was replaced by filtered results and not
        // appended to.
        waitFor("searched", () -> list.getAdapter().getItemCount() > 0 && list.getAdapter().getItemCount() < 21);
        for (CertificateApplyBean row : ((CertificateApplyAdapter) list.getAdapter()).getData()) {
            assertTrue(row.campStudentName.contains(first.campStudentName));
        }
    }

    // ------------------------------------------------------------------ camp report

    @Test
    @SuppressWarnings("unchecked")
    public void campReport() {
        signIn();
        CampBaobeiActivity report = start(CampBaobeiActivity.class, new Intent().putExtra("campid", "102")).get();
        click(report.findViewById(R.id.tv_head_action));
        // An empty report is refused before any request is made.
        assertEquals("请输入报备信息", latestToast());
        ((EditText) report.findViewById(R.id.content)).setText("21名学员全部完成结营答辩");
        // The counter shows the text's length: the 13 characters of the typed text give 13 plus
        // the unit.
        assertEquals("13字", text(report, R.id.number));
        click(report.findViewById(R.id.tv_head_action));
        waitFor("filed", report::isFinishing);
        assertEquals("报备成功！", latestToast());
        // Filing sets RESULT_OK before finishing, and the server keeps the text as camp 102's
        // preparation.
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        List<ResponseCertificateCamp> camps = ((HttpResult<BaseListResult<ResponseCertificateCamp>>) call(repo.selectCertificateCampList(1))).data.list;
        assertEquals("21名学员全部完成结营答辩", camps.stream().filter(c -> c.campId == 102).findFirst().get().preparation);
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> ActivityController<T> start(Class<T> cls, Intent intent) {
        // Points the intent at the class, so build() creates that activity. The short idle lets
        // posted work and first requests start.
        intent.setClass(app(), cls);
        ActivityController<T> c = build(cls, intent);
        idleFor(10);
        return c;
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> follow() {
        // Takes and removes the next started intent. If nothing was started, the assertion fails,
        // and an unknown class becomes an AssertionError.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent startedTo(Class<?> cls) {
        // Removes the next started intent from the queue and checks that it targets the given
        // class.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Hands the finished screen's result to the screen that asked for it, which then resumes. */
    private static void returnTo(Activity caller, Activity finished) {
        // receiveResult pairs the result with the caller's pending request through this intent. So
        // finished must have been built from the very intent the caller started, as follow() does.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The push stand-in's notification click, then the splash's routing to the main screen. */
    private MainActivity clickPush(String custom) {
        UMessage msg = new UMessage();
        msg.custom = custom;
        // Simulates tapping the push notification. This is expected to start the splash screen
        // with tag 1.
        PushAgent.getInstance(app()).deliverNotificationClick(msg);
        SplashActivity splash = this.<SplashActivity>follow().get();
        assertEquals(1, splash.getIntent().getIntExtra("tag", 0));
        // The long idle lets the splash screen's delayed forwarding to the main screen run.
        idleFor(1000);
        return this.<MainActivity>follow().get();
    }

    private static void receivePush(Context context, String custom) {
        UMessage msg = new UMessage();
        msg.custom = custom;
        // Delivers the push as a message arriving while the app runs. The short idle lets its
        // handling post the dialog or start a screen.
        PushAgent.getInstance(context).deliverMessage(msg);
        idleFor(10);
    }

    private static Dialog dialogOf(Activity activity) {
        // A one-slot array lets the lambda record the match. The last showing dialog whose base
        // context is the activity wins.
        Dialog[] found = new Dialog[1];
        waitFor("dialog", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == activity) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private CampDateSetActivity openCamp(int campLogId, int campId) {
        // The campId extra is left out for -1, so the screen's own default applies, as for camps
        // not yet published.
        Intent intent = new Intent().putExtra("campLogId", campLogId);
        if (campId != -1) intent.putExtra("campId", campId);
        CampDateSetActivity camp = start(CampDateSetActivity.class, intent).get();
        // The plan has arrived once the first task fragment has a view.
        waitFor("camp plan", () -> camp.fragments.size() > 0 && camp.fragments.get(0).getView() != null);
        return camp;
    }

    @SuppressWarnings("unchecked")
    private static ResponseCoachMyCampSet plan(int campLogId) {
        // Reads a camp's plan from the server, keyed by the campLogId as a string.
        return ((HttpResult<ResponseCoachMyCampSet>) call(HryRepository.getInstance().selectCampPlanList(String.valueOf(campLogId)))).data;
    }

    /** The lock icon's resource in the task tab's title. */
    private static int lockIcon(CampDateSetActivity camp, int tab) {
        TabLayout tabs = camp.findViewById(R.id.tab_layout);
        // Only the first character of the tab title is searched, where the icon span sits. The
        // shadow drawable reports the resource it was made from.
        ImageSpan[] spans = ((Spanned) tabs.getTabAt(tab).getText()).getSpans(0, 1, ImageSpan.class);
        return shadowOf(spans[0].getDrawable()).getCreatedFromResId();
    }

    private static Calendar day(int days, int hour) {
        // Counts from the current time, moves the given number of days and sets the hour, with
        // minutes fixed at 30. For example, day(3, 9) is three days ahead at 09:30. Seconds are
        // left as they are because minute() drops them.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 30);
        return c;
    }

    private static String minute(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime());
    }

    /** Turns the picker's wheels (pickerview stand-in) to the time and presses the app's OK button. */
    private static void pick(Calendar c) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Calendar.MONTH starts at 0, so 1 is added to match the wheel's month labels.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
        String[] tags = {"year", "month", "day", "hour", "min"};
        for (int i = 0; i < tags.length; i++) {
            NumberPicker wheel = picker.findViewWithTag(tags[i]);
            String[] shown = wheel.getDisplayedValues();
            for (int k = 0; k < shown.length; k++) {
                // Non-digit characters are stripped from each label before comparing. A wheel with
                // no matching label keeps its position, and a label without digits throws
                // NumberFormatException.
                if (Integer.parseInt(shown[k].replaceAll("\\D", "")) == values[i]) wheel.setValue(k);
            }
        }
        click(picker.findViewById(R.id.btnSubmit));
        idleFor(10);
    }

    private static View row(View list, int position) {
        // Lets containers found by id as plain Views be used with the RecyclerView row lookup.
        return row((RecyclerView) list, position);
    }

    /** The list that shows the text, once it shows it. */
    private static RecyclerView listShowing(Activity activity, String text) {
        waitFor(text, () -> find(activity, text) != null);
        View v = find(activity, text);
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        return (RecyclerView) v;
    }

    private static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // Searches depth-first for an exact text match and returns the first one. Subtrees that
        // are not shown are skipped whole, so hidden tabs never match.
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View match = find(((ViewGroup) v).getChildAt(i), text);
                if (match != null) return match;
            }
        }
        return null;
    }
}

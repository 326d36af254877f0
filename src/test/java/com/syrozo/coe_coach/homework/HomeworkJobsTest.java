/*
 * Drives the coach app's homework screens under Robolectric from start to finish and checks what
 * they show against answers fetched through the shared HryRepository. Each test signs in, launches
 * an activity with the extras the app's own lists put on the intent, and taps views. It then
 * compares rows, texts and toasts with the same repository queries. Private helpers at the bottom
 * produce the user's input: synthetic touch events for recording, star rating and dragging, plus
 * zero-filled files written into RecordUtil.AUDIO_DIR while a press is held. Row access goes
 * through items and item, which work on BaseQuickAdapter data rows, so every list check counts
 * data rows only. Tests that move from screen to screen pick up the next activity with
 * followStartedActivity and, where a result matters, hand it back with receiveResult.
 */
package com.syrozo.coe_coach.homework;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.CommonContainerActivity;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.bean.CommentModel;
import com.syrozo.coe_coach.bean.HryHomeworkStatistics;
import com.syrozo.coe_coach.bean.response.ResponseCommentInfo;
import com.syrozo.coe_coach.bean.response.ResponseHomeworkTask;
import com.syrozo.coe_coach.bean.response.ResponseStudentStatistics;
import com.syrozo.coe_coach.bean.response.ResponseStudentTaskStatistics;
import com.syrozo.coe_coach.bean.response.ResponseVoice;
import com.syrozo.coe_coach.main.MainActivity;
import com.syrozo.coe_coach.main.MainHomeworkFragment;
import com.syrozo.coe_coach.utils.RecordUtil;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The homework jobs: the homework tab, correcting, comment templates, a camp's homework and students. */
@Config(qualifiers = "w360dp-h1200dp")
public class HomeworkJobsTest extends CoachTestBase {

    /**
     * One repository instance for every expected value, so assertions follow whatever data it
     * serves rather than fixed figures written into the test.
     */
    private static final HryRepository REPO = HryRepository.getInstance();

    /** The homework tab's three pages show the server's per-camp figures. */
    @Test
    public void homeworkTabShowsThreeListsFromServer() {
        signIn();
        // No intent is passed; the tab is reached by clicking its radio button, as a user would.
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_homework).performClick();
        Fragment homeworkTab = null;
        // The loop keeps the last MainHomeworkFragment it finds; if there is none, homeworkTab
        // stays null and the getView call below fails the test.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeworkFragment) homeworkTab = f;
        }
        View page = homeworkTab.getView();
        // The three pages' figures for page 1 are fetched up front; the row checks below index all
        // three with the same i, so the test expects the three lists to be equally long.
        List<HryHomeworkStatistics> pending = data(REPO.selectCampHomeworkCommentList(1)).list;
        List<HryHomeworkStatistics> commits = data(REPO.selectCampHomeworkCommitInfoList(1)).list;
        List<HryHomeworkStatistics> students = data(REPO.selectCampHomeworkInfo(1)).list;
        RecyclerView[] lists = new RecyclerView[3];
        // The class order must match the tab order: tab 0 correction, tab 1 homework statistics,
        // tab 2 student statistics.
        Class<?>[] pages = {HomeworkCorrectionFragment.class, HomeworkStatisticsFragment.class, StudentStatisticsFragment.class};
        for (int tab = 0; tab < 3; tab++) {
            ((TabLayout) page.findViewById(R.id.tab_layout)).getTabAt(tab).select();
            // After the tab is selected, the child fragment of that page's class supplies its
            // listview; a fragment of another class is skipped.
            for (Fragment f : homeworkTab.getChildFragmentManager().getFragments()) {
                if (pages[tab].isInstance(f)) lists[tab] = f.getView().findViewById(R.id.listview);
            }
            // The list is copied into a local because the lambda below cannot capture the loop
            // variable tab, which changes on every pass.
            RecyclerView rv = lists[tab];
            until("page " + tab, () -> items(rv) == pending.size());
        }
        for (int i = 0; i < pending.size(); i++) {
            assertEquals(pending.get(i).campName, text(item(lists[0], i), R.id.tv_camp_name));
            // Counts are compared as strings, so an int such as 3 is expected as the text "3".
            assertEquals(pending.get(i).unCommentCount + "", text(item(lists[0], i), R.id.tv_un_num));
            // Commit and excellent counts carry a label, a space and then the number, unlike the
            // bare numbers on the other two pages.
            assertEquals("已提交 " + commits.get(i).commitHomework, text(item(lists[1], i), R.id.tv_commit_num));
            assertEquals("优秀作业 " + commits.get(i).greatHomework, text(item(lists[1], i), R.id.tv_excellent_num));
            assertEquals(students.get(i).studentCount + "", text(item(lists[2], i), R.id.tv_student_num));
            assertEquals(students.get(i).greatHomework + "", text(item(lists[2], i), R.id.tv_excellent_num));
        }
    }

    /** Read a homework, record two voice comments, write text, quote a template, grade, submit, delete. */
    @Test
    public void correctHomeworkWithVoiceTextTemplateAndGrade() throws IOException {
        signIn();
        // isEdit 0 opens the editable correction screen for homework 30001.
        CorrectionDetailActivity detail = openCorrection(30001, 0);
        assertEquals(info(30001).homework.homeworkName, text(detail, R.id.tv_homework));
        // The name shown comes from the studentName extra that openCorrection puts on the intent,
        // behind a label.
        assertEquals("学员姓名：王芳", text(detail, R.id.tv_name));
        // The two clips get different byte sizes, 1500 and 2500, so the server's fileSize later
        // tells which clip is which and in what order they were saved.
        record(detail, 1500);
        record(detail, 2500);
        VoiceFragment page = detail.fragments.get(0);
        RecyclerView voices = page.getView().findViewById(R.id.recyclerView);
        until("two clips", () -> items(voices) == 2);
        ((EditText) page.getView().findViewById(R.id.et_content)).setText("结构清晰。");
        RecyclerView templates = page.getView().findViewById(R.id.recyclerView_model);
        // Five templates are expected here and in the read-only test.
        until("templates", () -> items(templates) == 5);
        item(templates, 1).findViewById(R.id.tv_quote).performClick();
        // Quoting asks for confirmation; tv_enter on the latest dialog accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        // Template 1 is read from the repository so the expected text matches whatever row 1 held.
        String template = data(REPO.coachCommentTemplateList()).get(1).content;
        assertEquals("结构清晰。" + template, text(page.getView(), R.id.et_content));
        // The star tap, the excellent verdict and the head action are the three steps a submit
        // needs; the grade test shows each missing step being refused.
        tapStars(detail);
        detail.findViewById(R.id.tv_excellent).performClick();
        detail.findViewById(R.id.tv_head_action).performClick();
        until("submitted", detail::isFinishing);
        assertEquals("批改完毕", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

        // The saved correction is read back from the repository, so these checks see what the
        // submit stored, not what the screen shows.
        ResponseCommentInfo saved = info(30001);
        // Choosing tv_excellent stores homeworkIsGreat as 1; the float score of 5 comes from
        // tapStars touching the bar's far right end.
        assertEquals(Integer.valueOf(1), saved.homework.homeworkIsGreat);
        assertEquals(5f, saved.homework.campHomeworkScore, 0.01);
        List<ResponseVoice> kids = saved.list.get(0).childList;
        // Three children in submit order: the two voice clips first, then the written comment as
        // the last entry.
        assertEquals(3, kids.size());
        assertEquals(1500, (int) kids.get(0).fileSize);
        assertEquals(2500, (int) kids.get(1).fileSize);
        assertEquals("结构清晰。" + template, kids.get(2).comments);

        // Reopening the same homework must list the two saved clips again, fetched from the
        // repository rather than kept on the earlier screen.
        CorrectionDetailActivity again = openCorrection(30001, 0);
        RecyclerView shown = again.fragments.get(0).getView().findViewById(R.id.recyclerView);
        until("clips shown", () -> items(shown) == 2);
        // Deleting row 0 removes the 1500-byte clip after the dialog is confirmed; of the three
        // children, two remain, with the 2500-byte clip now first.
        item(shown, 0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter).performClick();
        until("deleted", () -> items(shown) == 1);
        List<ResponseVoice> left = info(30001).list.get(0).childList;
        assertEquals(2, left.size());
        assertEquals(2500, (int) left.get(0).fileSize);
    }

    /** List, add, edit, delete and reorder comment templates, then save the order. */
    @Test
    public void keepCommentTemplates() {
        signIn();
        // The template screen is reached from the correction screen's tv_comment_model link, not
        // launched directly.
        openCorrection(30001, 0).findViewById(R.id.tv_comment_model).performClick();
        CommentModelActivity model = followStartedActivity();
        RecyclerView rv = model.findViewById(R.id.recyclerView);
        List<CommentModel> before = data(REPO.coachCommentTemplateList());
        until("templates", () -> items(rv) == before.size());
        // Rows must list the server's templates in the server's order, one et_content per
        // template.
        for (int i = 0; i < before.size(); i++) assertEquals(before.get(i).content, text(item(rv, i), R.id.et_content));

        item(rv, 1).findViewById(R.id.tv_delete).performClick();
        // Deleting row 1 needs no dialog here; the row count just falls by one.
        until("deleted", () -> items(rv) == before.size() - 1);
        typeInto(item(rv, 0), "改过的模板");
        item(rv, 0).findViewById(R.id.tv_save).performClick();
        // The edit is confirmed only by the save toast, since the row count does not change.
        until("edited", () -> "保存成功".equals(latestToast()));
        model.findViewById(R.id.tv_add_model).performClick();
        // Adding a row brings the count back to before.size() after the earlier deletion.
        until("new row", () -> items(rv) == before.size());
        // Row 4 is the added row only when the list began with five templates: four remain after
        // the deletion, at 0 to 3, and the new one is appended at 4.
        typeInto(item(rv, 4), "新增的模板");
        item(rv, 4).findViewById(R.id.tv_save).performClick();
        until("added", () -> data(REPO.coachCommentTemplateList()).size() == before.size());
        // The drag moves row 0, the edited template, down to position 2; worked through: [edited,
        // t2, t3, t4, new] becomes [t2, t3, edited, t4, new], which is the expected list below.
        drag(rv, 0, 2);
        // The order is stored only by tv_submit; the repository is read after the screen finishes.
        model.findViewById(R.id.tv_submit).performClick();
        until("saved", model::isFinishing);

        List<String> order = new ArrayList<>();
        for (CommentModel m : data(REPO.coachCommentTemplateList())) order.add(m.content);
        List<String> expected = new ArrayList<>();
        expected.add(before.get(2).content);
        expected.add(before.get(3).content);
        expected.add("改过的模板");
        expected.add(before.get(4).content);
        expected.add("新增的模板");
        assertEquals(expected, order);
    }

    /** A camp's homework by task: submitted, missing, corrected; remind; a correction refreshes the lists. */
    @Test
    public void campHomeworkByTaskRemindAndCorrect() {
        signIn();
        HomeworkCorrectionActivity2 camp = launch(HomeworkCorrectionActivity2.class,
                new Intent(app(), HomeworkCorrectionActivity2.class).putExtra("campId", 101));
        RecyclerView tasks = camp.findViewById(R.id.recyclerView);
        // Four tasks are expected, and the first task's nested container holds two child views.
        until("tasks", () -> items(tasks) == 4);
        assertEquals("HRBP实战训练营", text(camp, R.id.tv_name));
        ViewGroup nested = item(tasks, 0).findViewById(R.id.ll_container);
        assertEquals(2, nested.getChildCount());
        // Rebinding every row must not add the nested views a second time; the count has to stay
        // at 2 afterwards.
        tasks.getAdapter().notifyDataSetChanged();
        idleFor(100);
        assertEquals(2, ((ViewGroup) item(tasks, 0).findViewById(R.id.ll_container)).getChildCount());
        // Row 0 of the first nested list opens the per-homework screen with its three lists.
        item(nested.getChildAt(0).findViewById(R.id.recyclerView), 0).performClick();
        HomeworkCorrectionActivity3 homework = followStartedActivity();
        // The wait covers the third fragment's view because the checks below read all three lists.
        until("lists", () -> homework.fragments.size() == 3 && homework.fragments.get(2).getView() != null);
        // The repository is queried with the same homework and camp ids the screen uses, giving
        // the expected names for each tab.
        ResponseHomeworkTask server = data(REPO.selectHomeworkCommitList(3001, 101));
        // Tab 0 lists submitted students and tab 2 corrected ones, compared by name in order; tab
        // 1, the missing students, is compared by count only.
        assertEquals(names(server.commitList), names(list(homework, 0)));
        assertEquals(server.unCommitList.size(), items(list(homework, 1)));
        assertEquals(names(server.commentsList), names(list(homework, 2)));

        ((TabLayout) homework.findViewById(R.id.tab_layout)).getTabAt(1).select();
        homework.findViewById(R.id.tv_remind).performClick();
        Dialog remind = ShadowDialog.getLatestDialog();
        ((EditText) remind.findViewById(R.id.et_remark)).setText("请今晚前提交");
        remind.findViewById(R.id.tv_enter).performClick();
        until("reminded", () -> "提醒成功".equals(latestToast()));

        // Correcting the first submitted student should move that student from tab 0 to tab 2 once
        // the lists reload.
        item(list(homework, 0), 0).findViewById(R.id.tv_correction_homework).performClick();
        CorrectionDetailActivity detail = followStartedActivity();
        until("loaded", () -> text(detail, R.id.tv_homework).length() > 0);
        tapStars(detail);
        detail.findViewById(R.id.tv_pass).performClick();
        detail.findViewById(R.id.tv_head_action).performClick();
        until("submitted", detail::isFinishing);
        // The old third fragment is kept so the reload can be detected: the result must make the
        // screen put a new fragment in that slot.
        Fragment stale = homework.fragments.get(2);
        // The finished screen's result code and intent are handed back by hand, since the test
        // drives both activities itself.
        shadowOf(homework).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        until("lists reloaded", () -> homework.fragments.get(2) != stale && homework.fragments.get(2).getView() != null);
        String student = server.commitList.get(0).campStudentName;
        assertTrue(names(list(homework, 2)).contains(student));
        assertFalse(names(list(homework, 0)).contains(student));
    }

    /** A camp's homework statistics by task down to one student's homework and its reviews. */
    @Test
    public void campHomeworkStatisticsToOneStudentsReviews() {
        signIn();
        HomeworkStatisticsActivity stats = launch(HomeworkStatisticsActivity.class,
                new Intent(app(), HomeworkStatisticsActivity.class).putExtra("param1", 101).putExtra("param2", 1011));
        TabLayout tabs = stats.findViewById(R.id.tab_layout);
        // One tab per task, four in all.
        until("tasks", () -> tabs.getTabCount() == 4);
        stats.findViewById(R.id.tv_remind).performClick();
        until("reminded", () -> "提醒成功".equals(latestToast()));
        until("first task", () -> stats.fragments.get(0).getView() != null);
        ViewGroup first = stats.fragments.get(0).getView().findViewById(R.id.ll_container);
        // tv_see on the first homework row of the first task opens that homework's submitted and
        // missing lists.
        item(first.getChildAt(0).findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_see).performClick();
        HomeworkTaskActivity task = followStartedActivity();
        ResponseHomeworkTask server = data(REPO.selectHomeworkCommitList(3001, 101));
        // The count texts are waited on because they fill in after the server replies; the
        // expected values come from the same commit-list query.
        until("counts", () -> text(task, R.id.tv_commit).equals("已提交" + server.commitHomework));
        assertEquals("未提交" + server.unCommitHomework, text(task, R.id.tv_un_commit));
        RecyclerView submitted = task.fragments.get(0).getView().findViewById(R.id.rlv);
        assertEquals(names(server.commitList), names(submitted));
        // The shown count also has to agree with the number of rows the adapter holds.
        assertEquals("已提交" + submitted.getAdapter().getItemCount(), text(task, R.id.tv_commit));

        // Row 0 is the first submitted student, whose name the next screen must show.
        item(submitted, 0).performClick();
        HomeworkCorrectionActivity student = followStartedActivity();
        until("student", () -> text(student, R.id.tv_username).equals(server.commitList.get(0).campStudentName));
        // The student's homework rows are found inside the screen's taskView item view.
        RecyclerView own = student.taskView.getItemView().findViewById(R.id.recyclerView);
        item(own, 0).findViewById(R.id.tv_correction_homework).performClick();
        CorrectionDetailActivity detail = followStartedActivity();
        until("loaded", () -> text(detail, R.id.tv_homework).length() > 0);
        tapStars(detail);
        detail.findViewById(R.id.tv_excellent).performClick();
        detail.findViewById(R.id.tv_head_action).performClick();
        until("submitted", detail::isFinishing);
        // Only the result code is handed back; a null intent is enough for the screen to refresh
        // its row.
        shadowOf(student).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), null);
        // After the excellent verdict with full stars the row shows the score 5.0 and the
        // excellent label.
        until("score shown", () -> text(item(own, 0), R.id.tv_score).equals("得分:5.0(优秀)"));

        // The head action on the student screen is labelled as the review history and opens it.
        assertEquals("批改历史", text(student, R.id.tv_head_action));
        student.findViewById(R.id.tv_head_action).performClick();
        HomeworkReviewsActivity reviews = followStartedActivity();
        RecyclerView seen = reviews.taskSeeView.getItemView().findViewById(R.id.recyclerView);
        // One review is expected: the correction just made.
        until("reviews", () -> items(seen) == 1);
        assertEquals("学员姓名：" + server.commitList.get(0).campStudentName, text(reviews, R.id.tv_username));
        assertEquals("得分:5.0(优秀)", text(item(seen, 0), R.id.tv_score));
    }

    /** A camp's students, sorted, one student's homework and learning statistics and commit records. */
    @Test
    public void campStudentsStatisticsAndCommitRecords() {
        signIn();
        CommonContainerActivity container = launch(CommonContainerActivity.class,
                ActivityUtil.getCommonContainerActivityWidthId(app(), 1, 101));
        RecyclerView rv = container.findViewById(R.id.listview);
        // Twenty student rows are expected from the first load.
        until("students", () -> items(rv) == 20);
        // Sort argument 1 is the order shown on launch; choosing menu2 from the popup switches the
        // list to sort argument 2.
        ResponseStudentStatistics byTime = data(REPO.selectCampStudentList(1, 101, 1));
        assertEquals(byTime.campName, text(container, R.id.tv_name));
        assertEquals(byTime.list.list.get(0).campStudentName, text(item(rv, 0), R.id.tv_name));
        container.findViewById(R.id.tv_selected).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.menu2).performClick();
        HryHomeworkStatistics best = data(REPO.selectCampStudentList(1, 101, 2)).list.list.get(0);
        // The new order is confirmed by the first row's name matching the first student of the
        // argument-2 query.
        until("sorted by excellent homework", () -> text(item(rv, 0), R.id.tv_name).equals(best.campStudentName));
        assertEquals("优秀作业", text(container, R.id.tv_selected));

        item(rv, 0).performClick();
        StudentStatisticsActivity student = followStartedActivity();
        ResponseStudentTaskStatistics homework = data(REPO.selectStudentHomeworkListByCampId(101, best.userId));
        // Fragment 0 is the homework summary; its counts are checked against the same student's
        // repository figures.
        View summary = student.fragments.get(0).getView();
        until("summary", () -> text(summary, R.id.tv_username).equals(best.campStudentName));
        assertEquals("作业数" + homework.countHomework + "个", text(summary, R.id.tv_homework));
        assertEquals("已提交" + homework.commitHomework + "个", text(summary, R.id.tv_commit));
        assertEquals("优秀作业" + homework.greatHomework + "个", text(summary, R.id.tv_excellent));

        // The summary fragment holds its own child fragments; the first is the first task's list
        // of homework.
        StudentHomeworkTaskFragment firstTask = (StudentHomeworkTaskFragment)
                ((StatisticsFragment) student.fragments.get(0)).fragments.get(0);
        until("task", () -> firstTask.getView() != null);
        RecyclerView rows = ((ViewGroup) firstTask.getView().findViewById(R.id.ll_container)).getChildAt(0).findViewById(R.id.recyclerView);
        List<ResponseStudentTaskStatistics.HomeworkList> own = homework.taskList.get(0).homeworkList;
        // The scan skips rows whose del is not 0 and stops at the first row with del 0; for del
        // values [1, 0, 1], submitted ends at 1. If no row has del 0, get throws and the test
        // fails.
        int submitted = 0;
        while (own.get(submitted).del != 0) submitted++;
        ResponseStudentTaskStatistics.HomeworkList hw = own.get(submitted);
        // The list rows are expected to line up with homeworkList, so the same index picks the
        // same homework.
        item(rows, submitted).findViewById(R.id.ll_tag).performClick();
        HomeworkRecordActivity records = followStartedActivity();
        RecyclerView commits = records.findViewById(R.id.recyclerView);
        List<HryHomeworkStatistics> history = data(REPO.selectHomeworkCommitRecordList(hw.homeworkId, best.userId));
        // The commit records screen must list every commit the repository returns for that
        // homework and student.
        until("records", () -> items(commits) == history.size());
        assertEquals(history.get(0).homeworkName, text(item(commits, 0), R.id.tv_name));

        ((TabLayout) student.findViewById(R.id.tab)).getTabAt(1).select();
        RecyclerView learning = student.fragments.get(1).getView().findViewById(R.id.listview);
        BaseListResult<HryHomeworkStatistics> study = data(REPO.selectStudentStudyList(1, 101, best.userId)).list;
        until("learning", () -> items(learning) == study.list.size());
        assertEquals(study.list.get(0).videoName, text(item(learning, 0), R.id.tv_title));
        // The student's name is searched anywhere under the learning list view, not in a row.
        assertEquals(best.campStudentName, text(learning, R.id.tv_student_name));
    }

    // ------------------------------------------------------------------ rules

    /** Too short, upward-released and cancelled presses upload nothing and leave no recorder or poll running. */
    @Test
    public void shortAndCancelledRecordingsStopTheRecorder() throws IOException {
        signIn();
        CorrectionDetailActivity detail = openCorrection(30001, 0);
        View press = detail.findViewById(R.id.tv_press);
        // Private fields are read by reflection, so these names must match the activity's own
        // field names exactly.
        RecordUtil recorder = field(detail, "mRecorduUtil");
        Handler handler = field(detail, "mHandler");
        Runnable poll = field(detail, "mPollTask");

        // The third argument of touch is the y coordinate: 50 px down, inside the press view, with
        // x at its centre.
        touch(press, MotionEvent.ACTION_DOWN, 50);
        assertTrue(recorder.isRecording());
        // Releasing right after the press, with only the idle inside touch in between, is too
        // short and must stop the recorder.
        touch(press, MotionEvent.ACTION_UP, 50);
        assertEquals("录音时间太短", latestToast());
        assertFalse(recorder.isRecording());

        touch(press, MotionEvent.ACTION_DOWN, 50);
        // Moving to y 0, the top edge, and releasing there cancels the recording, shown by the
        // cancel toast.
        touch(press, MotionEvent.ACTION_MOVE, 0);
        touch(press, MotionEvent.ACTION_UP, 0);
        assertEquals("取消", latestToast());
        assertFalse(recorder.isRecording());
        // Besides the recorder, the poll runnable must be off the handler, or it would keep
        // running after the recording ends.
        assertFalse(handler.hasCallbacks(poll));

        touch(press, MotionEvent.ACTION_DOWN, 50);
        // A system cancel must end the recording the same way and hide the ll_voice_spray
        // indicator.
        touch(press, MotionEvent.ACTION_CANCEL, 50);
        assertFalse(recorder.isRecording());
        assertFalse(handler.hasCallbacks(poll));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_voice_spray).getVisibility());

        // A clip file written after all three presses must not be picked up: a second later the
        // voice list is still empty.
        clip(10);
        idleFor(1000);
        assertEquals(0, items(detail.fragments.get(0).getView().findViewById(R.id.recyclerView)));
    }

    /** A score and a verdict are required; a saved verdict comes back highlighted alone. */
    @Test
    public void gradeIsRequiredAndRestored() {
        signIn();
        CorrectionDetailActivity detail = openCorrection(30001, 0);
        // tv_press's colour before any grading is the reference that later screens are compared
        // against.
        int pressColor = ((TextView) detail.findViewById(R.id.tv_press)).getCurrentTextColor();
        // With no stars, the submit is refused with the score toast; with stars but no verdict, it
        // is refused with the verdict toast.
        detail.findViewById(R.id.tv_head_action).performClick();
        assertEquals("请给学员评分", latestToast());
        tapStars(detail);
        detail.findViewById(R.id.tv_head_action).performClick();
        assertEquals("请选择教练建议", latestToast());
        assertFalse(detail.isFinishing());

        // Both homeworks already hold a saved verdict; a verdict of 2 is expected on tv_change,
        // any other on tv_collect_level.
        for (int id : new int[]{30005, 30007}) {
            CorrectionDetailActivity saved = openCorrection(id, 0);
            int verdict = info(id).homework.homeworkIsGreat;
            TextView chosen = saved.findViewById(verdict == 2 ? R.id.tv_change : R.id.tv_collect_level);
            // The saved verdict is white (0xFFFFFFFF) and the two unchosen verdicts grey
            // (0xFF666666), so only one is highlighted.
            assertEquals(0xFFFFFFFF, chosen.getCurrentTextColor());
            assertEquals(0xFF666666, ((TextView) saved.findViewById(R.id.tv_pass)).getCurrentTextColor());
            assertEquals(0xFF666666, ((TextView) saved.findViewById(R.id.tv_excellent)).getCurrentTextColor());
            assertEquals(pressColor, ((TextView) saved.findViewById(R.id.tv_press)).getCurrentTextColor());
            // Submitting again without touching anything must keep the stored verdict unchanged.
            saved.findViewById(R.id.tv_head_action).performClick();
            until("resubmitted", saved::isFinishing);
            assertEquals(verdict, (int) info(id).homework.homeworkIsGreat);
        }

        // graded before its homework has loaded (here: it never does), the submit sends nothing
        CorrectionDetailActivity missing = launch(CorrectionDetailActivity.class, new Intent(app(), CorrectionDetailActivity.class)
                .putExtra("campHomeworkId", 99999).putExtra("studentName", "王芳"));
        // The refusal toast for the missing homework has to appear before the grade is entered.
        until("refused", () -> "作业不存在".equals(latestToast()));
        tapStars(missing);
        missing.findViewById(R.id.tv_pass).performClick();
        missing.findViewById(R.id.tv_head_action).performClick();
        idleFor(100);
        // After idling, the screen is still open, so no submit finished.
        assertFalse(missing.isFinishing());
    }

    /** Read-only mode deletes, quotes and submits nothing. */
    @Test
    public void readOnlyCorrectionChangesNothing() {
        signIn();
        // isEdit 2 opens homework 30005 in read-only mode.
        CorrectionDetailActivity detail = openCorrection(30005, 2);
        VoiceFragment page = detail.fragments.get(0);
        RecyclerView documents = page.getView().findViewById(R.id.recyclerView_document);
        until("document", () -> items(documents) == 1);
        // The latest dialog is remembered so the check below can show that neither delete nor
        // quote opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        item(documents, 0).findViewById(R.id.tv_delete).performClick();
        RecyclerView templates = page.getView().findViewById(R.id.recyclerView_model);
        until("templates", () -> items(templates) == 5);
        item(templates, 0).findViewById(R.id.tv_quote).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());
        detail.findViewById(R.id.tv_head_action).performClick();
        assertEquals("辅导记录不可编辑", latestToast());
        idleFor(500);
        // The server's two children for this homework are still there after the idle, so the
        // delete sent nothing.
        assertEquals(2, info(30005).list.get(0).childList.size());
        // Read-only mode keeps only the one fragment the screen opened with.
        assertEquals(1, detail.fragments.size());
    }

    /** A clip resumes where it stopped, and dragging another row's bar leaves the playing clip alone. */
    @Test
    public void voiceClipsResumeAndSeekOnlyThemselves() throws IOException {
        signIn();
        // Homework 30003 starts with one saved clip.
        CorrectionDetailActivity detail = openCorrection(30003, 0);
        VoiceFragment page = detail.fragments.get(0);
        RecyclerView voices = page.getView().findViewById(R.id.recyclerView);
        until("clip", () -> items(voices) == 1);
        ResponseVoice first = (ResponseVoice) ((BaseQuickAdapter) voices.getAdapter()).getItem(0);
        // The clip's URL is registered with Robolectric's media player along with its duration, so
        // it can be prepared and played.
        playable(first.videoUrl, first.duration);
        item(voices, 0).findViewById(R.id.iv_press).performClick();
        idleFor(3100);
        // After 3.1 s of play the clip has stored a position of at least 1000 ms.
        assertTrue(first.position >= 1000);
        // Recording a new clip stops playback; the position the clip kept at that moment is where
        // play must resume.
        record(detail, 800);
        int stopped = first.position;
        item(voices, 0).findViewById(R.id.iv_press).performClick();
        idleFor(50);
        int resumed = page.mPlayer.getCurrentPosition();
        // Resuming must land within one second of the stop: for a stop at 3000, any position from
        // 3000 to 3999 passes.
        assertTrue(resumed + " after " + stopped, resumed >= stopped && resumed < stopped + 1000);

        // Row 1 is the clip just recorded; dragging its seek bar must not move the player, which
        // is still playing row 0.
        View bar = item(voices, 1).findViewById(R.id.seekBar);
        dragBar(bar);
        int now = page.mPlayer.getCurrentPosition();
        assertTrue(now + " after " + resumed, now >= resumed && now < resumed + 1000);
    }

    /** Replies that arrive after earlier rows went land on the rows they were sent for. */
    @Test
    public void templateRepliesLandOnTheirOwnRows() throws InterruptedException {
        signIn();
        CommentModelActivity model = launch(CommentModelActivity.class, new Intent(app(), CommentModelActivity.class));
        RecyclerView rv = model.findViewById(R.id.recyclerView);
        List<CommentModel> before = data(REPO.coachCommentTemplateList());
        until("templates", () -> items(rv) == before.size());
        // Row 1 gets new text before its save tap, so its reply carries a changed template.
        typeInto(item(rv, 1), "改过的模板");
        // The three row views are taken before any tap, so each tap hits its original row even
        // after rows shift.
        View first = item(rv, 0), second = item(rv, 1), third = item(rv, 2);
        // each reply waits on the main looper until the three taps are done
        first.findViewById(R.id.tv_delete).performClick();
        // The pauses are real time on the test thread, putting the three taps apart in the order
        // delete, save, delete.
        Thread.sleep(300);
        second.findViewById(R.id.tv_save).performClick();
        Thread.sleep(300);
        third.findViewById(R.id.tv_delete).performClick();
        // Rows 0 and 2 are deleted, so two fewer rows remain.
        until("replies", () -> items(rv) == before.size() - 2);
        List<String> shown = new ArrayList<>();
        // The adapter's data, not the row views, gives what is shown, compared with the
        // repository's order.
        for (Object row : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) shown.add(((CommentModel) row).content);
        List<String> kept = new ArrayList<>();
        for (CommentModel m : data(REPO.coachCommentTemplateList())) kept.add(m.content);
        assertEquals(kept, shown);
        // Worked through for five templates: deleting rows 0 and 2 leaves [edited row 1, t3, t4],
        // so the edited text comes first and template 3 second.
        assertEquals("改过的模板", shown.get(0));
        assertEquals(before.get(3).content, shown.get(1));
    }

    /** Remind sends nothing while the camp's tasks are not loaded. */
    @Test
    public void remindWaitsForTheTasks() {
        signIn();
        HomeworkStatisticsActivity stats = launch(HomeworkStatisticsActivity.class,
                new Intent(app(), HomeworkStatisticsActivity.class).putExtra("param1", 999));
        until("refused", () -> "训练营不存在".equals(latestToast()));
        stats.findViewById(R.id.tv_remind).performClick();
        idleFor(100);
        // The latest toast is still the refusal, so remind produced no success toast.
        assertEquals("训练营不存在", latestToast());
    }

    /** Commit and missing-student entries of a homework come back out of a parcelled Bundle. */
    @Test
    public void commitEntriesSurviveAParcel() {
        signIn();
        ResponseHomeworkTask server = data(REPO.selectHomeworkCommitList(3001, 101));
        // Both entries go into one Bundle, which is written to a Parcel and read back as a user of
        // Parcelable extras would.
        Bundle bundle = new Bundle();
        bundle.putParcelable("commit", server.commitList.get(0));
        bundle.putParcelable("missing", server.unCommitList.get(0));
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        // The read must start from the beginning of the Parcel, so the position is reset after
        // writing.
        parcel.setDataPosition(0);
        // The test's class loader lets the Bundle find the entry classes when it reads them back.
        Bundle back = parcel.readBundle(getClass().getClassLoader());
        ResponseHomeworkTask.CommitList commit = back.getParcelable("commit");
        ResponseHomeworkTask.UnCommitList missing = back.getParcelable("missing");
        assertEquals(server.commitList.get(0).campHomeworkId, commit.campHomeworkId);
        assertEquals(server.commitList.get(0).campStudentName, commit.campStudentName);
        assertEquals(server.unCommitList.get(0).campStudentName, missing.campStudentName);
        // The Parcel came from obtain, so it is handed back with recycle once the checks are done.
        parcel.recycle();
    }

    /** Saving the order drops blank new entries and keeps filled unsaved ones in place. */
    @Test
    public void templateOrderKeepsFilledNewEntries() {
        signIn();
        CommentModelActivity model = launch(CommentModelActivity.class, new Intent(app(), CommentModelActivity.class));
        RecyclerView rv = model.findViewById(R.id.recyclerView);
        List<CommentModel> before = data(REPO.coachCommentTemplateList());
        until("templates", () -> items(rv) == before.size());
        model.findViewById(R.id.tv_add_model).performClick();
        // Two empty rows are appended; only the second is filled, so the first stays blank.
        model.findViewById(R.id.tv_add_model).performClick();
        until("rows", () -> items(rv) == before.size() + 2);
        // Index before.size() + 1 is the second new row; the blank one sits at before.size().
        typeInto(item(rv, before.size() + 1), "未保存的模板");
        model.findViewById(R.id.tv_submit).performClick();
        until("saved", model::isFinishing);
        List<CommentModel> after = data(REPO.coachCommentTemplateList());
        // Only the filled row is kept: one more template than before, placed right after the old
        // ones.
        assertEquals(before.size() + 1, after.size());
        assertEquals("未保存的模板", after.get(before.size()).content);
        // A nonzero id shows that the filled row was saved as a template in its own right.
        assertNotEquals(0, after.get(before.size()).id);
    }

    // ------------------------------------------------------------------ helpers

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        // Reads a field declared on the owner's own class, since getDeclaredField does not look at
        // superclasses; any reflection failure becomes an AssertionError so the test fails
        // plainly.
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The saved correction of one homework, read through the repository and unwrapped by data.
     */
    private static ResponseCommentInfo info(int campHomeworkId) {
        return data(REPO.queryCommentInfo(campHomeworkId));
    }

    /** Opens the correction screen with the extras the homework lists send (isEdit 0: none). */
    private static CorrectionDetailActivity openCorrection(int campHomeworkId, int isEdit) {
        // Recording and file permissions are granted on the application before launch, as the
        // recording tests need both.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app(), CorrectionDetailActivity.class)
                .putExtra("campHomeworkId", campHomeworkId).putExtra("studentName", "王芳");
        if (isEdit != 0) intent.putExtra("isEdit", isEdit);
        CorrectionDetailActivity detail = launch(CorrectionDetailActivity.class, intent);
        // Returns only once the first fragment has a view, because callers read
        // detail.fragments.get(0).getView() right away.
        until("homework", () -> detail.fragments.size() > 0 && detail.fragments.get(0).getView() != null);
        return detail;
    }

    /** Holds tv_press for over a second while the microphone's clip (size bytes) lands in AUDIO_DIR. */
    private static void record(CorrectionDetailActivity detail, int size) throws IOException {
        View press = detail.findViewById(R.id.tv_press);
        // The press starts at y 50, inside the view, like the rule test.
        touch(press, MotionEvent.ACTION_DOWN, 50);
        long start = System.currentTimeMillis();
        // The clip file is written while the press is held, with a byte length the server later
        // reports as its fileSize.
        clip(size);
        // The hold must exceed 1100 ms of wall-clock time, so the release is never rejected as too
        // short.
        waitFor("a second of speech", () -> System.currentTimeMillis() - start > 1100);
        // The row count is taken before release so the check is relative: one more row than
        // before.
        int before = items(detail.fragments.get(0).getView().findViewById(R.id.recyclerView));
        touch(press, MotionEvent.ACTION_UP, 60);
        until("clip uploaded", () -> items(detail.fragments.get(0).getView().findViewById(R.id.recyclerView)) == before + 1);
    }

    private static void clip(int size) throws IOException {
        // Named by the current millisecond with an .amr ending, in RecordUtil.AUDIO_DIR.
        File file = new File(RecordUtil.AUDIO_DIR, System.currentTimeMillis() + ".amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The clip's content is size zero bytes; only its length matters to the checks.
            out.write(new byte[size]);
        }
    }

    private static void playable(String url, int duration) {
        // The media info gives the clip its duration and a preparation delay of 0.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    private static void tapStars(CorrectionDetailActivity detail) {
        View bar = detail.findViewById(R.id.evaluate_starBar);
        // Pressing at the bar's full width and half its height picks the far right end, which the
        // correction test reads back as a score of 5.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth(), bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth(), bar.getHeight() / 2f);
    }

    private static void typeInto(View row, String text) {
        EditText edit = row.findViewById(R.id.et_content);
        // The row's et_content gets focus first, then its new text, as when a user types into that
        // row.
        edit.requestFocus();
        edit.setText(text);
    }

    /** Long-presses row from and drags it down onto row to, as a finger would. */
    private static void drag(RecyclerView rv, int from, int to) {
        View source = item(rv, from);
        // x stays 10 px from the left; y starts at the middle of the source row.
        float x = 10, y = source.getTop() + source.getHeight() / 2f;
        // The drag ends 2 px above the bottom of the target row, so the finger stops inside it.
        float end = item(rv, to).getBottom() - 2;
        long down = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The 800 ms still hold before any move makes the press a long-press, which starts the
        // drag.
        idleFor(800);
        for (int step = 1; step <= 20; step++) {
            // Twenty equal steps from start to end: with y 50 and end 248, step 10 is at 149.
            float at = y + (end - y) * step / 20;
            rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, at, 0));
            idleFor(50);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        idleFor(500);
    }

    private static void dragBar(View bar) {
        long down = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // The bar is pressed at 20% of its width and moved in five steps of 10%, each 20 ms apart,
        // to 70%; step 3, for example, is at half the width.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, bar.getWidth() * 0.2f, y, 0));
        for (int step = 1; step <= 5; step++) {
            bar.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, bar.getWidth() * (0.2f + step * 0.1f), y, 0));
        }
        // The release at 70% comes 200 ms after the press.
        bar.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, bar.getWidth() * 0.7f, y, 0));
        idleFor(50);
    }

    private static void touch(View v, int action, float y) {
        // The third argument is y; x is always the view's horizontal centre.
        touch(v, action, v.getWidth() / 2f, y);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now, so each event stands alone, not as part of a gesture.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(event);
        // The event is recycled once dispatched, and 10 ms of idle lets the view's posted work
        // run.
        event.recycle();
        idleFor(10);
    }

    /** Rows of a list (its adapter's data, without header or empty view). */
    private static int items(RecyclerView rv) {
        // A list with no adapter yet counts as empty, so until conditions can be checked before
        // the adapter is set.
        return rv.getAdapter() == null ? 0 : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The laid-out view of data row i, scrolling to it first. */
    private static View item(RecyclerView rv, int i) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        // Extra adapter rows are assumed to come before the data; with one header and five data
        // rows, getItemCount is 6, so data row 0 is at position 1.
        int position = adapter.getItemCount() - adapter.getData().size() + i;
        // The list scrolls only when the row has no holder yet, then the check waits for the
        // holder to appear.
        if (rv.findViewHolderForAdapterPosition(position) == null) rv.scrollToPosition(position);
        until("row " + i, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView list(HomeworkCorrectionActivity3 activity, int tab) {
        // Each tab fragment of the per-homework screen keeps its list under rlv.
        return activity.fragments.get(tab).getView().findViewById(R.id.rlv);
    }

    private static List<String> names(List<ResponseHomeworkTask.CommitList> rows) {
        // Server entries become names in order, for comparison with names read from a list.
        List<String> out = new ArrayList<>();
        for (ResponseHomeworkTask.CommitList row : rows) out.add(row.campStudentName);
        return out;
    }

    /**
     * Reads each data row's tv_name in order, scrolling row by row through item.
     */
    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items(rv); i++) out.add(text(item(rv, i), R.id.tv_name));
        return out;
    }
}

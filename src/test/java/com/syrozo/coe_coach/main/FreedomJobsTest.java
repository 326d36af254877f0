/*
 * Drives the coach's freedom-learning screen under Robolectric, end to end against the server.
 * Each test signs in and opens the main activity's freedom tab through openFreedom. It then clicks
 * views inside the rows of the four tab lists and waits for the replies to land before checking
 * list contents, toasts and started intents. The helpers reach the RecyclerView and
 * BaseQuickAdapter of each tab through FreedomFragment's tab layout and its list of page
 * fragments. page() asks HryRepository directly, so a test can check what the server holds after a
 * UI action. The main field is set only by openFreedom, so tests that feed activity results back
 * through it must open the tab first.
 */
package com.syrozo.coe_coach.main;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrozo.coe_coach.CoachApplication;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.CommonContainerActivity;
import com.syrozo.coe_coach.abase.activity.HryFileBrowActivity;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryCampComment;
import com.syrozo.coe_coach.bean.HryMessage;
import com.syrozo.coe_coach.bean.HryUser;
import com.syrozo.coe_coach.bean.response.ResponseLogin;
import com.syrozo.coe_coach.homework.CorrectionDetailActivity;
import com.syrozo.coe_coach.user.GrabOrdersActivity;
import com.syrozo.coe_coach.user.MessageListActivity;
import com.syrozo.coe_coach.utils.ShowAllSpan;
import com.syrozo.coe_coach.utils.StarBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Freedom learning as a coach does it, against the replacement server. */
public class FreedomJobsTest extends CoachTestBase {

    /**
     * Set by openFreedom. Only the activity-result lookups and replies in
     * tutoringTaskIsCorrectedAndItsFilesOpen read it.
     */
    private MainActivity main;

    @Test
    public void newTasksShowCountsAndGrabOrNeglectReloadsFirstPage() {
        FreedomFragment f = openFreedom();
        // The tab titles carry the server's counts. After one grab, the new-task count drops from
        // 22 to 21 and the tutoring count rises from 3 to 4.
        assertEquals("新任务(22) 正在辅导(3) 辅导记录(3) 学员评价(23)", tabTitles(f));
        BaseQuickAdapter<HryMessage, ?> news = rows(f, 0);
        // The first page holds 20 of the 22 new tasks. The other 2 arrive only when the list is
        // scrolled to its end.
        assertEquals(20, news.getData().size());

        // The id is taken before the click because the reload replaces the adapter data, so
        // position 0 holds a different task afterwards.
        int neglected = news.getItem(0).messageId;
        click(f, 0, 0, R.id.tv_no_interest);
        // The size, the toast and the missing id must all hold at once. That happens only after
        // page 1 has been refetched, so a stale list that still has 20 rows does not pass.
        waitFor("the list from page 1 without the neglected task", () -> "已标记为不感兴趣".equals(latestToast())
                && news.getData().size() == 20 && !ids(news).contains(neglected));

        // After the reload, row 0 is a task that has not been touched yet.
        int grabbed = news.getItem(0).messageId;
        click(f, 0, 0, R.id.tv_btn);
        waitFor("the list from page 1 without the grabbed task", () -> latestToast().startsWith("抢单成功")
                && news.getData().size() == 20 && !ids(news).contains(grabbed));

        // The tab's page fragment builds its view only once selected. Until then rows() returns
        // null and ids() treats that as an empty list, so the wait keeps polling instead of
        // throwing.
        f.tabLayout.getTabAt(1).select();
        waitFor("the grabbed task in tutoring", () -> ids(rows(f, 1)).contains(grabbed));
        assertEquals("新任务(21) 正在辅导(4) 辅导记录(3) 学员评价(23)", tabTitles(f));
    }

    @Test
    public void tutoringTaskIsCorrectedAndItsFilesOpen() {
        FreedomFragment f = openFreedom();
        f.tabLayout.getTabAt(1).select();
        BaseQuickAdapter<HryMessage, ?> tutoring = rows(f, 1);
        waitFor("tutoring tasks", () -> tutoring.getData().size() == 3);
        HryMessage task = tutoring.getItem(0);

        // The homework name opens the file browser with the task's homeworkUrl in the "url" extra.
        click(f, 1, 0, R.id.tv_homework_name);
        // getNextStartedActivity removes the intent from the queue, so the next
        // followStartedActivity sees the history screen and not the file browser.
        Intent file = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HryFileBrowActivity.class.getName(), file.getComponent().getClassName());
        assertEquals(task.homeworkUrl, file.getStringExtra("url"));

        click(f, 1, 0, R.id.tv_history_homework);
        CommonContainerActivity history = followStartedActivity();
        waitFor("the student's earlier homework", () -> task.campStudentName.equals(
                text(history, R.id.tv_username)));

        // The grade button starts the correction screen for a result.
        click(f, 1, 0, R.id.tv_btn);
        // peek leaves the intent queued so followStartedActivity can still launch it. The peeked
        // intent is kept as the key for the reply sent back to main later.
        Intent asked = shadowOf(main).peekNextStartedActivityForResult().intent;
        CorrectionDetailActivity correction = followStartedActivity();
        waitFor("the homework to correct", () -> ((TextView) correction.findViewById(R.id.tv_homework)).length() > 0);
        ((StarBar) correction.findViewById(R.id.evaluate_starBar)).setStarMark(4.5f);
        correction.findViewById(R.id.tv_excellent).performClick();
        correction.onHeadRightButtonClick();
        waitFor("the correction to be saved", correction::isFinishing);
        // The test expects the tutoring list to reload even though the reply is RESULT_CANCELED
        // with no data.
        shadowOf(main).receiveResult(asked, Activity.RESULT_CANCELED, null);
        // With the corrected task gone, tutoring shrinks from 3 rows to 2.
        waitFor("tutoring reloaded without the corrected task", () -> tutoring.getData().size() == 2);

        f.tabLayout.getTabAt(2).select();
        waitFor("the corrected task in the records", () -> ids(rows(f, 2)).contains(task.messageId));
        // The record's position is looked up by id because the order of the records list is not
        // fixed by the test.
        int record = ids(rows(f, 2)).indexOf(task.messageId);
        click(f, 2, record, R.id.tv_btn);
        // getNextStartedActivityForResult removes the intent, and -1 as the default makes a
        // missing extra fail the comparison.
        assertEquals(task.campHomeworkId, shadowOf(main).getNextStartedActivityForResult().intent.getIntExtra("campHomeworkId", -1));
    }

    @Test
    public void reviewsListAndOneReviewInFull() {
        FreedomFragment f = openFreedom();
        f.tabLayout.getTabAt(3).select();
        BaseQuickAdapter<HryCampComment, ?> reviews = rows(f, 3);
        waitFor("the reviews", () -> reviews.getData().size() == 20);
        HryCampComment first = reviews.getItem(0);
        // Lets layout run so the view holder at position 0 exists before row() asks for it.
        idleFor(100);
        TextView body = row(f, 3, 0).findViewById(R.id.tv_comment_content);
        // The collapsed text with its trailing link is applied after the text has been laid out,
        // so the test waits for that suffix rather than reading the text at once.
        waitFor("the collapsed review", () -> body.getText().toString().endsWith("...全文"));
        Spanned text = (Spanned) body.getText();
        // The span's onClick is called directly on the first ShowAllSpan found in the text, which
        // does the same as tapping the link.
        text.getSpans(0, text.length(), ShowAllSpan.class)[0].onClick(body);

        CommentDetailActivity detail = followStartedActivity();
        assertEquals(first.comments, text(detail, R.id.tv_comment_content));
        assertEquals(first.studentName, text(detail, R.id.com_name));
        // The star mark is a float, so it is compared with a tolerance of 0.01.
        assertEquals(first.score, ((StarBar) detail.findViewById(R.id.evaluate_starBar)).getStarMark(), 0.01);
    }

    @Test
    public void grabOrderMessageIsGrabbedThenCorrected() {
        signIn();
        MessageListActivity messages = launch(MessageListActivity.class, new Intent());
        RecyclerView list = messages.findViewById(R.id.listview);
        BaseQuickAdapter<HryMessage, ?> adapter = (BaseQuickAdapter<HryMessage, ?>) list.getAdapter();
        waitFor("the messages", () -> adapter.getData().size() > 0);
        // Scans for message 9001. The test assumes it is among the rows already loaded.
        int row = 0;
        while (adapter.getItem(row).messageId != 9001) row++;
        // Lets the list lay out so findViewHolderForAdapterPosition returns a holder for the found
        // row.
        idleFor(100);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        GrabOrdersActivity grab = followStartedActivity();
        TextView button = grab.findViewById(R.id.tv_comment);
        // The button shows its grab text only after the order's details have loaded.
        waitFor("the grab button", () -> "立即抢单".contentEquals(button.getText()));

        button.performClick();
        waitFor("the grab", () -> "去点评".contentEquals(button.getText()));
        assertTrue(latestToast().startsWith("抢单成功"));
        // page(1) reads the tutoring list from the server, which must now include 9001.
        assertTrue(ids(page(1)).contains(9001));

        // The same button, pressed again after the grab, now opens the correction screen.
        button.performClick();
        CorrectionDetailActivity correction = followStartedActivity();
        assertEquals(adapter.getItem(row).campHomeworkId, correction.getIntent().getIntExtra("campHomeworkId", -1));
    }

    @Test
    public void messageButtonDoesNothingWithoutTheMessage() {
        signIn();
        // Message id 1 does not exist on the server, so the screen only shows a refusal.
        GrabOrdersActivity grab = launch(GrabOrdersActivity.class, new Intent().putExtra("messageId", 1));
        waitFor("the refusal", () -> "任务不存在".equals(latestToast()));
        grab.findViewById(R.id.tv_comment).performClick();
        // Null here means the click started nothing at all.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void taskTakenByAnotherCoachCannotBeGrabbed() {
        signIn();
        Intent intent = new Intent().putExtra("messageId", 9029).putExtra("mFrom", 1);
        GrabOrdersActivity grab = launch(GrabOrdersActivity.class, intent);
        TextView button = grab.findViewById(R.id.tv_comment);
        // For an order already taken, the button shows the taken text and is disabled.
        waitFor("the taken order", () -> "订单已被抢".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
        assertEquals("该订单已被其他教练抢走了哦~", latestToast());

        FreedomFragment f = openFreedom();
        // The explicit type witness fixes T for the generic rows() because its result is used
        // directly.
        int id = FreedomJobsTest.<HryMessage>rows(f, 0).getItem(0).messageId;
        // Signs in as a second coach through the repository and grabs the first new task as that
        // coach. The signed-in user is restored before the click, so the UI still acts as the
        // first coach.
        HryUser me = CoachApplication.mUser;
        CoachApplication.mUser = ((HttpResult<ResponseLogin>) call(HryRepository.getInstance()
                .coachSignIn("13900000000", "abc12345"))).data.coachInfo;
        call(HryRepository.getInstance().grabOrder(id));
        CoachApplication.mUser = me;
        // Clears earlier toasts so that a count of exactly 1 proves the click produced one refusal
        // and nothing else.
        ShadowToast.reset();
        click(f, 0, 0, R.id.tv_btn);
        waitFor("the refusal", () -> ShadowToast.shownToastCount() == 1 && "该订单已被其他教练抢走了哦~".equals(latestToast()));
        // The refused task must not have reached the first coach's tutoring list.
        assertFalse(ids(page(1)).contains(id));
    }

    @Test
    public void newTasksLoadTheSecondPageAtTheEnd() {
        FreedomFragment f = openFreedom();
        BaseQuickAdapter<HryMessage, ?> news = rows(f, 0);
        RecyclerView list = f.list.get(0).getView().findViewById(R.id.listview);
        // Scrolling to the 20th row, the last of page 1, triggers the load of the next page.
        list.scrollToPosition(19);
        idleFor(100);
        waitFor("page 2", () -> news.getData().size() == 22);
        // the neglected task comes last
        assertEquals(9004, news.getItem(21).messageId);
        // Scrolling to the end again must not add rows, because the 22 tasks fit on two pages.
        list.scrollToPosition(21);
        idleFor(100);
        waitFor("no page 3", () -> news.getData().size() == 22);
    }

    /**
     * Signs in, starts MainActivity, switches to the freedom tab and returns the fragment only
     * once its counts and first new-task page are in. It stores the activity in main as a side
     * effect.
     */
    private FreedomFragment openFreedom() {
        signIn();
        main = launch(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_freedom).performClick();
        FreedomFragment f = main.freedomFragment;
        // counted() becomes true once the task counts have arrived. rows(f, 0) stays null until
        // the first tab's page view exists.
        waitFor("the counts and the new tasks", () -> counted(f) && rows(f, 0) != null && rows(f, 0).getData().size() > 0);
        // the first page of each tab is asked for twice (on becoming visible and on resume); let both replies land
        waitFor("no request under way", IN_FLIGHT::isEmpty);
        // After the idle, a second first-page request may have started, so the wait for an empty
        // in-flight set is repeated.
        idleFor(100);
        waitFor("no request under way", IN_FLIGHT::isEmpty);
        return f;
    }

    /**
     * Reads the private mTaskCount field by reflection. Non-null means the counts reply has been
     * applied.
     */
    private static boolean counted(FreedomFragment f) throws Exception {
        java.lang.reflect.Field count = FreedomFragment.class.getDeclaredField("mTaskCount");
        count.setAccessible(true);
        return count.get(f) != null;
    }

    /**
     * Joins the tab titles with single spaces, for example "A(1) B(2)". No separator is placed
     * before the first title.
     */
    private static String tabTitles(FreedomFragment f) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < f.tabLayout.getTabCount(); i++) s.append(i > 0 ? " " : "").append(f.tabLayout.getTabAt(i).getText());
        return s.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> rows(FreedomFragment f, int tab) {
        View view = f.list.get(tab).getView();
        return view == null ? null : (BaseQuickAdapter<T, ?>) ((RecyclerView) view.findViewById(R.id.listview)).getAdapter();
    }

    /**
     * Unlike rows(), this expects the tab's view to exist already.
     */
    private static View row(FreedomFragment f, int tab, int position) {
        return row((RecyclerView) f.list.get(tab).getView().findViewById(R.id.listview), position);
    }

    private static void click(FreedomFragment f, int tab, int position, int viewId) {
        row(f, tab, position).findViewById(viewId).performClick();
    }

    /**
     * A null adapter gives an empty list, so contains checks come out false instead of throwing.
     */
    private static List<Integer> ids(BaseQuickAdapter<HryMessage, ?> adapter) {
        return adapter == null ? new ArrayList<>() : ids(adapter.getData());
    }

    private static List<Integer> ids(List<HryMessage> messages) {
        List<Integer> ids = new ArrayList<>();
        for (HryMessage m : messages) ids.add(m.messageId);
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static List<HryMessage> page(int type) {
        return ((HttpResult<BaseListResult<HryMessage>>) call(HryRepository.getInstance().selectTaskList(type, 1))).data.list;
    }
}

/*
 * Exercises the coach's career-planning and teaching-tool screens under Robolectric: tool lists
 * with reminders, the screen each tool sign opens, career statistics by camp title, the career
 * plan detail with its post pickers and advice, and three evaluation result screens. Each test
 * signs in, opens a screen, waits for its asynchronous load, and then compares what is shown with
 * the same data fetched directly through HryRepository. Expectations therefore follow the
 * replacement server's data rather than fixed values. Helpers find fragments through their
 * arguments, read rows out of RecyclerViews, and query the repository for pages, titles and posts.
 */
package com.syrozo.coe_coach.taskLink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarEntry;
import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryFileBrowActivity;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.bean.CareerBean;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.bean.EQBean;
import com.syrozo.coe_coach.bean.MajorLevelBean;
import com.syrozo.coe_coach.bean.NineBean;
import com.syrozo.coe_coach.bean.ResponsePostName;
import com.syrozo.coe_coach.bean.TitleBean;
import com.syrozo.coe_coach.main.CampDateSetActivity;
import com.syrozo.coe_coach.main.MainActivity;
import com.syrozo.coe_coach.main.MissionCoachDetailFragment;
import com.syrozo.coe_coach.taskLink.fragment.CommonUnFragment;
import com.syrozo.coe_coach.taskLink.usercareer.AdviceInputDetailActivity;
import com.syrozo.coe_coach.taskLink.usercareer.CareerPlanFragment;
import com.syrozo.coe_coach.taskLink.usercareer.CareerStaActivity;
import com.syrozo.coe_coach.utils.CommonUtils;
import com.syrozo.coe_coach.utils.widgets.PathTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Career plans and teaching tools as a coach uses them, against the replacement server. */
public class CareerJobsTest extends CoachTestBase {

    /** Student 8001 has a goal, advice and all three evaluations; 8005 has no goal. */
    private static final int PLANNED = 8001, NO_GOAL = 8005;

    /**
     * Opens a camp's task page, goes from its EQ teaching tool to the student list, and checks the
     * tab counts, the reminders and the result screen for the first done student.
     */
    @Test
    public void teachingToolListsStudentsRemindsAndOpensAResult() {
        signIn();
        // The camp log and camp ids select the task page whose first task holds the teaching
        // tools.
        CampDateSetActivity camp = launch(CampDateSetActivity.class, new Intent().putExtra("campLogId", 201).putExtra("campId", 101));
        // The task fragment is looked up by its taskPos argument. Once it has a view, its tool
        // list must hold four entries.
        waitFor("the first task", () -> task(camp, 0) != null && tools(camp).getAdapter() != null
                && tools(camp).getAdapter().getItemCount() == 4);
        idleFor(100);
        // The fourth tool opens the list for the eq_evaluation sign with connect id 6004, as the
        // expected pages below assume.
        row(tools(camp), 3).performClick();
        CommonLinkListActivity list = followStartedActivity();
        // The first page of students who have done the tool (flag 1) and who have not (flag 0);
        // their totals form the expected tab labels.
        BaseListResult<CommonLinkBean> done = page("eq_evaluation", 6004, 1), undone = page("eq_evaluation", 6004, 0);
        waitFor("the tab counts", () -> tabs(list).equals("已测评(" + done.total + ") 未测评(" + undone.total + ")"));

        CommonUnFragment un = (CommonUnFragment) list.fragments.get(1);
        // Resetting the toast count lets the count of 1 and then 2 tell the all-students reminder
        // apart from the single-row reminder.
        ShadowToast.reset();
        un.getView().findViewById(R.id.remindall).performClick();
        waitFor("the reminder of all", () -> ShadowToast.shownToastCount() == 1 && "提醒成功！".equals(latestToast()));
        // The undone tab is selected before its rows are read so they are laid out.
        list.viewpager.setCurrentItem(1);
        idleFor(100);
        assertEquals(undone.list.get(0).username, text(row(listOf(un), 0), R.id.tv_name));
        row(listOf(un), 0).findViewById(R.id.tv_remind).performClick();
        waitFor("the reminder of one", () -> ShadowToast.shownToastCount() == 2 && "提醒成功！".equals(latestToast()));

        list.viewpager.setCurrentItem(0);
        idleFor(100);
        RecyclerView doneList = listOf(list.fragments.get(0));
        assertEquals(done.list.get(0).username, text(row(doneList, 0), R.id.name));
        row(doneList, 0).performClick();
        EQResultActivity eq = followStartedActivity();
        // The EQ result is fetched for the same student the first row belongs to, and the screen
        // must show its total score plus the unit "分".
        EQBean result = data(HryRepository.getInstance().queryEqResult(done.list.get(0).userId));
        waitFor("the student's EQ result", () -> (result.totalScore.score + "分").equals(text(eq, R.id.tv_score)));
    }

    @Test
    public void eachSignOpensItsResultScreen() {
        signIn();
        // Each row holds the connect id, the sign, and the simple class name of the screen a
        // tapped row must open.
        String[][] tools = {{"6001", "target", "TargetDetailActivity"}, {"6002", "resume", "HryFileBrowActivity"},
                {"6003", "personality_evaluation", "PersonalityResultActivity"}, {"6004", "eq_evaluation", "EQResultActivity"},
                {"6005", "major_evaluation", "ProfessionalLevelResultActivity"}, {"6006", "target_evaluation", "CareerPlanDetailActivity"},
                {"6007", "research", "ResearchDetailActivity"}, {"6008", "content_input", "ContentInputDetailActivity"},
                {"6009", "document_upload", "HryFileBrowActivity"}, {"6010", "super_resume", "HryFileBrowActivity"}};
        for (String[] tool : tools) {
            CommonLinkListActivity list = launch(CommonLinkListActivity.class, new Intent()
                    .putExtra("mSign", tool[1]).putExtra("title", "工具" + tool[0]).putExtra("mConnectId", Integer.parseInt(tool[0])));
            waitFor(tool[1] + " rows", () -> adapter(listOf(list.fragments.get(0))) != null
                    && adapter(listOf(list.fragments.get(0))).getData().size() > 0);
            idleFor(100);
            CommonLinkBean first = CareerJobsTest.<CommonLinkBean>adapter(listOf(list.fragments.get(0))).getItem(0);
            row(listOf(list.fragments.get(0)), 0).performClick();
            // peekNextStartedActivity leaves the intent queued, so followStartedActivity below can
            // still open the screen.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertTrue(tool[1], opened.getComponent().getClassName().endsWith("." + tool[2]));
            // Result screens and the career plan take the student's userid. The file browser takes
            // a URL, which is superResumeUrl for super_resume and resumeUrl otherwise.
            if (tool[2].endsWith("ResultActivity") || tool[2].startsWith("CareerPlan")) {
                assertEquals(tool[1], first.userId, opened.getIntExtra("userid", -1));
            } else if (tool[2].startsWith("Hry")) {
                assertEquals(tool[1], tool[1].equals("super_resume") ? first.superResumeUrl : first.resumeUrl, opened.getStringExtra("url"));
            }
            Activity screen = followStartedActivity();
            View root = screen.getWindow().getDecorView();
            // Only these signs have a field on their detail screen that is compared with the row's
            // data.
            if (tool[1].equals("target")) assertEquals(first.target50, text(root, R.id.tv_mb));
            if (tool[1].equals("research")) assertEquals(first.summary, text(root, R.id.tv_summary));
            if (tool[1].equals("content_input")) assertEquals(first.content, text(root, R.id.tv_content));
            if (tool[1].equals("target_evaluation")) {
                waitFor("recommended camps", () -> ((RecyclerView) root.findViewById(R.id.recyclerView_camp)).getAdapter() != null);
            }
        }
        // The super_resume check above is meaningful only because the two URLs differ in the
        // server's data.
        CommonLinkBean superResume = page("super_resume", 6010, 1).list.get(0);
        assertNotEquals(superResume.superResumeUrl, superResume.resumeUrl);
    }

    @Test
    public void recreatedToolListStillCountsItsTabs() {
        signIn();
        ActivityController<CommonLinkListActivity> controller = build(CommonLinkListActivity.class,
                new Intent().putExtra("mSign", "major_evaluation").putExtra("title", "专业水平评估").putExtra("mConnectId", 6005));
        String counts = "已测评(" + page("major_evaluation", 6005, 1).total + ") 未测评(" + page("major_evaluation", 6005, 0).total + ")";
        // The expected labels combine the totals of the done and undone pages of the
        // major_evaluation list.
        waitFor("the tab counts", () -> tabs(controller.get()).equals(counts));
        // After recreation the tabs must be counted again from the server, not left at their
        // default labels.
        controller.recreate();
        waitFor("the tab counts after recreation", () -> tabs(controller.get()).equals(counts));
    }

    @Test
    public void careerStatisticsByTitle() {
        signIn();
        MainActivity main = launch(MainActivity.class, new Intent());
        // The career plan entry lives on the user tab and shows only after its data loads.
        main.findViewById(R.id.rb_user).performClick();
        View entry = main.findViewById(R.id.rl_career_plan);
        waitFor("the career plan entry", () -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        CareerStaActivity sta = followStartedActivity();
        RecyclerView chips = sta.findViewById(R.id.recyclerView);
        TabLayout tabs = sta.findViewById(R.id.tab_layout);
        // Three plan tabs must exist, each found through its isSuggestions argument, and the first
        // must hold rows.
        waitFor("the titles and the first list", () -> chips.getAdapter() != null && plans(sta).size() == 3
                && adapter(listOf(plans(sta).get(0))) != null && adapter(listOf(plans(sta).get(0))).getData().size() > 0);
        idleFor(100);
        assertEquals("全部学员", text(row(chips, 0), R.id.tv_title));
        // Tab k is fetched with isSuggestions k. Its list shows at most 20 rows, the first page,
        // so a total of 35 expects 20 and a total of 7 expects 7.
        for (int k = 0; k < 3; k++) {
            BaseListResult<CommonLinkBean> all = planning("", k);
            int tab = k;
            tabs.getTabAt(k).select();
            waitFor("tab " + k, () -> adapter(listOf(plans(sta).get(tab))).getData().size() == Math.min(20, all.total));
        }

        // Chip 0 is "all students"; chip 1 is a camp title whose campId filters every tab.
        String title = text(row(chips, 1), R.id.tv_title);
        row(chips, 1).performClick();
        for (int k = 0; k < 3; k++) {
            BaseListResult<CommonLinkBean> mine = planning(planningCampOf(title), k);
            int tab = k;
            // Each tab must list the same students, in the same order, as the statistics query for
            // that camp and tab.
            waitFor("tab " + k + " of " + title, () -> names(CareerJobsTest.<CommonLinkBean>adapter(listOf(plans(sta).get(tab))).getData()).equals(names(mine.list)));
        }
        tabs.getTabAt(0).select();
        idleFor(100);
        View first = row(listOf(plans(sta).get(0)), 0);
        CommonLinkBean student = planning(planningCampOf(title), 0).list.get(0);
        // Rows show the camp title as their source, the submission time, and whether the EQ
        // evaluation is complete.
        assertEquals("来源:" + title, text(first, R.id.tv_resource));
        assertEquals("提交时间：" + student.cTime, text(first, R.id.tv_time));
        assertEquals(student.eqComplete == 1 ? "完成" : "未完成", text(first, R.id.tv_eq_status));
    }

    @Test
    public void careerPlanShowsEverySectionKeepsPickedPostsAndTakesAdvice() {
        signIn();
        // The controller is kept so the screen can be paused and resumed after the advice is
        // saved.
        ActivityController<CareerPlanDetailActivity> controller = openPlan(PLANNED);
        CareerPlanDetailActivity plan = controller.get();
        CareerBean bean = data(HryRepository.getInstance().selectUserTarget(PLANNED));
        // The plan loads in several parts, so the wait covers the name, the major list, the EQ
        // score, the post match and the learning list.
        waitFor("the plan", () -> bean.username.equals(plan.tvUsername.getText().toString())
                && plan.recyclerViewMajor.getAdapter() != null && plan.tvScoreEq.length() > 0 && plan.tvPostMatch.length() > 5
                && plan.expertLearnListview.getAdapter() != null);
        idleFor(100);
        assertEquals(bean.target50, plan.etGoalFive.getText().toString());
        assertEquals(bean.dream, plan.etDream.getText().toString());
        assertEquals(bean.developmentSuggestions, plan.tvExpertAdvice.getText().toString());
        assertEquals(bean.studySuggestions, plan.tvLearnAdvice.getText().toString());
        assertEquals(bean.threePost, plan.tvSelectedPostMajor.getText().toString());
        // The plan's major level comes from the V2 query with an empty post argument.
        MajorLevelBean major = data(HryRepository.getInstance().findMajorLevelResultV2("", PLANNED));
        assertEquals(major.totalScore.score + "分", plan.tvScore.getText().toString());
        assertEquals(major.targetsMatching.targetList.get(0).percentage + "%", text(row(plan.recyclerViewMajor, 0), R.id.tv_percent));
        assertEquals(data(HryRepository.getInstance().queryEqResult(PLANNED)).totalScore.score + "分", plan.tvScoreEq.getText().toString());
        // The post match is queried with type 3 and the plan's threeId.
        assertEquals("职位匹配度 " + data(HryRepository.getInstance().queryHrEvaluationResults(3, bean.threeId, PLANNED)).percentage + "%",
                plan.tvPostMatch.getText().toString());
        assertTrue(plan.expertGoosListview.getAdapter().getItemCount() > 0 && plan.expertLearnListview.getAdapter().getItemCount() > 0);

        // Picking option 2 of the major post picker must update that picker's label.
        String majorPost = pick(plan.tvSelectedPostMajor, 2);
        waitFor("the major level for the picked post", () -> majorPost.equals(plan.tvSelectedPostMajor.getText().toString()));
        String personalityPost = pick(plan.tvSelectedPostPersonality, 3);
        // The expected match for the personality post is looked up by that post's id.
        String percent = data(HryRepository.getInstance().queryHrEvaluationResults(3, postId(personalityPost), PLANNED)).percentage;
        waitFor("the match for the picked post", () -> plan.tvPostMatch.getText().toString().equals("职位匹配度 " + percent + "%"));

        plan.tvAdviceExpert.performClick();
        AdviceInputDetailActivity advice = followStartedActivity();
        ((TextView) advice.findViewById(R.id.tv_content)).setText("先带一个招聘项目，再争取HRBP轮岗。");
        advice.onHeadRightButtonClick();
        waitFor("the advice to be saved", advice::isFinishing);
        assertEquals("提交成功！", latestToast());
        // Pausing and resuming makes the plan reload, which must show the new advice while keeping
        // both picked posts and their match.
        controller.pause().resume();
        waitFor("the new advice", () -> "先带一个招聘项目，再争取HRBP轮岗。".equals(plan.tvExpertAdvice.getText().toString()));
        idleFor(100);
        waitFor("the picked posts kept", () -> majorPost.equals(plan.tvSelectedPostMajor.getText().toString())
                && personalityPost.equals(plan.tvSelectedPostPersonality.getText().toString())
                && plan.tvPostMatch.getText().toString().equals("职位匹配度 " + percent + "%"));
    }

    @Test
    public void threeResultScreensShowTheStudentsResults() {
        signIn();
        CareerPlanDetailActivity plan = openPlan(PLANNED).get();
        // "---" is the name's placeholder before the plan loads.
        waitFor("the plan", () -> plan.tvUsername.length() > 0 && !"---".contentEquals(plan.tvUsername.getText()));

        plan.tvSeeMore1.performClick();
        ProfessionalLevelResultActivity level = followStartedActivity();
        // The level screen uses the non-V2 major level query, unlike the plan.
        MajorLevelBean major = data(HryRepository.getInstance().findMajorLevelResult(PLANNED));
        waitFor("the level result", () -> level.recyclerView3.getAdapter() != null);
        idleFor(100);
        assertEquals(major.totalScore.score + "分", level.tvTotalScore.getText().toString());
        assertEquals(major.currentMatching.totalPercentage + "%", level.tvContent2.getText().toString());
        assertEquals(major.eachScore.get(0).name, text(row(level.recyclerView1, 0), R.id.tv_name));
        assertEquals(major.targetsMatching.targetList.get(0).percentage + "%", text(row(level.recyclerView3, 0), R.id.tv_percent));

        plan.tvSeeMore2.performClick();
        EQResultActivity eq = followStartedActivity();
        EQBean eqBean = data(HryRepository.getInstance().queryEqResult(PLANNED));
        waitFor("the EQ result", () -> eq.recyclerView3.getAdapter() != null);
        idleFor(100);
        assertEquals(eqBean.totalScore.content, eq.tvContent1.getText().toString());
        assertEquals(eqBean.dimensionAnalysis.get(1).details, text(row(eq.recyclerView1, 1), R.id.tv_describe));
        assertEquals(eqBean.advise.get(0).content, text(row(eq.recyclerView4, 0), R.id.tv_content_1));
        assertEquals(eqBean.swotAnalysis.details.get(0), text(row(eq.recyclerView3, 0), R.id.tv_content_1));

        plan.tvSeeMore3.performClick();
        PersonalityResultActivity personality = followStartedActivity();
        NineBean nine = data(HryRepository.getInstance().findEvaluationResults(3, PLANNED));
        waitFor("the personality result", () -> personality.recyclerViewPersonalityCareerMatch.getAdapter() != null);
        idleFor(100);
        assertEquals(nine.jobFit.get(0).score + "%", text(row(personality.recyclerViewPersonalityCareerMatch, 0), R.id.tv_num));
        assertEquals(nine.dominantPersonality.get(0).value, text(row(personality.recyclerViewDominantPersonality, 0), R.id.tv_content_2));
        assertEquals(nine.jobAdvice.get(0), text(row(personality.recyclerViewCareerDevelopAdvice, 0), R.id.tv_content_1));
    }

    @Test
    public void scoresAndGradesMapToTheirLabels() {
        signIn();
        EQResultActivity eq = launch(EQResultActivity.class, new Intent().putExtra("userid", PLANNED));
        EQBean eqBean = data(HryRepository.getInstance().queryEqResult(PLANNED));
        // The chart group holds six children once loaded; children 1 to 5 are the dimension
        // labels.
        waitFor("the EQ result", () -> eq.chartGroup.getChildCount() == 6);
        idleFor(100);
        List<String> labels = new ArrayList<>();
        for (int i = 1; i < 6; i++) labels.add(((PathTextView) eq.chartGroup.getChildAt(i)).getText().toString());
        List<EQBean.DimensionAnalysis> dimensions = eqBean.dimensionAnalysis;
        // The labels run in dimension order 0, 2, 4, 3, 1, each followed by its grade.
        assertEquals("[认识自我" + dimensions.get(0).grade + ", 激励自我" + dimensions.get(2).grade + ", 人际关系" + dimensions.get(4).grade
                + ", 识别他人" + dimensions.get(3).grade + ", 管理自我" + dimensions.get(1).grade + "]", labels.toString());
        int[] labelled = {0, 2, 4, 3, 1};  // the radar's axes carry the labels' grades, in their order
        for (int i = 0; i < 5; i++) {
            assertEquals(Float.parseFloat(dimensions.get(labelled[i]).grade), ((RadarEntry) eq.radarChart.getData().set(0).values.get(i)).getY(), 0.001);
        }
        // A bar's full width is 165 dp. Its width shrinks with the grade, using integer
        // arithmetic: with a full width of 495 px and grade 3, the width is 495 × 2 / 5 = 198.
        int full = CommonUtils.dp2px(eq, 165);
        for (int i = 0; i < 5; i++) {
            View bar = row(eq.recyclerView1, i).findViewById(R.id.view_tag);
            // The rows themselves stay in dimension order 0 to 4.
            assertEquals(new String[]{"认识自我", "管理自我", "激励自我", "识别他人", "人际关系"}[i], text(row(eq.recyclerView1, i), R.id.tv_name));
            assertEquals(full * (5 - Integer.parseInt(dimensions.get(i).grade)) / 5, bar.getLayoutParams().width);
        }

        ProfessionalLevelResultActivity level = launch(ProfessionalLevelResultActivity.class, new Intent().putExtra("userid", PLANNED));
        MajorLevelBean major = data(HryRepository.getInstance().findMajorLevelResult(PLANNED));
        waitFor("the level result", () -> level.radarChart.getData() != null);
        // The progress bar holds the total score times ten, rounded; a score of 7.46 gives 75.
        assertEquals(Math.round(major.totalScore.score * 10), ((ProgressBar) level.findViewById(R.id.progressBar)).getProgress());
        RadarChart radar = level.radarChart;
        for (int i = 0; i < major.radarScore.size(); i++) {
            RadarEntry entry = (RadarEntry) radar.getData().set(0).values.get(i);
            // The x-axis formatter returns each radar item's name. hideValue sets the plotted
            // value and showValue the label drawn on the point.
            assertEquals(major.radarScore.get(i).name, radar.getXAxis().getValueFormatter().getFormattedValue(i));
            assertEquals(Float.parseFloat(major.radarScore.get(i).hideValue), entry.getY(), 0.001);
            assertEquals(String.valueOf(Float.parseFloat(major.radarScore.get(i).showValue)),
                    radar.getData().set(0).valueFormatter.getRadarLabel(entry));
        }

        CareerPlanDetailActivity plan = openPlan(PLANNED).get();
        waitFor("the major level", () -> plan.recyclerViewMajor.getAdapter() != null);
        idleFor(100);
        MajorLevelBean.TargetList target = data(HryRepository.getInstance().findMajorLevelResultV2("", PLANNED)).targetsMatching.targetList.get(0);
        // The arrow points up when the score is at least the target score, so a score of 80
        // against a target of 80 shows up.
        int arrow = Double.parseDouble(target.score) >= Double.parseDouble(target.targetScore) ? R.mipmap.img_up : R.mipmap.img_down;
        assertEquals(arrow, shadowOf(((ImageView) row(plan.recyclerViewMajor, 0).findViewById(R.id.iv_tag)).getDrawable()).getCreatedFromResId());

        CareerPlanDetailActivity noGoal = openPlan(NO_GOAL).get();
        // A student without a goal shows "---" as the five-year goal, and opening the EQ result
        // then only shows a toast asking for the goal.
        waitFor("the plan without a goal", () -> "---".equals(noGoal.etGoalFive.getText().toString()));
        noGoal.tvSeeMore2.performClick();
        assertEquals("请先填写目标", latestToast());
    }

    /** The career plan as CareerPlanFragment opens it (expert mode), with its controller kept for a later resume. */
    private static ActivityController<CareerPlanDetailActivity> openPlan(int userId) {
        // The expert flag matches how CareerPlanFragment opens the plan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CareerPlanDetailActivity.class)
                .putExtra("userid", userId).putExtra("expert", true);
        ActivityController<CareerPlanDetailActivity> controller = build(CareerPlanDetailActivity.class, intent);
        // Runs the tasks already posted, so the screen's first requests are under way before the
        // caller waits.
        idleFor(0);
        return controller;
    }

    /** Taps a post picker and submits the option at index; returns the picked post's name. */
    private static String pick(TextView picker, int index) {
        picker.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel for the first option column is found by its tag in the dialog's view tree.
        NumberPicker wheel = dialog.getWindow().getDecorView().findViewWithTag("options1");
        wheel.setValue(index);
        // The name is read before submitting, since the dialog is dismissed by the submit button.
        String name = wheel.getDisplayedValues()[index];
        dialog.findViewById(R.id.btnSubmit).performClick();
        return name;
    }

    private static String postId(String postName) {
        // Scans the matching posts for an exact name. A name with no match fails the test with
        // that name.
        for (ResponsePostName p : data(
                HryRepository.getInstance().selectMatchingPost())) {
            if (p.postName.equals(postName)) return p.postId;
        }
        throw new AssertionError(postName);
    }

    private static MissionCoachDetailFragment task(FragmentActivity activity, int pos) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A task fragment counts only once its view exists. Until then this returns null, so
            // waits that call it can retry.
            if (f instanceof MissionCoachDetailFragment && f.getArguments().getInt("taskPos") == pos && f.getView() != null) {
                return (MissionCoachDetailFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView tools(FragmentActivity camp) {
        // The teaching tools list of the first task fragment.
        return task(camp, 0).getView().findViewById(R.id.recyclerView_teach_tool);
    }

    private static List<CareerPlanFragment> plans(FragmentActivity sta) {
        CareerPlanFragment[] tabs = new CareerPlanFragment[3];
        for (Fragment f : sta.getSupportFragmentManager().getFragments()) {
            // Fragments are slotted by their isSuggestions argument, so the list is ordered by tab
            // whatever order the manager keeps them in. Only fragments with views are counted, so
            // a size of 3 means every tab is built.
            if (f instanceof CareerPlanFragment && f.getView() != null) tabs[f.getArguments().getInt("isSuggestions")] = (CareerPlanFragment) f;
        }
        List<CareerPlanFragment> found = new ArrayList<>();
        for (CareerPlanFragment f : tabs) if (f != null) found.add(f);
        return found;
    }

    private static String planningCampOf(String title) {
        // Maps a camp title to its campId. A title with no match fails the test with that title.
        for (TitleBean t : data(
                HryRepository.getInstance().selectTitleList())) {
            if (t.title.equals(title)) return t.campId;
        }
        throw new AssertionError(title);
    }

    private static String tabs(CommonLinkListActivity list) {
        // Both tab labels joined by a space, e.g. "已测评(3) 未测评(5)".
        return list.tabLayout.getTabAt(0).getText() + " " + list.tabLayout.getTabAt(1).getText();
    }

    private static RecyclerView listOf(Fragment f) {
        // Null until the fragment has a view, so waits can call it before the list exists.
        return f.getView() == null ? null : f.getView().findViewById(R.id.listview);
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseQuickAdapter<T, ?> adapter(RecyclerView list) {
        return list == null ? null : (BaseQuickAdapter<T, ?>) list.getAdapter();
    }

    private static List<String> names(List<CommonLinkBean> rows) {
        List<String> usernames = new ArrayList<>();
        for (CommonLinkBean b : rows) usernames.add(b.username);
        return usernames;
    }

    private static BaseListResult<CommonLinkBean> page(String sign, int connectId, int done) {
        // First page of a tool list for a sign and connect id; done is 1 for finished students and
        // 0 for the rest.
        return data(HryRepository.getInstance().selectConnectPageList(1, sign, connectId, done));
    }

    private static BaseListResult<CommonLinkBean> planning(String campId, int k) {
        // First page of career-plan statistics for tab k. An empty campId means all students and
        // passes an empty flag; any campId passes "1".
        return data(HryRepository.getInstance().queryPlanningStatistics(1, campId, "".equals(campId) ? "" : "1", k));
    }
}

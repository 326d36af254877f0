/*
 * These tests drive the course screen and the camp task video screen in Robolectric, and the
 * player moves forward only as main-looper time passes. Playing a set time therefore means idling
 * for it: idleFor(20000) at normal speed plays 20 s. Saved progress is read back from the server
 * through getAuth's location, in seconds, and waitFor polls it because the saves are sent
 * asynchronously. System properties set the player's duration and auth timeout, and each is
 * cleared in a finally block so that later tests keep the defaults.
 */
package com.syrozo.coe_coach.course;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrozo.coe_coach.CoachTestBase;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.ResponseAuth;
import com.syrozo.coe_coach.main.CampDateSetActivity;
import com.syrozo.coe_coach.main.MainActivity;
import com.syrozo.coe_coach.main.MainFragment;
import com.syrozo.coe_coach.main.MyCourseFragment;
import com.syrozo.coe_coach.video.VideoActivity;
import com.syrozo.coe_coach.video.widget.AliyunVodPlayerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The video jobs, a course and a camp task's videos, against the replacement server. */
@Config(qualifiers = "w360dp-h640dp")
public class CourseJobsTest extends CoachTestBase {

    private final HryRepository repository = HryRepository.getInstance();

    /**
     * From 我的课程 into course 701, resumed where the coach left off (seed: 7012 at 200 s), its
     * chapters, the "more" dialog, the next section, progress saved.
     */
    @Test
    public void watchCourse() {
        signIn();
        // Every section plays for 300000 ms in this test, which is why 7012 is saved at 300 s
        // below.
        System.setProperty("aliyun.player.duration", "300000");
        try {
            FragmentActivity main = launch(MainActivity.class, new Intent());
            MainFragment home = child(main.getSupportFragmentManager().getFragments(), MainFragment.class);
            ((TabLayout) home.getView().findViewById(R.id.tab)).getTabAt(1).select();
            // The course list is a child of the home fragment, shown once tab 1 is selected.
            MyCourseFragment courses = child(home.getChildFragmentManager().getFragments(), MyCourseFragment.class);
            RecyclerView list = courses.getView().findViewById(R.id.listview);
            // The row lookup searches only attached children, so it waits until the rows are
            // bound.
            waitFor("courses", () -> list.getChildCount() >= 3);
            row(list, "HRBP从入门到精通").performClick();

            // Builds the activity from the intent the click started, and keeps the controller so
            // the screen can be paused and stopped later.
            ActivityController<CourseDetailActivity> screen = followStarted();
            CourseDetailActivity course = screen.get();
            AliyunVodPlayerView player = course.findViewById(R.id.video_view);
            waitFor("resumed", () -> player.getCurrentPosition() > 0);
            // The position may be up to 1 s away from the stored 200 s.
            assertEquals(200000, player.getCurrentPosition(), 1000);
            View intro = course.findViewById(R.id.fl_info_container);
            assertEquals("HRBP从入门到精通", text(intro, R.id.tv_title));
            assertEquals("课程资料：三支柱模型讲义.pdf", text(intro, R.id.tv_document));
            RecyclerView catalogue = course.findViewById(R.id.rlv);
            assertEquals("模块3", text(row(catalogue, "变革推动"), R.id.tv_group_num));

            player.findViewById(R.id.tv_more).performClick();
            Dialog more = ShadowDialog.getLatestDialog();
            ((SeekBar) more.findViewById(R.id.seek_light)).setProgress(51);
            // A seek bar progress of 51 must give a window brightness of 0.2, within 0.001.
            assertEquals(0.2f, course.getWindow().getAttributes().screenBrightness, 0.001f);
            more.findViewById(R.id.rb_speed_onehalf).performClick();
            // Picking a speed closes the dialog.
            assertFalse(more.isShowing());
            long before = player.getCurrentPosition();
            idleFor(10000);
            // At 1.5x speed, 10000 ms of looper time moves the position by 10000 × 1.5 = 15000 ms.
            assertEquals(before + 15000, player.getCurrentPosition());

            toEnd(player, 1.5f);
            assertEquals("本节播放完成", latestToast());
            // Right after the end the position equals the duration, so a smaller position means
            // the next section has started.
            waitFor("next section playing", () -> player.getCurrentPosition() < player.getDuration());
            assertEquals(View.GONE, intro.findViewById(R.id.tv_document).getVisibility());
            idleFor(6000);
            screen.pause().stop();
            // 6000 ms at 1.5x speed is 9 s, the position that must be saved for 7013 when the
            // screen stops.
            waitFor("progress saved", () -> location("701", 7013) == 9);
            // The finished section is stored at its full 300 s.
            assertEquals(300, location("701", 7012));
        } finally {
            System.clearProperty("aliyun.player.duration");
        }
    }

    /**
     * Grouped catalogue, reopened at the last section (groups collapsed): the next section follows
     * that one, and group labels count groups whatever is expanded.
     */
    @Test
    public void groupedCourseResumesAndMovesOn() {
        signIn();
        CourseDetailActivity course = resumedAt(701, 7021);
        AliyunVodPlayerView player = course.findViewById(R.id.video_view);

        ((TabLayout) course.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView catalogue = course.findViewById(R.id.rlv);
        row(catalogue, "HRBP角色认知").performClick();
        toEnd(player, 1);
        // Re-measures and re-lays out the screen so the catalogue rows are rebound before they are
        // read.
        layout(course);
        assertEquals("模块2", text(row(catalogue, "业务伙伴实战"), R.id.tv_group_num));
        // The labels keep counting groups even though only some groups are expanded.
        assertEquals("模块3", text(row(catalogue, "变革推动"), R.id.tv_group_num));
        row(catalogue, "业务伙伴实战").performClick();
        layout(course);
        // After the click, the status icon shows on the 2-2 row and not on the 1-2 row.
        assertEquals(View.VISIBLE, row(catalogue, "2-2 业务访谈技巧").findViewById(R.id.iv_status).getVisibility());
        assertEquals(View.GONE, row(catalogue, "1-2 三支柱模型解析").findViewById(R.id.iv_status).getVisibility());
    }

    /** A chapter without sections is passed over: the end of the chapter before it plays the one after. */
    @Test
    public void anEmptyChapterIsPassedOver() {
        signIn();
        // Starts 30 s into 7052, so playing to the end crosses the empty chapter.
        CourseDetailActivity course = resumedAt(703, 7052);
        toEnd(course.findViewById(R.id.video_view), 1);
        View intro = course.findViewById(R.id.fl_info_container);
        waitFor("the next chapter's first section", () -> "课程资料：岗位评估表.xlsx".equals(text(intro, R.id.tv_document)));
    }

    /** Flat catalogue: picking another section saves the one left; the end moves to the next row. */
    @Test
    public void flatCourseSavesTheSectionLeftAndMovesOn() {
        signIn();
        // Course type 2 opens the flat catalogue, while resumedAt uses type 1 for the grouped one.
        CourseDetailActivity course = launch(CourseDetailActivity.class, courseIntent(702, 2));
        AliyunVodPlayerView player = course.findViewById(R.id.video_view);
        waitFor("first section", () -> player.getDuration() > 0);
        idleFor(20000);
        ((TabLayout) course.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView catalogue = course.findViewById(R.id.rlv);
        layout(course);
        row(catalogue, "3 追问的艺术").performClick();
        // 20000 ms at normal speed is 20 s, saved for the section that was left when another is
        // picked.
        waitFor("saved", () -> location("702", 7041) == 20);

        toEnd(player, 1);
        // The location is in seconds, so a finished section is stored at its duration divided by
        // 1000.
        waitFor("saved at the end", () -> location("702", 7043) == player.getDuration() / 1000);
        layout(course);
        assertEquals(View.VISIBLE, row(catalogue, "4 面试评分与决策").findViewById(R.id.iv_status).getVisibility());
    }

    /** An expired play auth after a stop is renewed, and playback goes on from the saved second. */
    @Test
    public void expiredPlayAuthIsRenewed() {
        signIn();
        ActivityController<CourseDetailActivity> screen =
                build(CourseDetailActivity.class, courseIntent(702, 2));
        AliyunVodPlayerView player = screen.get().findViewById(R.id.video_view);
        waitFor("playing", () -> player.getDuration() > 0);
        idleFor(20000);
        screen.pause().stop();
        waitFor("saved", () -> location("702", 7041) == 20);
        resumeAfterAuthExpiry(screen, player);
        // Playback goes on from the saved 20 s and not from the start.
        assertEquals(20, player.getCurrentPosition() / 1000);
        assertEquals(View.GONE, player.findViewById(R.id.tv_error).getVisibility());
    }

    /**
     * A camp task's video opens the course's sections; switching and leaving save progress, and
     * an expired play auth is renewed there too.
     */
    @Test
    public void watchCampTaskVideos() {
        signIn();
        Intent camp = new Intent().putExtra("campLogId", 201).putExtra("campId", 101);
        FragmentActivity plan = launch(CampDateSetActivity.class, camp);
        // The container can still be missing before the tasks load, so it is checked for null
        // before the cast.
        waitFor("tasks", () -> plan.findViewById(R.id.ll_video_container) != null
                && ((RecyclerView) plan.findViewById(R.id.ll_video_container)).getChildCount() > 0);
        RecyclerView videos = plan.findViewById(R.id.ll_video_container);
        row(videos, "HRBP三支柱模型精讲").performClick();

        ActivityController<VideoActivity> screen = followStarted();
        VideoActivity video = screen.get();
        AliyunVodPlayerView player = video.findViewById(R.id.video_view);
        RecyclerView list = video.findViewById(R.id.rlv);
        waitFor("first video playing", () -> player.getDuration() > 0);
        layout(video);
        // The list must show 7 items once the first video plays.
        assertEquals(7, list.getAdapter().getItemCount());
        idleFor(12000);
        row(list, "三支柱模型解析").findViewById(R.id.rl_content).performClick();
        // 12000 ms played means 12 s is saved for the section that was left.
        waitFor("saved", () -> location("701", 7011) == 12);
        layout(video);
        assertEquals("三支柱模型讲义.pdf", text(row(list, "三支柱模型解析"), R.id.tv_document));
        idleFor(7000);
        assertEquals(View.GONE, player.findViewById(R.id.tv_more).getVisibility());
        screen.pause().stop();
        // 7000 ms played after the switch is saved as 7 s when the screen stops.
        waitFor("progress saved", () -> location("701", 7012) == 7);
        resumeAfterAuthExpiry(screen, player);
        // The renewed play auth starts again at the saved 7 s.
        assertEquals(7, player.getCurrentPosition() / 1000);
    }

    // ------------------------------------------------------------------ helpers

    private static Intent courseIntent(int id, int type) {
        return new Intent().putExtra("id", id).putExtra("coursetype", type);
    }

    /** Opens the grouped course, resumed at 30 s into the section where the coach left it. */
    private CourseDetailActivity resumedAt(int courseId, int detailId) {
        // Stores 30 s as the last position, and the wait that follows polls the server until it
        // reads 30.
        repository.uploadStudyData(30, courseId, detailId);
        waitFor("saved", () -> location(String.valueOf(courseId), detailId) == 30);
        CourseDetailActivity course = launch(CourseDetailActivity.class, courseIntent(courseId, 1));
        AliyunVodPlayerView player = course.findViewById(R.id.video_view);
        waitFor("resumed", () -> player.getCurrentPosition() > 0);
        return course;
    }

    /** Lets the play auth of the stopped screen expire, then resumes it until it plays again. */
    private static void resumeAfterAuthExpiry(ActivityController<?> screen, AliyunVodPlayerView player) {
        // The property makes a play auth expire after 60000 ms, and exactly that much time is
        // idled before the restart.
        System.setProperty("aliyun.player.authTimeout", "60000");
        try {
            idleFor(60000);
            screen.start().resume();
            waitFor("renewed", () -> playing(player));
        } finally {
            System.clearProperty("aliyun.player.authTimeout");
        }
    }

    /** Lets the playing section run to its end, and no further. */
    private static void toEnd(AliyunVodPlayerView player, float speed) {
        // Rounds the remaining time up so the end is reached: 100000 ms left at 1.5x speed gives
        // ceil(66666.67) = 66667 ms.
        idleFor((long) Math.ceil((player.getDuration() - player.getCurrentPosition()) / speed));
    }

    /** Whether the position moves on when 1 ms passes. */
    private static boolean playing(AliyunVodPlayerView player) {
        long before = player.getCurrentPosition();
        idleFor(1);
        // A stalled or failed player keeps its position, so this stays false until playback goes
        // on.
        return player.getCurrentPosition() > before;
    }

    @SuppressWarnings("unchecked")
    private int location(String totalId, int detailId) {
        // Asks the server for the play auth, whose location is the saved second for that section,
        // and fails with a ClassCastException if the call is refused.
        return ((HttpResult<ResponseAuth>) call(repository.getAuth(totalId, detailId, 2))).data.location;
    }

    private static <F> F child(java.util.List<Fragment> fragments, Class<F> cls) {
        // Returns the first fragment of the wanted class, and fails if there is none.
        for (Fragment f : fragments) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Measures exactly at the window's current size, so the layout pass rebinds the rows
        // without changing any dimensions.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        // Runs whatever the layout pass posted, so the row contents are final before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list row holding a text that starts with the given one. */
    private static View row(RecyclerView list, String start) {
        // Looks only at rows attached now, unlike CoachTestBase.row, which scrolls to a position
        // first, so the wanted row must already be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holds(list.getChildAt(i), start)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + start);
    }

    private static boolean holds(View view, String start) {
        // Compares by prefix, and the first row in child order that matches wins.
        if (view instanceof TextView) return ((TextView) view).getText().toString().startsWith(start);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Searches depth-first through nested groups, so a text at any depth marks the
                // row.
                if (holds(((ViewGroup) view).getChildAt(i), start)) return true;
            }
        }
        return false;
    }
}

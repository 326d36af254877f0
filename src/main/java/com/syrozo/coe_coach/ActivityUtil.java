/*
 * Builds explicit Intents for the shared screens. Each method only fills extras and returns the
 * Intent, so the caller starts it. The extra keys must match what the target screen reads:
 * CommonContainerActivity reads "page", "id1", "id2", "str" and the String "id". The
 * getCommonContainerActivityWidthId overloads all start from getCommonContainerActivity and chain
 * putExtra, which returns the same Intent.
 */
package com.syrozo.coe_coach;

import android.content.Context;
import android.content.Intent;

import com.syrozo.coe_coach.abase.activity.CommonContainerActivity;
import com.syrozo.coe_coach.abase.activity.HryFileBrowActivity;
import com.syrozo.coe_coach.abase.activity.HryWebActivity;
import com.syrozo.coe_coach.bean.response.ResponseCoachMyCampSet;
import com.syrozo.coe_coach.homework.HomeworkRecordActivity;
import com.syrozo.coe_coach.video.VideoActivity;

/**
 * Intents for the shared screens, with the extras those screens read.
 */
public class ActivityUtil {

    /**
     * HryWebActivity puts "title" in its header and loads "url" in a web view.
     */
    public static Intent getWebIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, HryWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * IntroFragment uses this to open a chapter's document.
     */
    public static Intent getFileBrowIntent(Context context, String url) {
        Intent intent = new Intent(context, HryFileBrowActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * The videos of a camp task's course, for the task and its sub-tasks alike.
     */
    public static Intent getVideoIntent(Context context, ResponseCoachMyCampSet.CampDetailLog item) {
        Intent intent = new Intent(context, VideoActivity.class);
        // VideoActivity reads these four ids under these exact keys.
        intent.putExtra("campId", item.campId);
        intent.putExtra("campLogId", item.campLogId);
        intent.putExtra("campDetailId", item.campDetailId);
        intent.putExtra("campDetailLogId", item.campDetailLogId);
        return intent;
    }

    /**
     * Uses the same page/id1/id2/str key set as the container overloads, but targets
     * HomeworkRecordActivity. homeworkId travels as "id1" and userId as "id2".
     */
    public static Intent getHomeworkRecordActivityWidthId(Context context, int page, int homeworkId, int userId, String str) {
        Intent intent = new Intent(context, HomeworkRecordActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("id1", homeworkId);
        intent.putExtra("id2", userId);
        intent.putExtra("str", str);
        return intent;
    }

    /**
     * type: 1 学员统计, 2 作业提交记录, 3 设置, 4 我的证书, 5 证书申请, 6 历史作业
     */
    public static Intent getCommonContainerActivity(Context context, int type) {
        Intent intent = new Intent(context, CommonContainerActivity.class);
        intent.putExtra("page", type);
        return intent;
    }

    /**
     * The int id goes under "id1", which CommonContainerActivity reads for pages 1, 2 and 6, with
     * -1 when absent.
     */
    public static Intent getCommonContainerActivityWidthId(Context context, int type, int id) {
        return getCommonContainerActivity(context, type).putExtra("id1", id);
    }

    /**
     * The String overload uses the separate key "id", which CommonContainerActivity reads only for
     * page 5 and passes to CertificateApplyFragment.
     */
    public static Intent getCommonContainerActivityWidthId(Context context, int type, String id) {
        return getCommonContainerActivity(context, type).putExtra("id", id);
    }

    public static Intent getCommonContainerActivityWidthId(Context context, int type, int id1, int id2) {
        return getCommonContainerActivity(context, type).putExtra("id1", id1).putExtra("id2", id2);
    }

    /**
     * Page 2 reads all three extras. For example, type 2, id1 7, id2 9 and str s leads to
     * HomeworkCommitRecordFragment.getInstantce(7, 9, s).
     */
    public static Intent getCommonContainerActivityWidthId(Context context, int type, int id1, int id2, String str) {
        return getCommonContainerActivityWidthId(context, type, id1, id2).putExtra("str", str);
    }
}

/*
 * Hosts one fragment chosen by the page extra. For page 1 it builds a HomeworkCommitRecordFragment
 * from the id1, id2 and str extras, sets the matching title, and places the fragment in the
 * container.
 */
package com.syrozo.coe_coach.homework;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseActivity;

//作业提交记录
public class HomeworkRecordActivity extends HryBaseActivity {
    @BindView(R.id.container)
    FrameLayout container;
    int mPage;//1作业批改-作业提交记录
    String mTitle;
    int homeworkId;
    int userId;
    String extraStr;
    Fragment fragment=null;

    public static final int PAGE_HOMEWORK_COMMIT_RECORD = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        ButterKnife.bind(this);
        // A missing page extra gives -1, which matches no page constant.
        mPage = getIntent().getIntExtra("page", -1);
        if (mPage == PAGE_HOMEWORK_COMMIT_RECORD) {
            mTitle = "作业提交记录";
            homeworkId =getIntent().getIntExtra("id1",-1);
            userId =getIntent().getIntExtra("id2",-1);//学生ID
            extraStr=getIntent().getStringExtra("str");
           fragment= HomeworkCommitRecordFragment.getInstantce(homeworkId,userId,extraStr);
        }
        // The header title is set only when a page branch has assigned one.
        if(!TextUtils.isEmpty(mTitle)){
            setHeadTitle(mTitle);
        }
        addFragment(fragment);
    }

    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    public void onUserUpdate() {
        super.onUserUpdate();
    }
}

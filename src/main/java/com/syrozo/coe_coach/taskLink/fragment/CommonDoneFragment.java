/*
 * Shows one sign's completed entries as a paged, refreshable list and sends row taps to the
 * matching detail or result screen. getInstance packs the sign, connect id and title into the
 * arguments, and onCreate reads them back. initAdapter then picks the adapter and click handlers
 * by sign, and getData fetches each page with a final argument 1 where CommonUnFragment passes 0.
 * Every loaded page hands the server's total to the listener. For personality_evaluation only, a
 * post list is fetched up front, and picking a post in a row's picker reloads that row's
 * percentage and targetPostName.
 */
package com.syrozo.coe_coach.taskLink.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.BaseListResult;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.CommonLinkBean;
import com.syrozo.coe_coach.bean.NineBean;
import com.syrozo.coe_coach.bean.ResponsePostName;
import com.syrozo.coe_coach.taskLink.CareerPlanDetailActivity;
import com.syrozo.coe_coach.taskLink.CommonLinkListActivity;
import com.syrozo.coe_coach.taskLink.ContentInputDetailActivity;
import com.syrozo.coe_coach.taskLink.EQResultActivity;
import com.syrozo.coe_coach.taskLink.PersonalityResultActivity;
import com.syrozo.coe_coach.taskLink.ProfessionalLevelResultActivity;
import com.syrozo.coe_coach.taskLink.ResearchDetailActivity;
import com.syrozo.coe_coach.taskLink.TargetDetailActivity;
import com.syrozo.coe_coach.taskLink.adapter.CareerAdapter;
import com.syrozo.coe_coach.taskLink.adapter.CareerDiaoyanAdapter;
import com.syrozo.coe_coach.taskLink.adapter.CareerGoalAdapter;
import com.syrozo.coe_coach.taskLink.adapter.ContentInputAdapter;
import com.syrozo.coe_coach.taskLink.adapter.DocUploadAdapter;
import com.syrozo.coe_coach.taskLink.adapter.HrProAdapter;
import com.syrozo.coe_coach.taskLink.adapter.NineAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonDoneFragment extends HryBaseRefreshFragment<CommonLinkBean> {

    /**
     * Selects the adapter in initAdapter and is sent with each page request; it must be non-null,
     * since a switch on a null String throws NullPointerException.
     */
    private String mSign;
    private int mConnectId;
    /**
     * Receives the total after each loaded page; it is non-null once onCreate has run.
     */
    private CommonLinkListActivity.OnDataChangedListener listener;
    /**
     * Read only by the research branch, which forwards it to ResearchDetailActivity.
     */
    private String mTitle;

    /**
     * The three keys must stay the same as the ones onCreate reads back.
     */
    public static CommonDoneFragment getInstance(String sign,int connectId,String title) {
        CommonDoneFragment instance = new CommonDoneFragment();
        Bundle arg = new Bundle();
        arg.putString("mSign", sign);
        arg.putString("mTitle", title);
        arg.putInt("mConnectId", connectId);
        instance.setArguments(arg);
        return instance;
    }
    /**
     * Returns this so it can be chained onto getInstance. The listener is not stored in the
     * Bundle, so a recreated fragment takes its host's updateDoneTitle in onCreate.
     */
    public CommonDoneFragment setOnDataChangedListener(CommonLinkListActivity.OnDataChangedListener onDataChangedListener) {
        this.listener = onDataChangedListener;
        return this;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is non-null only for a fragment made through getInstance or restored from
        // one; a fragment built any other way would throw here.
        mSign = getArguments().getString("mSign");
        mTitle = getArguments().getString("mTitle");
        mConnectId = getArguments().getInt("mConnectId");
        // A fragment the system recreated has lost its listener; it reports to its host's tab 0.
        if (listener == null) listener = ((CommonLinkListActivity) getActivity())::updateDoneTitle;
    }

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        // Offsets are raw pixels: 15 on the left, right and top, none at the bottom. The gap
        // between rows therefore comes only from each row's top offset and does not scale with
        // screen density, unlike CommonUnFragment's dimen-based padding.
        listview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left=15;
                outRect.right=15;
                outRect.top=15;
            }
        });

    }

    /**
     * Starts empty, so a picker opened before getPostData answers has no options. Each successful
     * load replaces the list rather than adding to it.
     */
    private ArrayList<ResponsePostName> responsePostNameData = new ArrayList<>();

    @Override
    public void initAdapter() {
        // A sign that matches no case assigns no adapter here. Inside the click lambdas the
        // parameter named adapter hides the field, so this.adapter is used to get typed
        // CommonLinkBean rows.
        switch (mSign) {
            case "target"://职业目标
                adapter = new CareerGoalAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent=new Intent(mContext, TargetDetailActivity.class);
                    // Passes the whole row bean, so the cast needs the row object to be
                    // Serializable at runtime or it throws ClassCastException.
                    intent.putExtra("detail",(Serializable)this.adapter.getItem(position));
                    startActivity(intent);
                });
                break;
            case "target_evaluation"://目标评估
                adapter = new CareerAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent=new Intent(mContext,CareerPlanDetailActivity.class);
                    // Only the row's userId is passed to the plan screen.
                    intent.putExtra("userid", this.adapter.getItem(position).userId);
                    startActivity(intent);
                });
                // Child clicks are told apart by view id: jianli opens resumeUrl and superjianli
                // opens superResumeUrl. Each is skipped when its URL is the empty string, and any
                // other id does nothing.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if(view.getId()==R.id.jianli&&!"".equals(CommonDoneFragment.this.adapter.getItem(position).resumeUrl)){
                            startActivity(ActivityUtil.getFileBrowIntent(mContext, CommonDoneFragment.this.adapter.getItem(position).resumeUrl));
                        }
                        if(view.getId()==R.id.superjianli&&!"".equals(CommonDoneFragment.this.adapter.getItem(position).superResumeUrl)){
                            startActivity(ActivityUtil.getFileBrowIntent(mContext, CommonDoneFragment.this.adapter.getItem(position).superResumeUrl));
                        }
                    }
                });
                break;
            case "resume"://简历
                adapter = new DocUploadAdapter();
                // resume, super_resume and document_upload share DocUploadAdapter. A row opens its
                // resumeUrl (superResumeUrl for super_resume) in the file browser unless it is empty.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    if(!"".equals(this.adapter.getItem(position).resumeUrl)){
                        startActivity(ActivityUtil.getFileBrowIntent(mContext, this.adapter.getItem(position).resumeUrl));
                    }
                });
                break;
            case "super_resume"://超级简历
                adapter = new DocUploadAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    if(!"".equals(this.adapter.getItem(position).superResumeUrl)){
                        startActivity(ActivityUtil.getFileBrowIntent(mContext, this.adapter.getItem(position).superResumeUrl));
                    }
                });
                break;
            case "document_upload"://文档上传
                adapter = new DocUploadAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    if(!"".equals(this.adapter.getItem(position).resumeUrl)){
                        startActivity(ActivityUtil.getFileBrowIntent(mContext, this.adapter.getItem(position).resumeUrl));
                    }
                });
                break;
            case "content_input"://内容录入
                adapter = new ContentInputAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent=new Intent(mContext,ContentInputDetailActivity.class);
                    // Passes only the content text, not the bean.
                    intent.putExtra("content",this.adapter.getItem(position).content);
                    startActivity(intent);
                });
                break;
            case "major_evaluation"://专业水平评估
                // major_evaluation and eq_evaluation share HrProAdapter and differ only in the
                // result activity opened with the userId.
                adapter = new HrProAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent =new Intent(mContext,ProfessionalLevelResultActivity.class);
                    intent.putExtra("userid", this.adapter.getItem(position).userId);
                    startActivity(intent);
                });
                break;
            case "research"://调研
                adapter = new CareerDiaoyanAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent=new Intent(mContext, ResearchDetailActivity.class);
                    intent.putExtra("detail",(Serializable)this.adapter.getItem(position));
                    intent.putExtra("title",mTitle);
                    startActivity(intent);
                });
                break;
            case "eq_evaluation"://EQ评估
                adapter = new HrProAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent =new Intent(mContext,EQResultActivity.class);
                    intent.putExtra("userid", this.adapter.getItem(position).userId);
                    startActivity(intent);
                });
                break;
            case "personality_evaluation"://个性化评估
                adapter = new NineAdapter();
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    Intent intent=new Intent(mContext,PersonalityResultActivity.class);
                    intent.putExtra("userid", this.adapter.getItem(position).userId);
                    startActivity(intent);
                });
                // Every child click in a row opens the post picker for that row, whatever view was
                // tapped.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        showPickView(position);
                    }
                });
                // Starts the post-list load while the adapter is set up, so the list can arrive
                // before the first picker opens; a picker opened earlier simply has no options.
                getPostData();
                break;
        }
    }

    private void getPostData() {
        mRepository.selectMatchingPost().compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonObserver<HttpResult<ArrayList<ResponsePostName>>>() {
                    @Override
                    public void onNext(HttpResult<ArrayList<ResponsePostName>> value) {
                        // A response without data keeps the list already held.
                        if (value.data == null) {
                            return;
                        } else {
                            responsePostNameData = value.data;
                        }
                    }
                });
    }

    /**
     * Holds the most recently built picker so the submit and cancel buttons in its custom layout
     * can reach it; each showPickView call replaces it.
     */
    OptionsPickerView opv = null;

    /**
     * Builds a fresh picker over the current post list for the row at position; a confirmed pick
     * leads to getNewPostData for that post and row.
     */
    void showPickView(final int position) {
        // The list handed to setPicker below, kept even if a later load replaces the field.
        final ArrayList<ResponsePostName> posts = responsePostNameData;
        //条件选择器
        opv = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes posts, the list handed to setPicker; an empty picker picks
                // nothing. Only the first column is used.
                if (posts.isEmpty()) return;
                getNewPostData(posts.get(options1).postId, position);

            }
        }).setLayoutRes(R.layout.pickerview_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout brings its own buttons, so confirming and dismissing are wired
                // here by hand.
                final TextView cancelBtn = v.findViewById(R.id.btnCancel);
                TextView submitBtn = v.findViewById(R.id.btnSubmit);
                submitBtn.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel's current selection to onOptionsSelect
                        // before the dialog closes.
                        opv.returnData();
                        opv.dismiss();
                    }
                });

                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the picker without sending any request.
                        opv.dismiss();
                    }
                });
            }
        })
                .build();
        // setPicker has to come after build, because opv is assigned only when build returns.
        opv.setPicker(posts);
        opv.show();
    }

    @Override
    public void getData() {
        // page is kept by the base class; bindUntilEvent drops the response if it arrives after
        // the fragment is destroyed.
        mRepository.selectConnectPageList(page,mSign,mConnectId,1).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new CommonRefreshObserver());
    }

    @Override
    protected void dealData(BaseListResult<CommonLinkBean> value) {
        // The base class handles the rows first, and then the host is told the count.
        super.dealData(value);
        // Passes the server's total, not the number of rows loaded so far.
        listener.onChanged(value.total);
    }

    private void getNewPostData(String postId, final int position) {
        // Returns early when no adapter exists, so no request is sent.
        if (adapter == null) {
            return;
        }
        // The userId is read when the request starts, from the row at the position captured when
        // the picker opened.
        int userId = adapter.getItem(position).userId;
        mRepository.queryHrEvaluationResults(3, postId, userId)
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<NineBean>>() {
                    @Override
                    public void onNext(HttpResult<NineBean> value) {
                        if (value.data == null) {
                            return;
                        }
                        // The row is changed in place and the whole list is redrawn; only
                        // percentage and targetPostName change.
                        if (CommonDoneFragment.this.adapter != null) {
                            CommonDoneFragment.this.adapter.getItem(position).percentage = value.data.percentage;
                            CommonDoneFragment.this.adapter.getItem(position).targetPostName = value.data.targetPostName;
                            CommonDoneFragment.this.adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}

/*
 * Shows a searchable, paged list of student certificate applications for one camp, and lets the
 * coach grade each entry or attach a message to it. The camp id travels through the fragment
 * arguments set by getInstantce and is read back in onCreate. getData sends that id, the inherited
 * page counter and the last submitted search text to the repository, and the base class's refresh
 * observer handles the result. Pressing the keyboard's go action stores the search text and calls
 * pull2refresh. Grade buttons update the row and send the grade; the suggestion view opens
 * SetContentActivity, whose result is written back into the row remembered in mLocalPosition.
 */
package com.syrozo.coe_coach.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseRefreshFragment;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.CertificateApplyAdapter;
import com.syrozo.coe_coach.bean.CertificateApplyBean;
import com.syrozo.coe_coach.utils.ToastManager;
import com.trello.rxlifecycle3.android.FragmentEvent;


/**
 * 证书申请
 */
public class CertificateApplyFragment extends HryBaseRefreshFragment<CertificateApplyBean> {
    @BindView(R.id.search)
    EditText search;
    /**
     * Pixel size read from common_item_padding in initLayoutManager; the item decoration reads it
     * each time it computes offsets.
     */
    int itemPadding = 0;
    private String campId;

    /**
     * The "campId" key here must match the key that onCreate reads back.
     */
    public static CertificateApplyFragment getInstantce(String campId) {
        CertificateApplyFragment fragment = new CertificateApplyFragment();
        final Bundle args = new Bundle();
        args.putString("campId", campId);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the binding is kept in the inherited
        // unbinder field.
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_certificate, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null for an instance not built through getInstantce, so this line
        // would then throw.
        campId = getArguments().getString("campId");
    }

    @Override
    public void initLayoutManager() {
        manager = new LinearLayoutManager(mContext);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each item gets itemPadding on its left, right and top, and keeps the bottom offset from
        // the super call, so rows are spaced one itemPadding apart.
        listview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
        // This listener is attached here because initLayoutManager needs search to be bound
        // already.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    mSearch = search.getText().toString();
                    pull2refresh();
                }
                // Returning true marks every editor action as handled, including actions other
                // than go that trigger no search.
                return true;
            }
        });
    }

    @Override
    public void initAdapter() {
        adapter = new CertificateApplyAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The suggestion view is the only child that opens the editor; every other child click
            // is handled as a grade button.
            if (view.getId() == R.id.tv_suggestion) {
                if (this.adapter.getItem(position) != null) {
                    // The position is kept because onActivityResult receives only the text and
                    // needs to know which row it belongs to.
                    mLocalPosition = position;
                    Intent intent = new Intent(mContext, SetContentActivity.class);
                    intent.putExtra("CertificateApplyBean", this.adapter.getItem(position));
                    startActivityForResult(intent, 100);
                }
            } else {
                // tv_great sets grade 3, tv_common sets 2 and tv_bad sets 1; any other child id
                // keeps the current grade but still sends it.
                switch (view.getId()) {
                    case R.id.tv_great:
                        this.adapter.getItem(position).certificateType = 3;
                        break;
                    case R.id.tv_common:
                        this.adapter.getItem(position).certificateType = 2;
                        break;
                    case R.id.tv_bad:
                        this.adapter.getItem(position).certificateType = 1;
                        break;
                }
                this.adapter.notifyDataSetChanged();
                // The row already shows the new grade before the server replies, and the toast
                // appears only when onNext is called.
                mRepository.addStudentCertificate(this.adapter.getItem(position).userId, this.adapter.getItem(position).campId, this.adapter.getItem(position).certificateType)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new CommonObserver<HttpResult<String>>() {
                            @Override
                            public void onNext(HttpResult<String> bean) {
                                ToastManager.show("操作成功");
                            }
                        });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used to open SetContentActivity; only RESULT_OK copies
        // the "content" extra into the remembered row's coachMessage.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String content = data.getStringExtra("content");
            adapter.getItem(mLocalPosition).coachMessage = content;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Last submitted search text, which stays empty until the user presses go, so the first load
     * is unfiltered.
     */
    private String mSearch = "";
    private int mLocalPosition = 0;

    @Override
    public void getData() {
        mRepository.selectStudentCoachMessageList(page, campId, mSearch)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CommonRefreshObserver());
    }

    @Override
    public void refresh() {

    }
}

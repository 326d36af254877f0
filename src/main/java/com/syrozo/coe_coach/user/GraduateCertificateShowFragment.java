/*
 * Shows a list of certificate images and opens a full-screen reader when one is tapped.
 * `onCreateView` inflates and binds the view, and `onActivityCreated` adds item spacing. The list
 * itself is built only when a caller passes data to `refreshData`, which calls `initPage` to
 * create the layout manager, adapter, empty view and URL list again. The `HryImageViewer` holding
 * every URL is shared with the click handler, which sets its `position` to the tapped row before
 * passing it to the reader. The base `refresh` hook does nothing here.
 */
package com.syrozo.coe_coach.user;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.activity.HryBaseImageReaderActivity;
import com.syrozo.coe_coach.adapter.MyCertificateAdapter;
import com.syrozo.coe_coach.bean.HryImageViewer;
import com.syrozo.coe_coach.bean.response.ResponseCertificate;

import java.util.ArrayList;
import java.util.List;

public class GraduateCertificateShowFragment extends HryBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rlv)
    RecyclerView rlv;

    protected View emptyView = null;
    MyCertificateAdapter adapter;
    int itemPadding = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the root's layout params are not resolved
        // against a container. The `Unbinder` is kept so `onDestroyView` can release `rlv`.
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_recyclerview2, null);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each item gets `itemPadding` on its left, right and top only, so neighbouring items are
        // one padding apart.
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        rlv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
    }

    @Override
    public void refresh() {

    }

    HryImageViewer mImages;

    /**
     * Uses `rlv`, so it must run between `onCreateView` and `onDestroyView`. Each call replaces
     * the previous adapter and viewer. The empty view is inflated against `rlv`'s parent for its
     * layout params but is not attached there.
     */
    private void initPage(List<ResponseCertificate> certificates) {

        LayoutInflater inflater = getLayoutInflater();
        ViewGroup parent = (ViewGroup) rlv.getParent();
        emptyView = inflater.inflate(R.layout.common_empty_view, parent, false);

        mImages = new HryImageViewer();
        List<String> urls = new ArrayList<>();
        // URLs keep the order of `certificates`, so an adapter position picks the matching image;
        // tapping row 2 sets `position` 2, which is the third URL.
        for (int i = 0; i < certificates.size(); i++) {
            urls.add(certificates.get(i).certificateUrl);
        }
        mImages.urls = urls;

        rlv.setLayoutManager(new LinearLayoutManager(mContext));   //这里用线性显示 类似于listview

        adapter = new MyCertificateAdapter(certificates);  //新建适配器
        // The empty view is set only when the list passed in has no items.
        if (adapter.getData().size() <= 0) {

            adapter.setEmptyView(emptyView);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mImages.position = position;
                Intent intent = new Intent(mContext, HryBaseImageReaderActivity.class);
                // The viewer travels as an intent extra, so `HryImageViewer` has to be
                // `Serializable` or `Parcelable` for `putExtra` to accept it.
                intent.putExtra("images", mImages);
                startActivity(intent);
            }
        });

        rlv.setAdapter(adapter);
    }


    public void refreshData(List<ResponseCertificate> data) {
        initPage(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife binding, which sets `rlv` back to null.
        unbinder.unbind();
    }
}

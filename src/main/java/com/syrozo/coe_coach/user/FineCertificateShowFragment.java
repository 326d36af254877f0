/*
 * Shows one list of certificate images, used as the excellence tab of the detail screen. The view
 * is inflated and bound in onCreateView, and onActivityCreated adds item spacing. The list has no
 * adapter until the owning activity calls refreshData. Each refreshData call builds a new adapter,
 * empty view and URL list from the given certificates, and tapping a row opens the image reader at
 * that row's image.
 */
package com.syrozo.coe_coach.user;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * 优秀证书
 */
public class FineCertificateShowFragment extends HryBaseFragment {
    MyCertificateAdapter adapter;

    @BindView(R.id.rlv)
    RecyclerView rlv;
    Unbinder unbinder;
    /**
     * Built again on every refreshData; its position is overwritten on each click before it is
     * sent to the reader.
     */
    HryImageViewer mImages;

    protected View emptyView = null;
    /**
     * Pixel padding read once the activity exists; the decoration reads this field at layout time.
     */
    int itemPadding = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_recyclerview2, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each item gets padding left, right and above but none below, so rows are separated by a
        // single padding and the last row has none under it.
        rlv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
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

    private void initPage(List<ResponseCertificate> certificates) {
        LayoutInflater layoutInflater = getLayoutInflater();
        // The empty view is inflated against the list's parent so its layout params fit, but it is
        // not attached; the adapter shows it.
        ViewGroup parent = (ViewGroup) rlv.getParent();
        emptyView = layoutInflater.inflate(R.layout.common_empty_view, parent, false);

        mImages = new HryImageViewer();
        List<String> urls = new ArrayList<>();
        // URLs keep the order of certificates, so a clicked row's position indexes its own image.
        for (int i = 0; i < certificates.size(); i++) {
            urls.add(certificates.get(i).certificateUrl);
        }
        mImages.urls = urls;
        rlv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyCertificateAdapter(certificates);
        // The empty view is set only when there are no certificates, so an empty list shows it
        // instead of a blank area.
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptyView);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mImages.position = position;
                Intent intent = new Intent(mContext, HryBaseImageReaderActivity.class);
                intent.putExtra("images", mImages);
                startActivity(intent);
            }
        });
        rlv.setAdapter(adapter);
    }

    /**
     * Must be called after onCreateView, because initPage uses rlv. Each call replaces the layout
     * manager and the adapter.
     */
    public void refreshData(List<ResponseCertificate> data) {
        initPage(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment keeps no references to the destroyed view
        // hierarchy.
        unbinder.unbind();
    }
}

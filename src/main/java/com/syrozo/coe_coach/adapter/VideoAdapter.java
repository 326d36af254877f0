/*
 * Lists videos with their title and attached material name. The row whose adapter position equals
 * the stored position is highlighted in green, and all other rows are gray and black. A status
 * marker shows when the item's download info reports Complete. Taps on the material label and the
 * content area are sent to the host as child clicks.
 */
package com.syrozo.coe_coach.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.ResponseVideoList;
import com.syrozo.coe_coach.video.utils.download.AliyunDownloadMediaInfo;

import java.util.List;

/**
 * The two constructors differ only in whether initial data is supplied; both use the item_video
 * layout.
 */
public class VideoAdapter extends BaseQuickAdapter<ResponseVideoList.Video, BaseViewHolder> {
    /**
     * At -1 no adapter position matches, so no row is highlighted until setPosition is called.
     */
    int position = -1;

    /**
     * Only the field is stored. Rows pick up the new highlight when they are next bound, so the
     * caller must trigger a rebind to see the change.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public VideoAdapter() {
        super(R.layout.item_video);
    }

    public VideoAdapter(@Nullable List<ResponseVideoList.Video> data) {
        super(R.layout.item_video,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResponseVideoList.Video item) {
        helper.setText(R.id.tv_title,item.detailName);
        helper.setText(R.id.tv_document,item.materialName);
        // The material label is hidden when materialUrl is the empty string. It is still
        // registered for clicks either way.
        if (item.materialUrl.equals("")) {
            helper.setVisible(R.id.tv_document,false);
        } else {
            helper.setVisible(R.id.tv_document,true);
        }
        helper.addOnClickListener(R.id.tv_document);
        helper.addOnClickListener(R.id.rl_content);
        // A row is styled by comparing its own adapter position with the stored position. Setting
        // position 2 highlights the third row and resets every other row to gray and black on its
        // next bind.
        if (helper.getAdapterPosition() == position) {
            helper.setBackgroundRes(R.id.rl_content,R.drawable.shape_stroke_corner_green);
            helper.setTextColor(R.id.tv_document, mContext.getResources().getColor(R.color.green));
            helper.setBackgroundColor(R.id.tv_type, mContext.getResources().getColor(R.color.green));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.green));
        } else {
            helper.setBackgroundRes(R.id.rl_content,R.drawable.shape_corner_rect_gray);
            helper.setBackgroundColor(R.id.tv_type, mContext.getResources().getColor(R.color.gray));
            helper.setTextColor(R.id.tv_document, mContext.getResources().getColor(R.color.black));
            helper.setTextColor(R.id.tv_title, mContext.getResources().getColor(R.color.black));
        }
        // The status marker shows only when download info exists and its status is Complete. A
        // null info hides the marker.
        if (item.info != null && item.info.getStatus() == AliyunDownloadMediaInfo.Status.Complete) {
            helper.setVisible(R.id.tv_status, true);
        } else {
            helper.setVisible(R.id.tv_status, false);
        }
    }
}

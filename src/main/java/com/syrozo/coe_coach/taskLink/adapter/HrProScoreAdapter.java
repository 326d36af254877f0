package com.syrozo.coe_coach.taskLink.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.bean.CommonLinkBean;

import java.util.List;

/**
 * One row per score of a trainee: its name and score. A null list shows no rows.
 */
public class HrProScoreAdapter extends RecyclerView.Adapter<HrProScoreAdapter.ViewHolder> {
    private final List<CommonLinkBean.Score> scores;

    public HrProScoreAdapter(List<CommonLinkBean.Score> scores) {
        this.scores = scores;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hr_pro_score, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(scores.get(position).name);
        holder.tvScore.setText(scores.get(position).score);
    }

    @Override
    public int getItemCount() {
        return scores == null ? 0 : scores.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvScore;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}

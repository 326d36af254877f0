/*
 * Shows a course's catalog as a list and decides which section to play. getCatalogInfo loads the
 * catalog for the id and course type given in the arguments. Chapter-type courses become
 * expandable groups of sections under ChapterAdapter; other courses become one flat list under
 * SectionAdapter. Sections are handed out through OnItemClickListener. checkReady acts only after
 * both setMediaReady and a loaded catalog, and then reports the first section or the one matching
 * the media's detail id. Binding and refreshState record the playing row in parentPosition and
 * childPosition, and next() advances from there.
 */
package com.syrozo.coe_coach.course.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.bean.HryChapter;
import com.syrozo.coe_coach.bean.HryCourse;
import com.syrozo.coe_coach.bean.response.ResponseChapter;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

public class SectionCourseFragment extends HryBaseFragment {
    RecyclerView mListView;
    private int mId;
    private int mCourseType;
    /**
     * Index of the playing row, or of its group in grouped mode. refreshState and binding set it
     * and next() advances from it.
     */
    private int parentPosition = 0;
    /**
     * Index of the playing section inside its group; only grouped mode reads or writes it.
     */
    private int childPosition = 0;
    /**
     * Receives each section picked by a click, by checkReady or by next(). None of these calls
     * checks it for null, so it has to be set before the catalog loads or a row is tapped.
     */
    protected OnItemClickListener listener;
    SectionAdapter mSectionAdapter;
    ChapterAdapter mChapterAdapter;
    /**
     * Catalog list from the last response. In grouped mode each entry is a group whose children
     * are its sections.
     */
    List<HryChapter> mData;
    /**
     * One Chapter per mData entry, in the same order, so a group's stored position equals its
     * index here.
     */
    List<Chapter> mChapter;
    /**
     * Play animation of the most recently bound highlighted row. A click stops it before the new
     * section is reported.
     */
    AnimationDrawable animationDrawable;
    /**
     * Detail id of the section being played; rows with the same detailId are highlighted.
     * checkReady treats 0 as "nothing chosen yet".
     */
    private int mDetailId;
    private boolean isEffective = false;
    LinearLayoutManager mLayoutManager;
    /**
     * Both flags must be true before checkReady reports anything; whichever setter runs second
     * triggers it.
     */
    private boolean isMediaReady = false;
    private boolean isSectionReady = false;

    /**
     * onCreate reads both values back from this bundle, so the fragment is meant to be built
     * through this factory.
     */
    public static SectionCourseFragment getInstance(int id, int coursetype) {
        SectionCourseFragment sectionCourseFragment = new SectionCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("coursetype", coursetype);
        sectionCourseFragment.setArguments(bundle);
        return sectionCourseFragment;
    }

    /**
     * Stores the playing detail id but does not rebind rows; the highlight follows on the next
     * bind or refreshState.
     */
    public void setMediaReady(int detailId) {
        isMediaReady = true;
        mDetailId = detailId;
        checkReady();
    }

    public void setSectionReady(boolean sectionReady) {
        isSectionReady = sectionReady;
        checkReady();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getArguments().getInt("id");
        mCourseType = getArguments().getInt("coursetype");
    }

    /**
     * Reloads the catalog. Because loading calls setSectionReady(true) again, a section can be
     * reported once more if the media is already ready.
     */
    @Override
    public void refresh() {
        getCatalogInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_recyclerview, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is looked up here and must exist before getCatalogInfo, whose callback writes
        // to mListView.
        mListView = getView().findViewById(R.id.rlv);
        mLayoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(mLayoutManager);
        getCatalogInfo();
    }

    /**
     * Flat mode: one row per mData entry.
     */
    class SectionAdapter extends RecyclerView.Adapter<ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HryChapter hryChapter = mData.get(position);
            // Integer addition runs before string concatenation, so position 0 named "Intro" shows
            // "1 Intro".
            holder.tvName.setText(position + 1 + " " + mData.get(position).chapterName);
            holder.tvTime.setText("(" + mData.get(position).durationFormat + ")");
            // The matching row stores its index in parentPosition for next(). The else branch
            // resets icon, visibility and colours, because a recycled holder may still show an
            // earlier highlight.
            if (mDetailId == hryChapter.detailId) {
                parentPosition = position;
                holder.ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.anim_play));
                holder.ivStatus.setVisibility(View.VISIBLE);
                // The cast requires anim_play to be an animation-list drawable.
                animationDrawable = (AnimationDrawable) holder.ivStatus.getDrawable();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                holder.ivVideo.setImageResource(R.mipmap.icon_video_play);
                holder.tvName.setTextColor(getResources().getColor(R.color.green));
                holder.tvTime.setTextColor(getResources().getColor(R.color.green));
            } else {
                holder.ivVideo.setImageResource(R.mipmap.icon_video);
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvName.setTextColor(getResources().getColor(R.color.black));
                holder.tvTime.setTextColor(getResources().getColor(R.color.black));
            }
            // A click only reports the section. The highlight moves when mDetailId changes and
            // rows are rebound, as refreshState does.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                    listener.onClick(hryChapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Before the first load there is no data, so the list is empty.
            return mData == null ? 0 : mData.size();
        }
    }

    /**
     * Its fields are filled by the generated binding class that ButterKnife.bind looks up for this
     * type.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_container)
        RelativeLayout rlContainer;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.iv_video)
        ImageView ivVideo;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void getCatalogInfo() {
        // bindUntilEvent ends the request when the fragment reaches DESTROY, so a late response
        // does not reach a destroyed view.
        mRepository.catalogList(mId, mCourseType).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new CommonObserver<HttpResult<ResponseChapter>>() {
            @Override
            public void onNext(@NonNull HttpResult<ResponseChapter> chapterBaseRes) {
                mData = chapterBaseRes.data.list;
                isEffective = chapterBaseRes.data.isEffective;
                // A null or empty list hides the view and never calls setSectionReady, so
                // checkReady never reports a section for it.
                if (mData != null && mData.size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    if (mCourseType == HryCourse.COURSE_TYPE_CAPTHER) {
                        mChapter = new ArrayList<>();
                        Chapter chapter;
                        for (int i = 0; i < mData.size(); i++) {
                            // The loop index becomes the group's position, which drives the group
                            // label, the child numbering and next().
                            chapter = new Chapter(i, mData.get(i).chapterName, mData.get(i).children);
                            mChapter.add(chapter);
                        }
                        mChapterAdapter = new ChapterAdapter(mChapter);
                        mListView.setAdapter(mChapterAdapter);
                        setSectionReady(true);
                    } else {
                        mSectionAdapter = new SectionAdapter();
                        mListView.setAdapter(mSectionAdapter);
                        setSectionReady(true);
                    }
                } else {
                    mListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Group header. expand and collapse swap the arrow icon and hide the divider line while the
     * group is open.
     */
    static class ChapterViewHolder extends GroupViewHolder {
        public TextView tv_group;
        public TextView tv_group_num;
        public ImageView iv_point;
        public View view_line;

        public ChapterViewHolder(View itemView) {
            super(itemView);
            tv_group = itemView.findViewById(R.id.tv_group);
            tv_group_num = itemView.findViewById(R.id.tv_group_num);
            iv_point = itemView.findViewById(R.id.iv_point);
            view_line = itemView.findViewById(R.id.view_line);
        }

        @SuppressLint("SetTextI18n")
        public void setTitle(ExpandableGroup group, int flatPosition) {
            tv_group.setText(group.getTitle());
            // The label is the group's catalog index plus one, whichever groups above are expanded.
            tv_group_num.setText("模块" + (((Chapter) group).getPosition() + 1));
        }

        @Override
        public void expand() {
            super.expand();
            iv_point.setImageResource(R.mipmap.shangla);
            view_line.setVisibility(View.GONE);
        }

        @Override
        public void collapse() {
            super.collapse();
            iv_point.setImageResource(R.mipmap.xiala);
            view_line.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Child row. It inflates the same item_section layout as flat rows but finds views with
     * findViewById, and also reads tv_status.
     */
    static class SectionViewHolder extends ChildViewHolder {
        public TextView tvName;
        public TextView tvTime;
        public RelativeLayout rlContainer;
        public TextView tvStatus;
        public ImageView ivStatus;
        public ImageView ivVideo;

        public SectionViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            rlContainer = itemView.findViewById(R.id.rl_container);
            tvStatus = itemView.findViewById(R.id.tv_status);
            ivStatus = itemView.findViewById(R.id.iv_status);
            ivVideo = itemView.findViewById(R.id.iv_video);
        }
    }

    /**
     * Keeps the group's index in the catalog, so rows can be numbered without counting expanded
     * groups above them.
     */
    static class Chapter extends ExpandableGroup<HryChapter> {
        int position;

        public Chapter(int position, String title, List<HryChapter> items) {
            super(title, items);
            this.position = position;
        }

        public int getPosition() {
            return this.position;
        }

        protected Chapter(@NonNull Parcel in) {
            super(in);
        }
    }

    // 监听点击事件
    public interface OnItemClickListener {
        void onClick(HryChapter chapter);
    }

    class ChapterAdapter extends ExpandableRecyclerViewAdapter<ChapterViewHolder, SectionViewHolder> {

        public ChapterAdapter(List<? extends ExpandableGroup> groups) {
            super(groups);
        }

        @Override
        public ChapterViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
            return new ChapterViewHolder(view);
        }

        @Override
        public SectionViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
            return new SectionViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindChildViewHolder(SectionViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
            Chapter chapter = (Chapter) group;
            final HryChapter hryChapter = chapter.getItems().get(childIndex);
            // Group index 1 and child index 2 give "2-3 " followed by the section name.
            holder.tvName.setText((chapter.getPosition() + 1) + "-" + (childIndex + 1) + " " + hryChapter.chapterName);
            holder.tvTime.setText("(" + hryChapter.durationFormat + ")");

            // Both indices are written so next() knows which group and which child are playing.
            if (mDetailId == hryChapter.detailId) {
                parentPosition = chapter.getPosition();
                childPosition = childIndex;
                holder.ivStatus.setImageDrawable(getResources().getDrawable(R.drawable.anim_play));
                holder.ivStatus.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) holder.ivStatus.getDrawable();
                if (!animationDrawable.isRunning()) {
                    animationDrawable.start();
                }
                holder.ivVideo.setImageResource(R.mipmap.icon_video_play);
                holder.tvName.setTextColor(getResources().getColor(R.color.green));
                holder.tvTime.setTextColor(getResources().getColor(R.color.green));
            } else {
                holder.ivVideo.setImageResource(R.mipmap.icon_video);
                holder.ivStatus.setVisibility(View.GONE);
                holder.tvName.setTextColor(getResources().getColor(R.color.black));
                holder.tvTime.setTextColor(getResources().getColor(R.color.black));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (animationDrawable != null) {
                        animationDrawable.stop();
                    }
                    listener.onClick(hryChapter);
                }
            });
        }

        @Override
        public void onBindGroupViewHolder(ChapterViewHolder holder, int flatPosition, ExpandableGroup group) {
            holder.setTitle(group, flatPosition);
        }
    }

    /**
     * Acts only once both flags are set. With mDetailId 0 it reports the first section: in grouped
     * mode the first child of the first group, in flat mode the first entry. Otherwise it searches
     * for the section whose detailId matches and reports that.
     */
    private void checkReady() {
        if (isMediaReady && isSectionReady) {
            if (0 == mDetailId) {
                // If the first group has no children, nothing is reported; later groups are not
                // tried.
                if (mCourseType == HryCourse.COURSE_TYPE_CAPTHER) {
                    if (mChapter.get(0).getItems() != null && mChapter.get(0).getItems().size() > 0)
                        listener.onClick(mChapter.get(0).getItems().get(0));
                } else {
                    listener.onClick(mData.get(0));
                }
            } else {
                HryChapter course = null;//匹配的当前的播放的课程的chapter
                if (mCourseType == HryCourse.COURSE_TYPE_CAPTHER) {
                    // The inner break leaves the children loop, and the course check then leaves
                    // the group loop, so the first match wins.
                    for (int i = 0; i < mChapter.size(); i++) {
                        List<HryChapter> children = mChapter.get(i).getItems();
                        if (children != null && children.size() > 0) {
                            for (int j = 0; j < children.size(); j++) {
                                if (mDetailId == children.get(j).detailId) {
                                    course = children.get(j);
                                    break;
                                }
                            }
                            if (course != null)
                                break;
                        }
                    }
                } else {
                    if (mData != null && mData.size() > 0) {
                        for (int i = 0; i < mData.size(); i++) {
                            HryChapter child = mData.get(i);
                            if (mDetailId == child.detailId) {
                                course = child;
                                break;
                            }
                        }
                    }
                }
                // A detail id that is not in the catalog reports nothing.
                if (course == null)
                    return;
                listener.onClick(course);
            }
        }
    }

    /**
     * Changes the highlighted section and rebinds every row. The section's position is looked up
     * here, as a collapsed group or an off-screen row is not bound.
     */
    public void refreshState(int detailId) {
        mDetailId = detailId;
        // The adapter check sits in each loop condition, so only the mode whose adapter exists is
        // searched. There is no break, so if a detail id appears twice, the last match sets the
        // positions.
        for (int i = 0; mSectionAdapter != null && i < mData.size(); i++) {
            if (mData.get(i).detailId == detailId) {
                parentPosition = i;
            }
        }
        for (int i = 0; mChapterAdapter != null && i < mChapter.size(); i++) {
            for (int j = 0; j < mChapter.get(i).getItemCount(); j++) {
                if (mChapter.get(i).getItems().get(j).detailId == detailId) {
                    parentPosition = i;
                    childPosition = j;
                }
            }
        }
        // Rebinding every row clears the old highlight and draws the new one; binding the matching
        // row writes the positions again.
        if (mSectionAdapter != null) {
            mSectionAdapter.notifyDataSetChanged();
        }
        if (mChapterAdapter != null) {
            mChapterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves on from the playing position. Flat mode goes to the next index. Grouped
     * mode goes to the next child, otherwise to the first child of the next group that has
     * sections. Past the end, a 课程播放完毕 toast is shown.
     */
    public void next() {
        // Flat example: with 3 entries and parentPosition 2, it becomes 3, which is not below 3,
        // so only the toast shows. The index stays past the end, and further calls keep showing
        // the toast.
        if (mSectionAdapter != null) {
            parentPosition++;
            if (parentPosition < mData.size()) {
                listener.onClick(mData.get(parentPosition));
            } else {
                Toast.makeText(mContext, "课程播放完毕", Toast.LENGTH_SHORT).show();
            }
        } else if (mChapterAdapter != null) {
            // Depends on parentPosition and childPosition naming the playing section, as set by
            // binding or refreshState.
            childPosition++;
            int childCount = mChapter.get(parentPosition).getItems().size();
            if (childPosition < childCount) {
                listener.onClick(mChapter.get(parentPosition).getItems().get(childPosition));
            } else {
                // Example with group sizes 2, 0 and 1 and the section at (0,1): childPosition 2 is
                // not below 2, so it resets to 0. Group 1 is empty and skipped, and group 2's
                // child 0 is reported.
                childPosition = 0;
                parentPosition++;
                while (parentPosition < mChapter.size() && mChapter.get(parentPosition).getItemCount() == 0) {
                    parentPosition++;
                }
                if (parentPosition < mChapter.size()) {
                    listener.onClick(mChapter.get(parentPosition).getItems().get(childPosition));
                } else {
                    Toast.makeText(mContext, "课程播放完毕", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}

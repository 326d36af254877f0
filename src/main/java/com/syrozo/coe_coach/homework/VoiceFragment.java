/*
 * Shows the comment entries of one homework item. The item's childList holds text (type 1), audio
 * (type 2) and document (type 3) entries, which are split into a text box and two lists, next to a
 * list of comment templates fetched on every resume. Typing writes back into the shared childList.
 * Deleting a row asks for confirmation, calls the server, and then removes the entry from both the
 * local list and childList. One MediaPlayer plays one audio entry at a time, and a one-second
 * timer copies its progress into the row for display. The arguments are read in onCreate, the
 * views are bound in onCreateView, and onActivityCreated builds the lists and attaches the text
 * watcher; updateUi rebuilds everything from new data.
 */
package com.syrozo.coe_coach.homework;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.syrozo.coe_coach.ActivityUtil;
import com.syrozo.coe_coach.R;
import com.syrozo.coe_coach.abase.activity.HryBaseFragment;
import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HttpResult;
import com.syrozo.coe_coach.adapter.CommentDocumentAdapter;
import com.syrozo.coe_coach.adapter.CommentModelSecondAdapter;
import com.syrozo.coe_coach.adapter.VoiceAdapter;
import com.syrozo.coe_coach.bean.CommentModel;
import com.syrozo.coe_coach.bean.MyHomeworkList;
import com.syrozo.coe_coach.bean.response.ResponseVoice;
import com.syrozo.coe_coach.dialog.CommonDialog;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VoiceFragment extends HryBaseFragment {
    private static final String TAG = "VoiceFragment";
    private View view;
    private RecyclerView recyclerView;
    /**
     * Package-private so InsertQuoteListener can append quoted template text to it.
     */
    EditText etContent;
    private RecyclerView recyclerViewModel;
    private RecyclerView recyclerViewDocument;
    /**
     * Package-private so DeleteVoiceListener can look up a row's id; it is replaced on every
     * initPage call.
     */
    VoiceAdapter voiceAdapter;
    /**
     * Passed to the voice adapter; initPage clears it and refills it in place.
     */
    private List<ResponseVoice> voiceList = new ArrayList<>();
    /**
     * Stays null until the template request returns data.
     */
    private List<CommentModel> commentModelData;
    private List<ResponseVoice> documentList = new ArrayList<>();
    /**
     * Homework data whose childList is read by initPage and modified by the text watcher and both
     * delete methods.
     */
    private MyHomeworkList dataList;
    /**
     * The text entry mirrored by etContent; while it is null, the next edit appends a new type-1
     * entry to childList.
     */
    private ResponseVoice textData;
    /**
     * Created only when the templates load; InsertQuoteListener reads from it.
     */
    CommentModelSecondAdapter commentModelAdapter;
    CommentDocumentAdapter commentDocumentAdapter;
    private CommonDialog commonDialog;
    //控制播放
    MediaPlayer mPlayer;
    /**
     * The entry last chosen for playback; the click handler compares it by reference with the
     * tapped row.
     */
    private ResponseVoice mAudio;
    private boolean mIsSeekBarChanging;
    /**
     * Set by the completion listener so the next tap on the same row restarts playback through
     * startPlay instead of resuming.
     */
    boolean isCompleted;
    /**
     * Last visibility seen by setUserVisibleHint; it starts false.
     */
    boolean isVisibleToUserInFrag;
    /**
     * The value 2 means read-only.
     */
    private int isEdit;
    /**
     * Pixel offset read in onCreateView; the item decorations read this field each time they lay
     * out a row.
     */
    int itemPadding = 0;

    /**
     * The data travels as a Serializable argument. An isEdit value of 2 makes the text box
     * read-only and turns off deleting and quoting.
     */
    public static VoiceFragment getInstance(MyHomeworkList dataList, int isEdit) {
        VoiceFragment fragment = new VoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataList", dataList);
        bundle.putInt("isEdit", isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Replaces the data and rebuilds the lists; initPage also releases any playing audio.
     */
    public void updateUi(MyHomeworkList dataList) {
        this.dataList = dataList;
        initPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binds every view into a field; each of the three lists uses a vertical
        // LinearLayoutManager and the same spacing decoration.
        view = inflater.inflate(R.layout.fragment_voice, container, false);
        etContent = view.findViewById(R.id.et_content);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerViewModel = view.findViewById(R.id.recyclerView_model);
        recyclerViewDocument = view.findViewById(R.id.recyclerView_document);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewModel.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerViewDocument.setLayoutManager(new LinearLayoutManager(mContext));
        itemPadding = mContext.getResources().getDimensionPixelOffset(R.dimen.common_item_padding);
        // Each row gets the padding on its left, right and top but none below, so with 16 px
        // padding rows sit 16 px apart and 16 px from the sides.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
        recyclerViewModel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
        recyclerViewDocument.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = itemPadding;
                outRect.right = itemPadding;
                outRect.top = itemPadding;
            }
        });
        return view;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the values that getInstance stored in the arguments.
        dataList = (MyHomeworkList) getArguments().getSerializable("dataList");
        isEdit = getArguments().getInt("isEdit");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Templates are requested again on every resume, and each response replaces the template
        // adapter.
        getCommentModelData();
    }

    //获取评语模板
    private void getCommentModelData() {
        // Bound until DESTROY, so a response that arrives after the fragment is destroyed is not
        // delivered.
        mRepository.coachCommentTemplateList()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new HryBaseObserver<HttpResult<List<CommentModel>>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResult<List<CommentModel>> result) {
                        // A response without data leaves the templates already shown in place.
                        if (result.data == null) return;
                        commentModelData = result.data;
                        initModelUi();
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when visibility actually changes, so repeated hints with the same value do
        // nothing.
        if (isVisibleToUserInFrag != isVisibleToUser) {
            if (!isVisibleToUser) {
                // On hide, playback is released and the current row is reset to stopped at
                // position 0. mAudio is set only from the voice adapter's click handler, so the
                // adapter exists whenever this branch runs.
                releasePlayer();
                if (mAudio != null) {
                    mAudio.playing = false;
                    mAudio.position = 0;
                    voiceAdapter.notifyDataSetChanged();
                }
            }
            isVisibleToUserInFrag = isVisibleToUser;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views exist at this point, so initPage can fill the text box and attach the
        // adapters.
        initPage();
        if (isEdit == 2) {
            // Read-only mode blocks both typing and focus on the text box.
            etContent.setEnabled(false);
            etContent.setFocusable(false);
        }
        // The watcher is added after the first initPage call, so that call's setText is not seen
        // by it. Later setText calls, from updateUi or from quoting, do reach it.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The first edit with no text entry appends a new type-1 entry holding the trimmed
                // text, e.g. "  good " is stored as "good". Later edits take the else branch.
                if (textData == null) {
                    textData = new ResponseVoice();
                    textData.type = 1;
                    textData.comments = s.toString().trim();
                    dataList.childList.add(textData);
                } else {
                    // Writes the trimmed text into every type-1 entry in childList, not only into
                    // textData.
                    for (int i = 0; i < dataList.childList.size(); i++) {
                        if (dataList.childList.get(i).type == 1) {
                            dataList.childList.get(i).comments = s.toString().trim();
                        }
                    }
                }
                Log.i(TAG, "afterTextChanged: " + dataList);
            }
        });
    }

    /**
     * Rebuilds the audio and document lists from childList on every call. Types other than 1, 2
     * and 3 are ignored. If several text entries exist, the last one becomes textData; with none,
     * textData is null and the next edit adds one to this childList. The null checks allow a call
     * before the views are created.
     */
    private void initPage() {
        // Any playing audio is stopped before the rows are rebuilt.
        releasePlayer();
        voiceList.clear();
        documentList.clear();
        textData = null;
        for (int i = 0; i < dataList.childList.size(); i++) {
            if (dataList.childList.get(i).type == 2) {
                voiceList.add(dataList.childList.get(i));
            } else if (dataList.childList.get(i).type == 1) {
                textData = dataList.childList.get(i);
                if (etContent != null) {
                    etContent.setText(dataList.childList.get(i).comments);
                }
            } else if (dataList.childList.get(i).type == 3) {
                documentList.add(dataList.childList.get(i));
            }
        }
        // A new adapter is built on each call, so its click listener is attached again below.
        commentDocumentAdapter = new CommentDocumentAdapter(R.layout.item_homework_comment_document, documentList);
        if (recyclerViewDocument != null) {
            recyclerViewDocument.setAdapter(commentDocumentAdapter);
        }
        commentDocumentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Tapping the name opens the file URL in a viewer; nothing happens for an empty URL.
            // Deletion needs confirmation and is off in read-only mode.
            if (view.getId() == R.id.tv_document_name) {
                //查看文档
                String videoUrl = commentDocumentAdapter.getItem(position).videoUrl;
                if (!videoUrl.isEmpty()) {
                    startActivity(ActivityUtil.getFileBrowIntent(mContext, videoUrl));
                }
            } else if (view.getId() == R.id.tv_delete && isEdit != 2) {
                // The dialog keeps the tapped row index, which DeleteDocumentListener later uses
                // to find the id.
                commonDialog = new CommonDialog(mContext, "确定要删除该文档吗?", "确定"
                        , new DeleteDocumentListener(this, position));
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setCancelable(true);
                commonDialog.show();
            }
        });
        // Seek-bar callback, called only for the playing row. The flag records dragging, and the
        // seek is applied only while audio is playing.
        voiceAdapter = new VoiceAdapter(R.layout.item_voice, voiceList, new VoiceAdapter.PriorityListener() {
            @Override
            public void refreshPriorityUI(int position, boolean changing) {
                mIsSeekBarChanging = changing;
                if (mPlayer != null && mPlayer.isPlaying()) {
                    mPlayer.seekTo(position);
                }
            }
        });
        if (recyclerView != null) {
            recyclerView.setAdapter(voiceAdapter);
        }
        // Three cases when the play icon is tapped: no current item starts it; the current item
        // pauses, resumes, restarts after completion, or starts again after the player was
        // released; any other item resets the old row and switches to the new one.
        voiceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_press) {
                ResponseVoice audioEntity = (ResponseVoice) adapter.getItem(position);
                if (mAudio == null) {
                    mAudio = audioEntity;
                    // startPlay only begins preparing; audio starts after onPrepared, while the
                    // row is marked as playing right away.
                    startPlay();
                    mAudio.playing = true;
                    adapter.notifyDataSetChanged();
                } else if (mAudio == audioEntity) {//同一个
                    if (mPlayer != null) {
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                            mAudio.playing = false;
                            adapter.notifyDataSetChanged();
                        } else {
                            // After completion the position is back at 0, so startPlay plays from
                            // the start; the flag is cleared, and the timer marks the row as
                            // playing on its next tick.
                            if (isCompleted) {
                                startPlay();
                                isCompleted = !isCompleted;
                            } else {
                                // Resumes the paused player from its current point without
                                // preparing again.
                                mPlayer.start();
                                mAudio.playing = true;
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // The player is null after releasePlayer; startPlay builds a new one and,
                        // once it is prepared, seeks to the stored position if that is above zero.
                        startPlay();
                    }
                } else {
                    // The old row is shown as stopped at 0 before the new item becomes current.
                    mAudio.playing = false;
                    mAudio.position = 0;
                    audioEntity.playing = true;
                    adapter.notifyDataSetChanged();
                    mAudio = audioEntity;
                    startPlay();
                }
            } else if (view.getId() == R.id.tv_delete && isEdit != 2) {
                // The dialog keeps the tapped row index for DeleteVoiceListener.
                commonDialog = new CommonDialog(mContext, "确定要删除该音频吗?", "确定"
                        , new DeleteVoiceListener(this, position));
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setCancelable(true);
                commonDialog.show();
            }
        });
        // Ticks every second on the main thread, bound to the fragment lifecycle.
        Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .compose(this.<Long>bindToLifecycle()).subscribe(new DisposableObserver<Long>() {
            @Override
            public void onNext(@NonNull Long aLong) {
                if (mAudio != null && mPlayer != null) {
                    // Progress is copied only while playing, so a paused row keeps its last
                    // position. The value is in milliseconds, e.g. 12.5 s in gives 12500.
                    if (mPlayer.isPlaying()) {
                        mAudio.position = mPlayer.getCurrentPosition();
                        mAudio.playing = true;
                        voiceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Runs from the template response, which is requested in onResume after the views exist.
     */
    private void initModelUi() {
        commentModelAdapter = new CommentModelSecondAdapter();
        commentModelAdapter.setNewData(commentModelData);
        recyclerViewModel.setAdapter(commentModelAdapter);
        commentModelAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Quoting needs confirmation and is off in read-only mode.
            if (view.getId() == R.id.tv_quote && isEdit != 2) {
                commonDialog = new CommonDialog(mContext, "确定引用吗？", "确定"
                        , new InsertQuoteListener(this, position));
                commonDialog.setCanceledOnTouchOutside(true);
                commonDialog.setCancelable(true);
                commonDialog.show();
            }
        });
    }

    /**
     * Called by DeleteDocumentListener after confirmation. The server delete is not bound to the
     * lifecycle, and local data changes only in onNext.
     */
    final void deleteDocument(Integer id, int position) {
        mRepository.deleteComment(id)
                .subscribe(new CommonObserver<HttpResult<Object>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<Object> result) {
                        ToastUtils.show(mContext, "删除成功");
                        // The row is removed by the index from the tap, and the matching childList
                        // entry is found by type 3 and id, so the homework data loses it too.
                        documentList.remove(position);
                        for (int i = 0; i < dataList.childList.size(); i++) {
                            if (dataList.childList.get(i).type == 3) {
                                if (dataList.childList.get(i).id.equals(id)) {
                                    dataList.childList.remove(i);
                                }
                            }
                        }
                        commentDocumentAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Called by DeleteVoiceListener after confirmation; it handles audio rows the way
     * deleteDocument handles documents.
     */
    final void deleteVoice(Integer id, int position) {
        mRepository.deleteComment(id)
                .subscribe(new CommonObserver<HttpResult<Object>>() {
                    @Override
                    public void onNext(@NonNull HttpResult<Object> result) {
                        ToastUtils.show(mContext, "删除成功");
                        // The row is removed by the index from the tap; the childList entry is
                        // matched by type 2 and id.
                        voiceList.remove(position);
                        for (int i = 0; i < dataList.childList.size(); i++) {
                            if (dataList.childList.get(i).type == 2) {
                                if (dataList.childList.get(i).id.equals(id)) {
                                    dataList.childList.remove(i);
                                }
                            }
                        }
                        voiceAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Needs a current item with a non-empty URL; otherwise nothing happens. The player is created
     * lazily, and its completion listener resets the item and sets isCompleted. The source is
     * prepared off the main thread; once prepared, the player seeks to the item's position and
     * starts.
     */
    private void startPlay() {
        if (mAudio != null) {
            if (!TextUtils.isEmpty(mAudio.videoUrl)) {
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            if (mAudio != null) {
                                mAudio.playing = false;
                                mAudio.position = 0;
                                isCompleted = true;
                                voiceAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // Resumes where the item left off, e.g. a stored position of 30000
                            // seeks 30 seconds in; a position of 0 plays from the start.
                            if (mAudio.position > 0) {
                                mp.seekTo(mAudio.position);
                            }
                            mp.start();
                        }
                    });
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
                // reset returns the player to its idle state, which setDataSource requires before
                // a new source can be set.
                mPlayer.reset();//重置
                try {
                    mPlayer.setDataSource(mAudio.videoUrl);//链接
                    // Returns at once; playback begins in onPrepared.
                    mPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native player when the fragment is destroyed.
        releasePlayer();
    }

    /**
     * Used by initPage, by setUserVisibleHint on hide and by onDestroy. Setting the field to null
     * makes the next startPlay create a fresh player.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.release();
            mPlayer = null;
        }
    }
}

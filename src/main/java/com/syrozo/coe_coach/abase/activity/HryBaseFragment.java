/*
 * Base for the app's fragments. On attach it caches the context, the host activity and the shared
 * HryRepository for subclasses. Its CommonObserver keeps the isLoading flag in step with a
 * request's lifetime. These fields are null until onAttach runs, so subclasses cannot use them in
 * a constructor.
 */
package com.syrozo.coe_coach.abase.activity;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.syrozo.coe_coach.abase.api.HryBaseObserver;
import com.syrozo.coe_coach.abase.api.HryRepository;
import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base fragment: context, hosting activity and repository, set when attached.
 */
public abstract class HryBaseFragment extends RxFragment {

    protected Context mContext;
    protected Activity mActivity;
    protected HryRepository mRepository;

    /**
     * 用于请求数据时的加载动画
     */
    protected boolean isLoading = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // getActivity() is already set when onAttach runs, so mActivity is the host.
        mActivity = getActivity();
        // Every fragment gets the repository's single shared instance.
        mRepository = HryRepository.getInstance();
    }

    /**
     * 刷新页面数据
     */
    public void refresh() {
    }

    /**
     * Keeps isLoading true from subscribe until the request completes or fails.
     */
    public abstract class CommonObserver<T> extends HryBaseObserver<T> {
        /**
         * The class is inner, not static, so each observer writes the isLoading of the fragment
         * that created it.
         */
        @Override
        protected void onStart() {
            super.onStart();
            isLoading = true;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            isLoading = false;
        }

        @Override
        public void onComplete() {
            isLoading = false;
        }
    }
}

/*
 * Loads one activity record for a course and term and passes a successful result to the listeners
 * of ActiveVacancyManager. The current user comes from Commons, either in onCreate or on first use
 * inside loadActivity. The term's begin and end times come from the cached term entity. The
 * request is handed to CommonModel, and the returned Disposable is kept in subscription so that
 * onDestroy can cancel it.
 */
package com.albevik.base.ui.active;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.model.CommonModel;
import app.net.rx.RxSchedulers;
import app.util.ActiveVacancyManager;

import com.zenlavex.lib.utils.ToastUtils;
import com.albevik.base.common.Commons;
import com.albevik.base.entity.TermEntity;
import com.albevik.base.entity.UserBean;

import io.reactivex.disposables.Disposable;

/**
 * description: 活动
 */
public class ActiveVacancyFragment extends Fragment {
    public Disposable subscription;
    public UserBean currentUser;

    public void loadActivity(String courseCode,String termCode,String activeId,int type){
        if(currentUser==null){
            // This fallback covers calls made before onCreate has filled currentUser.
            currentUser = Commons.Companion.getInstance().getUserBean();
        }
        TermEntity currentTermBean=Commons.Companion.getInstance().getTermEntity(termCode);
        // When no term entity matches termCode, both times are passed as null.
        String startTime=currentTermBean==null?null:currentTermBean.getBeginTime();
        String endTime=currentTermBean==null?null:currentTermBean.getEndTime();
        CommonModel appModel = new CommonModel();
        // Each call replaces the stored Disposable, so onDestroy disposes only the most recent
        // request.
        subscription = appModel.loadActive(activeId,type, currentUser.getClassId(), courseCode, termCode, startTime, endTime,
                currentUser.getOrgId(), currentUser.getSchoolCode(), true)
                .compose(RxSchedulers.Companion.applySchedulers())
                .subscribe(activeBean -> {
                    // A record with a null id is treated as a failure and gets the same toast as a
                    // thrown error.
                    if (activeBean.getId()!=null) {
                        ActiveVacancyManager.getInstance().notifyListener(activeBean);
                    } else {
                      ToastUtils.showShort("活动信息获取失败!");
                    }
                }, throwable -> ToastUtils.showShort("活动信息获取失败!"));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(currentUser==null){
            currentUser = Commons.Companion.getInstance().getUserBean();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null or already disposed subscription is skipped.
        if (subscription!=null&&!subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}

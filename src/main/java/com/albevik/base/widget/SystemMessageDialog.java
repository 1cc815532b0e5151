/*
 * Shows a notice's getXXNR text in a dialog that neither back nor an outside touch can dismiss, so
 * the positive button is the only way out.
 */
package com.albevik.base.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.util.DbCacheManager;
import com.albevik.base.entity.SystemNoticeBean;

/**
 * 系统通知弹窗：点“我知道了”即记为已读，同一条不再弹出
 */
public class SystemMessageDialog extends AlertDialog {

    public SystemMessageDialog(@NonNull Context context, SystemNoticeBean bean) {
        super(context);
        setTitle("系统通知");
        setMessage(bean.getXXNR());
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "我知道了", (dialog, which) -> markRead(bean));
    }

    private static void markRead(SystemNoticeBean bean) {
        // The bean is flagged before being handed to updateSystemNotice, so the stored copy
        // carries the read state.
        bean.setRead(true);
        DbCacheManager.getInstance().updateSystemNotice(bean);
    }
}

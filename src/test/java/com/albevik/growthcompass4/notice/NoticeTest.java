package com.albevik.growthcompass4.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.growthcompass4.notice.ui.create.NoticeCreateActivity;
import com.albevik.growthcompass4.notice.ui.info.NoticeInfoActivity;
import com.albevik.growthcompass4.notice.ui.list.NoticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.NoticeApi;

/** J104 read, J105 edit, J106 delete: menu 班级管理 → 通知公告 after a real teacher login. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends HomeScreens {

    private NoticeApi.Notice seedNotice(String id, String creator, String title) {
        NoticeApi.Notice n = new NoticeApi.Notice();
        n.Id = id;
        n.SchoolId = "SCH01";
        n.TermId = "TERM2026A";
        n.Title = title;
        n.Content = "下周一开学典礼，请准时到校。";
        n.CreatorId = creator;
        n.CreateTime = stubserver.Store.now();
        server.store().notices.put(n.Id, n);
        return n;
    }

    private Activity openList() {
        RecyclerView menus = recycler(openHome().getView(), R.id.menuRecycler);
        tapItem(menus, position(menus, "班级管理"));
        Activity directory = openNext();
        RecyclerView items = directory.findViewById(R.id.recyclerView);
        tapItem(items, position(items, "通知公告"));
        Activity list = openNext();
        assertEquals(NoticeListActivity.class, list.getClass());
        return list;
    }

    @Test
    public void aTeacherReadsASchoolNotice() {
        NoticeApi.Notice n = seedNotice("N01", "TCH02", "开学典礼通知");
        RecyclerView notices = openList().findViewById(R.id.recyclerView);
        assertTrue(listTexts(notices).contains("开学典礼通知"));
        assertTrue(listTexts(notices).contains("未阅"));
        tapItem(notices, 0);
        NoticeInfoActivity info = (NoticeInfoActivity) openNext();
        assertEquals("开学典礼通知", ((TextView) info.findViewById(R.id.noticeTitle)).getText().toString());
        // opening it records the read
        assertTrue(n.ReadBy.contains("TCH01"));
    }

    @Test
    public void theWriterEditsHerNoticeAndAnEmptyTitleIsRefused() {
        seedNotice("N02", "TCH01", "家长会通知");
        RecyclerView notices = openList().findViewById(R.id.recyclerView);
        assertTrue(listTexts(notices).contains("我发布的"));
        tapItem(notices, 0);
        NoticeInfoActivity info = (NoticeInfoActivity) openNext();
        shadowOf(info).clickMenuItem(R.id.menu_edit);
        NoticeCreateActivity edit = (NoticeCreateActivity) openNext();
        EditText title = edit.findViewById(R.id.etTitle);
        assertEquals("家长会通知", title.getText().toString());

        title.setText("");
        edit.findViewById(R.id.sendNotice).performClick();
        assertEquals("标题不能为空!", ShadowToast.getTextOfLatestToast());

        title.setText("家长会改期通知");
        edit.findViewById(R.id.sendNotice).performClick();
        idle();
        assertEquals("家长会改期通知", server.store().notices.get("N02").Title);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theWriterDeletesHerNotice() {
        seedNotice("N03", "TCH01", "运动会通知");
        RecyclerView notices = openList().findViewById(R.id.recyclerView);
        tapItem(notices, 0);
        NoticeInfoActivity info = (NoticeInfoActivity) openNext();
        shadowOf(info).clickMenuItem(R.id.menu_delete);
        idle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(server.store().notices.isEmpty());
        assertTrue(info.isFinishing());
    }
}

/*
 * Exercises the notice screens reached from the home menu after a real login: reading, publishing,
 * editing, deleting, the read report and paging. Tests seed notices straight into the stub
 * server's store with seedNotice, drive the screens, then assert on that store. The teacher field
 * is read by the overridden loginTeacher, so a test that changes it before openList logs in as
 * another account. Started activities are built from captured intents, and results are passed back
 * by hand with receiveResult.
 */
package com.albevik.growthcompass4.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.growthcompass4.notice.ui.create.NoticeCreateActivity;
import com.albevik.growthcompass4.notice.ui.info.NoticeInfoActivity;
import com.albevik.growthcompass4.notice.ui.list.NoticeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.NoticeApi;

/** Read, publish and edit, delete, read report: menu 班级管理 → 通知公告 after a real teacher login. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest extends HomeScreens {

    /** The teacher the home page logs in. */
    private String teacher = TEACHER;

    @Override
    protected android.content.Intent loginTeacher() {
        return loginTeacher(teacher, PASSWORD);
    }

    /**
     * Fills only the fields the list and info pages read, with the create time taken from the
     * store's clock. The tests then expect the seeded notice at row 0.
     */
    private NoticeApi.Notice seedNotice(String id, String creator, String title) {
        NoticeApi.Notice n = new NoticeApi.Notice();
        n.Id = id;
        n.SchoolId = "SCH01";
        n.TermId = "TERM2026A";
        n.Title = title;
        n.Content = "下周一开学典礼，请准时到校。";
        n.CreatorId = creator;
        n.CreateTime = stubserver.Store.now();
        // The store is keyed by Id, so seeding an existing Id replaces that notice.
        server.store().notices.put(n.Id, n);
        return n;
    }

    /** The notice the test sent: the last stored, after the seed's. */
    private NoticeApi.Notice sent() {
        // The values are copied into a list and the last one is taken, which relies on the store
        // iterating in insertion order.
        return List.copyOf(server.store().notices.values()).get(server.store().notices.size() - 1);
    }

    private Activity openList() {
        Activity list = openMenuByName("班级管理", "通知公告");
        // The class check fails at once if the menu opened some other page.
        assertEquals(NoticeListActivity.class, list.getClass());
        return list;
    }

    @Test
    public void aTeacherReadsASchoolNotice() {
        NoticeApi.Notice n = seedNotice("N01", "TCH02", "开学典礼通知");
        RecyclerView notices = openList().findViewById(R.id.recyclerView);
        assertTrue(listTexts(notices).contains("开学典礼通知"));
        // The unread label shows because this teacher has not opened the notice yet.
        assertTrue(listTexts(notices).contains("未阅"));
        tapItem(notices, 0);
        NoticeInfoActivity info = (NoticeInfoActivity) openNext();
        assertEquals("开学典礼通知", ((TextView) info.findViewById(R.id.noticeTitle)).getText().toString());
        // opening it records the read
        assertTrue(n.ReadBy.contains("TCH01"));
    }

    @Test
    public void aTeacherPublishesANoticeToAllStudents() {
        Activity list = openList();
        // the menu's "发布公告" child gives the list its create item
        assertTrue(shadowOf(list).getOptionsMenu().findItem(R.id.menu_create).isVisible());
        shadowOf(list).clickMenuItem(R.id.menu_create);
        // The request intent is kept so the create page's result can be routed back into the list
        // later.
        android.content.Intent request = nextStarted();
        NoticeCreateActivity create = (NoticeCreateActivity) open(request);
        RecyclerView receivers = create.findViewById(R.id.rvClass);
        ((EditText) create.findViewById(R.id.etTitle)).setText("秋游通知");
        ((EditText) create.findViewById(R.id.etContent)).setText("周五秋游，请带好午餐。");
        create.findViewById(R.id.sendNotice).performClick();
        // With no receiver chosen, the send is refused with a toast before the notice is stored.
        assertEquals("请选择通知接收对象!!", ShadowToast.getTextOfLatestToast());
        tapItem(receivers, position(receivers, "全选"));
        // 定时发送, a day of next year
        create.findViewById(R.id.rbWait).performClick();
        create.findViewById(R.id.tvSendTime).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The date picker is the first child of the first child of the dialog's custom panel, so a
        // change to that layout breaks this lookup.
        DatePicker day = (DatePicker) ((ViewGroup) ((ViewGroup) picker.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).getChildAt(0);
        // The month argument is zero-based, so 0 is January. Adding a year keeps the chosen day in
        // the future.
        day.updateDate(day.getYear() + 1, 0, 1);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        create.findViewById(R.id.sendNotice).performClick();
        idle();

        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        NoticeApi.Notice stored = sent();
        assertEquals("秋游通知", stored.Title);
        // The send time is kept so the edit below can be checked not to move it.
        String sendTime = stored.SendTime;
        assertEquals("TCH01", stored.CreatorId);
        assertEquals(1, stored.ReceiveType);
        // a principal's "全选" goes as the one select-all entry, no class named
        assertEquals("全选", stored.Receivers.get(0).DXMC);
        assertEquals(1, stored.Receivers.size());
        // Handing the create page's result to the list makes it reload, which is when the new
        // notice appears.
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        idle();
        assertTrue(listTexts(list.findViewById(R.id.recyclerView)).contains("秋游通知"));

        // a title-only edit keeps it timed
        tapItem(list.findViewById(R.id.recyclerView), 0);
        shadowOf((Activity) openNext()).clickMenuItem(R.id.menu_edit);
        NoticeCreateActivity edit = (NoticeCreateActivity) openNext();
        ((EditText) edit.findViewById(R.id.etTitle)).setText("秋游改期通知");
        edit.findViewById(R.id.sendNotice).performClick();
        idle();
        assertEquals("秋游改期通知", stored.Title);
        // stored is the object held in the store, so these reads see the edit because the stub
        // changes that notice in place.
        assertEquals(2, stored.SendType);
        assertEquals(sendTime, stored.SendTime);
    }

    @Test
    public void aLecturerSendsANoticeToTheClassesOfHerLessons() {
        // the seed's lecturer (role 3) 周敏 teaches 科学 in 一(2)班 and 二(1)班
        teacher = "zhoumin";
        Activity list = openList();
        shadowOf(list).clickMenuItem(R.id.menu_create);
        android.content.Intent request = nextStarted();
        NoticeCreateActivity create = (NoticeCreateActivity) open(request);
        RecyclerView receivers = create.findViewById(R.id.rvClass);
        // The receivers list holds the select-all entry plus only the classes of her lessons.
        assertEquals(List.of("全选", "一(2)班", "二(1)班"), listTexts(receivers));
        ((EditText) create.findViewById(R.id.etTitle)).setText("科学实验课通知");
        ((EditText) create.findViewById(R.id.etContent)).setText("周四带好实验记录本。");
        tapItem(receivers, position(receivers, "二(1)班"));
        create.findViewById(R.id.sendNotice).performClick();
        idle();

        assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
        NoticeApi.Notice stored = sent();
        assertEquals("TCH06", stored.CreatorId);
        assertEquals(1, stored.Receivers.size());
        // Only the class she tapped is sent, by its DXId.
        assertEquals("C0201", stored.Receivers.get(0).DXId);

        // her edit keeps the class she chose
        shadowOf(list).receiveResult(request, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        idle();
        tapItem(list.findViewById(R.id.recyclerView), 0);
        NoticeInfoActivity info = (NoticeInfoActivity) openNext();
        shadowOf(info).clickMenuItem(R.id.menu_edit);
        NoticeCreateActivity edit = (NoticeCreateActivity) openNext();
        ((EditText) edit.findViewById(R.id.etTitle)).setText("科学实验课改期通知");
        edit.findViewById(R.id.sendNotice).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertEquals("科学实验课改期通知", stored.Title);
        assertEquals(1, stored.Receivers.size());
        assertEquals("C0201", stored.Receivers.get(0).DXId);
    }

    @Test
    public void theWriterEditsHerNoticeAndAnEmptyTitleIsRefused() {
        seedNotice("N02", "TCH01", "家长会通知");
        RecyclerView notices = openList().findViewById(R.id.recyclerView);
        // This label marks a notice written by the logged-in teacher, which is what gives the info
        // page its edit and delete items.
        assertTrue(listTexts(notices).contains("我发布的"));
        tapItem(notices, 0);
        NoticeInfoActivity info = (NoticeInfoActivity) openNext();
        shadowOf(info).clickMenuItem(R.id.menu_edit);
        NoticeCreateActivity edit = (NoticeCreateActivity) openNext();
        EditText title = edit.findViewById(R.id.etTitle);
        assertEquals("家长会通知", title.getText().toString());

        title.setText("");
        edit.findViewById(R.id.sendNotice).performClick();
        // An empty title is refused with a toast, and the page stays open for another try.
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
        // The delete only runs after the confirm dialog's positive button is pressed.
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(!server.store().notices.containsKey("N03"));
        assertTrue(info.isFinishing());
    }

    @Test
    public void theWriterSeesWhichTeachersHaveRead() {
        NoticeApi.Notice n = seedNotice("N04", "TCH01", "教研活动通知");
        // One other reader is recorded before the list is opened, so the report starts from a
        // known count.
        n.ReceiveType = 2;
        n.ReadBy.add("TCH02");
        RecyclerView notices = openList().findViewById(R.id.recyclerView);
        tapItem(notices, 0);
        NoticeInfoActivity info = (NoticeInfoActivity) openNext();
        // the writer's own opening counts too: 王芳 and 李明 of the school's six teachers
        TextView readText = info.findViewById(R.id.readText);
        assertEquals("2人已阅,4人未阅。", readText.getText().toString());
        readText.performClick();
        Activity report = openNext();
        RecyclerView people = report.findViewById(R.id.recyclerView);
        // The report loads on its own, so the test waits until its adapter has rows before reading
        // them.
        waitFor(() -> people.getAdapter().getItemCount() > 0);
        assertTrue(listTexts(people).contains("李明"));
        assertTrue(!listTexts(people).contains("陈静"));
        com.google.android.material.tabs.TabLayout tabs = report.findViewById(R.id.tabLayout);
        // The second tab lists the teachers who have not read the notice.
        tabs.getTabAt(1).select();
        idle();
        assertTrue(listTexts(people).contains("陈静"));
        assertTrue(!listTexts(people).contains("李明"));
    }

    @Test
    public void anEditAfterAPullUpShowsEachNoticeOnce() {
        // i runs from 10 to 30, making 21 notices, which is more than the first page of 20 rows.
        for (int i = 10; i < 31; i++) {
            seedNotice("N" + i, "TCH01", "通知" + i);
        }
        Activity list = openList();
        RecyclerView notices = list.findViewById(R.id.recyclerView);
        assertEquals(20, notices.getAdapter().getItemCount());
        // pull up for the second page
        notices.scrollBy(0, 100000);
        // The list is scrolled to the bottom first, and the drag on the refresh layout then asks
        // for the next page.
        drag(list.findViewById(R.id.refreshLayout), 800, 400);
        assertTrue(notices.getAdapter().getItemCount() > 20);

        tapItem(notices, position(notices, "通知30"));
        android.content.Intent toInfo = nextStarted();
        NoticeInfoActivity info = (NoticeInfoActivity) open(toInfo);
        shadowOf(info).clickMenuItem(R.id.menu_edit);
        android.content.Intent toEdit = nextStarted();
        NoticeCreateActivity edit = (NoticeCreateActivity) open(toEdit);
        ((EditText) edit.findViewById(R.id.etTitle)).setText("通知30改");
        edit.findViewById(R.id.sendNotice).performClick();
        idle();
        // Results go back innermost first: the edit page's to the info page, then the info page's
        // to the list.
        shadowOf(info).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        shadowOf(list).receiveResult(toInfo, Activity.RESULT_OK, shadowOf(info).getResultIntent());
        idle();
        // the list starts again at its first page, no row twice
        assertEquals(20, notices.getAdapter().getItemCount());
    }
}

/*
 * Robolectric tests cover a head teacher managing the class's students against the stub server
 * store: listing, adding, editing and deleting students, and resetting passwords. Each test opens
 * the manager through the home menu, reaches further screens by tapping list rows or entries of
 * the bottom dialog opened by manageMenu, confirms AlertDialogs with confirm, and then checks
 * toasts and store records. Values such as password hashes or the ethnic group are seeded before
 * the screens open, so the test can see them change or survive.
 */
package com.albevik.manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.manage.ui.info.StudentInfoActivity;
import com.albevik.manage.ui.pwd.ResetPasswordActivity;
import com.albevik.manage.ui.student.AccountNumberActivity;
import com.albevik.manage.ui.student.StudentAddedActivity;
import com.albevik.manage.ui.student.StudentManagerActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities;
import stubserver.Store;

/** A head teacher manages the students of the class (menu 学生管理). */
@RunWith(RobolectricTestRunner.class)
public class StudentManageTest extends HomeScreens {

    /** Logs in, shows the home tab and taps the 学生管理 menu as the home page does. */
    private StudentManagerActivity openStudentManager() {
        // 学生管理 sits in the 班级管理 folder of the home menus
        return (StudentManagerActivity) openMenu("StundentManage");
    }

    private static String tab(Activity activity, int index) {
        // Returns the title of the tab at that index; the titles carry counts in brackets, as in
        // 学生(4).
        return ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(index).getText().toString();
    }

    /** Picks an entry of the bottom manager dialog (the options menu opens it). */
    private Activity manageMenu(StudentManagerActivity manager, String entry) {
        // menu_more opens the bottom dialog. After idling, the entry is tapped by its text and the
        // screen it starts is returned.
        manager.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more));
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = dialog.findViewById(R.id.recyclerView);
        tapItem(items, position(items, entry));
        return openNext();
    }

    private static void confirm() {
        // The latest dialog must be an androidx AlertDialog or the cast throws; idling after the
        // click lets the confirmed action run.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void theClassStudentsAndGroupsAndDeletingAStudent() {
        StudentManagerActivity manager = openStudentManager();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        // containsAll ignores both the order and any other texts in the list.
        assertTrue(listTexts(list).containsAll(java.util.List.of("林小雨", "陈子豪", "刘思琪", "黄俊杰")));
        assertEquals("学生(4)", tab(manager, 0));
        assertEquals("小组(1)", tab(manager, 1));

        // a long press asks, then the student leaves the class
        int row = position(list, "黄俊杰");
        // The long press on 黄俊杰 asks for confirmation. After confirm, STU004 must be gone from the
        // store and the tab must count 3.
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        idle();
        confirm();
        assertFalse(server.store().students.containsKey("STU004"));
        assertEquals("学生(3)", tab(manager, 0));
        assertFalse(listTexts(list).contains("黄俊杰"));
    }

    /** A long press (held, then let go) asks to delete the student and opens no student card. */
    @Test
    public void aLongPressOnAStudentOpensNoCard() {
        StudentManagerActivity manager = openStudentManager();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        android.view.View row = list.findViewHolderForAdapterPosition(position(list, "黄俊杰")).itemView;
        long down = android.os.SystemClock.uptimeMillis();
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The main looper runs for one second between ACTION_DOWN and ACTION_UP at (1, 1), which
        // is longer than the long-press timeout.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // peekNextStartedActivity leaves any recorded start in place, and null here means the card
        // was not opened.
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void addingAStudentStoresIt() {
        StudentManagerActivity manager = openStudentManager();
        StudentAddedActivity added = (StudentAddedActivity) manageMenu(manager, "添加学生");
        ((EditText) added.findViewById(R.id.etName)).setText("赵小满");
        ((EditText) added.findViewById(R.id.etCode)).setText("2026010199");
        added.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        Entities.Student stored = null;
        // Keeps the last student named 赵小满. Class C0101 and grade G01 come from the manager's
        // class, and XH must equal the code typed into etCode.
        for (Entities.Student s : server.store().students.values()) {
            if ("赵小满".equals(s.Name)) {
                stored = s;
            }
        }
        assertNotNull(stored);
        assertEquals("C0101", stored.ClassId);
        assertEquals("G01", stored.GradeId);
        assertEquals("2026010199", stored.XH);
    }

    /** A student's card edited (修改) and saved without touching the ethnic picker keeps the ethnic group. */
    @Test
    public void editingAStudentKeepsTheEthnicGroup() {
        // The ethnic group is seeded so that an unchanged save shows whether it is kept.
        server.store().students.get("STU001").Nationality = "回族";
        StudentManagerActivity manager = openStudentManager();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        tapItem(list, position(list, "林小雨"));
        StudentInfoActivity card = (StudentInfoActivity) openNext();
        card.findViewById(R.id.tvUpdate).performClick();
        idle();
        StudentAddedActivity edit = (StudentAddedActivity) openNext();
        // Saves at once, without touching any field of the edit screen.
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("回族", server.store().students.get("STU001").Nationality);
    }

    @Test
    public void aStudentWithoutANameIsNotSent() {
        StudentManagerActivity manager = openStudentManager();
        StudentAddedActivity added = (StudentAddedActivity) manageMenu(manager, "添加学生");
        // The count is taken before saving; an unnamed student must leave it unchanged.
        int before = server.store().students.size();
        added.onOptionsItemSelected(new RoboMenuItem(R.id.menu_save));
        idle();
        assertEquals("学生姓名不能为空!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().students.size());
    }

    @Test
    public void theStudentCardResetsThePasswords() {
        // Both hashes start at md5Upper("secret"), so a reset to md5Upper("123456") shows up as a
        // change.
        server.store().parents.get("PAR01").PasswordMd5 = Store.md5Upper("secret");
        server.store().students.get("STU001").PasswordMd5 = Store.md5Upper("secret");
        StudentManagerActivity manager = openStudentManager();
        RecyclerView list = manager.findViewById(R.id.recyclerView);
        tapItem(list, position(list, "林小雨"));
        StudentInfoActivity card = (StudentInfoActivity) openNext();
        assertEquals("林小雨", text(card, R.id.tvStudentName));

        assertEquals("重置家长密码", text(card, R.id.tvResetParent));
        card.findViewById(R.id.tvResetParent).performClick();
        idle();
        confirm();
        // Resetting from 林小雨's card is expected to change PAR01.
        assertEquals(Store.md5Upper("123456"), server.store().parents.get("PAR01").PasswordMd5);

        assertEquals("重置学生密码", text(card, R.id.tvResetStudent));
        card.findViewById(R.id.tvResetStudent).performClick();
        idle();
        confirm();
        assertEquals(Store.md5Upper("123456"), server.store().students.get("STU001").PasswordMd5);
    }

    @Test
    public void parentsPasswordsAreResetForTheChosenStudents() {
        server.store().parents.get("PAR03").PasswordMd5 = Store.md5Upper("secret");
        StudentManagerActivity manager = openStudentManager();
        ResetPasswordActivity reset = (ResetPasswordActivity) manageMenu(manager, "重置家长密码");
        RecyclerView list = reset.findViewById(R.id.recyclerView);
        // Only 刘思琪 is ticked, so the reset is expected to reach PAR03.
        tapItem(list, position(list, "刘思琪"));
        reset.onOptionsItemSelected(new RoboMenuItem(R.id.menu_reset));
        idle();
        confirm();
        assertEquals("重置成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(Store.md5Upper("123456"), server.store().parents.get("PAR03").PasswordMd5);
    }

    /** On a short screen the rows are reused while scrolling: a tick stays with the student who was ticked. */
    @Test
    public void aTickStaysWithItsStudentWhenTheListScrolls() {
        StudentManagerActivity manager = openStudentManager();
        ResetPasswordActivity reset = (ResetPasswordActivity) manageMenu(manager, "重置家长密码");
        RecyclerView list = reset.findViewById(R.id.recyclerView);
        tapItem(list, position(list, "陈子豪"));
        // A list 50 px tall shows only a few rows, so scrolling reuses row views.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(50, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 50);
        // down to the end, back to the top and down again, a little at a time
        for (int dy : new int[] {100, -100, 100}) {
            // Thirty scrolls in 100 px steps: ten down, ten up, ten down again.
            for (int k = 0; k < 10; k++) {
                list.scrollBy(0, dy);
            }
        }
        // Every laid-out row with a name must be ticked exactly when it shows 陈子豪; rows without a
        // name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            android.widget.TextView name = row.findViewById(R.id.item_student_name);
            if (name != null) {
                boolean ticked = ((android.widget.CheckBox) row.findViewById(R.id.item_student_check)).isChecked();
                assertEquals(name.getText().toString(), "陈子豪".contentEquals(name.getText()), ticked);
            }
        }
    }

    @Test
    public void resettingWithNobodyChosenAsksForAStudent() {
        StudentManagerActivity manager = openStudentManager();
        ResetPasswordActivity reset = (ResetPasswordActivity) manageMenu(manager, "重置小助手密码");
        // Resetting with no row ticked must only raise the toast.
        reset.onOptionsItemSelected(new RoboMenuItem(R.id.menu_reset));
        idle();
        assertEquals("请至少选择一个学生!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theParentAccountSheetListsTheClass() {
        StudentManagerActivity manager = openStudentManager();
        AccountNumberActivity sheet = (AccountNumberActivity) manageMenu(manager, "预览家长账号");
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        java.util.List<String> texts = listTexts(rows);
        // The whole text list is the failure message, so a missing name or account shows what was
        // there.
        assertTrue(texts.toString(), texts.contains("林小雨"));
        assertTrue(texts.toString(), texts.contains("13900000001"));
    }

    @Test
    public void theParentAccountSheetIsSharedAsAnImage() {
        StudentManagerActivity manager = openStudentManager();
        AccountNumberActivity sheet = (AccountNumberActivity) manageMenu(manager, "预览家长账号");
        // as on a phone: external storage mounted, so the sheet is saved in the external cache
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The image is drawn and saved on a worker thread, so the started activity is polled for
        // afterwards.
        org.robolectric.Shadows.shadowOf(sheet).clickMenuItem(R.id.menu_create);
        // drawn and saved on a worker thread, then handed to the share chooser
        waitFor(() -> org.robolectric.Shadows.shadowOf(app).peekNextStartedActivity() != null);
        android.content.Intent chooser = nextStarted();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser title is the class name followed by 家长账号信息.jpg.
        assertEquals("一(1)班家长账号信息.jpg", chooser.getStringExtra(android.content.Intent.EXTRA_TITLE));
        android.content.Intent share = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        android.net.Uri image = share.getParcelableExtra(android.content.Intent.EXTRA_STREAM);
        // The image is shared as a content URI from the app's file provider, not as a file path.
        assertTrue(image.toString().startsWith("content://com.albevik.growthcompass4.fileProvider/"));
    }
}

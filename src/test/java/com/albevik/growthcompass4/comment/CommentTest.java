/*
 * Tests term comments and system comments written by a logged-in teacher, checking what the pages
 * show and what the stub server stores. Each page is opened by building whatever activity the last
 * started intent names. The tests go from a list page to a member list and then to an editor page,
 * saving through the page's own options item. The helpers lay out RecyclerViews before clicking,
 * find a student's row by name while skipping divider rows, and fail with a message when an
 * expected screen, row or menu item is missing.
 */
package com.albevik.growthcompass4.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.MenuNavigator;

import com.albevik.base.entity.MenuEntity;
import com.albevik.growthcompass4.comment.bean.CommentMember;
import com.albevik.growthcompass4.comment.ui.member.CommentMemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.CommentApi;
import testsupport.AppTestBase;

/** A teacher's term comment, the system comment. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest extends AppTestBase {

    /**
     * The generic return type lets callers assign the result to the page type they expect; a
     * mismatch fails at that assignment with a ClassCastException.
     */
    private <T extends Activity> T open(Intent intent) {
        assertNotNull("no screen was opened", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the grid cell at a position (laid out first). */
    private static void clickItem(RecyclerView rv, int position) {
        // Exact width and a height of at most 6000 make the box tall enough to bind the rows these
        // tests use, so findViewHolderForAdapterPosition returns a holder instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("no item at " + position, holder);
        holder.itemView.performClick();
        idle();
    }

    /** Taps the page's own save item (the page compares the item it inflated). */
    private static void save(Activity page) {
        // Takes the item from the options menu Robolectric recorded for the page and passes it
        // straight to onOptionsItemSelected.
        MenuItem item = shadowOf(page).getOptionsMenu().findItem(R.id.menu_save);
        assertNotNull("no save item", item);
        page.onOptionsItemSelected(item);
        idle();
    }

    private static int positionOf(CommentMemberActivity page, String name) {
        for (int i = 0; i < page.getMembers().size(); i++) {
            CommentMember m = page.getMembers().get(i);
            // Dividers are skipped, so the index returned is the position of a student row.
            if (!m.isDivider() && name.equals(m.getName())) return i;
        }
        // An unlisted name fails the test instead of returning an index that clickItem would then
        // look up.
        throw new AssertionError(name + " not listed");
    }

    /** The home menu "期末评语" as the teacher's home grid opens it. */
    private Activity openCommentManage() {
        loginTeacher();
        MenuEntity menu = new MenuEntity();
        menu.setCodeOREId("CommentManagement");
        menu.setName("期末评语");
        menu.setMenuType(2);
        menu.setModuleType(1);
        MenuNavigator.onMenuClicked(app, menu, null, 1);
        idle();
        return open(nextStarted());
    }

    @Test
    public void teacherWritesThenEditsATermComment() {
        Activity manage = openCommentManage();
        RecyclerView kinds = manage.findViewById(R.id.recyclerView);
        // The first of the three kinds is the one this test writes a comment under.
        assertEquals(3, kinds.getAdapter().getItemCount());
        clickItem(kinds, 0);
        CommentMemberActivity members = open(nextStarted());
        int lin = positionOf(members, "林小雨");
        clickItem(members.findViewById(R.id.recyclerView), lin);

        Activity write = open(nextStarted());
        assertEquals("请填写林小雨本学期的评价:", ((TextView) write.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) write.findViewById(R.id.etContent)).setText("学习认真，积极发言。");
        save(write);

        assertEquals(1, server.store().comments.size());
        CommentApi.Comment stored = server.store().comments.values().iterator().next();
        assertEquals("学习认真，积极发言。", stored.Content);
        assertEquals("STU001", stored.StudentId);
        assertEquals(1, stored.Type);
        assertEquals("TCH01", stored.CreateUserId);

        // reopened from the list, now marked commented: read-only, then modify and save
        CommentMemberActivity again = open(new Intent(members.getIntent()));
        // A teacherCommentType of 1 marks the student as already commented.
        assertEquals(1, again.getMembers().get(positionOf(again, "林小雨")).getTeacherCommentType());
        clickItem(again.findViewById(R.id.recyclerView), positionOf(again, "林小雨"));
        Activity read = open(nextStarted());
        EditText text = read.findViewById(R.id.etContent);
        assertEquals("学习认真，积极发言。", text.getText().toString());
        assertTrue(!text.isEnabled());
        // The first save on the read-only page is followed by an edit and a second save. The store
        // still holds one comment, and the same stored object shows the new text, so the comment
        // was updated in place.
        save(read);
        text.setText("学习认真，乐于助人。");
        save(read);
        assertEquals(1, server.store().comments.size());
        assertEquals("学习认真，乐于助人。", stored.Content);
    }

    @Test
    public void aCommentWithAnEmojiIsRefused() {
        Activity manage = openCommentManage();
        clickItem(manage.findViewById(R.id.recyclerView), 0);
        CommentMemberActivity members = open(nextStarted());
        clickItem(members.findViewById(R.id.recyclerView), positionOf(members, "陈子豪"));
        Activity write = open(nextStarted());
        ((EditText) write.findViewById(R.id.etContent)).setText("很棒\uD83D\uDE00");
        save(write);
        assertEquals("请勿输入特殊符号或表情!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.store().comments.size());
    }

    @Test
    public void teacherEditsTheSystemCommentAndIsToldWhenNoneWasWritten() {
        loginTeacher();
        // commentType 4 with class C0101 opens the system-comment member list directly, without
        // going through the menu.
        CommentMemberActivity members = open(new Intent(app, CommentMemberActivity.class)
                .putExtra("commentType", 4).putExtra("classId", "C0101").putExtra("title", "系统评语"));
        RecyclerView list = members.findViewById(R.id.recyclerView);
        clickItem(list, positionOf(members, "陈子豪"));
        assertEquals("系统评语未生成!", ShadowToast.getTextOfLatestToast());

        clickItem(list, positionOf(members, "林小雨"));
        Activity system = open(nextStarted());
        EditText text = system.findViewById(R.id.etContent);
        assertEquals("本学期课堂表现积极，乐于助人。", text.getText().toString());
        // The same two-save sequence as for the term comment, this time through Robolectric's menu
        // click; the edit lands in the stored system comment SYSC01.
        shadowOf(system).clickMenuItem(R.id.menu_save);
        idle();
        text.setText("本学期进步很大。");
        shadowOf(system).clickMenuItem(R.id.menu_save);
        idle();
        assertEquals("本学期进步很大。", server.store().systemComments.get("SYSC01").Content);
        // After the second save the text field is read-only again.
        assertTrue(!text.isEnabled());
    }
}

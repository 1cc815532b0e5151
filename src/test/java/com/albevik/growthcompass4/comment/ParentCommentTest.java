/*
 * Drives the parent program through writing a growth-dialogue comment and then editing it,
 * checking every save against the stub server's store. The parent home opens the menu entry, whose
 * two-row list starts the comment page from its second row. The text is saved through the page's
 * options menu. The second pass depends on the first save: the same row then reopens the page with
 * the saved text and a save item titled 修改. The comment object read from the store after the first
 * save is kept and checked again after the edit.
 */
package com.albevik.growthcompass4.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.albevik.grwothcompass4.home.HomeScreens;
import com.albevik.parent.ParentTestBase;

import org.junit.Test;

import stubserver.CommentApi;

/** A parent writes the growth-dialogue comment for the own child, then edits it (parent program). */
public class ParentCommentTest extends ParentTestBase {

    @Test
    public void aParentWritesTheCommentForTheChild() {
        // the school's menu 成长对话 as the parent home opens it
        Activity manage = HomeScreens.tapMenu(openParentHome(PARENT_ONE), "Growthdialogue");
        RecyclerView kinds = manage.findViewById(R.id.recyclerView);
        // The list fills asynchronously, so the test polls until exactly two rows exist before
        // clicking row 1.
        waitFor(() -> kinds.getAdapter().getItemCount() == 2);
        item(kinds, 1).performClick();
        idle();

        // nextStarted yields the intent the click started, and open builds that activity, so the
        // comment page exists only after this line.
        Activity write = open(nextStarted());
        // nothing written yet: the parent may write
        assertEquals("请填写你自己本学期的评价:", ((TextView) write.findViewById(R.id.tvTitle)).getText().toString());
        EditText text = write.findViewById(R.id.etContent);
        assertTrue(text.isEnabled());
        text.setText("孩子在家主动做家务。");
        MenuItem save = shadowOf(write).getOptionsMenu().findItem(R.id.menu_save);
        write.onOptionsItemSelected(save);
        idle();

        // The store held no comment before this test, so a size of one means the save created
        // exactly one entry.
        assertEquals(1, server.store().comments.size());
        // With exactly one comment stored, the first value of the map is the one just written.
        CommentApi.Comment stored = server.store().comments.values().iterator().next();
        assertEquals("孩子在家主动做家务。", stored.Content);
        assertEquals("STU001", stored.StudentId);
        assertEquals(3, stored.Type);
        // A successful save finishes the page; if the save failed the page would stay open and
        // this assertion would fail.
        assertTrue(write.isFinishing());

        // back on 成长对话, the parent reopens the comment and edits it
        item(kinds, 1).performClick();
        idle();
        Activity edit = open(nextStarted());
        EditText shown = edit.findViewById(R.id.etContent);
        // The saved text reaches the field asynchronously, so the test polls until the field is
        // non-empty before comparing it.
        waitFor(() -> shown.length() > 0);
        assertEquals("孩子在家主动做家务。", shown.getText().toString());
        MenuItem modify = shadowOf(edit).getOptionsMenu().findItem(R.id.menu_save);
        assertEquals("修改", modify.getTitle().toString());
        // The item is selected once before the text changes and once after it. Only the text
        // present at the second selection is expected in the store.
        edit.onOptionsItemSelected(modify);
        shown.setText("孩子在家主动做家务，还学会了做饭。");
        edit.onOptionsItemSelected(modify);
        idle();

        // This reads the object fetched before the edit, so it passes only when the edit updates
        // that store entry in place.
        assertEquals("孩子在家主动做家务，还学会了做饭。", stored.Content);
        assertTrue(edit.isFinishing());
    }
}

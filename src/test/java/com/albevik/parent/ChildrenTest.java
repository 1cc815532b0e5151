/*
 * Robolectric tests of a parent's children list: switching the current child from the home and
 * from the 我的 page, linking another child with that child's student login, and unlinking.
 * openChildren stores STU002 as the current child and opens PARENT_TWO's home. It then taps the
 * switch to start ChildrensActivity and keeps the home in a field. Results are not delivered on
 * their own: each test hands the child screen's result intent back to the caller with
 * receiveResult, then waits for the caller to reload. PARENT_TWO starts with two children, STU002
 * at row 0 and STU006 at row 1.
 */
package com.albevik.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.growthcompass4.setting.R;
import com.albevik.growthcompass4.setting.ui.children.ChildrensActivity;
import com.albevik.growthcompass4.setting.ui.linkedAccount.LinkedAccountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Entities.Parent;

/** Switch the current child (from the home and from 我的), link a child, unlink a child, and their refusals. */
public class ChildrenTest extends ParentTestBase {

    /**
     * Set by openChildren so that a test can hand the switch result back to the home and check its
     * reload.
     */
    private Activity home;

    /** PAR02 on the parent home with STU002 as the current child; the switch opens the children list. */
    private ChildrensActivity openChildren() {
        // commit writes the value at once, before the home reads it on start.
        app.getSharedPreferences("CHILDREN", Context.MODE_PRIVATE).edit().putString("CHILDREN", "STU002").commit();
        home = openParentHome(PARENT_TWO);
        // Shows that the stored STU002 was taken as the current child.
        assertEquals("陈子豪", text(home, com.albevik.parent.R.id.tvStudentName).toString());
        click(home, com.albevik.parent.R.id.tvSwitchChild);
        // The list is started after a delay, so the test waits until a start is recorded.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return open(nextStarted());
    }

    private RecyclerView list(Activity children) {
        return children.findViewById(R.id.recyclerView);
    }

    @Test
    public void parentSwitchesTheCurrentChild() {
        ChildrensActivity children = openChildren();
        // One row per linked child; row 1 is STU006.
        assertEquals(2, list(children).getAdapter().getItemCount());
        item(list(children), 1).performClick();
        idle();
        click(children, R.id.btnSure);
        // btnSure finishes the list and stores the chosen id in CHILDREN before the home hears of
        // it.
        assertTrue(children.isFinishing());
        assertEquals("STU006", app.getSharedPreferences("CHILDREN", Context.MODE_PRIVATE).getString("CHILDREN", null));

        RecyclerView coins = home.findViewById(com.albevik.parent.R.id.coinRecycler);
        // 陈子豪's coins (EV04, EV05) are on the home before the switch
        waitFor(() -> coins.getAdapter().getItemCount() > 1);
        // The home started the list for a result, and its request intent is needed so that
        // receiveResult matches it.
        Intent request = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(children).getResultIntent());
        waitFor(() -> "周浩然".contentEquals(text(home, com.albevik.parent.R.id.tvStudentName)));
        // the new child's tree, not the last child's coins: 周浩然's one record (EV14, 1 point in 学习之星)
        waitFor(() -> coins.getAdapter().getItemCount() == 1);
        // STU006's single record of 1 point gives a score of 1.00 and the first level.
        assertEquals("1.00", text(home, com.albevik.parent.R.id.tvScore).toString());
        assertEquals("Lv.1", text(home, com.albevik.parent.R.id.tvLevel).toString());
    }

    @Test
    public void mineShowsTheChildSwitchedToFromIt() {
        // The same stored current child as in openChildren, but this time the switch is reached
        // through 我的.
        app.getSharedPreferences("CHILDREN", Context.MODE_PRIVATE).edit().putString("CHILDREN", "STU002").commit();
        click(openParentHome(PARENT_TWO), com.albevik.parent.R.id.tvMine);
        Activity mine = open(nextStarted());
        // The view may not exist until the page's layout loads, so the null check comes first.
        waitFor(() -> mine.findViewById(R.id.tvUserName) != null && "陈子豪".contentEquals(text(mine, R.id.tvUserName)));
        // 我的孩子, after 我的相册 and 我的日志
        item(mine.findViewById(R.id.recyclerView), 2).performClick();
        // Row 2 starts the children list asynchronously, hence the wait.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        ChildrensActivity children = open(nextStarted());
        item(list(children), 1).performClick();
        idle();
        click(children, R.id.btnSure);

        // The 我的 page must refresh the child's name from the result, as the home does.
        shadowOf(mine).receiveResult(shadowOf(mine).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(children).getResultIntent());
        waitFor(() -> "周浩然".contentEquals(text(mine, R.id.tvUserName)));
    }

    @Test
    public void parentLinksAnotherChildWithItsAccount() {
        ChildrensActivity children = openChildren();
        // menu_linked starts LinkedAccountActivity for a result.
        shadowOf(children).clickMenuItem(R.id.menu_linked);
        LinkedAccountActivity link = open(nextStarted());
        ((EditText) link.findViewById(R.id.etUserName)).setText("2026010103");
        ((EditText) link.findViewById(R.id.etPwd)).setText(PASSWORD);
        // 2026010103 is STU003's login. With the right password, the page finishes once the link
        // succeeds, which the wait below relies on.
        click(link, R.id.btnConfirm);
        waitFor(link::isFinishing);

        assertEquals("账号关联成功!", ShadowToast.getTextOfLatestToast());
        // Checked on the server: PARENT_TWO's Children now include STU003.
        assertTrue(((Parent) server.store().accountByLogin(PARENT_TWO)).Children.contains("STU003"));
        shadowOf(children).receiveResult(shadowOf(children).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(link).getResultIntent());
        // After the result, the list reloads with three children.
        assertEquals(3, list(children).getAdapter().getItemCount());
    }

    @Test
    public void aWrongPasswordLinksNothing() {
        ChildrensActivity children = openChildren();
        shadowOf(children).clickMenuItem(R.id.menu_linked);
        LinkedAccountActivity link = open(nextStarted());
        ((EditText) link.findViewById(R.id.etUserName)).setText("2026010103");
        ((EditText) link.findViewById(R.id.etPwd)).setText("000000");
        // A wrong password must show the refusal, keep the page open and leave the parent with two
        // children.
        click(link, R.id.btnConfirm);

        assertEquals("学生账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(link.isFinishing());
        assertEquals(2, ((Parent) server.store().accountByLogin(PARENT_TWO)).Children.size());
    }

    @Test
    public void parentUnlinksAChildThatIsNotTheCurrentOne() {
        ChildrensActivity children = openChildren();
        // Row 1 is STU006, not the current child, so the dialog offers the unlink and the positive
        // button sends it.
        item(list(children), 1).performLongClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(1, list(children).getAdapter().getItemCount());
        // Children printed as a list shows that only STU002 remains.
        assertEquals("[STU002]", ((Parent) server.store().accountByLogin(PARENT_TWO)).Children.toString());
    }

    @Test
    public void theCurrentChildCannotBeUnlinked() {
        ChildrensActivity children = openChildren();
        // Row 0 is STU002, the current child. The dialog only warns, so no button is pressed and
        // the count stays 2.
        item(list(children), 0).performLongClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("解除的孩子为当前主使用孩子"));
        assertEquals(2, ((Parent) server.store().accountByLogin(PARENT_TWO)).Children.size());
    }
}

/*
 * Robolectric tests of the parent home: the current child's tree score and level, the menus, the
 * to-dos, and picking up coins through the pick-up dialog. Each test opens the home for a seeded
 * parent, waits for the coin list, taps a coin to open the dialog and closes it with ivClose.
 * Closing sends the pick-up to the server's pickups map. The tree is cached in DbCacheManager with
 * a load time, and the first test backdates it so that the reload after a pick-up asks the server
 * again. The switch test stores the current child in CHILDREN before the home opens.
 */
package com.albevik.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DbCacheManager;

import com.albevik.base.entity.TreeCoinRoot;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Entities.Pickup;

/** The parent home: the current child's growth tree, menus and to-dos, and picking up its coins. */
public class ParentHomeTest extends ParentTestBase {

    @Test
    public void parentSeesTheChildsTreeAndPicksUpACoin() {
        Activity home = openParentHome(PARENT_ONE);
        assertEquals("林小雨", text(home, R.id.tvStudentName).toString());
        RecyclerView coins = home.findViewById(R.id.coinRecycler);
        waitFor(() -> coins.getAdapter().getItemCount() > 0);
        // 8 points reach the third of the school's levels (0, 3, 8 and 15 points)
        assertEquals("8.00", text(home, R.id.tvScore).toString());
        // With levels at 0, 3, 8 and 15 points, a score of exactly 8 reaches the third level, so
        // the home shows Lv.3; 7.99 would still be Lv.2.
        assertEquals("Lv.3", text(home, R.id.tvLevel).toString());
        // the parent's menus (server: UserTypes 3) and the child's to-dos (the parent-evaluated activity)
        assertEquals(8, ((RecyclerView) home.findViewById(R.id.menuRecycler)).getAdapter().getItemCount());
        // To-dos load separately from the tree, so they get their own wait.
        RecyclerView todos = home.findViewById(R.id.todoRecycler);
        waitFor(() -> todos.getAdapter().getItemCount() > 0);
        View todo = item(todos, 0);
        assertEquals("家长互评", ((TextView) todo.findViewById(R.id.tvName)).getText().toString());
        assertEquals("去完成", ((TextView) todo.findViewById(R.id.tvStatus)).getText().toString());
        // the last, 成长对话, is named by the school's comment module (CommentManagement, 期末评语)
        View dialogue = item(todos, todos.getAdapter().getItemCount() - 1);
        assertEquals("期末评语", ((TextView) dialogue.findViewById(R.id.tvName)).getText().toString());

        // Tapping a coin opens the pick-up dialog, which lists the coins to take; here that is
        // one.
        item(coins, 0).performClick();
        idle();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView picked = dialog.findViewById(R.id.coinRecycler);
        assertEquals(1, picked.getAdapter().getItemCount());
        // the pick-up comes more than 40 minutes after the home loaded: its reload asks the server again
        TreeCoinRoot stored = DbCacheManager.instance.getTreeCoinRoot("STU001");
        // Takes 41 minutes (41 × 60 × 1000 = 2,460,000 ms) off the cached load time and saves it
        // back. The cache then looks older than 40 minutes when the dialog closes.
        stored.setLoadTime(stored.getLoadTime() - 41 * 60 * 1000);
        DbCacheManager.instance.saveTreeCoinRoot(stored);
        // Closing the dialog sends the pick-up and starts the reload.
        dialog.findViewById(R.id.ivClose).performClick();
        idle();

        // Exactly one pick-up, tied to STU001 and to the parent PAR01.
        assertEquals(1, server.store().pickups.size());
        Pickup pickup = server.store().pickups.values().iterator().next();
        assertEquals("STU001", pickup.StudentId);
        assertEquals("PAR01", pickup.ParentId);
        // the reloaded points keep the score
        assertEquals("8.00", text(home, R.id.tvScore).toString());
        // The level is unchanged too after the reload from the server.
        assertEquals("Lv.3", text(home, R.id.tvLevel).toString());
    }

    /** A coin whose indicator name holds a percent sign is listed in the pick-up dialog; the coins left after the pick-up show. */
    @Test
    public void aPercentInTheIndicatorNameAndTheCoinsLeftAfterAPickUp() {
        // the newest coin of 林小雨 (EV13) is of IDX0401
        server.store().indicators.get("IDX0401").Name = "阅读达标率100%";
        // The name is changed before the home opens, so the first load already carries the percent
        // sign.
        Activity home = openParentHome(PARENT_ONE);
        RecyclerView coins = home.findViewById(R.id.coinRecycler);
        waitFor(() -> coins.getAdapter().getItemCount() > 1);
        item(coins, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View row = item(ShadowDialog.getLatestDialog().findViewById(R.id.coinRecycler), 0);
        assertTrue(((TextView) row.findViewById(R.id.tvContent)).getText().toString().contains("阅读达标率100%"));
        // the picked coin flies off (one second), then the pick-up is sent
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Closed after the fly-off. The pick-up is sent asynchronously, hence the wait on the
        // Store.
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        waitFor(() -> server.store().pickups.size() == 1);
        idle();
        // After the reload the remaining coins show, so the first row's coin image is visible.
        assertEquals(View.VISIBLE, item(coins, 0).findViewById(R.id.ivCoin).getVisibility());
    }

    /** 周浩然's coin picked, then 切换孩子 to 陈子豪: the pick-up of his coin is his. */
    @Test
    public void aPickUpAfterAChildSwitchIsTheNewChilds() {
        // Stores STU006 as the current child, so PARENT_TWO's home opens on him.
        app.getSharedPreferences("CHILDREN", Context.MODE_PRIVATE).edit().putString("CHILDREN", "STU006").commit();
        Activity home = openParentHome(PARENT_TWO);
        RecyclerView coins = home.findViewById(R.id.coinRecycler);
        waitFor(() -> coins.getAdapter().getItemCount() > 0);
        item(coins, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        // his one coin (EV14) picked, the home reloads without it
        waitFor(() -> home.findViewById(R.id.tvNoCoin).getVisibility() == View.VISIBLE);

        // Switches through the children list, where row 0 is STU002.
        click(home, R.id.tvSwitchChild);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity children = open(nextStarted());
        item(children.findViewById(com.albevik.growthcompass4.setting.R.id.recyclerView), 0).performClick();
        click(children, com.albevik.growthcompass4.setting.R.id.btnSure);
        // The result is handed back by hand, as in the other switch tests, so the home reloads for
        // STU002.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(children).getResultIntent());
        // 陈子豪's coins (EV04, EV05)
        waitFor(() -> coins.getAdapter().getItemCount() > 1);
        item(coins, 0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.ivClose).performClick();
        idle();
        // Checks only that some pick-up names STU002; the earlier STU006 pick-up is also in the
        // map.
        assertTrue(server.store().pickups.values().stream().anyMatch(p -> "STU002".equals(p.StudentId)));
    }
}

/*
 * Runs teacher-side exchange flows against the stub server seeded by HomeScreens: redeeming goods,
 * refusals, revoking, handing over by scanned code or face, and the lists of the centre and
 * manager menus. Each test opens a menu, clicks through the screens with openNext and idle, and
 * then checks the store that the server writes to. Some tests edit that store directly before a
 * screen loads, to set up a case such as an item out of stock or an exchange already handed over.
 * The helpers goodsOf and detailOf chain the manager's balance list into the goods list and the
 * goods detail, and confirm presses the confirm button on the latest dialog.
 */
package com.albevik.growthcompass4.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.albevik.base.ui.face.FaceDetectionActivity;
import com.albevik.base.ui.face.FaceTest;
import com.albevik.base.ui.scan.CodeCaptureActivity;
import com.albevik.growthcompass4.evaluate.EvaluateFaceTest;
import com.albevik.growthcompass4.exchange.ui.ExchangeCenterActivity;
import com.albevik.growthcompass4.exchange.ui.ExchangeManagerActivity;
import com.albevik.growthcompass4.exchange.ui.ExchangeResultActivity;
import com.albevik.growthcompass4.exchange.ui.parent.ExchangeActivity;
import com.google.android.material.tabs.TabLayout;
import com.albevik.grwothcompass4.home.HomeScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.List;

import stubserver.ExchangeApi;

/** Coins and goods, from the home menus 兑换中心 / 兑换管理 of a logged-in teacher. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest extends HomeScreens {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Presses 确定 on the exchange dialog shown last. */
    private static void confirm() {
        // The dialog is found through Robolectric's record of the latest dialog shown, so this
        // must run right after the click that opens it, before any other dialog appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    /** The goods a student can redeem, from the balances of the class (兑换管理). */
    private Activity goodsOf(String student) {
        ExchangeManagerActivity manager = (ExchangeManagerActivity) openMenu("CashManagement");
        // position finds the row by its visible text, so this fails if the student is not on the
        // class balance list.
        tapItem(list(manager), position(list(manager), student));
        return openNext();
    }

    private Activity detailOf(String student, String article) {
        Activity goods = goodsOf(student);
        tapItem(list(goods), position(list(goods), article));
        return openNext();
    }

    @Test
    public void aStudentRedeemsGoodsWithHerCoins() {
        ExchangeManagerActivity manager = (ExchangeManagerActivity) openMenu("CashManagement");
        List<String> balances = listTexts(list(manager));
        // 林小雨 earned 20 + 10 coins
        assertTrue(balances.toString(), balances.containsAll(List.of("林小雨", "30.0")));

        // Redeeming takes two presses: tv_sure on the detail opens a dialog, and confirm accepts
        // it. Only then does the result screen start.
        Activity detail = detailOf("林小雨", "铅笔");
        detail.findViewById(R.id.tv_sure).performClick();
        idle();
        confirm();

        ExchangeResultActivity result = (ExchangeResultActivity) openNext();
        assertEquals("兑换成功", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        // One redemption takes one item out of stock, leaving 19 pencils in the store.
        assertEquals(19, server.store().exchangeArticles.get("ART01").RepertoryNumber);
        // CancelStatus 0 marks the new exchange as not revoked.
        assertTrue(server.store().exchanges.values().stream()
                .anyMatch(e -> e.StudentId.equals("STU001") && e.ArticleId.equals("ART01") && e.CancelStatus == 0));
        // the balance is the sum of the ledger: 30 less the pencil's 5
        assertEquals(25.0, server.store().coinRecords.stream()
                .filter(r -> r.StudentId.equals("STU001")).mapToDouble(r -> r.ScoreChange).sum(), 0.001);
    }

    @Test
    public void goodsOutOfStockAreNotRedeemed() {
        // The stock is set to 0 in the store before the detail loads, so the refusal happens on
        // the first tv_sure press with a toast. No dialog opens, which is why confirm is not
        // called here.
        server.store().exchangeArticles.get("ART02").RepertoryNumber = 0;
        int before = server.store().exchanges.size();
        Activity detail = detailOf("林小雨", "笔记本");
        detail.findViewById(R.id.tv_sure).performClick();
        idle();
        assertEquals("物品数量不足!", ShadowToast.getTextOfLatestToast());
        // Comparing the exchange count with its value before the attempt shows that nothing was
        // stored.
        assertEquals(before, server.store().exchanges.size());
    }

    @Test
    public void coinsSpentMeanwhileAreNotEnough() {
        int before = server.store().exchanges.size();
        // 林小雨 is shown 30 coins, the monitor day costs 30; then 5 coins go elsewhere
        Activity detail = detailOf("林小雨", "当一天小班长");
        // The record is added after the detail has shown 30 coins, so the screen still offers the
        // item. The server then sums the ledger to 30 - 5 = 25, which is below the price of 30,
        // and refuses at confirm time.
        ExchangeApi.CoinRecord spent = new ExchangeApi.CoinRecord();
        spent.Id = "COIN99";
        spent.SchoolId = "SCH01";
        spent.TermId = "TERM2026A";
        spent.StudentId = "STU001";
        spent.ScoreChange = -5;
        server.store().coinRecords.add(spent);

        detail.findViewById(R.id.tv_sure).performClick();
        idle();
        confirm();
        assertEquals("积分不足!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().exchanges.size());
    }

    @Test
    public void theCentreRevokesTodaysHandOver() {
        // EXC01 is marked handed over (status 1) first, because only a handed-over exchange can be
        // revoked here.
        server.store().exchanges.get("EXC01").ExChangeStatus = 1;
        ExchangeCenterActivity centre = (ExchangeCenterActivity) openMenu("ExchangeCenter");
        assertTrue(listTexts(list(centre)).containsAll(List.of("完成交易", "撤销交易", "积分榜", "兑换查询")));

        tapItem(list(centre), position(list(centre), "撤销交易"));
        Activity handOvers = openNext();
        tapItem(list(handOvers), position(list(handOvers), "刘思琪"));
        Activity detail = openNext();
        detail.findViewById(R.id.tv_sure).performClick();
        idle();
        confirm();

        // the goods wait to be handed over again; the coins stay spent
        assertEquals(0, server.store().exchanges.get("EXC01").ExChangeStatus);
        assertEquals(0, server.store().exchanges.get("EXC01").CancelStatus);
        assertEquals("撤销成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    /** The centre's 完成交易: scans the code on 刘思琪's card, as the camera decodes it, and opens her goods waiting. */
    private Activity scannedHandOver(Activity centre) throws Exception {
        // Camera access is granted up front because the scanner screen uses the camera.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        tapItem(list(centre), position(list(centre), "完成交易"));
        CodeCaptureActivity scanner = (CodeCaptureActivity) openNext();
        // onScanQRCodeSuccess is private, so it is reached by reflection and called with the JSON
        // text a card code would decode to, as if the camera had read it.
        Method scanned = CodeCaptureActivity.class.getDeclaredMethod("onScanQRCodeSuccess", String.class);
        scanned.setAccessible(true);
        scanned.invoke(scanner, "{\"Id\":\"EWMSTU003\"}");
        // The student lookup that follows the scan does not start the next screen at once, so the
        // test waits until an activity has been started before calling openNext.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity handOver = openNext();
        // The list is filled after the screen opens, so the test waits until a pencil row appears.
        waitFor(() -> list(handOver) != null && listTexts(list(handOver)).contains("铅笔"));
        return handOver;
    }

    @Test
    public void aScannedStudentsGoodsAreHandedOver() throws Exception {
        Activity handOver = scannedHandOver(openMenu("ExchangeCenter"));
        tapItem(list(handOver), position(list(handOver), "铅笔"));
        handOver.findViewById(R.id.tv_sure).performClick();
        idle();
        // Handing over sets ExChangeStatus to 1, and the handed-over pencil drops off the waiting
        // list.
        assertEquals(1, server.store().exchanges.get("EXC01").ExChangeStatus);
        assertFalse(listTexts(list(handOver)).contains("铅笔"));
    }

    @Test
    public void aHandOverLeavesTheStudentsOtherGoodsWaiting() throws Exception {
        // 刘思琪 redeems a second pencil today, beside the seed's EXC01 of 2026-09-14
        detailOf("刘思琪", "铅笔").findViewById(R.id.tv_sure).performClick();
        idle();
        confirm();
        // nextStarted takes the result screen's intent without opening it, so that the next
        // openNext in scannedHandOver gets the scanner and not this leftover screen.
        nextStarted();
        ExchangeApi.Exchange redeemed = server.store().exchanges.values().stream()
                .filter(e -> !e.Id.equals("EXC01")).findFirst().get();
        // The first ten characters of ChangeTime are the date part, which is the text the waiting
        // rows show for that exchange.
        String today = redeemed.ChangeTime.substring(0, 10);
        // the same teacher, still logged in, opens 兑换中心
        Activity handOver = scannedHandOver(tapMenu("ExchangeCenter"));
        tapItem(list(handOver), position(list(handOver), today));
        // tv_cancle must leave the screen open and hand nothing over. The same row is then
        // selected again and handed over with tv_sure.
        handOver.findViewById(R.id.tv_cancle).performClick();
        idle();
        assertFalse(handOver.isFinishing());

        tapItem(list(handOver), position(list(handOver), today));
        handOver.findViewById(R.id.tv_sure).performClick();
        idle();
        // Only today's exchange is handed over. The older EXC01 keeps its own date row, while the
        // row for today is gone.
        assertEquals(1, redeemed.ExChangeStatus);
        List<String> rows = listTexts(list(handOver));
        assertTrue(rows.toString(), rows.contains("2026-09-14") && !rows.contains(today));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {FaceTest.FaceCamera.class, FaceTest.FaceFinder.class})
    public void aRecognizedStudentsGoodsAreShownToHandOver() throws Exception {
        // The centre is opened first so that it stays underneath, and openNext after the
        // recognition gets the hand-over screen.
        ExchangeCenterActivity centre = (ExchangeCenterActivity) openMenu("ExchangeCenter");
        // 刘思琪's face, collected on her page
        Activity collecting = open(new Intent(app, FaceDetectionActivity.class).putExtra("studentId", "STU003"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EvaluateFaceTest.takeAndConfirm(collecting);

        tapItem(list(centre), position(list(centre), "人脸兑换"));
        // 人脸兑换 opens a capture screen. The face found there is matched against the face collected
        // above, which leads to that student's waiting goods. The camera and finder shadows supply
        // the pictures, and native graphics mode lets them be drawn as real bitmaps.
        EvaluateFaceTest.takeAndConfirm(openNext());
        Activity handOver = openNext();
        waitFor(() -> list(handOver) != null && listTexts(list(handOver)).contains("铅笔"));
    }

    @Test
    public void theScoreBoardRanksTheStudentsByCoins() {
        ExchangeCenterActivity centre = (ExchangeCenterActivity) openMenu("ExchangeCenter");
        tapItem(list(centre), position(list(centre), "积分榜"));
        Activity board = openNext();
        List<String> rows = listTexts(list(board));
        // The ranking is checked only through relative positions in the row texts: the higher
        // balance must come first.
        assertTrue(rows.toString(), rows.indexOf("林小雨") < rows.indexOf("刘思琪"));
        assertTrue(rows.toString(), rows.indexOf("刘思琪") < rows.indexOf("陈子豪"));
    }

    @Test
    public void theManagerSeesTheClassRecords() {
        ExchangeManagerActivity manager = (ExchangeManagerActivity) openMenu("CashManagement");
        manager.findViewById(R.id.tv_exchange).performClick();
        idle();
        Activity pending = openNext();
        assertTrue(listTexts(list(pending)).containsAll(List.of("刘思琪", "铅笔")));

        // Setting CancelStatus to 1 in the store before tv_revoke is pressed makes EXC01 a revoked
        // exchange. The revoked list then shows it with its price as 5.0, and it shows nobody
        // without a revoked exchange.
        server.store().exchanges.get("EXC01").CancelStatus = 1;
        manager.findViewById(R.id.tv_revoke).performClick();
        idle();
        Activity revoked = openNext();
        assertTrue(listTexts(list(revoked)).containsAll(List.of("刘思琪", "铅笔", "5.0")));
        assertFalse(listTexts(list(revoked)).contains("林小雨"));
    }

    @Test
    public void theTeacherSeesTheHandedOverGoods() {
        server.store().exchanges.get("EXC01").ExChangeStatus = 1;
        ExchangeCenterActivity centre = (ExchangeCenterActivity) openMenu("ExchangeCenter");
        tapItem(list(centre), position(list(centre), "交易记录"));
        Activity records = openNext();
        assertTrue(listTexts(list(records)).toString(),
                listTexts(list(records)).containsAll(List.of("刘思琪", "铅笔", "已完成")));
    }

    /** 兑换查询: the goods handed over from an article's page come off that article's row. */
    @Test
    public void aHandOverFromTheQueryLeavesTheOtherArticlesRows() {
        // EXC01 is moved onto the notebook article, so the notebook row has exactly one waiting
        // exchange. That is why the detail waits for one item.
        server.store().exchanges.get("EXC01").ArticleId = "ART02";
        Activity query = openMenu("ChangeTheQuery");
        waitFor(() -> listTexts(list(query)).contains("笔记本"));
        tapItem(list(query), position(list(query), "笔记本"));
        // The intent is taken and opened by hand so that the same request can later be passed to
        // receiveResult.
        Intent request = nextStarted();
        Activity detail = open(request);
        waitFor(() -> list(detail).getAdapter().getItemCount() == 1);
        // ivAll selects every waiting exchange, and btnTransaction hands them all over in one
        // call.
        detail.findViewById(R.id.ivAll).performClick();
        detail.findViewById(R.id.btnTransaction).performClick();
        idle();
        assertEquals(1, server.store().exchanges.get("EXC01").ExChangeStatus);
        detail.onBackPressed();
        // The detail's result is delivered back to the query by hand. The query then reloads, and
        // the notebook row is gone because nothing of it waits any more, while the pencil row
        // stays.
        shadowOf(query).receiveResult(request, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        idle();
        assertTrue(listTexts(list(query)).contains("铅笔"));
        assertFalse(listTexts(list(query)).contains("笔记本"));
    }

    @Test
    public void theExchangeRecordsSplitWaitingFromHandedOver() {
        loginTeacher();
        // The parent-side exchange screen is opened directly for STU003 while the teacher is
        // logged in, and its menu_commit item opens the exchange records.
        Activity exchange = open(new Intent(app, ExchangeActivity.class).putExtra("studentId", "STU003"));
        shadowOf(exchange).clickMenuItem(R.id.menu_commit);
        Activity records = openNext();
        assertTrue(listTexts(list(records)).toString(), listTexts(list(records)).containsAll(List.of("铅笔", "5")));

        TabLayout tabs = records.findViewById(R.id.tabLayout);
        // Tab 1 holds only handed-over exchanges, so the waiting pencil must not be listed there.
        tabs.getTabAt(1).select();
        idle();
        assertFalse(listTexts(list(records)).contains("铅笔"));
    }
}

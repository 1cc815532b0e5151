/*
 * Robolectric tests, run under ParentAppRunner, of the web page a parent reaches from the QuareRix
 * menu once the stub server's menu M55 carries an H5Path. Each test sets that path, logs in, taps
 * the menu and reads the URL last loaded by the first child WebView of the container. The first
 * checks the query built from the seed school, student and the token kept in SPUtils. The second
 * checks that a term picked in the menu's dialog reaches the page as a JavaScript call.
 */
package com.albevik.growthcompass4.quarerix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.Arrays;

import com.albevik.growthcompass4.grwothreport.R;
import com.albevik.growthcompass4.quarerix.ui.web.QuareRixWebActivity;
import com.zenlavex.lib.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

import testsupport.ParentAppRunner;

/** A parent whose school gives the growth report an H5 page opens it for the child, with the login token. */
@RunWith(ParentAppRunner.class)
public class GrowthReportWebTest extends GrowthReportScreens {

    @Test
    public void theWebReportIsTheChildsWithTheToken() {
        server.store().menus.get("M55").H5Path = "czbaogao/detail";
        loginParent();
        Activity web = tapMenu("QuareRix");
        assertOpened(QuareRixWebActivity.class, web);
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        String token = SPUtils.getInstance("token").getString("token");
        assertTrue(url, url.contains("/czbaogao/detail?ssxx=SCH01&SchoolCode=xhsy&xsid=STU001&token=" + token));
        // This backs up the contains check above: with an empty token the URL would end in
        // "token=" and still match.
        assertTrue(token.length() > 0);
    }

    @Test
    public void aTermPickedFromTheMenuIsHandedToThePage() {
        server.store().menus.get("M55").H5Path = "czbaogao/detail";
        loginParent();
        QuareRixWebActivity web = (QuareRixWebActivity) tapMenu("QuareRix");
        // the page names its callback for the term button through the bridge
        web.setNavigationBarRightTitle("切换学期", "changeTerm");
        // Runs the queued main-thread work so the title and callback set through the bridge are in
        // place before the menu item is clicked.
        idleMain();
        shadowOf(web).clickMenuItem(R.id.menu_filter_screen);
        ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The item is found by its text, so the test does not depend on the order of the terms in
        // the dialog.
        picker.clickOnItem(Arrays.asList(picker.getItems()).indexOf("2026-2027学年第一学期"));
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.container)).getChildAt(0);
        // The picked term's id, TERM2026A, is passed quoted to the callback named changeTerm
        // above.
        assertEquals("javascript:changeTerm(\"TERM2026A\")", shadowOf(page).getLastLoadedUrl());
    }
}

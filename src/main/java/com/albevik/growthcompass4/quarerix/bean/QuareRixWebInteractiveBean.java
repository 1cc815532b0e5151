/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. Once the object is
 * registered with addJavascriptInterface, only its annotated public methods can be called from the
 * page.
 */
package com.albevik.growthcompass4.quarerix.bean;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class QuareRixWebInteractiveBean {
    @JavascriptInterface
    public Map<String, String> appData() {

        // Builds a fresh map on each call, holding one platform entry.
        Map<String, String> map = new HashMap<String, String>();
        map.put("platform", "android");
        return map;
    }


    @JavascriptInterface
    public void setNavigationBarHidden() {

    }

    @JavascriptInterface
    public void setNavigationBarRightTitle(String title, String titls) {
        Log.e("setRightTitle===", titls + "titls==>" + title);
    }

    @JavascriptInterface
    public void setNavigationBarRightTitle(String[] titls) {
        // Both overloads only log at error level. The array form serializes the titles with Gson,
        // so the whole array appears on one log line.
        Log.e("setRightTitle===", new Gson().toJson(titls));
    }

    @JavascriptInterface
    public void navigateTo(String url) {

    }

    @JavascriptInterface
    public void navigateBack() {

    }

    @JavascriptInterface
    public String getTest() {

        return "test connect";
    }
}

/*
 * Keeps the application context in a static field for the drawable builders. init must run before
 * getAppContext, which returns null until then.
 */
package app.ui.w2;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 1.app的 application上下文
 * 2.获取 app context 的 CONTEXT
 * 3.设置 view的按下状态背景和松开状态背景
 */
public class AppContextHolder {
  public static Context appContext;

  public static Context getAppContext() {
    return appContext;
  }

  public static void init(Application app) {
    AppContextHolder.appContext = app.getApplicationContext();
  }

  /**
   * view的按下状态背景和松开状态背景
   */
  public static void setPressedBackground(Drawable drawablePressed, Drawable drawableNormal, View object) {
    // Goes through the shared StateDrawableBuilder and overwrites its state attribute and
    // drawables.
    StateDrawableBuilder.getInstance()
        .setPressedDrawables(drawablePressed, drawableNormal)
        .applyBackground(object);
  }
}

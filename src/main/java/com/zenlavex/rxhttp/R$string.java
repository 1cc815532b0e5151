/*
 * Holds the integer resource id of the app_name string.
 */
package com.zenlavex.rxhttp;

public final class R$string {
  public static final int app_name=0x7f110043;

  private R$string() {}
}

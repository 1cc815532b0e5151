/*
 * Gives each named XML entry an int constant in the same fixed form, all starting with 0x7f14, so
 * none can equal a value in R$string, whose fields all start with 0x7f11.
 */
package com.albevik.growthcompass4.assistant;

public final class R$xml {
  public static final int album_camera_provider=  0x7f140000;
  public static final int jpush_file_paths=  0x7f140001;
  public static final int network_security_config=  0x7f140002;
  public static final int provider_paths=  0x7f140003;
  public static final int qr_file_paths=  0x7f140004;
  public static final int standalone_badge=  0x7f140005;
  public static final int standalone_badge_gravity_bottom_end=  0x7f140006;
  public static final int standalone_badge_gravity_bottom_start=  0x7f140007;
  public static final int standalone_badge_gravity_top_start=  0x7f140008;
  public static final int standalone_badge_offset=  0x7f140009;

  private R$xml() {}
}

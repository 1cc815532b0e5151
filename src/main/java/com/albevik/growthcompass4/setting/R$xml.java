/*
 * Holds ten named int constants, 2132017152 through 2132017161 with no gaps, in a final class
 * whose private constructor blocks instances.
 */
package com.albevik.growthcompass4.setting;

public final class R$xml {
    public static final int album_camera_provider = 2132017152;
    public static final int jpush_file_paths = 2132017153;
    public static final int network_security_config = 2132017154;
    public static final int provider_paths = 2132017155;
    public static final int qr_file_paths = 2132017156;
    public static final int standalone_badge = 2132017157;
    public static final int standalone_badge_gravity_bottom_end = 2132017158;
    public static final int standalone_badge_gravity_bottom_start = 2132017159;
    public static final int standalone_badge_gravity_top_start = 2132017160;
    public static final int standalone_badge_offset = 2132017161;

    /**
     * Private constructor, so only the static fields are ever read.
     */
    private R$xml() {
    }
}

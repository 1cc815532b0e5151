/*
 * Gives each named xml entry a fixed int id as a compile-time constant; the ten values run one
 * apart from 2132017152 to 2132017161 in name order, and there is no state or behaviour.
 */
package com.albevik.growthcompass4.plan;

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
     * The private constructor means no instance can be created from outside; every member is a
     * static constant.
     */
    private R$xml() {
    }
}

/*
 * Holds int identifiers for XML resources as public static final constants so other code can refer
 * to each one by name; the class carries only these constants.
 */
package com.albevik.growthcompass4.evaluate;

public final class R$xml {
    /**
     * Values rise by one from here through standalone_badge_offset, so each name maps to a
     * distinct id.
     */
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
     * The private constructor blocks instantiation from outside, since only the static constants
     * are used.
     */
    private R$xml() {
    }
}

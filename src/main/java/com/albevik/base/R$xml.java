/*
 * Holds the int IDs of ten XML resources as compile-time constants, forming one unbroken run from
 * 2132017152 to 2132017161, though declared out of numeric order.
 */
package com.albevik.base;

public final class R$xml {

    /**
     * Declaration order is not numeric order: this is 2132017155 while the next field is
     * 2132017152.
     */
    public static final int provider_paths = 2132017155;

    public static final int album_camera_provider = 2132017152;

    public static final int network_security_config = 2132017154;

    public static final int jpush_file_paths = 2132017153;

    public static final int qr_file_paths = 2132017156;

    public static final int standalone_badge = 2132017157;

    public static final int standalone_badge_offset = 2132017161;

    public static final int standalone_badge_gravity_top_start = 2132017160;

    public static final int standalone_badge_gravity_bottom_start = 2132017159;

    public static final int standalone_badge_gravity_bottom_end = 2132017158;

    private R$xml() {
    }
}

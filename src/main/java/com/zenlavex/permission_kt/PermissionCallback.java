package com.zenlavex.permission_kt;

import java.util.List;

/**
 * Result of an AndPermisstion request.
 */
public interface PermissionCallback {

    /**
     * Every asked permission is granted.
     */
    void onGranted();

    /**
     * @param permissions the permissions still refused
     */
    void onDenied(List<String> permissions);
}

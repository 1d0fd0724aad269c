/*
 * Holds permission names; its one constant is the platform's audio-recording permission.
 */
package com.bravinix.permission;

import android.Manifest;

/**
 * Permission names for PermissionHelper.setPermissions.
 */
public class PermissionModel {

    public static final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

}

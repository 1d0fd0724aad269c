package com.bravinix.permission.callback;

/**
 * 权限请求结果回调接口
 */
public interface PermissionCallback {

    /**
     * 权限允许
     */
    void onPermissionGranted();

    /**
     * 权限被拒绝
     */
    void onPermissionReject();

}

package com.bravinix.permission.callback;

/**
 * 权限请求结果回调接口
 */
public interface PermissionDetailCallback extends PermissionCallback {

    /**
     * 需要解释权限时回调
     *
     * @param deniedPermissions 相关权限
     */
    void onPermissionExplained(String[] deniedPermissions);

}

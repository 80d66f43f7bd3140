package com.beldetro.pro.uikit.utils;

/**
 * Answer from RuntimeAndSpecialPermissionsBottomSheet, with the permission type the sheet was
 * built with.
 */
public interface RuntimeAndSpecialPermissionsBottomSheetListener {

    void onTapAllow(int permissionType);

    void onTapDeny(int permissionType);
}

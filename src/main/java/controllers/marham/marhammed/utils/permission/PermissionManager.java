package controllers.marham.marhammed.utils.permission;

import controllers.marham.marhammed.utils.permissions.PermissionHelper;

/**
 * The permission checks and sheet of PermissionHelper under the name its screens use.
 */
public class PermissionManager extends PermissionHelper {
}

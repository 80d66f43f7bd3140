package controllers.marham.marhammed.utils.permissions;

/**
 * The permission sheet of PermissionHelper under the name its screens use.
 */
public class PermissionSheetManager extends PermissionHelper {
}

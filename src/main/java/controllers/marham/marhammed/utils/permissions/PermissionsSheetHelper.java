package controllers.marham.marhammed.utils.permissions;

/**
 * The permission sheet of PermissionHelper under the name its screens use.
 */
public class PermissionsSheetHelper extends PermissionHelper {
}

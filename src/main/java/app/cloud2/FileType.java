package app.cloud2;

/**
 * Why a drawing opens in a limited mode: the plan is free, the file is a DXF, it is viewed through
 * a share link, or it is a trace that can only be viewed; also objects the editor can't change,
 * missing permissions (shared folder, Autodesk drive, ACC account or share link) and a file
 * locked by another user.
 */
public enum FileType {
    FREE,
    DXF_FILE,
    SHARE_LINK_VIEW,
    VIEW_ONLY_TRACE,
    INCOMPATIBLE_OBJECTS,
    NO_PERMISSIONS,
    ADSK_NO_PERMISSIONS,
    ACC_ACCOUNT_VIEW_ONLY,
    ACC_SHARE_LINK_VIEW_ONLY,
    FILE_LOCKED
}

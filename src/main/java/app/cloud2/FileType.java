package app.cloud2;

/**
 * Why a drawing opens in a limited mode: the plan is free, the file is a DXF, it is viewed through
 * a share link, or it is a trace that can only be viewed.
 */
public enum FileType {
    FREE,
    DXF_FILE,
    SHARE_LINK_VIEW,
    VIEW_ONLY_TRACE
}

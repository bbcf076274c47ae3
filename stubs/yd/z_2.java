// Stand-in for the Dropbox SDK's package-private ListFolderArg under its renamed name (see ud.a_2).
package yd;

public final class z_2 {
    public final String path;
    public final boolean recursive;
    public final boolean includeMediaInfo;
    public final boolean includeDeleted;
    public final boolean includeHasExplicitSharedMembers;
    public final boolean includeMountedFolders;
    public final Long limit;
    public final Object sharedLink;
    public final Object includePropertyGroups;
    public final boolean includeNonDownloadableFiles;

    /**
     * Keeps the arguments unchecked, unlike the SDK's ListFolderArg, which throws
     * IllegalArgumentException on a null or malformed path or an out-of-range limit.
     */
    public z_2(String path, boolean recursive, boolean includeMediaInfo, boolean includeDeleted,
            boolean includeHasExplicitSharedMembers, boolean includeMountedFolders, Long limit,
            Object sharedLink, Object includePropertyGroups, boolean includeNonDownloadableFiles) {
        this.path = path;
        this.recursive = recursive;
        this.includeMediaInfo = includeMediaInfo;
        this.includeDeleted = includeDeleted;
        this.includeHasExplicitSharedMembers = includeHasExplicitSharedMembers;
        this.includeMountedFolders = includeMountedFolders;
        this.limit = limit;
        this.sharedLink = sharedLink;
        this.includePropertyGroups = includePropertyGroups;
        this.includeNonDownloadableFiles = includeNonDownloadableFiles;
    }
}

package com.services.actions;

import com.shared.res.R;

/**
 * The action string resources of the REST client's services: each service builds its intent actions
 * from these ids and matches incoming actions against them.
 */
public final class ServiceActions {

	private ServiceActions() {
	}

	public static final class Action {

		private Action() {
		}

		public static final int Action_StorageService_fetchFolder = R.string.Action_StorageService_fetchFolder;
		public static final int Action_StorageService_getFileInformation = R.string.Action_StorageService_getFileInformation;
		public static final int Action_StorageService_createFile = R.string.Action_StorageService_createFile;
		public static final int Action_StorageService_renameStorageEntity = R.string.Action_StorageService_renameStorageEntity;
		public static final int Action_StorageService_deleteStorageEntity = R.string.Action_StorageService_deleteStorageEntity;
		public static final int Action_StorageService_duplicateFile = R.string.Action_StorageService_duplicateFile;
		public static final int Action_StorageService_getRecentFiles = R.string.Action_StorageService_getRecentFiles;
		public static final int Action_StorageService_shareItem = R.string.Action_StorageService_shareItem;
		public static final int Action_StorageService_getFilePermissions = R.string.Action_StorageService_getFilePermissions;
		public static final int Action_DesignFeedService_designFeedGetPosts = R.string.Action_DesignFeedService_designFeedGetPosts;
		public static final int Action_DesignFeedService_designFeedUpdatePost = R.string.Action_DesignFeedService_designFeedUpdatePost;
		public static final int Action_DesignFeedService_designFeedSyncOfflinePosts = R.string.Action_DesignFeedService_designFeedSyncOfflinePosts;
		public static final int Action_DesignFeedService_designFeedCreatePost = R.string.Action_DesignFeedService_designFeedCreatePost;
	}
}

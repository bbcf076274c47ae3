/*
 * Wraps a NativeCloudConflictResolver bound to one storage and a local and a remote version. Each
 * resolve method forwards to exactly one native call, passing the caller's success and error
 * functions inside a SwitchingCallback with a fixed integer tag. Nothing is checked or stored on
 * the Java side beyond the native handle.
 */
package com.evrinex.autocad.crosscloudfs.core;

import androidx.annotation.Keep;

import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudConflictResolver;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorage;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeCloudStorageVersion;

import app.cloud.callbacks.SwitchingCallback1;
import app.cloud.callbacks.SwitchingCallback2;

import cloudstorage.CloudStorageVersionMapper;

import kotlin.enums.EnumEntries;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import enums.EnumEntriesFactory;

@Keep
public final class CloudConflictResolver {
	/**
	 * Created once in the constructor and never replaced; every resolve call goes through it.
	 */
	private final NativeCloudConflictResolver native_;
	
	/**
	 * Exposes the wrapped native resolver.
	 */
	public final NativeCloudConflictResolver getNative$android_null_release() {
		return this.native_;
	}
	
	/**
	 * SwitchingCallback1 takes its arguments as success, error, then tag, here 1;
	 * resolveByDiscardingLocalChanges passes 0.
	 */
	public final void resolveByOverwritingRemoteVersion(Function1 success, Function1 error) {
		this.native_.resolveByOverwritingRemoteVersion(new SwitchingCallback1(success, error, 1));
	}
	
	public final void resolveByDiscardingLocalChanges(Function1 success, Function1 error) {
		this.native_.resolveByDiscardingLocalChanges(new SwitchingCallback1(success, error, 0));
	}
	
	/**
	 * SwitchingCallback2 takes the tag first and success last, the reverse of SwitchingCallback1.
	 * The four renaming calls use tags 0 to 3.
	 */
	public final void resolveByRenamingLocalVersion(Function2 success, Function1 error) {
		this.native_.resolveByRenamingLocalVersion(new SwitchingCallback2(0, error, success));
	}
	
	/**
	 * The overload with a name calls the WithName native variant and uses tag 1, where the one
	 * without a name uses 0.
	 */
	public final void resolveByRenamingLocalVersion(String name,
													Function2 success,
													Function1 error) {
		this.native_.resolveByRenamingLocalVersionWithName(name,
				new SwitchingCallback2(1, error, success));
	}
	
	public final void resolveByRenamingRemoteVersion(Function2 success, Function1 error) {
		this.native_.resolveByRenamingRemoteVersion(new SwitchingCallback2(2, error, success));
	}
	
	public final void resolveByRenamingRemoteVersion(String name,
													 Function2 success,
													 Function1 error) {
		// The remote renaming pair follows the same pattern with tags 2 and 3.
		this.native_.resolveByRenamingRemoteVersionWithName(name,
				new SwitchingCallback2(3, error, success));
	}
	
	/**
	 * Each constant carries a fixed int code, from UNKNOWN at -1 through
	 * LOCAL_VERSION_FILE_NOT_FOUND at 4.
	 */
	@Keep
	public enum CloudConflictResolverErrorCode {
		UNKNOWN(-1),
		OK(0),
		INVALID_CLOUD_STORAGE(1),
		ITEM_MISMATCH(2),
		CONFLICT_RESOLUTION_ALREADY_EXECUTED(3),
		LOCAL_VERSION_FILE_NOT_FOUND(4);
		
		/**
		 * Built once from values() when the class initializes.
		 */
		private static final EnumEntries ENTRIES = EnumEntriesFactory.entriesOf(values());
		private final int code;
		
		CloudConflictResolverErrorCode(int code) {
			this.code = code;
		}
		
		public static EnumEntries getEntries() {
			return ENTRIES;
		}
		
		public final int getCode() {
			return this.code;
		}
	}

	/**
	 * Both versions are converted with CloudStorageVersionMapper before
	 * NativeCloudConflictResolver.with is called. The storage contributes only its existing native
	 * handle.
	 */
	public CloudConflictResolver(CloudStorage cloudStorage,
								 CloudStorageVersion localVersion,
								 CloudStorageVersion remoteVersion) {
		super();
		NativeCloudStorage storage = cloudStorage.getNative$android_null_release();
		NativeCloudStorageVersion nativeLocalVersion = CloudStorageVersionMapper.toNativeVersion(localVersion);
		NativeCloudStorageVersion nativeRemoteVersion = CloudStorageVersionMapper.toNativeVersion(remoteVersion);
		this.native_ = NativeCloudConflictResolver.with(storage, nativeLocalVersion, nativeRemoteVersion);
	}
}

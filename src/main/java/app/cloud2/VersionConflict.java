/*
 * Dialog action carrying the remote and local versions of a conflict. The constructor throws on a
 * null for either, so both fields are never null.
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import kotlin.jvm.internal.Intrinsics;

public final class VersionConflict extends DialogAction {
	public final CloudStorageVersion remoteVersion;

	public final CloudStorageVersion localVersion;

	public VersionConflict(CloudStorageVersion remoteVersion, CloudStorageVersion localVersion) {
		Intrinsics.checkNotNullParameter(remoteVersion, "remoteVersion");
		Intrinsics.checkNotNullParameter(localVersion, "localVersion");
		this.remoteVersion = remoteVersion;
		this.localVersion = localVersion;
	}
}

/*
 * Base for ErrorCode values about recent files. The code is always 0 and the data is a new empty
 * map on each call. The message prefixes the detail, so "gone" reads "RecentFile: gone".
 */
package app.cloud2;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;

import java.util.HashMap;

public abstract class RecentFileError implements ErrorCode {
	public final String detail;

	public RecentFileError(String detail) {
		super();
		this.detail = detail;
	}

	@Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
	public final int getCode() {
		return 0;
	}

	@Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
	public final HashMap getData() {
		return new HashMap<>();
	}

	@Override // com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode
	public final String getMessage() {
		return "RecentFile: " + this.detail;
	}
}

/*
 * Describes BoxProviderErrorCode values to the generic Provider error layer. It turns a numeric
 * code into an enum name and decides which generic ProviderErrorCode a Box code counts as. A
 * single shared INSTANCE is used, for example by BoxParentCheckCallback.
 */
package com.evrinex.autocad.crosscloudfs.box;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Provider;

public final class BoxProviderErrorCategory implements Provider.ProviderErrorCategory {
	public static final BoxProviderErrorCategory INSTANCE = new BoxProviderErrorCategory();

	@Override
	public final String getName() {
		return "BoxProviderErrorCategory";
	}

	/**
	 * Scans the enum linearly by code; a code matching no constant returns "OTHER", the same as a
	 * real OTHER code.
	 */
	@Override
	public final String getMessage(int code) {
		BoxProvider.BoxProviderErrorCode result;
		BoxProvider.BoxProviderErrorCode match;
		search:
		{
			BoxProvider.BoxProviderErrorCode[] codes = BoxProvider.BoxProviderErrorCode.values();

			for (BoxProvider.BoxProviderErrorCode candidate : codes) {
				if (candidate.getCode() == code) {
					match = candidate;
					break search;
				}
			}

			match = null;
		}

		if (match == null) {
			result = BoxProvider.BoxProviderErrorCode.OTHER;
		} else {
			result = match;
		}

		return result.name();
	}

	/**
	 * Groups Box codes into generic ones. The token and account failures match AUTHENTICATION,
	 * CANCELED matches OPERATION_ABORTED, and the access and blocking codes match UNAUTHORIZED.
	 * TEMPORARILY_UNAVAILABLE matches OVERWHELMED and MISSING_DATA matches MISSING_DATA. Every
	 * other code matches nothing.
	 */
	@Override
	public final boolean isErrorCodeEquivalentToProviderErrorCode(int code, int providerCode) {
		// Box UNAUTHORIZED, which toErrorCode gives for HTTP 401, lands in this first group and so
		// matches generic AUTHENTICATION, not generic UNAUTHORIZED.
		if (code != BoxProvider.BoxProviderErrorCode.INVALID_GRANT_INVALID_TOKEN.getCode()
				&& code != BoxProvider.BoxProviderErrorCode.INVALID_GRANT_TOKEN_EXPIRED.getCode()
				&& code != BoxProvider.BoxProviderErrorCode.UNAUTHORIZED.getCode()
				&& code != BoxProvider.BoxProviderErrorCode.ACCOUNT_DEACTIVATED.getCode()
				&& code != BoxProvider.BoxProviderErrorCode.INVALID_CLIENT.getCode()
				&& code != BoxProvider.BoxProviderErrorCode.PASSWORD_RESET_REQUIRED.getCode()) {
			if (code == BoxProvider.BoxProviderErrorCode.CANCELED.getCode()) {
				return providerCode == Provider.ProviderErrorCode.OPERATION_ABORTED.getCode();
			} else if (code != BoxProvider.BoxProviderErrorCode.ACCESS_DENIED.getCode()
					&& code != BoxProvider.BoxProviderErrorCode.GRACE_PERIOD_EXPIRED.getCode()
					&& code != BoxProvider.BoxProviderErrorCode.IP_BLOCKED.getCode()
					&& code != BoxProvider.BoxProviderErrorCode.LOCATION_BLOCKED.getCode()
					&& code != BoxProvider.BoxProviderErrorCode.SERVICE_BLOCKED_2.getCode()
					&& code != BoxProvider.BoxProviderErrorCode.NEW_OWNER_NOT_COLLABORATOR.getCode()) {
				// For example, Box ACCESS_DENIED from HTTP 403 falls in the group above and
				// returns true only for generic UNAUTHORIZED. OTHER reaches this line and is false
				// for every providerCode.
				return code == BoxProvider.BoxProviderErrorCode.TEMPORARILY_UNAVAILABLE.getCode()
						? providerCode == Provider.ProviderErrorCode.OVERWHELMED.getCode()
						: code == BoxProvider.BoxProviderErrorCode.MISSING_DATA.getCode()
						&& providerCode == Provider.ProviderErrorCode.MISSING_DATA.getCode();
			} else {
				return providerCode == Provider.ProviderErrorCode.UNAUTHORIZED.getCode();
			}
		} else {
			// Reached only for the six codes tested in the first condition.
			return providerCode == Provider.ProviderErrorCode.AUTHENTICATION.getCode();
		}
	}
}

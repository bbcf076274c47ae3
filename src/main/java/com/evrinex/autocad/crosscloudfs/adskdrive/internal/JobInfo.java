/*
 * Declares a kept class with no members, used as the attribute type of the job objects that
 * deleteItems replies with.
 */
package com.evrinex.autocad.crosscloudfs.adskdrive.internal;

import androidx.annotation.Keep;

@Keep
public final class JobInfo {
}

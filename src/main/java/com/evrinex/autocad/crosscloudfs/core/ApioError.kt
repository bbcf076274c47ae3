package com.evrinex.autocad.crosscloudfs.core

import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode

/** The error handed to CloudStorage's error functions: the ErrorCode that the operation failed with. */
typealias ApioError = ErrorCode

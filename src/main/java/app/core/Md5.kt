package app.core

import app.analytics.DateUtils2
import java.io.FileInputStream

/** The stream's MD5 as 32 lowercase hex digits (reads the stream to its end and closes it). */
fun FileInputStream.md5(): String = DateUtils2.md5Of(this)

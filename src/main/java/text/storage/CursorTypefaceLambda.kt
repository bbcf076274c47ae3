/*
 * Serves as a four-argument function whose arguments and aliasName are read according to
 * int2StringType. For mode 0 the second, third and fourth arguments become a cursor driver, a
 * string and an SQLiteQuery, and the first is not used. For any other mode they become a
 * FontFamily, r_2, n_2 and o_2 and are passed to j.b to obtain a typeface.
 */
package text.storage

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import c6.d_2
import text.storage.g_2
import app.collect.c0_2
import androidx.compose.ui.text.font.FontFamily
import app.collect.j
import app.collect.n_2
import app.collect.o_2
import app.collect.r_2
import app.lifecycle.b_2
import kotlin.jvm.internal.Lambda
import n2.c_2

// Type 0 binds a query and opens a cursor for it; any other type resolves a typeface
class CursorTypefaceLambda(
    val int2StringType: Int,
    val aliasName: Any
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(supportSQLiteDatabase: Any?, cursor: Any?, s: Any?, supportSQLiteQuery: Any?): Any {
        return when (int2StringType) {
            0 -> {
                val query = supportSQLiteQuery as SQLiteQuery?
                val boundQuery = aliasName as d_2
                // Every binder in d_2.c runs against the g_2 wrapper before the cursor is created,
                // so the cursor reads with its arguments already bound.
                val program = g_2(query!!)
                for (binder in boundQuery.c) {
                    binder!!.invoke(program)
                }
                SQLiteCursor(cursor as SQLiteCursorDriver?, s as String?, query)
            }
            else -> {
                val intrinsics = aliasName as c_2
                val typefaceResult = (intrinsics.p as j).b(
                    supportSQLiteDatabase as FontFamily?,
                    cursor as r_2,
                    (s as n_2).a,
                    (supportSQLiteQuery as o_2).a
                )
                // A c0_2 result gives its d directly and leaves intrinsics.y alone. Any other
                // result is wrapped in a b_2 together with the previous y, stored as the new y,
                // and its k is returned.
                if (typefaceResult !is c0_2) {
                    val holder = b_2(typefaceResult, intrinsics.y)
                    intrinsics.y = holder
                    holder.k as Typeface
                } else {
                    typefaceResult.d as Typeface
                }
            }
        }
    }
}

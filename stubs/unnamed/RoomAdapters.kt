// Stands in for R8-renamed Room/SQLite names used by CatalogDao_Impl$1..$4: lk0 is
// androidx.room.EntityInsertAdapter, cr2 is androidx.sqlite.SQLiteStatement (E = bindText,
// e = bindLong, a = bindNull); and ar2, androidx.sqlite.SQLiteConnection (CatalogQueryFunction).
// All hand on to the real classes.
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

interface ar2 : SQLiteConnection

interface cr2 : SQLiteStatement {
    fun E(index: Int, value: String) = bindText(index, value)

    fun e(index: Int, value: Long) = bindLong(index, value)

    fun a(index: Int) = bindNull(index)
}

abstract class lk0 : EntityInsertAdapter<Any>() {
    abstract fun bind(statement: cr2, entity: Any)

    override fun bind(statement: SQLiteStatement, entity: Any) =
        bind(statement as? cr2 ?: object : cr2, SQLiteStatement by statement {}, entity)
}

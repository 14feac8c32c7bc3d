/*
 * Pairs a SQL string with optional positional arguments and binds them onto a SqlProgram through
 * ArgBinder. argCount and bindTo both treat a null argument array as no arguments. Bindings follow
 * array order, starting at parameter 1.
 */
package app.sqlite

import sdk.annotation.StaticAccess

/**
 * Default [BindableQuery] implementation that binds positional parameters to a SQLite statement.
 *
 * Supported argument types:
 * - null
 * - ByteArray
 * - Float, Double
 * - Long, Int, Short, Byte
 * - String
 * - Boolean (bound as a Long 0 or 1)
 */
class SimpleSqlQuery(private val query: String, val bindArgs: Array<Any?>?) : BindableQuery {
  constructor(query: String) : this(query, null)

  override fun argCount(): Int {
    return bindArgs?.size ?: 0
  }

  override fun getQuery(): String {
    return query
  }

  override fun bindTo(statement: SqlProgram) {
    ArgBinder.bindArguments(statement, bindArgs)
  }

  object ArgBinder {
    @StaticAccess
    fun bindArguments(statement: SqlProgram, args: Array<Any?>?) {
      if (args == null) return
      // index is bumped before use, so the first element binds to 1 and the third to 3.
      var index = 0
      for (arg in args) {
        // Statement parameters are 1-based
        val bindIndex = ++index
        // Int, Short and Byte widen to Long and Float to Double, so only the long, double, text,
        // blob and null binders are called.
        when (arg) {
          null -> statement.bindNull(bindIndex)
          is ByteArray -> statement.bindBlob(bindIndex, arg)
          is Float -> statement.bindDouble(bindIndex, arg.toDouble())
          is Double -> statement.bindDouble(bindIndex, arg)
          is Long -> statement.bindLong(bindIndex, arg)
          is Int -> statement.bindLong(bindIndex, arg.toLong())
          is Short -> statement.bindLong(bindIndex, arg.toLong())
          is Byte -> statement.bindLong(bindIndex, arg.toLong())
          is String -> statement.bindString(bindIndex, arg)
          is Boolean -> statement.bindLong(bindIndex, if (arg) 1 else 0.toLong())
          else -> {
            // A Char or a List, for example, ends binding here, after the earlier elements have
            // already been bound.
            throw IllegalArgumentException(
              ("Cannot bind $arg at index $bindIndex Supported types: Null, ByteArray, Float," +
                " Double, Long, Int, Short, Byte, String")
            )
          }
        }
      }
    }
  }
}

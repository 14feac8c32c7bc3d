package app.sqlite

/** Minimal bindable query contract. */
interface BindableQuery {
  fun getQuery(): String
  /**
   * Number of positional parameters that bindTo fills.
   */
  fun argCount(): Int
  fun bindTo(statement: SqlProgram)
}

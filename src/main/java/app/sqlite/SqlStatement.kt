package app.sqlite

/** Statement contract that also exposes execution helpers. */
interface SqlStatement : SqlProgram {
  fun executeUpdateDelete(): Int
  fun executeInsert(): Long
}

/*
 * Names the two kinds of change, adding or updating, as constants.
 */
package app.state

enum class Action {
    ADD, UPDATE
}

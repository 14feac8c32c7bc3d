/*
 * Class with no members; CancellationHolder keeps one instance in its final lock field.
 */
package app.callbacks2;

public final class LockHolder {
}

package common;

/** What a Provider hands out in place of its value; no caller uses a member. */
public final class Holder<T> {
}

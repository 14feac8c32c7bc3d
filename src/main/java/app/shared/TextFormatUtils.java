package app.shared;

/** A source that can only be read; no caller uses a member. */
public interface TextFormatUtils<T> {
}

package app.text;

import androidx.compose.foundation.text.modifiers.r_2;

import java.util.Objects;

/** A pair with mutable fields. */
public final class MutablePair<T> {
    public T first;
    public T second;

    /**
     * Only a MutablePair or an androidx.core.util.Pair can be equal: first is compared with its first and second with its
     * second. Two nulls count as equal.
     */
    public boolean equals(Object obj) {
        if (obj instanceof MutablePair) {
            MutablePair<?> other = (MutablePair<?>) obj;
            return Objects.equals(this.first, other.first) && Objects.equals(this.second, other.second);
        }
        if (!(obj instanceof androidx.core.util.Pair)) {
            return false;
        }
        androidx.core.util.Pair pair = (androidx.core.util.Pair) obj;
        Object obj2 = this.first;
        Object t = pair.first;
        if (t != obj2 && (t == null || !t.equals(obj2))) {
            return false;
        }
        Object obj3 = this.second;
        Object obj4 = pair.second;
        if (obj3 == obj4) {
            return true;
        }
        if (obj4 == null || !obj4.equals(obj3)) {
            return false;
        }
        return true;
    }

    /**
     * XOR of both hashes, with null counting as 0. Swapping first and second gives the same hash.
     */
    public int hashCode() {
        T t = this.first;
        int hashCode = t == null ? 0 : t.hashCode();
        T t2 = this.second;
        return hashCode ^ (t2 != null ? t2.hashCode() : 0);
    }

    public String toString() {
        return r_2.g(new StringBuilder("Pair{").append(this.first).append(" "), this.second, "}");
    }
}

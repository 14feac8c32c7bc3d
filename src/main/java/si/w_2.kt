package si

/** The observer of an RxJava stream. */
typealias w_2<T> = io.reactivex.Observer<T>

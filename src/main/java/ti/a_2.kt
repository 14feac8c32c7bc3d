package ti

import android.os.Looper
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * RxAndroid's schedulers as the callers name them: a runs on a given looper, b on the main thread.
 */
object a_2 {
    @JvmStatic
    fun a(looper: Looper): Scheduler = AndroidSchedulers.from(looper)

    @JvmStatic
    fun b(): Scheduler = AndroidSchedulers.mainThread()
}

package base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the bundled SDK screens: an AppCompat activity, optionally built with its layout.
 */
open class BaseActivity : AppCompatActivity {
    constructor() : super()

    constructor(@LayoutRes layoutId: Int) : super(layoutId)
}

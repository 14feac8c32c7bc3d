package s

import androidx.appcompat.app.AppCompatActivity

/** The base activity of the payment web page and the scanner screen: an AppCompat activity. */
open class c_2 : AppCompatActivity()

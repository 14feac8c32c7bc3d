/*
 * Groups static helpers for other classes: a view lookup by resource name, a transaction opener, a
 * property-reference builder, two string builders and two hash-combining steps. The object has no
 * fields, so calls share no state and need no order.
 */
package androidx.activity

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentManager
import com.belbevel.android.payment.DigitalMandateActivity

object b {
    @JvmStatic
    fun c(activity: DigitalMandateActivity, resources: Resources, name: String, defType: String, view: View): View? {
        return view.findViewById<View>(resources.getIdentifier(name, defType, activity.packageName))
    }

    @JvmStatic
    fun d(manager: FragmentManager, targetManager: FragmentManager): androidx.fragment.app.FragmentTransaction {
        return targetManager.beginTransaction()
    }

    @JvmStatic
    fun f(owner: Class<*>, name: String, signature: String, flags: Int, factory: kotlin.jvm.internal.ReflectionFactory) =
        factory.property1(kotlin.jvm.internal.PropertyReference1Impl(owner, name, signature, flags))

    /**
     * Finishes a partly built StringBuilder by adding an Int and a closing character;
     * BackEventCompat.toString uses it to end its text with the swipe edge and a brace.
     */
    @JvmStatic
    fun e(builder: StringBuilder, value: Int, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Appends the value and three strings, hands the text to androidx.collection.e_2.O, then
     * always throws NullPointerException, so a call never returns normally.
     */
    @JvmStatic
    fun g(builder: StringBuilder, value: Int, first: String, second: String, third: String) {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        builder.append(third)
        androidx.collection.e_2.O(builder.toString())
        throw NullPointerException()
    }

    /**
     * One step of a hash fold. An Int's hashCode is the Int itself, so a(3, 1, 31) gives (3 + 1) *
     * 31 = 124. Results past the Int range wrap around silently.
     */
    @JvmStatic
    fun a(value: Int, offset: Int, multiplier: Int): Int {
        return (value.hashCode() + offset) * multiplier
    }

    /**
     * The same fold for a Boolean, whose hashCode is 1231 for true and 1237 for false, so b(true,
     * 0, 31) gives 1231 * 31 = 38161.
     */
    @JvmStatic
    fun b(flag: Boolean, offset: Int, multiplier: Int): Int {
        return (flag.hashCode() + offset) * multiplier
    }
}

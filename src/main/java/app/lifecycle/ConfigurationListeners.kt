/*
 * Lets callers register and unregister Consumer callbacks that receive a Configuration on each
 * configuration change.
 */
package app.lifecycle

import android.content.res.Configuration
import androidx.core.util.Consumer

interface ConfigurationListeners {

    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}

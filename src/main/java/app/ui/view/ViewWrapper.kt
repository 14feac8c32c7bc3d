/*
 * Holds an Android View in view and declares the class a ViewProvider.
 */
package app.ui.view

import android.view.View

class ViewWrapper( val view: View): ViewProvider {

}

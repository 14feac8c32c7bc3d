/*
 * Empty abstract base parameterised by a View subtype; it declares no members.
 */
package app.ui.base;

import android.view.View;

public abstract class ViewWrapper<Type extends View> {

}

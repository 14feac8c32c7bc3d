/*
 * A custom ConstraintLayout that inflates its header layout into itself when it is built. It
 * exposes the generated binding so callers can reach the child views.
 */
package com.dorvavo.app2.appUseCases.home.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.databinding.ViewHomeHeaderBinding

class HomeHeader @JvmOverloads constructor(
   context: Context,
   attrs: AttributeSet? = null,
   defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

   /**
    * Inflated with attachToParent set to true, so the header views become direct children of this
    * layout.
    */
   val binding: ViewHomeHeaderBinding =
      ViewHomeHeaderBinding.inflate(LayoutInflater.from(context), this, true)

}

/*
 * A horizontal row of numeric EditText boxes that together take a PIN. Each box's text watcher
 * moves focus forward after a digit, pushes a quickly typed second digit into the next box, and
 * moves back when a box is emptied. A key listener makes delete on an empty box clear the box
 * before it. After every text change, checkPinFilled tells the optional listener whether all boxes
 * hold text. pinEtList mirrors the child views, and resetPinViewCount rebuilds both together.
 */
package com.dorvavo.app2.helperPackages.customviews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.utils.UiUtils

class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * There are four boxes until resetPinViewCount sets another count.
     */
    private var pinCount: Int = DefaultPinCount
    internal val pinEtList = mutableListOf<EditText>()
    private var onPinFilledListener:((isFilled:Boolean)->Unit)? = null

    private fun addPinView() {

        repeat(pinCount) {
            val pinEt = getEditText(it)
            pinEt.isLongClickable = false
            addView(pinEt)
            pinEtList.add(pinEt)
        }
        // With a count of zero the list is empty, and this index throws.
        pinEtList[0].requestFocus()
    }

    /**
     * Puts the cursor after any existing text; an empty box keeps its default cursor position.
     */
    internal fun adjustCursor(editText: EditText) {
        editText.requestFocus()
        val pos: Int = editText.text.toString().length
        if (pos > 0)
            editText.setSelection(pos)
    }

    private fun changeTextColor(color: Int, drawable: Int) {
        for (i in 0 until childCount) {
            val view: View = getChildAt(i)
            if (view is EditText) {
                view.setTextColor(ContextCompat.getColor(context, color))
                view.background = ContextCompat.getDrawable(context, drawable)
            }
        }
    }

    /**
     * Reports false at the first empty box and stops; it reports true only when every box has
     * text. Without a listener nothing is reported.
     */
    internal fun checkPinFilled(){
        pinEtList.forEach {
            if(it.text.toString().isEmpty()){
                onPinFilledListener?.invoke(false)
                return
            }
        }
        onPinFilledListener?.invoke(true)
    }

    private fun getEditText(index: Int): EditText {
        val et = EditText(context)
        val sizeInPixel = UiUtils.dpToPixel(44.0f).toInt()
        val bottomHeight = UiUtils.dpToPixel(54.0f).toInt()
        val params = LayoutParams(sizeInPixel, bottomHeight)
        if (index != 0)
            params.marginStart = UiUtils.dpToPixel(12.0f).toInt()
        et.textSize = context.resources.getDimension(R.dimen.std_text_16)
        et.typeface = ResourcesCompat.getFont(context, R.font.poppins_bold)
        et.setTextColor(ContextCompat.getColor(context, R.color.text_black))
        et.setHintTextColor(ContextCompat.getColor(context, R.color.text_hint))
        et.hint = "-"
        et.gravity = Gravity.CENTER
        et.inputType = InputType.TYPE_CLASS_NUMBER

        et.background = ContextCompat.getDrawable(context, R.drawable.bg_rounded_primary)
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f)
        et.layoutParams = params
        // Every box but the last accepts two characters, so the watcher below can catch a second
        // digit and move it on; the last box accepts one.
        if (index != pinCount-1) {
            et.filters = arrayOf(InputFilter.LengthFilter(2))
        }
        else
            et.filters = arrayOf(InputFilter.LengthFilter(1))
        et.isLongClickable = false
        et.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }


            override fun afterTextChanged(s: Editable?) {
                val code = s.toString().length
                // Example with four boxes: typing 7 then 3 in box 1 gives "73". Box 1 is reset to
                // "7" and box 2 gets "3", and box 2's own watcher then moves focus to box 3.
                if (code == 2 && index < pinEtList.lastIndex) {
                    val text = s.toString()
                    /* avoid recursion */
                    et.removeTextChangedListener(this)
                    et.setText(text[0].toString())
                    et.addTextChangedListener(this)
                    pinEtList[index + 1].setText(text[1].toString())
                } else if (code == 1 && index < pinEtList.lastIndex) {
                    pinEtList[index + 1].requestFocus()
                    adjustCursor(pinEtList[index + 1])
                } else if (code == 0) {
                    if (index > 0) {
                        pinEtList[index - 1].requestFocus()
                        adjustCursor(pinEtList[index - 1])
                    } else pinEtList[index].requestFocus()

                }
                checkPinFilled()
            }
        })
        // Delete on an empty box clears the box before it and consumes the key. The cleared box's
        // watcher then moves focus back once more, but adjustCursor runs afterwards, so focus ends
        // on the cleared box.
        et.setOnKeyListener { _, keyCode, event ->

            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && pinEtList[index].text.toString().isEmpty()) {
                if (index > 0) {
                    val prevEt = pinEtList[index - 1]
                    prevEt.setText("")
                    adjustCursor(prevEt)
                    return@setOnKeyListener true
                }
            }
            false
        }
        et.setOnClickListener {
            adjustCursor(et)
        }
        return et
    }

    /**
     * Joins the box texts in order; empty boxes add nothing, so a partly filled PIN gives a
     * shorter string.
     */
    fun getText(): String {
        val builder = StringBuilder()
        pinEtList.map { it.text.toString() }
            .forEach {
                builder.append(it)
            }
        return builder.toString()
    }

    /**
     * Child views and pinEtList are cleared together, so each watcher's captured index matches the
     * rebuilt list.
     */
    fun resetPinViewCount(count:Int) {

        pinCount = count
        removeAllViews()
        pinEtList.clear()
        addPinView()
    }

    fun resetUI(){
        changeTextColor(R.color.text_black,R.drawable.bg_rounded_primary)
    }

    fun setErrorUI(){
        changeTextColor(R.color.error_otp,R.drawable.bg_otp_error)
    }
    fun setOnPinFilledListener(onPinFilledListener: (isFilled:Boolean)->Unit){
        this.onPinFilledListener = onPinFilledListener
    }

    /**
     * Null or empty clears every box and focuses the first. Otherwise only an all-digit string is
     * applied, one character per box from the left. For example, "12" fills boxes 0 and 1 and
     * leaves the rest as they were, extra digits past the box count are ignored, and a string with
     * any non-digit changes nothing.
     */
    fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            pinEtList.forEach {
                it.setText(null)
            }
            pinEtList[0].requestFocus()
            return
        }
        val len = text.length
        if (TextUtils.isDigitsOnly(text)) {
            pinEtList.forEachIndexed { index, editText ->
                if (index < len) editText.setText(
                    (text)[index].toString()
                )
            }
        }
    }

    companion object {
        private const val DefaultPinCount = 4
    }

    /**
     * Kotlin runs initializers in declaration order, and this block comes last, so pinCount and
     * pinEtList already exist when addPinView runs.
     */
    init {
        this.orientation = HORIZONTAL
        addPinView()
    }
}

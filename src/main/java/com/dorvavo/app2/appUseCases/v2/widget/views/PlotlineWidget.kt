/*
 * Hosts Plotline survey widgets. Each addPlotlineWidget call builds a new library PlotlineWidget
 * for the given id and fills it with the library's own layout. It then starts loading the
 * campaign, registers the refresh callback with the shared SurveyQuestionView registry and appends
 * the widget to this view's root. Calling it again, with the same id or another, adds a further
 * child instead of replacing the first.
 */
package com.dorvavo.app2.appUseCases.v2.widget.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.dorvavo.app2.databinding.PlotlineWidgetLayoutBinding

import java.lang.ref.WeakReference

import so.plotline.insights.R

import survey.view.SurveyQuestionView

class PlotlineWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var mBinder: PlotlineWidgetLayoutBinding? = null

    private val binding get() = mBinder!!

    init {
        mBinder = PlotlineWidgetLayoutBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    fun addPlotlineWidget(widgetId: String) {
        val context = this.context
        val plotlineWidget = so.plotline.insights.PlotlineWidget(context)
        val registry = SurveyQuestionView.getInstance()
        val callback = so.plotline.insights.PlotlineWidget.asRefreshCallback(plotlineWidget)

        // The same widgetId is written to the view tag and to widgetId.
        plotlineWidget.tag = widgetId
        plotlineWidget.widgetId = widgetId
        // Full width, with the height wrapping whatever the campaign renders.
        plotlineWidget.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        (context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.plotline_view_layout, plotlineWidget, true)

        plotlineWidget.loadCampaign()
        // The registry list is cast to MutableList and holds the callback only through a
        // WeakReference. A failed cast or add is just printed, and the widget is still added
        // below.
        try {
            // Register the widget's callback with the shared Plotline registry
            (registry.currentView as MutableList<Any>).add(WeakReference(callback))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        binding.root.addView(plotlineWidget)
    }
}

package app.filters

import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter that shows either its filtered items or all of them: toggling showAll has it
 * recompute its data (DispatchingListener's toggle). No file of the project extends it yet.
 */
abstract class FilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var showAll = false

    abstract fun updateFilterData()
}

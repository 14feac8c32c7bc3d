/*
 * Shows a single-choice list of languages, each with a name, a description and an icon. A tap on a
 * row stores that language, rebinds every row so only the chosen one appears selected, then
 * invokes callback so the host can react. callback is lateinit and must be assigned before the
 * first tap.
 */
package com.dorvavo.app2.appUseCases.onboarding.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.appUseCases.onboarding.models.Language
import com.dorvavo.app2.databinding.ItemLanguageSelectionBinding
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication

class LanguagesAdapter(
    private val languages: List<Language>
) : RecyclerView.Adapter<LanguagesAdapter.ViewHolder>() {

    /**
     * Each row compares itself to this with ==. Null means nothing is chosen, so no row is
     * selected and no check mark shows.
     */
    var selectedLanguage: Language? = null

    lateinit var callback: () -> Unit

    override fun getItemCount(): Int {
        return languages.size
    }

    private fun getDrawableByName(context: Context, resourceName: String): Drawable? {
        val resourceId = DrawableResource.getResourceId(resourceName)
        return ContextCompat.getDrawable(context, resourceId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = languages[position]

        holder.binding.apply {
            mainContainer.isSelected = selectedLanguage == item
            tvLanguageTitle.text = item.name
            tvLanguageSubtitle.text = item.description
            ivSelected.visibility = if (selectedLanguage == item) View.VISIBLE else View.GONE
            // The item's image name is resolved through DrawableResource and loaded with the
            // application context. A name with no matching entry throws here during binding.
            val drawableByName = getDrawableByName(DorvaVoApplication.context, item.image)
            langIV.setImageDrawable(drawableByName)
            root.setOnClickListener { onLanguageClick(this@LanguagesAdapter, item, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLanguageSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(val binding: ItemLanguageSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        @JvmStatic
        fun onLanguageClick(adapter: LanguagesAdapter, item: Language, view: View) = with(adapter) {
            selectedLanguage = item
            notifyDataSetChanged()
            callback()
        }
    }
}

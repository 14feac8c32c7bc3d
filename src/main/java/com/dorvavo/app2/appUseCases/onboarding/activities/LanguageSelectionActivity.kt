/*
 * Shows a two-column grid of languages read from an assets JSON file and lets the user preview and
 * confirm one. Tapping a grid item writes the shared VernacularHelper.language, re-applies
 * localisation and enables the continue button through setLanguage. Continue marks the
 * first-selection preference and hands the language to the presenter, which answers through
 * onLanguageUpdateResult. That callback either opens the education screen or returns RESULT_OK,
 * depending on the deeplink and for-result extras. Back restores the language captured when the
 * activity was built.
 */
package com.dorvavo.app2.appUseCases.onboarding.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.adapters.GridMarginItemDecoration
import com.dorvavo.app2.appUseCases.onboarding.adapters.LanguagesAdapter
import com.dorvavo.app2.appUseCases.onboarding.models.Language
import com.dorvavo.app2.appUseCases.onboarding.presenters.LanguageSelectionPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.LanguageSelectionView
import com.dorvavo.app2.databinding.ActivityLanguageSelectionBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.dpToPx
import com.dorvavo.app2.helperPackages.extensions.loadJsonFromAssets
import com.dorvavo.app2.helperPackages.extensions.lokalise
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.ixlatro.androidSDK.IxlaTroSDK
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LanguageSelectionActivity : BaseActivity(), LanguageSelectionView {

    companion object {
        enum class SourceScreen {
            ProductsOffering,
            Signup,
            Home,
            Deeplink,
            SPLASH_SCREEN,
            PermissionPage,
            UNKNOWN,
            Profile
        }

        @JvmStatic
        fun onContinueClicked(activity: LanguageSelectionActivity, view: View) = with(activity) {
            setLanguageSelectedFirstTime(true)
            mPresenter.updateSelectedLanguage(VernacularHelper.language)
            AnalyticsManager.recordEventWithParams(
                "language_selection_screen_click",
                mapOf("selected_language" to VernacularHelper.language),
            )
        }
    }

    private lateinit var binding: ActivityLanguageSelectionBinding

    @SuppressLint("NotifyDataSetChanged")
    private fun showLanguages(languages: List<Language>) {
        // The stored language is preselected only once the user has chosen one before
        val selectedLanguage = if (getLanguageSelectedFirstTime()) {
            languages.firstOrNull { it.code == VernacularHelper.language }
        } else {
            null
        }
        val adapter = LanguagesAdapter(languages).apply {
            this.selectedLanguage = selectedLanguage
            // The adapter calls this after a tap: it stores the tapped code globally, relocalises
            // the screen, then refreshes the labels and enables continue.
            callback = {
                VernacularHelper.language = this.selectedLanguage!!.code
                this@LanguageSelectionActivity.lokalise()
                this@LanguageSelectionActivity.setLanguage(this.selectedLanguage!!)
            }
        }
        // With a preselection, continue is enabled at once without waiting for a tap.
        adapter.selectedLanguage?.let { setLanguage(it) }
        adapter.notifyDataSetChanged()
        binding.rvLanguages.layoutManager = GridLayoutManager(this, 2)
        binding.rvLanguages.adapter = adapter
        val rvLanguages = binding.rvLanguages
        // Removing before adding keeps repeated calls from stacking the same decoration and
        // doubling the margins.
        rvLanguages.removeItemDecoration(marginDecoration)
        rvLanguages.addItemDecoration(marginDecoration)
        val onContinueClick = View.OnClickListener { onContinueClicked(this, it) }
        binding.btnContinue.setOnClickListener(onContinueClick)
    }

    private fun setLanguageSelectedFirstTime(value: Boolean) {
        // The same key is read back below with false as default.
        SharedPreferenceManager.save("language_selected_first_time", value)
    }

    private fun getLanguageSelectedFirstTime(): Boolean {
        return SharedPreferenceManager.getBoolean("language_selected_first_time", false)
    }

    /**
     * Lazy, so the presenter is created on first use rather than during construction.
     */
    private val mPresenter: LanguageSelectionPresenter by lazy {
        LanguageSelectionPresenter(this, this)
    }

    /**
     * Re-reads both labels from resources so they follow the language just applied, and unlocks
     * continue.
     */
    fun setLanguage(language: Language) {
        VernacularHelper.language = language.code
        binding.btnContinue.text = resources.getString(R.string._continue)
        binding.textView5.text = resources.getString(R.string.select_language)
        binding.btnContinue.isEnabled = true
    }

    /**
     * Captured when the activity is constructed, before any preview tap changes the global
     * language.
     */
    private val currentLanguage = VernacularHelper.language
    private val isFromDeeplink by lazy { intent.getBooleanExtra("from_deeplink", false) }
    override fun onBackPressed() {
        // Undoes any previewed language and relocalises before leaving, so backing out discards
        // the preview.
        VernacularHelper.language = currentLanguage
        lokalise()
        super.onBackPressed()
    }

    private val marginDecoration =
        GridMarginItemDecoration(24.dpToPx(), 20.dpToPx(), 30.dpToPx(), 30.dpToPx(), 20.dpToPx())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(
            this,
            R.color.white
        )
        // A missing extra is logged as an empty string, while the presenter below receives the raw
        // nullable value.
        val sourceScreen = intent.getStringExtra("SourceScreen") ?: ""
        AnalyticsManager.recordEventWithParams(
            "language_selection_screen_load",
            mapOf(
                "source" to sourceScreen
            )
        )
        // The binding must exist before showLanguages, which writes to its views.
        binding = ActivityLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        showLanguages(loadJsonFromAssets("languages.json", object :
            TypeToken<List<Language>>() {}.type))
        mPresenter.sourceScreen = intent.getStringExtra("SourceScreen")

        // This runs after showLanguages, so it overrides the continue label set by a preselection.
        // A later tap calls setLanguage and sets the label back.
        if (intent.getBooleanExtra("from_deeplink", false)) {
            binding.btnContinue.text = getString(R.string.change_language)
        }
    }


    private val isStartActivityForResult: Boolean by lazy {
        intent.getBooleanExtra("isStartActivityForResult", false)
    }

    /**
     * Without the deeplink or for-result extras, education opens whatever isSuccess is. Otherwise
     * success finishes with RESULT_OK, and failure shows a toast and keeps the screen open.
     */
    override fun onLanguageUpdateResult(isSuccess: Boolean, message: String?) {

        CoroutineScope(Dispatchers.Main).launch {
            // Both the saved flag and the relocalisation run on the main dispatcher.
            SharedPreferenceManager.save("lang_select_key", true)
            this@LanguageSelectionActivity.lokalise()
        }

        (IxlaTroSDK.getSdkManager(this)).setSurveyLanguage(VernacularHelper.language)

        if (!isFromDeeplink && !isStartActivityForResult) {
            screenRouter.openEducation(true)
        } else {
            if (isSuccess) {
                setResult(RESULT_OK)
                finish()
            } else {
                // Falls back to the generic error string when the presenter gives no message.
                val message = message ?: getString(R.string.something_went_wrong)
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
        }

    }
}

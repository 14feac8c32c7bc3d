/*
 * Lists product widgets fetched by a presenter. onCreate inflates the binding, attaches the
 * adapter to the list, creates the presenter, starts a fetch and then collects the presenter's
 * uiState flow. Each state switches between the loading indicator, the error layout and the list.
 * On success the widgets go to the adapter, and the screen may also get a background color. Retry
 * triggers a new fetch whose result arrives through the same collector.
 */
package com.dorvavo.app2.appUseCases.v2.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvavo.app2.appUseCases.home.fragments.handleWidgetClickAction
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.UiState
import com.dorvavo.app2.appUseCases.v2.presenter.AllProductActivityPresenter
import com.dorvavo.app2.appUseCases.v2.widget.adapter.AllProductsAdapter
import com.dorvavo.app2.databinding.ActivityAllProductsBinding
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BaseActivity
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.extensions.hide
import com.dorvavo.app2.helperPackages.extensions.show
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import kotlinx.coroutines.launch

class AllProductsActivity : BaseActivity() {

    internal lateinit var binding: ActivityAllProductsBinding

    private lateinit var presenter: AllProductActivityPresenter

    /**
     * The adapter is created lazily, once, with an empty list that fills on success. Clicking a
     * widget passes its deeplink to handleWidgetClickAction, with this activity as the context.
     */
    internal val allProductsAdapter by lazy {
        AllProductsAdapter(arrayListOf()) { deeplink -> handleWidgetClickAction(deeplink, this) }
    }

    private fun initPresenter() {
        presenter = AllProductActivityPresenter(this)
        presenter.fetchAllProducts()
    }

    private fun observeData() {
        // Collection is tied to lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            presenter.uiState.collect {
                // Loading is hidden on every emission, so it stays visible only in the Loading
                // branch, which shows it again straight away.
                hideLoading()
                when (it) {
                    is UiState.Error -> {
                        binding.rvProducts.hide()
                        binding.errorLayout.show()
                    }
                    UiState.Loading -> {
                        showLoading()
                    }
                    is UiState.Success -> {
                        binding.errorLayout.hide()
                        binding.rvProducts.show()
                        // This is recorded on every Success, including ones that follow a retry.
                        AnalyticsManager.recordEvent("AllProducts_Viewed")
                        allProductsAdapter.updateWidgets(it.data.widgets)
                        // Color.parseColor throws on a malformed or missing color string. Catching
                        // it means the background stays unchanged while the list still shows.
                        try {
                            // Only a COLOR background is applied. Any other type keeps the current
                            // background.
                            if (it.data.background?.type == BackgroundTypeBean.COLOR ) {
                                binding.rootView.setBackgroundColor(
                                    Color.parseColor(
                                        it.data.background?.data
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            logOnFirebase(e)
                        }
                    }
                }
            }
        }
    }

    private fun setupActions() {
        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupViews() {
        with(binding.rvProducts) {
            layoutManager = LinearLayoutManager(this@AllProductsActivity)
            adapter = allProductsAdapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        initPresenter()
        observeData()
        setupActions()
    }

    companion object {

        fun startActivity() {
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start an activity from it.
            val context = DorvaVoApplication.context
            context.startActivity(
                Intent(context, AllProductsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun onRetryClicked() {
        // No new collector is started, because the one from observeData already receives the new
        // states.
        presenter.fetchAllProducts()
    }
}

package com.dorvavo.app2.appUseCases.onboarding.activities

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.onboarding.adapters.OnboardingDialogAdapter
import com.dorvavo.app2.databinding.ActivityDialogBinding
import com.dorvavo.app2.helperPackages.base.BaseActivity

/**
 * Full-screen pager of onboarding cards; tapping the close icon or anywhere on the root finishes
 * it.
 */
class DialogActivity : BaseActivity() {
    companion object {
        const val FIRST_ITEM_KEY = "FIRST_ITEM_KEY"

        @JvmStatic
        fun onCloseClick(activity: DialogActivity, view: View) = with(activity) {
            finish()
        }
    }

    lateinit var binding: ActivityDialogBinding

    val items = listOf(
        OnboardingDialogAdapter.DialogData(
            id = 0,
            imageRes = R.drawable.onboarding_dialog_0,
            title = R.string.onboarding_dialog_0_title,
            body = R.string.onboarding_dialog_0_body,
        ),
        OnboardingDialogAdapter.DialogData(
            id = 1,
            imageRes = R.drawable.onboarding_dialog_1,
            title = R.string.onboarding_dialog_1_title,
            body = R.string.onboarding_dialog_1_body
        ),
        OnboardingDialogAdapter.DialogData(
            id = 2,
            imageRes = R.drawable.onboarding_dialog_2,
            title = R.string.onboarding_dialog_2_title,
            body = R.string.onboarding_dialog_2_body
        ),
        OnboardingDialogAdapter.DialogData(
            id = 3,
            imageRes = R.drawable.onboarding_dialog_3,
            title = R.string.onboarding_dialog_3_title,
            body = R.string.onboarding_dialog_3_body
        ),
    )

    /**
     * Moves (does not rotate) the item at index to the front and keeps the others in order, e.g.
     * index 2 gives 2, 0, 1, 3. removeAt throws if index is outside 0..3.
     */
    private fun List<OnboardingDialogAdapter.DialogData>.bringItemAtFirst(
        index: Int,
    ): List<OnboardingDialogAdapter.DialogData> {
        val list = toMutableList()
        list.removeAt(index).run {
            list.add(0, this)
            return list
        }
    }


    private fun setNoActionBar() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // The status bar is hidden or transparent, so content draws from the top edge.
        window.statusBarColor = Color.TRANSPARENT

        // Keep the content above the bottom system bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v: View, insets: WindowInsetsCompat ->
            val statusBar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // "statusBar" holds the bottom inset here, not the status bar height.
                insets.getInsets(WindowInsets.Type.systemBars()).bottom
            } else {
                @Suppress("DEPRECATION")
                insets.systemWindowInsetBottom
            }
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, statusBar)
            insets
        }
    }

    /**
     * The FIRST_ITEM_KEY extra picks the card shown first and defaults to 0, the original order.
     */
    private fun setupViewPager() {
        val firstItem = intent.getIntExtra(FIRST_ITEM_KEY, 0)
        binding.viewPager.apply {
            adapter =
                OnboardingDialogAdapter(items.bringItemAtFirst(firstItem))
        }


        binding.viewPager.apply {
            (getChildAt(0) as RecyclerView).apply {
                setPadding(0, 0, 0, 0)
                clipToPadding = false
                clipChildren = false
                // Recycled holders are dropped, so pages are never reused from the pool and each
                // page gets a freshly created holder.
                setRecycledViewPool(object : RecyclerView.RecycledViewPool() {
                    override fun putRecycledView(scrap: RecyclerView.ViewHolder?) {
                        // Ignoring recycled view
                    }
                })
                itemAnimator = null
            }
            clipToPadding = false
            clipChildren = false
            // With four items, a limit of 3 keeps every page laid out whichever one is current.
            offscreenPageLimit = 3
            isNestedScrollingEnabled = false
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView because it uses binding.root.
        setNoActionBar()
        setupViewPager()

        binding.closeIV.setOnClickListener { onCloseClick(this, it) }

        binding.root.setOnClickListener {
            finish()
        }
    }
}

/*
 * Shows a Material bottom sheet whose view is inflated through view binding and whose body is the
 * Compose screen ShowAddWidgetScreen, fed with the optional image and text given to the
 * constructor. Tapping the screen's button calls addWidget with the fragment's current dialog.
 */
package com.dorvavo.app2.appUseCases.common.AddWigdetHomeScreenBottomSheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.dorvavo.app2.R
import com.dorvavo.app2.databinding.FragmentAddWidgetBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddWidgetBottomSheet(
    private val widgetInfoImage: Int?,
    private val widgetInfoText: String?,
    private val addWidget: (dialog: Dialog?) -> Unit,
) : BottomSheetDialogFragment() {
    private var _binding: FragmentAddWidgetBottomSheetBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddWidgetBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val composeView = binding.composeView
        composeView.setContent {
            // dialog is read when the button is tapped, not when the content is set, so the
            // callback gets the dialog showing at that moment.
            ShowAddWidgetScreen(widgetInfoImage, widgetInfoText, onClick = { addWidget(dialog) })
        }
    }
}

/*
 * Shows one onboarding education page: a bold title, a lighter subtitle and an animated GIF.
 * newInstance packs the page settings into the fragment's arguments Bundle, and onCreate reads
 * them back into fields. onCreateView inflates the binding, and onViewCreated applies the text,
 * sizes and fonts before loading the GIF with Glide. Because the data travels through arguments,
 * the framework restores it when the fragment is recreated.
 */
package com.dorvavo.app2.appUseCases.onboarding.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dorvavo.app2.databinding.FragmentOnboardingEducationBinding
import com.bumptech.glide.Glide

/**
 * Bundle keys shared by newInstance and onCreate; both sides must use the same constant for a
 * value to round-trip.
 */
private const val JsonFileName = "json_file_name"

private const val BoldTitle = "bold_title"

private const val LightTitle = "light_title"

private const val SuperBoldTitle = "super_bold_title"

private const val DrawableID = "drawable_id"

class OnboardingEducationFragment: Fragment(){

    private var mJsonFileName: String? = null
    private var mBoldTitle: String? = null
    private var mLightTitle: String? = null
    private var mHasSuperBoldTitle: Boolean = false
    /**
     * Stays 0 when no arguments are present, so Glide is then asked to load resource id 0.
     */
    private var mDrawableId: Int = 0

    private lateinit var mBinding: FragmentOnboardingEducationBinding

    companion object {
        @JvmStatic
        fun newInstance(
            jsonFileName: String,
            boldTitle: String,
            lightTitle: String,
            hasSuperBoldTitle: Boolean,
            drawable: Int
        ) = OnboardingEducationFragment().apply {
            arguments = Bundle().apply {
                putString(JsonFileName, jsonFileName)
                putString(BoldTitle, boldTitle)
                putString(LightTitle, lightTitle)
                putBoolean(SuperBoldTitle, hasSuperBoldTitle)
                putInt(DrawableID, drawable)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mJsonFileName = it.getString(JsonFileName)
            mBoldTitle = it.getString(BoldTitle)
            mLightTitle = it.getString(LightTitle)
            // Missing entries fall back to false and 0, matching the field initialisers.
            mHasSuperBoldTitle = it.getBoolean(SuperBoldTitle, false)
            mDrawableId = it.getInt(DrawableID, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOnboardingEducationBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.educationTitleTv.apply {
            text = mBoldTitle
            maxLines = 3
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                if (mHasSuperBoldTitle) { 48f } else { 24f }
            )
            // The font is loaded from the app's assets folder each time the view is created.
            typeface = Typeface.createFromAsset(context?.assets, "fonts/poppins_bold.ttf")
        }
        mBinding.educationSubTitleTv.apply {
            text = mLightTitle
            setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                19f
            )
            typeface = Typeface.createFromAsset(context?.assets, "fonts/poppins_regular.ttf")
        }

        // Binding the request to the ImageView ties the GIF load to that view's lifecycle, and
        // asGif decodes the resource as an animation rather than a still image.
        Glide
            .with(mBinding.educationGif)
            .asGif()
            .load(mDrawableId)
            .into(mBinding.educationGif)
    }

}

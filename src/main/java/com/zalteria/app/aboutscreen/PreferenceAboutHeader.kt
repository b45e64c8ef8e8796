/*
 * Supplies an about-screen preference row that inflates its own header layout and, on every bind,
 * puts the round launcher icon into that layout's image view.
 */
package com.zalteria.app.aboutscreen

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.zalteria.app.spoirlerly.R

class PreferenceAboutHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : Preference(context, attrs, defStyleAttr) {
    init {
        layoutResource = R.layout.preference_about_header
    }

    // Shows the launcher icon in the header
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast throws when the bound view has no such id or it is not an AppCompatImageView.
        val icon = holder.findViewById(R.id.about_app_icon) as AppCompatImageView
        widgetLayoutResource = R.layout.preference_about_header
        icon.setImageResource(R.drawable.ic_launcher_round)
    }
}

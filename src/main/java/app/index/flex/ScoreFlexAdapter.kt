/*
 * Renders a list of scores as text chips and highlights one of them. createView styles each new
 * chip according to selectedPosition. onItemSelected and onItemDeselected restyle existing chips
 * in place, using the same two looks.
 */
package app.index.flex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.adapter.BaseListAdapter
import com.albevik.growthcompass4.index.R

class ScoreFlexAdapter(list: List<Double>) : BaseListAdapter<Double>(list) {


    override fun onItemSelected(parent: ViewGroup, child: View, position: Int) {
        super.onItemSelected(parent, child, position)
        child.apply {
            this.findViewById<TextView>(R.id.item_home_btn_text).apply {
                setBackgroundResource(R.drawable.shape_score)
                setTextColor(parent.context.resources.getColor(R.color.color_14d089))
            }
        }

    }

    override fun onItemDeselected(parent: ViewGroup, child: View, position: Int) {
        super.onItemDeselected(parent, child, position)
        child.apply {
            this.findViewById<TextView>(R.id.item_home_btn_text).apply {
                setBackgroundColor(parent.context.resources.getColor(R.color.colorWhite))
                setTextColor(parent.context.resources.getColor(R.color.textColor))
            }
        }

    }


    override fun createView(parent: ViewGroup, position: Int, s: Double?): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_notice_flex, parent, false)


        view.findViewById<TextView>(R.id.item_home_btn_text).apply {
            // A null item throws here. A Double shows in Kotlin's default form, so 5.0 prints as
            // "5.0".
            text = "${s!!}"

            if (position == selectedPosition) {
                setBackgroundResource(R.drawable.shape_score)
                setTextColor(parent.context.resources.getColor(R.color.color_14d089))
            } else {
                setTextColor(parent.context.resources.getColor(R.color.textColor))
                setBackgroundColor(parent.context.resources.getColor(R.color.colorWhite))
            }
        }
        return view
    }

    @JvmField
    var selectedPosition = 0
    /**
     * This only stores the index; chips already created keep their style until they are rebuilt or
     * restyled.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

}

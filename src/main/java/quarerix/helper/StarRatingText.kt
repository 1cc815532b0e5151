/*
 * Builds a star rating as styled text for a TextView. It parses a score string and shows small
 * scores as repeated star images and larger ones as a count followed by one star. Unparseable
 * input falls back to the raw text plus a star.
 */
package quarerix.helper

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan

import com.albevik.growthcompass4.grwothreport.R

object StarRatingText {

    fun buildStars(
        context: Context,
        originScore: String?
    ): SpannableStringBuilder {
        val rsBuilder = SpannableStringBuilder()
        try {
            // Decimals are truncated: "3.7" gives 3, "2" gives 2 and null gives 0; non-numeric
            // text throws and ends up in the catch block.
            val score =
                if (originScore != null && originScore.contains(".")) originScore.toDouble()
                    .toInt()
                else originScore?.toInt() ?: 0
            // Example: 5 becomes "5颗" and one star. Scores of 0 to 2 draw that many stars, and
            // negative scores draw nothing.
            if (score > 2) {
                rsBuilder.append("${score}颗")
                val img = rsBuilder.length
                rsBuilder.append("<img>")
                // "<img>" is five characters long, so the span covers exactly the placeholder that
                // the image replaces on screen.
                rsBuilder.setSpan(
                    ImageSpan(context, R.drawable.ic_gc_star), img, img + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                return rsBuilder
            }
            for (i in 0 until score) {
                val img = rsBuilder.length
                rsBuilder.append("<img>")
                rsBuilder.setSpan(
                    ImageSpan(context, R.drawable.ic_gc_star), img, img + 5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {
            // Parsing fails before anything is appended, so the builder is still empty here and
            // holds only the original text and a star.
            rsBuilder.append(originScore)
            val img = rsBuilder.length
            rsBuilder.append("<img>")
            rsBuilder.setSpan(
                ImageSpan(context, R.drawable.ic_gc_star), img, img + 5,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return rsBuilder
    }
}

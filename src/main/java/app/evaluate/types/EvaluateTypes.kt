package app.evaluate.types

/**
 * Plain ints shared by presenters to tell evaluation types apart.
 */
val VALUE_1 = 1
val VALUE_2 = 2
val VALUE_3 = 3
val VALUE_4 = 4

/**
 * The evaluate page's layouts under the names its callers use: 1 horizontal indicators,
 * 2 vertical indicators, 3 stars, 4 questionnaire.
 */
object EvaluateTypes {
    // one tap submits one indicator (horizontal); checked indicators, grouped for view type 3 (vertical)
    val singleIndexType = VALUE_1
    val multiIndexType = VALUE_2
    val formatTwoType = VALUE_3
    val formatThreeType = VALUE_4
    val value4 = VALUE_4

    fun getHorizontalType() = VALUE_1
    fun getVerticalType() = VALUE_2
    fun getStarsType() = VALUE_3
    fun star() = singleIndexType
    fun gradeLevel() = multiIndexType
    fun encourage() = formatTwoType
    fun hierarchy() = formatThreeType
}

/*
 * Single shared formatter for year-month-day hour:minute:second text with China locale.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Locale

val dateTimeFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

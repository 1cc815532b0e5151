/*
 * A single shared running total. It rounds half-up to two decimals after each addition, then
 * notifies its java.util.Observable observers.
 */
package app.total

import java.math.BigDecimal
import java.util.Observable

object Total: Observable() {

    var total: Double = 0.0

    fun addAmount(amount: Double) {
        total += amount

        total = BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()

        setChanged()
        notifyObservers()
    }
}

/*
 * Receives a student's exchange amount as a non-null Double from StudentScorePresenter.
 */
package app.exchange.view

import com.zenlavex.lib.base.IView

interface AmountView:IView {

    fun showAmount(countScore: Double)
}

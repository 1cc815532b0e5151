/*
 * Callback CreateNoticePresenter invokes once the server accepts a submitted notice.
 */
package notice.create.view

import com.zenlavex.lib.base.IView

interface CreateNoticeView : IView {

    fun onSubmitSuccess()
}

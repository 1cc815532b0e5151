package app.feedback

import com.zenlavex.lib.base.IView

/**
 * 意见反馈
 */
interface FeedbackView: IView {

}

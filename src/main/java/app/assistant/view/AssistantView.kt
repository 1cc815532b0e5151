/*
 * View contract that receives the merged assistant activity list, which may be null.
 */
package app.assistant.view

import com.zenlavex.lib.base.IView
import com.albevik.growthcompass4.assistant.bean.AssistantActiveBean

interface AssistantView : IView{
    fun showAssistants(assistants:List<AssistantActiveBean>?)
}

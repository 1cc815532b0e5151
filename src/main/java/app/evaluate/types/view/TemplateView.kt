/*
 * Extends StageRecordView, so one screen receives both templates and stage records.
 */
package app.evaluate.types.view

import com.zenlavex.lib.base.IView
import com.albevik.base.entity.evaluate.TemplateInfo

interface TemplateView: IView, StageRecordView {

    /**
     * 评价模版列表
     * @param templates List<TemplateInfo> 评价模版列表
     */
    fun showTemplates(templates: List<TemplateInfo>)

}

/*
 * Declares the single entry point for building evaluation screens: one factory method each for
 * self, teacher, organization and summary fragments, plus a yes/no check on whether a record may
 * be evaluated. Every parameter except the Context is nullable, so implementations have to handle
 * any of them being absent.
 */
package app.evaluate.dispatch;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.albevik.base.base.BaseFragment;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.request.EvaluateInfo;

public interface FragmentCreator {

    BaseFragment createSelfEvaluateFragment(Context context, @Nullable String activeId,
                                            @Nullable String termId, @Nullable ActiveEntity activeEntity,
                                            @Nullable EvaluateInfo evaluateInfo, @Nullable Bundle bundle);

    BaseFragment createTeacherEvaluateFragment(Context context, @Nullable String activeId,
                                               @Nullable String termId, @Nullable ActiveEntity activeEntity,
                                               @Nullable EvaluateInfo evaluateInfo, @Nullable Bundle bundle);

    /**
     * Differs from the self and teacher variants only by the extra OrgEntity, which is passed
     * before the Bundle.
     */
    BaseFragment createOrgEvaluateFragment(Context context, @Nullable String activeId,
                                           @Nullable String termId, @Nullable ActiveEntity activeEntity,
                                           @Nullable EvaluateInfo evaluateInfo, @Nullable OrgEntity org, @Nullable Bundle bundle);

    /**
     * The only member that builds nothing: it answers from student, course, record type and record
     * id plus the activity whether evaluation may proceed.
     */
    boolean isEvaluateAllowed(Context context, @Nullable String studentId,
                                           @Nullable String courseId, int recordType,
                                           @Nullable String recordId, @Nullable ActiveEntity activeEntity);

    /**
     * Takes no term id, unlike the three evaluate-fragment methods.
     */
    BaseFragment createSummaryFragment(Context context, @Nullable String activeId,
                                       @Nullable ActiveEntity activeEntity, @Nullable EvaluateInfo evaluateInfo, @Nullable Bundle bundle);

}

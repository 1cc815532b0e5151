/*
 * Forwards every FragmentCreator call unchanged to one delegate, chosen once in the constructor:
 * ActiveFragmentFactory when ThemeColors reports a parent user, EvaluateRouteFactory otherwise.
 * The shared instance sits in a nested holder class, so it is created when the holder is first
 * initialized, normally by the first getInstance call. From then on the choice stays fixed unless
 * the public delegate field is reassigned.
 */
package app.evaluate.dispatch;

import android.content.Context;
import android.os.Bundle;

import app.util.ThemeColors;

import com.albevik.base.base.BaseFragment;
import com.albevik.base.entity.OrgEntity;
import com.albevik.base.entity.evaluate.ActiveEntity;
import com.albevik.base.entity.request.EvaluateInfo;

public class FragmentFactory implements FragmentCreator {
    /**
     * Public and mutable; all five overrides read it on each call, so replacing it redirects every
     * later call.
     */
    public FragmentCreator delegate;

    public FragmentFactory() {

        // The user type is read only here, so ThemeColors must already report it correctly before
        // the first getInstance call, or the other branch is kept for the life of the instance.
        if (ThemeColors.getInstance().isParentUser()){
            delegate = new ActiveFragmentFactory();
        }else{
            delegate = new EvaluateRouteFactory();
        }
    }

    /**
     * Returns the holder's instance, so every caller shares one delegate choice.
     */
    public static FragmentFactory getInstance(){
        return InstanceHolder.instance;
    }

    @Override
    public BaseFragment createSelfEvaluateFragment(Context context, String activeId,
                                                   String termId, ActiveEntity activeEntity,
                                                   EvaluateInfo evaluateInfo, Bundle bundle) {
        return delegate.createSelfEvaluateFragment(context, activeId, termId, activeEntity, evaluateInfo, bundle);
    }

    @Override
    public BaseFragment createTeacherEvaluateFragment(Context context, String activeId,
                                                      String termId, ActiveEntity activeEntity,
                                                      EvaluateInfo evaluateInfo, Bundle bundle) {
        return delegate.createTeacherEvaluateFragment(context, activeId, termId, activeEntity, evaluateInfo, bundle);
    }

    @Override
    public BaseFragment createOrgEvaluateFragment(Context context, String activeId,
                                                  String termId, ActiveEntity activeEntity,
                                                  EvaluateInfo evaluateInfo, OrgEntity orgEntity, Bundle bundle) {
        return delegate.createOrgEvaluateFragment(context, activeId, termId, activeEntity, evaluateInfo, orgEntity, bundle);
    }

    @Override
    public boolean isEvaluateAllowed(Context context, String studentId,
                                     String courseId, int recordType, String recordId,
                                     ActiveEntity activeEntity) {
        return delegate.isEvaluateAllowed(context, studentId, courseId, recordType, recordId, activeEntity);
    }

    @Override
    public BaseFragment createSummaryFragment(Context context, String activeId,
                                              ActiveEntity activeEntity, EvaluateInfo evaluateInfo, Bundle bundle) {
        return delegate.createSummaryFragment(context, activeId, activeEntity, evaluateInfo, bundle);
    }

    /**
     * Holding the instance in a nested class defers construction until the holder is first used,
     * and JVM class initialization runs that construction once.
     */
    public static class InstanceHolder{
        public static FragmentFactory instance = new FragmentFactory();
    }

}

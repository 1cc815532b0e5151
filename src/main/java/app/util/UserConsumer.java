/*
 * Adapts a PushNavigator to a Kotlin one-argument function: invoke casts its argument to
 * UserEntity, calls openWeldaVia and returns null.
 */
package app.util;

import com.albevik.base.entity.UserEntity;

import kotlin.jvm.functions.Function1;

public final class UserConsumer  implements Function1 {
    public final PushNavigator target;

    public UserConsumer(PushNavigator target) {
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        this.target.openWeldaVia((UserEntity)p1);
        return null;
    }
}

/*
 * Holds one Listener slot on a shared instance that is created by the nested holder class.
 * setListener replaces any earlier listener, and nothing in this class calls onValueChanged. The
 * constructor is public, so separate instances are also possible.
 */
package app.util;

/**
 * 用作观察者模式的订阅者
 */
public class ListenerRegistry {
    public ListenerRegistry() {}

    public static ListenerRegistry getInstance() {
        return RegistryHolder.INSTANCE;
    }

    public Listener listener;

    public Listener getListener() {
        return listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class RegistryHolder {
        public static ListenerRegistry INSTANCE = new ListenerRegistry();
    }


    /**
     * 注册值变化接口
     */
    public interface Listener {
        void onValueChanged(int value);
    }
}

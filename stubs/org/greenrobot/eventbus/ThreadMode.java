// Stand-in for org.greenrobot.eventbus.ThreadMode: the thread on which a @Subscribe method is called.
package org.greenrobot.eventbus;

public enum ThreadMode {
    POSTING,
    MAIN,
    MAIN_ORDERED,
    BACKGROUND,
    ASYNC
}

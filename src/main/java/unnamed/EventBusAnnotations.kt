package unnamed

/**
 * The names the screens use for EventBus's subscriber annotation. EventBus finds handlers by this
 * annotation at run time, so each name stands for the real one.
 */
typealias Subscribe = org.greenrobot.eventbus.Subscribe

typealias gv4 = org.greenrobot.eventbus.Subscribe

typealias EventSubscriber = org.greenrobot.eventbus.Subscribe

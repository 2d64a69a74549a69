/*
 * Base lock page: holds its Locker and requires a show/hide method.
 */
package phone.lock.screen.free;

abstract class LockPage {

    final Locker host;

    LockPage(Locker host) {
        this.host = host;
    }

    abstract void setPageVisible(boolean visible);
}

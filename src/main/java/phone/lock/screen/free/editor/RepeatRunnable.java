/*
 * Triggers the owner once, reposts itself every 150 ms, and marks the press as long so that
 * release does not trigger again.
 */
package phone.lock.screen.free.editor;

final class RepeatRunnable implements Runnable {
    
	final LongPressTouchListener owner;

	RepeatRunnable(LongPressTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    	owner.onTrigger(owner.view);
        owner.handler.postDelayed(owner.longPressRunnable, 150);
        owner.longPressed = true;
    }
}

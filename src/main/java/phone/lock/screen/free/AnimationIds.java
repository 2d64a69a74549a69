/*
 * Named int constants for three animation resource ids; each must equal its packaged resource id.
 */
package phone.lock.screen.free;

@SuppressWarnings("ALL")
public final class AnimationIds {

    public static final int promotion_push_up_in = 0x7f040000;
    public static final int promotion_push_up_out = 0x7f040001;
    public static final int shake = 0x7f040002;

}

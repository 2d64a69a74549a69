package phone.lock.screen.free;

/**
 * String resource ids; each must match the packaged resources.
 */
@SuppressWarnings("ALL")
public final class StringRes {

    public static final int date_color = 0x7f0b0000;
    public static final int default_slider_message_gesture = 0x7f0b0001;
    public static final int default_slider_message_slide = 0x7f0b0002;
    public static final int slider_color = 0x7f0b0003;
    public static final int time_color = 0x7f0b0004;
}

/*
 * Named int constants for five dimension resource ids, one of them named for the Play services
 * version; each must equal its packaged resource id.
 */
package phone.lock.screen.free;

@SuppressWarnings("ALL")
public final class DimenIds {

    public static final int default_battery_size = 0x7f0c0003;
    public static final int default_date_size = 0x7f0c0001;
    public static final int default_slider_size = 0x7f0c0002;
    public static final int default_time_size = 0x7f0c0000;
    public static final int google_play_services_version = 0x7f0c0004;
}

/*
 * Named int constants for two XML resource ids; each must equal its packaged id.
 */
package phone.lock.screen.free;

@SuppressWarnings("ALL")
public final class XmlIds {

    public static final int gtm_analytics = 0x7f060000;
    public static final int sl = 0x7f060001;
}

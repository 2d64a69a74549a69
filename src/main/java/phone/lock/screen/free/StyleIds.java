package phone.lock.screen.free;

/**
 * Menu resource ids; each must match the packaged resources.
 */
@SuppressWarnings("ALL")
public final class StyleIds {

    public static final int editor = 0x7f0f0000;
    public static final int main = 0x7f0f0001;
}

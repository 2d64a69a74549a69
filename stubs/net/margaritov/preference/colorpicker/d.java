package net.margaritov.preference.colorpicker;

/**
 * Stand-in for the colour picker's listener: a receives the colour the user chose.
 */
public interface d {

    void a(int color);
}

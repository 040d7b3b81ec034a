package com.calravo.domain;

/**
 * One home-screen tile: the string resource of its title, the drawable resource of its image and
 * the start_fragment key that ContentHolderActivity opens for it ("logout" opens nothing).
 */
public class TileIcon {

    private final int text;
    private final int icon;
    private final String fragment;
    /**
     * Handed on with the start intent under WebViewFragment.ZOOM. Tiles are made without one, so
     * it is 0, which WebViewFragment takes as "fit the page to the screen width".
     */
    private final int zoom;

    public TileIcon(int text, int icon, String fragment) {
        this.text = text;
        this.icon = icon;
        this.fragment = fragment;
        this.zoom = 0;
    }

    public int getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public String getFragment() {
        return fragment;
    }

    public int getZoom() {
        return zoom;
    }

}

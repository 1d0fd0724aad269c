package com.minolor.onenote.bean;

/**
 * An app market shown in the "rate us" window: icon resource, display name and package name.
 */
public class MarketBean {

    private int iconResId;
    private String name;
    private String mktPkg;

    public MarketBean(int iconResId, String name, String mktPkg) {
        this.iconResId = iconResId;
        this.name = name;
        this.mktPkg = mktPkg;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public String getMktPkg() {
        return mktPkg;
    }
}

package com.norlelin.shop.android.bean;

/**
 * An entry of the home page's menu: a local icon and its name.
 */
public class HomeMenuBean {
    private int resId;
    private String menuName;

    public HomeMenuBean(int resId, String menuName) {
        this.resId = resId;
        this.menuName = menuName;
    }

    public int getResId() {
        return resId;
    }

    public String getMenuName() {
        return menuName;
    }
}

package b;

import layout.LayoutPages;

/**
 * 页面信息
 *
 */
public final class PageInfo {

    public int id;
    public int wpp;
    public int hpp;
    // key under which Registry stores this page
    public int typ;
    public LayoutPages layout;

}

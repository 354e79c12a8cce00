/*
 * Describes one menu entry: a name, default and selected icon urls, an order number and a color
 * value. All five fields are kept as strings.
 */
package com.cynovel.certification.been;

public class MenusBeen {

    private String Name;
    private String DefaultIconUrl;
    private String SelectIconUrl;
    /**
     * OrderNum is text, so comparing two values as strings puts "10" before "9".
     */
    private String OrderNum;
    /**
     * The color value is stored as given; nothing here parses it.
     */
    private String ColorValue;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDefaultIconUrl() {
        return DefaultIconUrl;
    }

    public void setDefaultIconUrl(String DefaultIconUrl) {
        this.DefaultIconUrl = DefaultIconUrl;
    }

    public String getSelectIconUrl() {
        return SelectIconUrl;
    }

    public void setSelectIconUrl(String SelectIconUrl) {
        this.SelectIconUrl = SelectIconUrl;
    }

    public String getOrderNum() {
        return OrderNum;
    }

    public void setOrderNum(String OrderNum) {
        this.OrderNum = OrderNum;
    }

    public String getColorValue() {
        return ColorValue;
    }

    public void setColorValue(String ColorValue) {
        this.ColorValue = ColorValue;
    }
}

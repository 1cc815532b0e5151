/*
 * Holds one entry with a name, code, int logo and logo path, set through setters or the
 * three-argument constructor.
 */
package com.albevik.growthcompass4.exchange.bean;

public class ExchangeManagerBean {
    private String name;

    private int logo;

    private String logoPath;

    private String code;

    /**
     * Leaves every String null and logo at 0. Fill the fields through the setters.
     */
    public ExchangeManagerBean() {
    }

    public String getCode() {
        return code;
    }

    public int getLogo() {
        return logo;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets name, code and logo, and leaves logoPath null. Note that code comes before logo in the
     * argument order.
     */
    public ExchangeManagerBean(String name, String code, int logo) {
        this.name = name;
        this.logo = logo;
        this.code = code;
    }
}

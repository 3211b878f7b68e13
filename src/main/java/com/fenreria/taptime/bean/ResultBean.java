package com.fenreria.taptime.bean;

/**
 * The link response of the offer wall's server (Gson): the wall's page and the wall ids.
 */
public class ResultBean {

    private String link;
    private String fenreria_wids;

    public String getLink() {
        return link;
    }

    public String getFenreria_wids() {
        return fenreria_wids;
    }
}

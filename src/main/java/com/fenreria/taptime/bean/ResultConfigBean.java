package com.fenreria.taptime.bean;

/**
 * The config response of the offer wall's server (Gson): the domain that serves the link request.
 */
public class ResultConfigBean {

    private String domain;

    public String getDomain() {
        return domain;
    }
}

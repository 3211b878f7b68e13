package com.fenreria.taptime.callback;

/**
 * Told how FenreriaTaptimeManger.init ended: initSuccess once the wall's link is loaded, else
 * initFailure with the step's code (-3 advertising id, -9 config request, -1 link request).
 */
public interface InitCallback {

    void initSuccess();

    void initFailure(int code, String message);
}

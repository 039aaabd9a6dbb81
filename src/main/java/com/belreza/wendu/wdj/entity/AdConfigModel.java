package com.belreza.wendu.wdj.entity;

import java.util.Map;

/**
 * The remote app config: code 200 with the settings in obj.
 */
public class AdConfigModel {
    /**
     * obj stays null when the answer lacks it, so check code first.
     */
    private int code;
    private Map<String, String> obj;

    public int getCode() {
        return code;
    }

    public Map<String, String> getObj() {
        return obj;
    }
}

package com.norlelin.shop.android.utils;

import com.alibaba.fastjson.JSON;

/**
 * Parses a reply into its bean; null when the text is no such JSON.
 */
public class DefaultParser<T> {

    public T parser(String json, Class<T> clazz) {
        try {
            return JSON.parseObject(json, clazz);
        } catch (RuntimeException e) {
            LogUtil.i("unparsable reply: " + json);
            return null;
        }
    }
}

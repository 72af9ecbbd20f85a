// Stand-in for com.alibaba.fastjson.util.FieldInfo: a bean field's name as fastjson reads it.
package com.alibaba.fastjson.util;

public class FieldInfo {
    public final String name;

    public FieldInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

// Stand-in for com.alibaba.fastjson.util.ASMUtils: getType(Class) = the JVM type descriptor of a class.
package com.alibaba.fastjson.util;

public final class ASMUtils {
    private ASMUtils() {
    }

    public static String getType(Class<?> type) {
        if (type.isArray()) {
            return "[" + getType(type.getComponentType());
        }
        if (!type.isPrimitive()) {
            return "L" + type.getName().replace('.', '/') + ";";
        }
        if (type == int.class) {
            return "I";
        } else if (type == void.class) {
            return "V";
        } else if (type == boolean.class) {
            return "Z";
        } else if (type == char.class) {
            return "C";
        } else if (type == byte.class) {
            return "B";
        } else if (type == short.class) {
            return "S";
        } else if (type == float.class) {
            return "F";
        } else if (type == long.class) {
            return "J";
        }
        return "D";
    }
}

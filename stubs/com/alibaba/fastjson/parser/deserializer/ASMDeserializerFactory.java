// Stand-in for com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory: only its Context (local-variable slots by name) is used.
package com.alibaba.fastjson.parser.deserializer;

import java.util.HashMap;
import java.util.Map;

public class ASMDeserializerFactory {
    public static class Context {
        private final Map<String, Integer> variants = new HashMap<>();
        private int variantIndex;

        public Context(int firstFreeSlot) {
            this.variantIndex = firstFreeSlot;
        }

        /** The local-variable slot of name, given the next free slot on first use. */
        public int var(String name) {
            Integer index = variants.get(name);
            if (index == null) {
                index = variantIndex++;
                variants.put(name, index);
            }
            return index;
        }
    }
}

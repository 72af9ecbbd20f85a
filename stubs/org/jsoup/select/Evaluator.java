// Stand-in for org.jsoup.select.Evaluator: tests whether an element matches; Attribute(key) = has that attribute.
package org.jsoup.select;

import org.jsoup.nodes.Element;

public abstract class Evaluator {
    public abstract boolean matches(Element root, Element element);

    public static final class Attribute extends Evaluator {
        private final String key;

        public Attribute(String key) {
            this.key = key;
        }

        @Override
        public boolean matches(Element root, Element element) {
            return element.hasAttr(key);
        }
    }
}

// Stand-in for org.jsoup.select.Elements: a list of elements; c(key) = attr (the value from the first element that has it).
package org.jsoup.select;

import org.jsoup.nodes.Element;

import java.util.ArrayList;

public class Elements extends ArrayList<Element> {
    public String c(String attributeKey) {
        for (Element element : this) {
            if (element.hasAttr(attributeKey)) {
                return element.attr(attributeKey);
            }
        }
        return "";
    }
}

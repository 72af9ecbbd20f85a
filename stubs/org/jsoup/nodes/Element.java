// Stand-in for org.jsoup.nodes.Element: a parsed HTML element; I(tag) = getElementsByTag, J() = text.
package org.jsoup.nodes;

import org.jsoup.select.Elements;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Element {
    private final String tagName;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    /** Child nodes: Element or String (text). */
    private final List<Object> childNodes = new ArrayList<>();
    private Element parent;

    public Element(String tagName) {
        this.tagName = tagName.toLowerCase(Locale.ROOT);
    }

    public String tagName() {
        return tagName;
    }

    public Element parent() {
        return parent;
    }

    /**
     * Unlike jsoup, an "abs:" prefix is not resolved to an absolute URL here; it is looked up as a
     * plain key.
     */
    public String attr(String key) {
        String value = attributes.get(key.toLowerCase(Locale.ROOT));
        return value == null ? "" : value;
    }

    public boolean hasAttr(String key) {
        return attributes.containsKey(key.toLowerCase(Locale.ROOT));
    }

    public Element attr(String key, String value) {
        attributes.put(key.toLowerCase(Locale.ROOT), value);
        return this;
    }

    public Element appendChild(Element child) {
        child.parent = this;
        childNodes.add(child);
        return this;
    }

    public Element appendText(String text) {
        childNodes.add(text);
        return this;
    }

    public List<Element> children() {
        List<Element> children = new ArrayList<>();
        for (Object node : childNodes) {
            if (node instanceof Element) {
                children.add((Element) node);
            }
        }
        return children;
    }

    /** getElementsByTag(tag): this element and its descendants with that tag, in document order. */
    public Elements I(String tagName) {
        // An empty tag name yields an empty list here, while jsoup's getElementsByTag throws.
        String tag = tagName.trim().toLowerCase(Locale.ROOT);
        Elements found = new Elements();
        collectByTag(tag, found);
        return found;
    }

    private void collectByTag(String tag, Elements found) {
        if (tagName.equals(tag)) {
            found.add(this);
        }
        for (Element child : children()) {
            child.collectByTag(tag, found);
        }
    }

    /** text(): the combined text of this element and its children; whitespace is normalised outside pre. */
    public String J() {
        StringBuilder accum = new StringBuilder();
        appendText(accum);
        return accum.toString().trim();
    }

    private void appendText(StringBuilder accum) {
        for (Object node : childNodes) {
            if (node instanceof String) {
                String text = (String) node;
                if (preservesWhitespace()) {
                    accum.append(text);
                } else {
                    appendNormalised(accum, text);
                }
            } else {
                Element element = (Element) node;
                // Only br adds a space here; jsoup also separates block elements, so
                // "<p>a</p><p>b</p>" gives "ab" here but "a b" in jsoup.
                if (element.tagName.equals("br") && accum.length() > 0 && accum.charAt(accum.length() - 1) != ' ') {
                    accum.append(' ');
                }
                element.appendText(accum);
            }
        }
    }

    private boolean preservesWhitespace() {
        for (Element e = this; e != null; e = e.parent) {
            if (e.tagName.equals("pre") || e.tagName.equals("textarea")) {
                return true;
            }
        }
        return false;
    }

    private static void appendNormalised(StringBuilder accum, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isWhitespace(c) || c == '\u00a0') {
                if (accum.length() > 0 && accum.charAt(accum.length() - 1) != ' ') {
                    accum.append(' ');
                }
            } else {
                accum.append(c);
            }
        }
    }

    @Override
    public String toString() {
        // jsoup's toString gives the element's outer HTML, not this tag-and-attribute-map form.
        return "<" + tagName + " " + attributes + ">";
    }
}

// Stand-in for org.jsoup.select.Collector: a(evaluator, root) = collect, the root and its descendants that match.
package org.jsoup.select;

import org.jsoup.nodes.Element;

public final class Collector {
    private Collector() {
    }

    public static Elements a(Evaluator eval, Element root) {
        Elements elements = new Elements();
        collect(eval, root, root, elements);
        return elements;
    }

    private static void collect(Evaluator eval, Element root, Element element, Elements elements) {
        if (eval.matches(root, element)) {
            elements.add(element);
        }
        for (Element child : element.children()) {
            collect(eval, root, child, elements);
        }
    }
}

// Stand-in for org.jsoup.parser.TreeBuilder: d(reader, baseUri, parser) = parse into a document element.
package org.jsoup.parser;

import org.jsoup.nodes.Element;

import java.io.Reader;

public abstract class TreeBuilder {
    public abstract Element d(Reader input, String baseUri, Parser parser);
}

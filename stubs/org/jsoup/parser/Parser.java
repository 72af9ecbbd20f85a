// Stand-in for org.jsoup.parser.Parser: holds the tree builder that parses.
package org.jsoup.parser;

public class Parser {
    private final TreeBuilder treeBuilder;

    public Parser(TreeBuilder treeBuilder) {
        this.treeBuilder = treeBuilder;
    }

    public TreeBuilder getTreeBuilder() {
        return treeBuilder;
    }
}

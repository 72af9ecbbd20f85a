// Stand-in for org.jsoup.parser.HtmlTreeBuilder: a small HTML parser (tags, attributes, text, comments, void and raw-text elements) giving #root > html > head, body.
package org.jsoup.parser;

import org.jsoup.nodes.Element;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class HtmlTreeBuilder extends TreeBuilder {
    private static final Set<String> VOID_TAGS = new HashSet<>(Arrays.asList("area", "base", "br", "col", "embed",
            "hr", "img", "input", "keygen", "link", "meta", "param", "source", "track", "wbr"));
    private static final Set<String> RAW_TEXT_TAGS = new HashSet<>(Arrays.asList("script", "style", "textarea",
            "title"));

    private String html;
    private int pos;

    @Override
    public Element d(Reader input, String baseUri, Parser parser) {
        html = read(input);
        pos = 0;
        Element root = new Element("#root");
        List<Element> stack = new ArrayList<>();
        stack.add(root);
        while (pos < html.length()) {
            Element current = stack.get(stack.size() - 1);
            if (html.startsWith("<!--", pos)) {
                int end = html.indexOf("-->", pos + 4);
                pos = end < 0 ? html.length() : end + 3;
            } else if (html.startsWith("</", pos) && pos + 2 < html.length() && Character.isLetter(html.charAt(pos + 2))) {
                int end = html.indexOf('>', pos);
                String tag = html.substring(pos + 2, end < 0 ? html.length() : end).trim().toLowerCase(Locale.ROOT);
                pos = end < 0 ? html.length() : end + 1;
                for (int i = stack.size() - 1; i > 0; i--) {
                    if (stack.get(i).tagName().equals(tag)) {
                        while (stack.size() > i) {
                            stack.remove(stack.size() - 1);
                        }
                        break;
                    }
                }
            } else if (html.startsWith("<!", pos) || html.startsWith("<?", pos)) {
                int end = html.indexOf('>', pos);
                pos = end < 0 ? html.length() : end + 1;
            } else if (html.charAt(pos) == '<' && pos + 1 < html.length() && Character.isLetter(html.charAt(pos + 1))) {
                boolean selfClosing = false;
                pos++;
                Element element = new Element(readName());
                while (pos < html.length() && html.charAt(pos) != '>') {
                    char c = html.charAt(pos);
                    if (c == '/') {
                        selfClosing = true;
                        pos++;
                    } else if (Character.isWhitespace(c)) {
                        pos++;
                    } else {
                        selfClosing = false;
                        readAttribute(element);
                    }
                }
                pos++;
                current.appendChild(element);
                String tag = element.tagName();
                if (RAW_TEXT_TAGS.contains(tag)) {
                    int end = html.toLowerCase(Locale.ROOT).indexOf("</" + tag, pos);
                    String text = html.substring(pos, end < 0 ? html.length() : end);
                    element.appendText(tag.equals("script") || tag.equals("style") ? text : decode(text));
                    pos = end < 0 ? html.length() : end;
                    int close = html.indexOf('>', pos);
                    pos = close < 0 ? html.length() : close + 1;
                } else if (!selfClosing && !VOID_TAGS.contains(tag)) {
                    // No end tags are implied here: "<p>a<p>b" nests the second p inside the
                    // first, while jsoup makes the two p elements siblings.
                    stack.add(element);
                }
            } else {
                int end = html.indexOf('<', pos + 1);
                if (end < 0) {
                    end = html.length();
                }
                current.appendText(decode(html.substring(pos, end)));
                pos = end;
            }
        }
        return withBody(root);
    }

    // Every document has html > head, body, as an HTML parser builds it.
    private static Element withBody(Element root) {
        // When a body exists the tree is kept as parsed, even with no html element around it;
        // jsoup always wraps the content in html with head and body.
        if (!root.I("body").isEmpty()) {
            return root;
        }
        List<Element> htmls = root.I("html");
        Element source = htmls.isEmpty() ? root : htmls.get(0);
        Element document = new Element("#root");
        Element htmlElement = new Element("html");
        Element head = new Element("head");
        Element body = new Element("body");
        // Every child but a head goes into body here, so "<title>t</title><p>x" puts title in
        // body, where jsoup places it in head.
        for (Element child : source.children()) {
            if (child.tagName().equals("head")) {
                head = child;
            } else {
                body.appendChild(child);
            }
        }
        htmlElement.appendChild(head);
        htmlElement.appendChild(body);
        document.appendChild(htmlElement);
        return document;
    }

    private String readName() {
        int start = pos;
        while (pos < html.length()) {
            char c = html.charAt(pos);
            if (Character.isWhitespace(c) || c == '>' || c == '/' || c == '=') {
                break;
            }
            pos++;
        }
        return html.substring(start, pos);
    }

    private void readAttribute(Element element) {
        String name = readName();
        if (name.isEmpty()) {
            pos++;
            return;
        }
        while (pos < html.length() && Character.isWhitespace(html.charAt(pos))) {
            pos++;
        }
        String value = "";
        if (pos < html.length() && html.charAt(pos) == '=') {
            pos++;
            while (pos < html.length() && Character.isWhitespace(html.charAt(pos))) {
                pos++;
            }
            if (pos < html.length() && (html.charAt(pos) == '"' || html.charAt(pos) == '\'')) {
                char quote = html.charAt(pos);
                int end = html.indexOf(quote, pos + 1);
                value = html.substring(pos + 1, end < 0 ? html.length() : end);
                pos = end < 0 ? html.length() : end + 1;
            } else {
                int start = pos;
                while (pos < html.length() && !Character.isWhitespace(html.charAt(pos)) && html.charAt(pos) != '>') {
                    pos++;
                }
                value = html.substring(start, pos);
            }
        }
        if (!element.hasAttr(name)) {
            element.attr(name, decode(value));
        }
    }

    private static String decode(String text) {
        if (text.indexOf('&') < 0) {
            return text;
        }
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            int semi = c == '&' ? text.indexOf(';', i) : -1;
            if (semi > i + 1 && semi - i <= 10) {
                String entity = text.substring(i + 1, semi);
                String decoded = decodeEntity(entity);
                if (decoded != null) {
                    out.append(decoded);
                    i = semi + 1;
                    continue;
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }

    private static String decodeEntity(String entity) {
        try {
            if (entity.startsWith("#x") || entity.startsWith("#X")) {
                return new String(Character.toChars(Integer.parseInt(entity.substring(2), 16)));
            }
            if (entity.startsWith("#")) {
                return new String(Character.toChars(Integer.parseInt(entity.substring(1))));
            }
        } catch (IllegalArgumentException e) {
            return null;
        }
        // Only these six names are known here, and a closing semicolon is required; jsoup decodes
        // every HTML5 named entity, and some without the semicolon.
        switch (entity) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            case "nbsp":
                return "\u00a0";
            default:
                return null;
        }
    }

    private static String read(Reader input) {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        try {
            int n;
            while ((n = input.read(buffer)) != -1) {
                sb.append(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return sb.toString();
    }
}

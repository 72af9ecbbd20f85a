// Stand-in for the backend's address: the one place that sends app URLs to the backend stand-in when `portal.url` is set.
package portal;

public final class PortalUrl {
    private PortalUrl() {
    }

    /** https://ANY-HOST/path?query becomes portal.url + /path?query when portal.url is set; otherwise the URL is returned as written. */
    public static String rewrite(String url) {
        String base = System.getProperty("portal.url");
        if (base == null || base.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        String lower = url.toLowerCase();
        if (scheme < 0 || !(lower.startsWith("http://") || lower.startsWith("https://"))) {
            return url;
        }
        int start = scheme + 3;
        int slash = url.indexOf('/', start);
        int question = url.indexOf('?', start);
        int cut = slash < 0 ? question : (question < 0 ? slash : Math.min(slash, question));
        String rest = cut < 0 ? "/" : url.substring(cut);
        if (rest.startsWith("?")) {
            rest = "/" + rest;
        }
        while (rest.startsWith("//")) {
            rest = rest.substring(1);
        }
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            rest = rest.substring(0, hash);
        }
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + rest;
    }
}

/*
 * Receives page HTML from JavaScript through processHTML, extracts an encResp value and posts it
 * to the activity, choosing the route by serviceType. The value is first looked for on an input
 * named encResp reached through the body and form. If that lookup throws for any reason, text
 * gathered from the page's pre elements is used instead.
 */
package app.payment.webview;

import android.webkit.JavascriptInterface;

import com.lorvarel.SunteckReality.CommonFiles.CCAvenueUtility.activity.WebViewActivity;

import java.io.StringReader;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.helper.Validate;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Element;
import org.jsoup.parser.HtmlTreeBuilder;
import org.jsoup.parser.Parser;
import org.jsoup.parser.TreeBuilder;
import org.jsoup.select.Collector;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;

public class PaymentJsBridge {
    public String encResponse;
    public final WebViewActivity.WebViewJsContext jsContext;

    public PaymentJsBridge(WebViewActivity.WebViewJsContext jsContext) {
        this.jsContext = jsContext;
    }

    @JavascriptInterface
    public void processHTML(String html) {
        TreeBuilder treeBuilder = new HtmlTreeBuilder();
        Element document = treeBuilder.d(new StringReader(html), "", new Parser(treeBuilder));

        // Each get(0) throws on an empty result, and the explicit NullPointerException covers a
        // null element. Both land in the catch below, as does any other exception.
        try {
            Element element = document.I("body")
                    .get(0).I("form")
                    .get(0).I("input").get(0);

            if(null == element)
                throw new NullPointerException();

            // elements of the first form input that carry a "name" attribute
            Validate.c("name");
            Elements nameElements = Collector.a(new Evaluator.Attribute("name"), element);
            String name = nameElements.c("name");

            // If the name differs, encResponse keeps its earlier value (null on the first call)
            // and is still posted below.
            if(name.equals("encResp"))
                encResponse = nameElements.c("value");

        } catch (Exception e) {
            Elements elements = document.I("pre");
            StringBuilder accum = StringUtil.b();

            // Values are joined with a newline between elements and none before the first, so two
            // pre blocks with a and b give a, newline, b.
            for (Element element : elements) {
                if (accum.length() != 0) {
                    accum.append("\n");
                }
                accum.append(element.J());
            }

            encResponse = StringUtil.j(accum);
        }

        try {
            String rez = jsContext.activity.serviceType;
            JSONObject jsonObjectTemp = new JSONObject();
            // JSONObject.put with a null value removes the key, so when encResponse is null the
            // posted object is empty.
            jsonObjectTemp.put("encResp", encResponse);

            // FOODORDER is posted here although the cancel dialog has no case for it, and any
            // unlisted serviceType posts nothing. INVOICE goes through a static method that takes
            // the activity, rather than through postResponse.
            switch (jsContext.activity.serviceType) {
                case "FACILITY":
                    jsContext.activity.postResponse("POST_FACILITY_RESPONCE", jsonObjectTemp);
                    break;

                case "INVOICE":
                    WebViewActivity.sendInvoiceResponse(jsContext.activity, jsonObjectTemp);
                    break;

                case "OSR":
                    jsContext.activity.postResponse("POST_OSR_RESPONSE", jsonObjectTemp);
                    break;

                case "FOODORDER":
                    jsContext.activity.postResponse("POST_FOOD_RESPONSE", jsonObjectTemp);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Parses one cart line item from an org.json object. It copies id, quantity and price, then
 * flattens the nested variant object and its images into single fields. Parsing runs only in the
 * constructor; a JSONException is printed and keeps the fields assigned so far, leaving the rest
 * at 0 or null. Only quantity can be changed afterwards.
 */
package com.lorvarel.SunteckReality.model.UserModule;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineItemData {

    public int id;
    public int quantity,variantId;
    public String price,variantName,variantPrice,variantCostPrice,variantWeight,variantImageUrl;

    public LineItemData(JSONObject jsonObject){
        try {
            id = jsonObject.optInt("id");
            quantity = jsonObject.optInt("quantity");
            price = jsonObject.optString("price");

            // The variant is taken as text with optString and parsed again into its own
            // JSONObject. If that text isn't a JSON object, the constructor throws and none of the
            // variant fields are set.
            JSONObject variant_obj = new JSONObject(jsonObject.optString("variant"));
            variantId = variant_obj.optInt("id");
            variantName = variant_obj.optString("name");
            variantPrice = variant_obj.optString("price");
            variantWeight = variant_obj.optString("weight");
            variantCostPrice = variant_obj.optString("cost_price");

            // getJSONArray throws when images is absent, so variantImageUrl then stays null while
            // the other variant fields are already set.
            JSONArray images = variant_obj.getJSONArray("images");
            JSONObject images_obj;
            for (int i = 0;i<images.length();i++){
                images_obj = images.getJSONObject(i);
                // Each pass overwrites the URL, so only the last image's small_url survives,
                // joined after a fixed base address.
                variantImageUrl = "https://app.example" + images_obj.optString("small_url");
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getVariantId() {
        return variantId;
    }

    public String getPrice() {
        return price;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getVariantPrice() {
        return variantPrice;
    }

    public String getVariantCostPrice() {
        return variantCostPrice;
    }

    public String getVariantWeight() {
        return variantWeight;
    }

    public String getVariantImageUrl() {
        return variantImageUrl;
    }
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}

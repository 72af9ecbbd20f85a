/*
 * Builds a cart summary by hand from an org.json object. Scalar totals and ids are copied as they
 * are, each entry of line_items becomes a LineItemData, and the adjustments array only supplies a
 * label. All the work happens in the constructor; a JSONException there is printed and swallowed,
 * leaving whatever was assigned before it.
 */
package com.lorvarel.SunteckReality.model.UserModule;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartDetail {

    public int id;
    /**
     * promoCode is never read from the JSON; only setPromoCode assigns it.
     */
    public String number,itemTotal,total,shipTotal,adjustmentTotal,label,userId,promoCode;
    /**
     * Created empty when declared, so callers get an empty list rather than null when line_items
     * is missing or parsing stops.
     */
    public ArrayList<LineItemData> mLineItemData = new ArrayList<>();
    public CartDetail(JSONObject cartDetailResponce){

        try {

            // The opt methods return their default instead of throwing, so a missing id gives 0
            // and a missing string key still leaves parsing running.
            id = cartDetailResponce.optInt("id");
            number = cartDetailResponce.optString("number");
            itemTotal = cartDetailResponce.optString("item_total");
            total = cartDetailResponce.optString("total");
            shipTotal = cartDetailResponce.optString("ship_total");
            adjustmentTotal = cartDetailResponce.optString("adjustment_total");
            userId = cartDetailResponce.optString("user_id");

            // Both arrays are fetched before either loop runs. If line_items is missing, the
            // JSONException is caught and no line items are added at all, though the fields read
            // above are already set. A missing adjustments key only leaves label unset.
            JSONArray line_items = cartDetailResponce.getJSONArray("line_items");
            JSONArray adjustments = cartDetailResponce.optJSONArray("adjustments");
            LineItemData mLineItemDatas;
            JSONObject line_items_obj;
            for (int i=0;i<line_items.length();i++){

                // getJSONObject throws if an element is not an object. That ends parsing, and the
                // list keeps the items added so far.
                line_items_obj = line_items.getJSONObject(i);
                mLineItemDatas = new LineItemData(line_items_obj);
                mLineItemData.add(mLineItemDatas);
            }

            JSONObject adjustments_obj;
            // The null check lets a missing adjustments key skip the loop. Each pass overwrites
            // label, so with two adjustments only the second one's label remains.
            for (int j=0;adjustments != null && j<adjustments.length();j++){

                adjustments_obj =  adjustments.getJSONObject(j);
                label = adjustments_obj.optString("label");
            }

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getItemTotal() {
        return itemTotal;
    }

    public String getLabel() {
        return label;
    }

    public String getTotal() {
        return total;
    }

    public String getShipTotal() {
        return shipTotal;
    }

    public String getAdjustmentTotal() {
        return adjustmentTotal;
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList<LineItemData> getmLineItemData() {
        return mLineItemData;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}

/*
 * Gson maps the JSON key remarks; it stays null when absent.
 */
package d.i.a.i.u.remarks;

import com.google.gson.annotations.SerializedName;

public class RemarksData {

    @SerializedName("remarks")
    public String remarks = null;

}

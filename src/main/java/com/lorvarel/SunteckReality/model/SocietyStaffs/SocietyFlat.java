/*
 * Gson target for the "society_flat" object nested in StaffWorking, holding flat and block numbers
 * as strings, so values such as leading zeros are kept exactly as sent.
 */
package com.lorvarel.SunteckReality.model.SocietyStaffs;

import com.google.gson.annotations.SerializedName;

public class SocietyFlat {

@SerializedName("flat_no")
public String flatNo;
@SerializedName("block_no")
public String blockNo;

public String getFlatNo() {
    return flatNo;
}

public void setFlatNo(String flatNo) {
    this.flatNo = flatNo;
}

public String getBlockNo() {
    return blockNo;
}

public void setBlockNo(String blockNo) {
    this.blockNo = blockNo;
}

}

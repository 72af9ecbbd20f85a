package com.lorvarel.SunteckReality.model.SocietyStaffs;

import d.f.d.b0.b_2;

/**
 * Flat and block numbers are kept as text exactly as received and are never parsed.
 */
public class SocietyFlat {

@b_2("flat_no")
public String flatNo;
@b_2("block_no")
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

/*
 * Plain holder of five String fields, CREATE, EDIT, INDEX, SHOW and UPDATE, each with a matching
 * getter and setter and no other logic. It has no SerializedName annotations or constructors, so
 * every field starts null and is set only by direct assignment, a setter, or a mapper that matches
 * the field names as written.
 */
package com.lorvarel.SunteckReality.model.UserModule;

public class UserRoles {
    public String CREATE;
    public String EDIT;
    public String INDEX;
    public String SHOW;
    public String UPDATE;

    public String getCREATE() {
        return CREATE;
    }

    public void setCREATE(String CREATE) {
        this.CREATE = CREATE;
    }

    public String getEDIT() {
        return EDIT;
    }

    public void setEDIT(String EDIT) {
        this.EDIT = EDIT;
    }

    public String getINDEX() {
        return INDEX;
    }

    public void setINDEX(String INDEX) {
        this.INDEX = INDEX;
    }

    public String getSHOW() {
        return SHOW;
    }

    public void setSHOW(String SHOW) {
        this.SHOW = SHOW;
    }

    public String getUPDATE() {
        return UPDATE;
    }

    public void setUPDATE(String UPDATE) {
        this.UPDATE = UPDATE;
    }
}

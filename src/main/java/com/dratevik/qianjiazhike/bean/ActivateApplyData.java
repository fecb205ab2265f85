package com.dratevik.qianjiazhike.bean;

/**
 * 活动报名人 (an applicant shown as an avatar on the activity detail page).
 */
public class ActivateApplyData {
    private String Name;
    private String Avator;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getAvator() {
        return Avator;
    }

    public void setAvator(String Avator) {
        this.Avator = Avator;
    }
}

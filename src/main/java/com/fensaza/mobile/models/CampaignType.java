/*
 * Enum of campaign kinds, each holding its string form, which getEnumFromCampaign maps back to a
 * constant.
 */
package com.fensaza.mobile.models;

public enum CampaignType {
    VISUAL_AB("VISUAL_AB");

    public String type;

    private CampaignType(String type) {
        this.type = type;
    }
    /**
     * Linear scan over values(); an unmatched or null string returns null.
     */
    public static CampaignType getEnumFromCampaign(String campaign) {
        for (CampaignType e : CampaignType.values()) {
            if(e.getType().equals(campaign)) {return e; }
        }
        return null;
    }

    public String getType() {
        return type;
    }
}

/*
 * Reads campaign JSON into CampaignType, Goal and Variation and pins how each reader handles
 * missing fields. An unknown type name maps to null. A Goal without an id keeps id 0 and reads no
 * identifier. A Variation without an id still reads its changes.
 */
package com.fensaza.mobile.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class CampaignExampleTest {

    /** Example: a campaign's type, goals and variations read from its JSON. */
    @Test
    public void campaignIsReadFromJson() throws Exception {
        JSONObject campaign = new JSONObject("{\"type\":\"VISUAL_AB\","
                + "\"goals\":[{\"id\":11,\"identifier\":\"signup\",\"type\":\"CUSTOM\",\"triggered\":false}],"
                + "\"variations\":[{\"id\":1,\"name\":\"Control\",\"weight\":50},"
                + "{\"id\":2,\"name\":\"Green button\",\"weight\":50,\"changes\":{\"color\":\"green\",\"size\":14}}]}");

        CampaignType type = CampaignType.getEnumFromCampaign(campaign.getString("type"));
        Goal goal = new Goal(campaign.getJSONArray("goals").getJSONObject(0));
        JSONArray variations = campaign.getJSONArray("variations");
        // The control variation has no "changes" object and gets an empty changeMap, while the
        // second maps "size" to the Integer 14.
        Variation control = new Variation(variations.getJSONObject(0));
        Variation green = new Variation(variations.getJSONObject(1));
        System.out.println(type + " goal " + goal.getGoalId() + "/" + goal.getIdentifier() + ", variations "
                + Arrays.asList(control.getId() + ":" + control.getName() + control.changeMap, green.getId() + ":" + green.getName() + green.changeMap));

        assertEquals(CampaignType.VISUAL_AB, type);
        assertEquals(11, goal.getGoalId());
        assertEquals("signup", goal.getIdentifier());
        assertEquals(0, control.changeMap.size());
        assertEquals(14, green.changeMap.get("size"));
        assertEquals("Green button", green.getName());
    }

    @Test
    public void missingFieldsLeaveDefaultsAndTheRestIsStillRead() throws Exception {
        // Although "identifier" is present, the missing id leaves id at 0 and identifier null. A
        // missing type, as in noType, still leaves id and identifier read.
        Goal noId = new Goal(new JSONObject("{\"identifier\":\"signup\",\"type\":\"CUSTOM\"}"));
        Goal noType = new Goal(new JSONObject("{\"id\":5,\"identifier\":\"buy\"}"));
        // "title" is kept as a key with a null value, so the map has two entries; the missing id
        // leaves name null.
        Variation noId2 = new Variation(new JSONObject("{\"name\":\"B\",\"changes\":{\"title\":null,\"size\":2}}"));

        assertEquals(0, noId.getGoalId());
        assertNull(noId.getIdentifier());
        assertEquals(5, noType.getGoalId());
        assertEquals("buy", noType.getIdentifier());
        assertNull(noId2.getName());
        assertEquals(2, noId2.changeMap.size());
        assertNull(noId2.changeMap.get("title"));
        assertNull(CampaignType.getEnumFromCampaign("SPLIT_URL"));
    }
}

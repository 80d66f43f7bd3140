package com.fensaza.mobile.models;

import org.json.JSONException;
import org.json.JSONObject;

public class Goal {

    public int goalId;
    public String identifier;
    /**
     * Setting the JSON content into the Goal object
     * @param goal JSONObject having the data of goals
     */
    public Goal(JSONObject goal) {
        // A missing or mistyped field skips the rest of this block, so goalId stays 0 and
        // identifier stays null.
        try {
            this.goalId = goal.getInt("id");
            this.identifier = goal.getString("identifier");
            GoalType.getEnumFromGoal(goal.getString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            goal.getBoolean("triggered");
        }catch (JSONException e){
            // "triggered" is optional
        }
    }

    /**
     * Get goal Id
     * @return Goal Id
     */
    public int getGoalId() {
        return goalId;
    }

    /**
     * Get goal identifier
     * @return identifier
     */
    public String getIdentifier() {
        return identifier;
    }
}

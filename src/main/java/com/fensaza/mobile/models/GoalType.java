package com.fensaza.mobile.models;

public enum GoalType {
    CUSTOM("CUSTOM");

    public String type;

    private GoalType(String type) {
        this.type = type;
    }
    /**
     * Returns null when no constant's type matches, including when goal is null.
     */
    public static GoalType getEnumFromGoal(String goal) {
        for (GoalType e : GoalType.values()) {
            if(e.getType().equals(goal)) {return e; }
        }
        return null;
    }

    public String getType() {
        return type;
    }
}

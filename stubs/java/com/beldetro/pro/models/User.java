// Stands in for User of the chat SDK that the chat UI kit is built on, which no registry here
// serves: a chat user, known by the app's user id and name.
package com.beldetro.pro.models;

public class User {

    private String uid;
    private String name;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

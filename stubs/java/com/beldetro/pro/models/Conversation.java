// Stands in for Conversation of the chat SDK that the chat UI kit is built on, which no registry
// here serves. The UI kit's bindings only hold lists of them.
package com.beldetro.pro.models;

public class Conversation {
}

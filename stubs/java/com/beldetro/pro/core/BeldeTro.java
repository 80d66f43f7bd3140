// Stands in for BeldeTro, the entry point of the chat SDK that the chat UI kit is built on, which
// no registry here serves. The chat service is not part of the app, so no connection is made.
package com.beldetro.pro.core;

public class BeldeTro {

    /**
     * No connection to the chat service is ever opened here, so there is nothing to close.
     */
    public static void disconnect() {
    }
}

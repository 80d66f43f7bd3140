// Stands in for Call of the chat SDK that the chat UI kit is built on, which no registry here
// serves. The UI kit's call-row bindings only hold one.
package com.beldetro.pro.core;

public class Call {
}

// Stand-in for the Getui push SDK's popup message (com.igexin.sdk.message.GTPopupMessage).
package com.igexin.sdk.message;

public class GTPopupMessage {
    private String elementType;

    public String getElementType() {
        return elementType;
    }
}

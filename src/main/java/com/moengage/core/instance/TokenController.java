package com.moengage.core.instance;

import android.content.Context;

import com.moengage.core.instance.model.TokenType;

/**
 * Remembers which kind of push token was updated last; null until the first update.
 */
public final class TokenController {

    private TokenType tokenType;

    TokenController() {
    }

    public synchronized void updatePushToken(Context context, TokenType tokenType) {
        this.tokenType = tokenType;
    }

    public synchronized TokenType getTokenType() {
        return tokenType;
    }
}

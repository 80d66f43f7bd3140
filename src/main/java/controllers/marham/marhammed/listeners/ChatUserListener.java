/*
 * Reports a picked chat User and the chat being closed.
 */
package controllers.marham.marhammed.listeners;

import com.beldetro.pro.models.User;

public interface ChatUserListener {
    void onUserSelected(User user);
    void onChatClosed();
}

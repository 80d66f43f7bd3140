package controllers.marham.marhammed.utils;

import android.content.Context;

import com.beldetro.pro.models.User;

import controllers.marham.marhammed.listeners.ChatUserListener;

/**
 * The app's entry to the chat: started with the application, it signs the app's user in to the
 * chat and opens a conversation with a doctor. The screen that asked last gets the results
 * through its ChatUserListener.
 */
public class BeldeTroManager {
    private static BeldeTroManager instance;

    private Context appContext;
    private ChatUserListener listener;
    private User loggedInUser;

    public static BeldeTroManager getInstance() {
        if (instance == null) {
            instance = new BeldeTroManager();
        }
        return instance;
    }

    /**
     * Keeps the application context; later calls change nothing.
     */
    public void initBeldeTro(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }

    /**
     * The chat pieces that ship with the app have no settings to apply.
     */
    public void configureUiKitSettings() {
    }

    public void setListener(ChatUserListener listener) {
        this.listener = listener;
    }

    /**
     * Signs the app's user in to the chat, under the app's user id and name, and hands the chat
     * user to the listener, which opens the conversation.
     */
    public void loginAndOpenChat(Context context, String name, String userId) {
        initBeldeTro(context);
        if (loggedInUser == null || !userId.equals(loggedInUser.getUid())) {
            loggedInUser = new User();
            loggedInUser.setUid(userId);
            loggedInUser.setName(name);
        }
        if (listener != null) {
            listener.onUserSelected(loggedInUser);
        }
    }

    /**
     * Opens the user's conversation with the doctor for the consultation. No chat screen ships
     * with the app's chat pieces, so the conversation ends at once and the listener hears
     * onChatClosed.
     */
    public void openUserChat(User user, Context context, String doctorUserId, String consultationId, String appointmentId,
                             String notificationType, String doctorName, boolean isGroup, boolean showBack, boolean fromReports) {
        if (listener != null) {
            listener.onChatClosed();
        }
    }

    /**
     * Signs the user out of the chat.
     */
    public void logoutUser(Context context) {
        loggedInUser = null;
    }
}

/*
 * Stand-in for the Zendesk Chat SDK's ChatProvider (zendesk.chat, served by no registry).
 */
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public interface ChatProvider {
    ChatState getChatState();

    void setDepartment(String departmentName, ZendeskCallback<Void> callback);

    void observeChatState(ObservationScope scope, Observer<ChatState> observer);
}

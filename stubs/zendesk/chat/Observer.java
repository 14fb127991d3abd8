/*
 * Stand-in for the Zendesk Chat SDK's observer (zendesk.chat, served by no registry).
 */
package zendesk.chat;

public interface Observer<T> {
    void update(T value);
}

/*
 * Stand-in for the Zendesk Support SDK's provider store (zendesk.support, served by no registry).
 */
package zendesk.support;

public interface ProviderStore {
    HelpCenterProvider helpCenterProvider();

    RequestProvider requestProvider();

    UploadProvider uploadProvider();
}

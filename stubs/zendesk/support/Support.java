/*
 * Stand-in for the Zendesk Support SDK's entry point (zendesk.support, served by no registry). No
 * Zendesk service can be reached here: the provider store it hands out answers every request with
 * an error, so the app's screens take their error paths. Java callers use Support.INSTANCE, Kotlin
 * calls provider() on the class, so provider() is static.
 */
package zendesk.support;

import java.util.Locale;

public final class Support {
    public static final Support INSTANCE = new Support();

    private static final ProviderStore STORE = new UnreachableProviderStore();

    private volatile Locale helpCenterLocaleOverride;

    private Support() {
    }

    public static ProviderStore provider() {
        return STORE;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        helpCenterLocaleOverride = locale;
    }
}

/*
 * Stand-in for the Zendesk Messaging SDK's conversation screen (zendesk.messaging, served by no
 * registry). There is no Zendesk service here to hold a conversation with, so show() opens no
 * screen and logs why.
 */
package zendesk.messaging;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public final class MessagingActivity {
    private MessagingActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private List<Engine> engines;

        public Builder withEngines(Engine... engines) {
            this.engines = Arrays.asList(engines);
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            Log.w("MessagingActivity", "no Zendesk service here: conversation with " + engines + " not opened");
        }
    }
}

/*
 * Assembles one string from a list of arguments, wrapped in optional start and end markers and
 * joined by an optional delimiter. Arguments are gathered through the with methods, which can also
 * nest other units by adding each one's built string as a single argument, and build renders the
 * result. Both paths lock on the argument list.
 */
package com.arthenica.mobileffmpeg;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFMPEGCommandUnit {
    private final List<String> args = new ArrayList<>();
    private final String start;
    private final String end;
    private final String delimiter;

    FFMPEGCommandUnit(String start, String end, String delimiter) {
        this.start = start;
        this.end = end;
        this.delimiter = delimiter;
    }

    public FFMPEGCommandUnit with(String... flags) {
        synchronized (args) {
            if (flags != null && flags.length > 0) {
                // A single empty or null flag is dropped here, while multi-flag calls keep empty
                // entries, which build later skips.
                if (flags.length == 1)  {
                    if (!TextUtils.isEmpty(flags[0])) args.add(flags[0]);
                } else {
                    args.addAll(Arrays.asList(flags));
                }
            }
            return this;
        }
    }

    public FFMPEGCommandUnit with(FFMPEGCommandUnit... units) {
        if (units != null && units.length > 0) {
            for (FFMPEGCommandUnit unit : units) {
                // A nested unit whose build result is empty is dropped by the single-flag rule.
                if (unit != null) with(unit.build());
            }
        }

        return this;
    }

    public String build() {
        synchronized (args) {
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(start)) sb.append(start);
            for (int i = 0, size = args.size(); i < size; i++) {
                final String arg = args.get(i);
                if (TextUtils.isEmpty(arg)) continue;
                sb.append(arg);
                // The delimiter goes only between non-empty arguments: with start "[", end "]",
                // delimiter "," and args a, "", b the result is "[a,b]".
                if (hasNonEmptyAfter(i) && !TextUtils.isEmpty(delimiter)) {
                    // Not the last non-empty element
                    sb.append(delimiter);
                }
            }
            if (!TextUtils.isEmpty(end)) sb.append(end);

            return sb.toString();
        }
    }

    private boolean hasNonEmptyAfter(int index) {
        for (int j = index + 1, size = args.size(); j < size; j++) {
            if (!TextUtils.isEmpty(args.get(j))) return true;
        }
        return false;
    }
}

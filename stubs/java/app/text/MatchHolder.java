// Stands for Kotlin's MatcherMatchResult: a regex match with its group values.
package app.text;

import java.util.regex.Matcher;

public final class MatchHolder {
    public final Matcher matcher;
    public final CharSequence input;
    private Groups groupValues;

    public MatchHolder(Matcher matcher, String input) {
        this.matcher = matcher;
        this.input = input;
    }

    public Groups getGroupValues() {
        if (groupValues == null) {
            groupValues = new Groups(matcher);
        }
        return groupValues;
    }
}
